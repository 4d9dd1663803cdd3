// Part of the Facebook SDK stand-in (the SDK is a sign-in and sharing service not had here).
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog extends FacebookDialog<ShareLinkContent, Sharer.Result> {
    public ShareDialog(Activity activity) {
        super(activity, 64207);
    }

    public static boolean canShow(Class<? extends ShareLinkContent> contentType) {
        // Always true here; the SDK answers by whether this content type can be shared on the
        // device.
        return true;
    }

    @Override
    Intent createIntent(ShareLinkContent content) {
        return new Intent("com.facebook.SHARE")
                .putExtra("contentURL", String.valueOf(content.contentUrl))
                .putExtra("contentTitle", content.contentTitle)
                .putExtra("imageURL", String.valueOf(content.imageUrl))
                .putExtra("contentDescription", content.contentDescription);
    }

    @Override
    public Sharer.Result parse(Intent data) {
        return new Sharer.Result();
    }
}
