// Part of the Facebook SDK stand-in (the SDK is a sign-in and sharing service not had here).
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * Holds only the token, unlike the SDK's LoginResult, which also gives the granted and denied
 * permissions.
 */
public class LoginResult {
    private final AccessToken accessToken;

    LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
