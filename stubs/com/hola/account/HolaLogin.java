// Stand-in for the maker's login SDK, which is not served: each login writes one line to the
// Android log (kind, product, account), tag HolaLogin.
package com.hola.account;

import android.content.Context;
import android.util.Log;

public class HolaLogin {
    private static final String TAG = "HolaLogin";

    public static void guestLogin(Context context, String productId) {
        Log.i(TAG, "guest product=" + productId);
    }

    public static void facebookLogin(Context context, String productId, String account, String token) {
        Log.i(TAG, "facebook product=" + productId + " account=" + account);
    }
}
