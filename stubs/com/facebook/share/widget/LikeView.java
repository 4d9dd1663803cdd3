// Part of the Facebook SDK stand-in (the SDK is a sign-in and sharing service not had here).
// A tap starts Facebook's like dialog for result; the like result comes back to the activity.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.FacebookException;

public class LikeView extends FrameLayout {
    public enum ObjectType {
        PAGE
    }

    public interface OnErrorListener {
        void onError(FacebookException error);
    }

    private String objectId;

    public LikeView(final Context context) {
        super(context);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("com.facebook.platform.action.request.LIKE_DIALOG");
                ((Activity) context).startActivityForResult(intent.putExtra("object_id", objectId), 64210);
            }
        });
    }

    /**
     * The object type is ignored here; the SDK's LikeView uses it for the object it likes.
     */
    public void setObjectIdAndType(String objectId, ObjectType objectType) {
        this.objectId = objectId;
    }

    /**
     * Empty here: the listener is dropped, where the SDK's LikeView keeps it and reports errors to
     * it.
     */
    public void setOnErrorListener(OnErrorListener onErrorListener) {
    }
}
