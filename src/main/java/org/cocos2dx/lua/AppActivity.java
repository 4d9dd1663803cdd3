/*
 * The game activity publishes itself in a static field for the static entry points and passes
 * every activity result on to the Facebook bridge.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.utils.FacebookInterfaces;
import com.facebook.utils.FacebookRequests;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game activity. It is the context that the static Lua entry points use, and it hands activity
 * results to the Facebook bridge.
 */
public class AppActivity extends Cocos2dxActivity {

    public static Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new instance replaces the previous one here, so the field always holds the most
        // recently created activity.
        context = this;
        new FacebookRequests(this).prepare();
        Log.i("AppActivity", "AppActivity created");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super so the framework sees the result first; every request code goes to the
        // bridge unfiltered.
        FacebookInterfaces.shareInterface().activityResultHandler(requestCode, resultCode, data);
    }
}
