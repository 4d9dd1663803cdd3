// Part of the Facebook SDK stand-in (the SDK is a sign-in and sharing service not had here).
// A dialog shows by starting Facebook's screen for result with the content as extras; the result
// that comes back through a CallbackManager reaches the callback registered for its request code.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;

public abstract class FacebookDialog<CONTENT, RESULT> implements CallbackManagerImpl.ResultParser<RESULT> {
    private final Activity activity;
    private final int requestCode;

    FacebookDialog(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<RESULT> callback) {
        CallbackManagerImpl.register(callbackManager, requestCode, callback, this);
    }

    public void show(CONTENT content) {
        // Always starts the screen for result, without the SDK's check on whether the dialog can
        // be shown.
        activity.startActivityForResult(createIntent(content), requestCode);
    }

    abstract Intent createIntent(CONTENT content);
}
