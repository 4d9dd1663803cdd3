// Part of the Facebook SDK stand-in (the SDK is a sign-in and sharing service not had here).
// Answers on the main looper, for the token of the user who is logged in: /me gives id, name and
// picture url; /me/friends gives the friends that the user's login named (an empty list when it named
// none); other lists are empty. Any other token gets a null object and an error.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public interface GraphJSONArrayCallback {
        void onCompleted(JSONArray objects, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Callback callback;
    private Bundle parameters;

    /**
     * httpMethod is ignored, and every request is answered locally rather than over the network.
     */
    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
                        Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "/me", null, HttpMethod.GET, new Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                callback.onCompleted(response.getJSONObject(), response);
            }
        });
    }

    public static GraphRequest newMyFriendsRequest(AccessToken accessToken, final GraphJSONArrayCallback callback) {
        return new GraphRequest(accessToken, "/me/friends", null, HttpMethod.GET, new Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                JSONObject object = response.getJSONObject();
                callback.onCompleted(object != null ? object.optJSONArray("data") : null, response);
            }
        });
    }

    /**
     * Stored but never read, so fields and other parameters don't change the answer, unlike the
     * Graph API.
     */
    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Only posts the answer to the main looper. The SDK first sends the request off the main
     * thread.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(execute());
            }
        });
    }

    private GraphResponse execute() {
        // Only the current token, compared by identity, gets an answer.
        if (accessToken == null || accessToken != AccessToken.getCurrentAccessToken()) {
            return new GraphResponse(null, new FacebookRequestError("An active access token must be used"));
        }
        try {
            JSONObject answer = new JSONObject();
            if (graphPath.equals("/me")) {
                answer.put("id", accessToken.userId);
                answer.put("name", accessToken.userName);
                answer.put("picture", new JSONObject().put("data", new JSONObject()
                        .put("url", "https://graph.facebook.example/" + accessToken.userId + "/picture")));
            } else {
                answer.put("data", new JSONArray(graphPath.equals("/me/friends") ? accessToken.friends : "[]"));
            }
            return new GraphResponse(answer, null);
        } catch (JSONException e) {
            return new GraphResponse(null, new FacebookRequestError(e.getMessage()));
        }
    }
}
