// Part of the Facebook SDK stand-in (the SDK is a sign-in and sharing service not had here).
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

public class GameRequestContent {
    public final String message;
    public final ArrayList<String> recipients;
    public final String data;
    public final String title;

    private GameRequestContent(Builder builder) {
        message = builder.message;
        recipients = builder.recipients;
        data = builder.data;
        title = builder.title;
    }

    public String getObjectId() {
        // Fixed null here; the SDK's getter returns the object id that its builder was given.
        return null;
    }

    public static class Builder {
        private String message;
        private ArrayList<String> recipients;
        private String data;
        private String title;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setRecipients(List<String> recipients) {
            this.recipients = new ArrayList<String>(recipients);
            return this;
        }

        public Builder setData(String data) {
            this.data = data;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public GameRequestContent build() {
            return new GameRequestContent(this);
        }
    }
}
