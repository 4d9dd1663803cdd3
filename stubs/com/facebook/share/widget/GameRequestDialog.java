// Part of the Facebook SDK stand-in (the SDK is a sign-in and sharing service not had here).
// The result data of a game request carries its id ("request") and recipients ("to").
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.GameRequestContent;

import java.util.List;

public class GameRequestDialog extends FacebookDialog<GameRequestContent, GameRequestDialog.Result> {
    public GameRequestDialog(Activity activity) {
        super(activity, 64208);
    }

    @Override
    Intent createIntent(GameRequestContent content) {
        return new Intent("com.facebook.GAME_REQUEST")
                .putExtra("message", content.message)
                .putExtra("title", content.title)
                .putExtra("data", content.data)
                .putStringArrayListExtra("to", content.recipients);
    }

    @Override
    public Result parse(Intent data) {
        return new Result(data.getStringExtra("request"), data.getStringArrayListExtra("to"));
    }

    public static class Result {
        private final String requestId;
        private final List<String> requestRecipients;

        Result(String requestId, List<String> requestRecipients) {
            this.requestId = requestId;
            this.requestRecipients = requestRecipients;
        }

        public String getRequestId() {
            return requestId;
        }

        public List<String> getRequestRecipients() {
            return requestRecipients;
        }
    }
}
