/*
 * Base class for self-served image ads. load fetches an AdInfo on a background thread using the
 * subclass's getAdInfoCache, moves to the UI thread, and has Glide fetch the image into a
 * GlideImageTarget. That target sets mBitmap and the loading flags and notifies mListener.
 * mIsLoading and mIsLoadSuccess are shared across the worker thread, the UI thread and the Glide
 * callbacks. Together they decide whether load starts new work and whether show can start the
 * subclass's activity.
 */
package com.dormetix.sdk.deliveryad;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.dormetix.sdk.interstitial.internal.Helper;
import com.dormetix.sdk.interstitial.internal.L;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

public abstract class HolaBaseAd implements Ad {

    protected static final String TYPE_AD_DELIVERY = "1";
    protected static final String TYPE_AD_EXIT = "2";
    protected static final String DEFAULT_AD_PLACEMENT = "1";

    protected ExitGameListener mExitGameListener;
    protected String mPlacement;
    protected String mOfferType;
    protected String mAdOrient;
    protected String mName;

    /**
     * Held weakly so the ad does not keep the Context alive. Once the Context has been collected,
     * show returns false.
     */
    protected WeakReference<Context> mCtxRef;
    protected AdListener mListener;

    protected AdInfo mAdInfo;
    protected Bitmap mBitmap;

    protected boolean mIsLoading;
    protected boolean mIsLoadSuccess;

    public HolaBaseAd(Context context, String placement, String offerType) {
        mCtxRef = new WeakReference<Context>(context);
        mPlacement = placement;
        mOfferType = offerType;
        // A random id for each instance. show sends it as the "name" extra so the started activity
        // can find this ad.
        mName = UUID.randomUUID().toString();
    }

    public boolean isLoaded() {
        L.d("mIsLoading: " + mIsLoading + " mIsLoadSuccess: " + mIsLoadSuccess);
        // Because of operator precedence this reads as (idle and not succeeded) or no bitmap.
        // Calling load is harmless here, since load itself does nothing while a load is running or
        // after one has succeeded.
        if (!mIsLoading && !mIsLoadSuccess || mBitmap == null) {
            load();
        }
        return !mIsLoading && mIsLoadSuccess && mBitmap != null;
    }

    @Override
    public void load() {
        // Stops a second fetch while one is running or after one has succeeded. Only onError
        // clears both flags and allows another try.
        if (!mIsLoading && !mIsLoadSuccess) {
            mIsLoading = true;
            mIsLoadSuccess = false;
            Helper.runOnNewThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // toLoadImage loads the image of mAdInfo, so the fetched ad info is kept there.
                        mAdInfo = getAdInfoCache();

                        // A null cache result ends the load as an error, with no image request.
                        if (mAdInfo == null) {
                            onError();
                            return;
                        }
                        toLoadImage();

                    } catch (Throwable e) {
                        e.printStackTrace();
                        onError();
                    }
                }
            });
        }
    }

    public AdListener getListener() {
        return mListener;
    }

    public void setListener(AdListener listener) {
        mListener = listener;
    }

    public AdInfo getAdInfo() {
        return mAdInfo;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public ExitGameListener getExitGameListener() {
        return mExitGameListener;
    }

    public void setExitGameListener(ExitGameListener gameListener) {
        mExitGameListener = gameListener;
    }

    /**
     * Returns false, without starting anything, when the Context is gone or no image has loaded
     * yet.
     */
    protected boolean show() {
        Context context = mCtxRef.get();

        if (context == null) {
            return false;
        }
        if (mBitmap == null) {
            return false;
        }
        Intent intent = getShowIntent(context);
        intent.putExtra("name", mName);
        context.startActivity(intent);

        return true;
    }

    protected abstract void saveAdList(List<AdInfo> adInfos);

    protected abstract AdInfo getAdInfoCache();

    protected abstract Ad getCurrentAd();

    protected abstract Intent getShowIntent(Context context);

    final void toLoadImage() {
        try {
            final String imgUrl = mAdInfo.imgUrl;
            L.d("imageUrl: " + imgUrl);
            // The Glide request is started on the UI thread, while the AdInfo lookup before it ran
            // on the worker thread.
            Helper.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadAdImage(imgUrl);
                }
            });
        } catch (Throwable e) {
            onError();
        }
    }

    /**
     * Clears both flags so the next load call can start over, then reports NO_FILL for the
     * subclass's current ad.
     */
    final void onError() {
        mIsLoading = false;
        mIsLoadSuccess = false;
        if (mListener != null) {
            mListener.onError(getCurrentAd(), AdError.NO_FILL);
        }
    }

    protected void loadAdImage(String imgUrl) {
        L.d("加载图片");

        GlideImageTarget imageTarget = new GlideImageTarget(this);

        try {
            // Any exception thrown while building the Glide request is reported through onError,
            // and the bitmap is cleared.
            Glide.with(mCtxRef.get())
                    .load(imgUrl)
                    .asBitmap()
                    .into(imageTarget);
        } catch (Exception e) {
            onError();
            mBitmap = null;
        }
    }
}
