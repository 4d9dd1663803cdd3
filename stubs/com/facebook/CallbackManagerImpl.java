// Part of the Facebook SDK stand-in (the SDK is a sign-in and sharing service not had here).
// Keeps one callback per request code (a later registration replaces the earlier one) and hands
// an activity result to it: cancelled -> onCancel, an "error" extra -> onError, else onSuccess
// with the result built from the data.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class CallbackManagerImpl implements CallbackManager {
    public interface ResultParser<T> {
        T parse(Intent data);
    }

    private final Map<Integer, Registration<?>> callbacks = new HashMap<Integer, Registration<?>>();

    /**
     * Here registration is static and takes a parser. The Facebook SDK registers on the instance
     * with only a callback.
     */
    public static <T> void register(CallbackManager manager, int requestCode, FacebookCallback<T> callback,
                                    ResultParser<T> parser) {
        ((CallbackManagerImpl) manager).callbacks.put(requestCode, new Registration<T>(callback, parser));
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Registration<?> registration = callbacks.get(requestCode);
        if (registration == null) {
            return false;
        }
        registration.deliver(resultCode, data);
        return true;
    }

    private static class Registration<T> {
        final FacebookCallback<T> callback;
        final ResultParser<T> parser;

        Registration(FacebookCallback<T> callback, ResultParser<T> parser) {
            this.callback = callback;
            this.parser = parser;
        }

        void deliver(int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_CANCELED || data == null) {
                callback.onCancel();
            } else if (data.hasExtra("error")) {
                callback.onError(new FacebookException(data.getStringExtra("error")));
            } else {
                callback.onSuccess(parser.parse(data));
            }
        }
    }
}
