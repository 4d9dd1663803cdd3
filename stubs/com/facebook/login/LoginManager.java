// Part of the Facebook SDK stand-in (the SDK is a sign-in and sharing service not had here).
// A login, for read or publish permissions alike, starts Facebook's login screen for result; its
// result data carries the token ("access_token") and the user ("user_id", "user_name", and
// "friends": a JSON array of friends with id, name and picture, none when it is missing), who
// becomes the current user.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    private static final int REQUEST_CODE = 64206;
    private static LoginManager instance;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        CallbackManagerImpl.register(callbackManager, REQUEST_CODE, callback,
                new CallbackManagerImpl.ResultParser<LoginResult>() {
                    @Override
                    public LoginResult parse(Intent data) {
                        AccessToken token = new AccessToken(data.getStringExtra("access_token"),
                                data.getStringExtra("user_id"), data.getStringExtra("user_name"),
                                data.hasExtra("friends") ? data.getStringExtra("friends") : "[]");
                        AccessToken.setCurrentAccessToken(token);
                        return new LoginResult(token);
                    }
                });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent("com.facebook.LOGIN");
        intent.putStringArrayListExtra("permissions", new ArrayList<String>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
        logInWithReadPermissions(activity, permissions);
    }

    public void logOut() {
        // Only the current access token is cleared here; the SDK's logOut also clears the current
        // Profile.
        AccessToken.setCurrentAccessToken(null);
    }
}
