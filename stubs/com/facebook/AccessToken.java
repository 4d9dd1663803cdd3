// Part of the Facebook SDK stand-in (the SDK is a sign-in and sharing service not had here).
// The token of the user who logged in; the current one is set by a login and cleared by logOut.
package com.facebook;

public class AccessToken {
    private static AccessToken currentAccessToken;
    private final String token;
    final String userId;
    final String userName;

    public AccessToken(String token, String userId, String userName) {
        this.token = token;
        this.userId = userId;
        this.userName = userName;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "{AccessToken user:" + userId + "}";
    }
}
