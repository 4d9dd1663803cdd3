// Part of the Facebook SDK stand-in (the SDK is a sign-in and sharing service not had here).
// The token of the user who logged in, with the user's friends (a JSON array, as the login named
// them); the current one is set by a login and cleared by logOut.
package com.facebook;

public class AccessToken {
    private static AccessToken currentAccessToken;
    private final String token;
    final String userId;
    final String userName;
    final String friends;

    public AccessToken(String token, String userId, String userName, String friends) {
        this.token = token;
        this.userId = userId;
        this.userName = userName;
        this.friends = friends;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    /**
     * Only stores the token, unlike the Facebook SDK, which also caches it and broadcasts the
     * change.
     */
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
