// Part of the Facebook SDK stand-in (the SDK is a sign-in and sharing service not had here).
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog extends FacebookDialog<AppInviteContent, AppInviteDialog.Result> {
    public AppInviteDialog(Activity activity) {
        super(activity, 64209);
    }

    public static boolean canShow() {
        // Always true here; the SDK answers by whether an app invite can be shown on this device.
        return true;
    }

    public static void show(Activity activity, AppInviteContent content) {
        new AppInviteDialog(activity).show(content);
    }

    @Override
    Intent createIntent(AppInviteContent content) {
        return new Intent("com.facebook.APP_INVITE")
                .putExtra("applinkUrl", content.applinkUrl)
                .putExtra("previewImageUrl", content.previewImageUrl);
    }

    @Override
    public Result parse(Intent data) {
        return new Result();
    }

    public static class Result {
    }
}
