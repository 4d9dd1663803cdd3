/*
 * Glide callback target for a delivery ad's image. It writes the load result back into the owning
 * HolaBaseAd's bitmap and loading flags. On success it notifies the ad's listener with onLoaded;
 * on failure it goes through owner.onError, which reports NO_FILL.
 */
package com.dormetix.sdk.deliveryad;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dormetix.sdk.interstitial.internal.L;

class GlideImageTarget extends SimpleTarget<Bitmap> {
    final HolaBaseAd owner;

    GlideImageTarget(HolaBaseAd owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        L.d("glide 加载失败");

        owner.onError();
        // The bitmap is cleared after the error is reported, so a later isLoaded sees no bitmap
        // and asks for another load.
        owner.mBitmap = null;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
        L.d("glide 加载成功");

        // mBitmap is assigned before the listener is notified, so onLoaded sees the ad loaded.
        owner.mBitmap = bitmap;
        owner.mIsLoading = false;
        owner.mIsLoadSuccess = true;

        if (owner.mListener != null) {
            owner.mListener.onLoaded(owner.getCurrentAd());
        }
    }
}
