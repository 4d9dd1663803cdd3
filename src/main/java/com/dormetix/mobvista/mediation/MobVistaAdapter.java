/*
 * Connects Google Mobile Ads rewarded-video mediation to the MobVista SDK: initialize reads a JSON
 * string from the "parameter" server value, keeps the Activity and starts the SDK once, loadAd
 * builds a fresh MVRewardVideoHandler, and showVideo plays it. The adapter also registers itself
 * as the handler's RewardVideoListener, so each MobVista event comes back through the on*
 * callbacks and is passed on to the stored mediation listener. The calls must run in the order
 * initialize, loadAd, showVideo, because each one uses fields that the one before it sets.
 */
package com.dormetix.mobvista.mediation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;
import com.dormetix.sdk.reward.impl.DebugLog;
import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.MVRewardVideoHandler;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.RewardVideoListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MobVistaAdapter implements MediationRewardedVideoAdAdapter, RewardVideoListener {
    /**
     * Set only after initialize has parsed its parameters. Every SDK callback checks it for null,
     * so events that arrive before a successful initialize are dropped.
     */
    private MediationRewardedVideoAdListener mMediationRewardedVideoAdListener;
    /**
     * Becomes true after the first successful initialize and is never reset, so the SDK is set up
     * once for each adapter instance.
     */
    private boolean mInitialized;
    private Activity mActivity;
    private MVRewardVideoHandler mMvRewardVideoHandler;
    private String mAppKey;
    private String mAppId;
    private String mAdUnitId;
    private String mRewardId;
    /**
     * Static, so it is shared by every adapter instance. It only takes effect if it is set before
     * the initialize call that starts the SDK.
     */
    private static String mPackageName;

    /**
     * Writes to logcat only when DebugLog reports debug mode, so release builds stay silent.
     */
    private void MVLog(String message) {
        if (DebugLog.isDebug()) {
            Log.i("MobVistaAdapter", message);
        }
    }

    /**
     * The JSON must contain all four string keys "appkey", "appid", "adunitid" and "rewardid".
     * JSONObject.getString throws JSONException when any key is missing, and initialize reports
     * that as an initialization failure.
     */
    private void initAdUnitInfo(String infoStr) throws JSONException {
        MVLog("infos: " + infoStr);
        JSONObject jo = new JSONObject(infoStr);
        mAppKey = jo.getString("appkey");
        mAppId = jo.getString("appid");
        mAdUnitId = jo.getString("adunitid");
        mRewardId = jo.getString("rewardid");
        MVLog("mAppKey:" + mAppKey + " mAppId:" + mAppId + " mAdUnitId:" + mAdUnitId + " mRewardId:" + mRewardId);
    }

    private void initMobvistaVideoHandler(Context context) {
        MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
        Map<String, String> map = sdk.getMVConfigurationMap(mAppId, mAppKey);
        // Adds an "applicationID" entry only when a package name was set through
        // setMobvistaPackageName. An empty string counts as not set.
        if (!TextUtils.isEmpty(mPackageName)) {
            map.put("applicationID", mPackageName);
        }
        sdk.init(map, context);
    }

    public static void setMobvistaPackageName(String packageName) {
        mPackageName = packageName;
    }

    @Override
    public void initialize(Context context, MediationAdRequest mediationAdRequest, String userId, MediationRewardedVideoAdListener mediationRewardedVideoAdListener, Bundle serverParameters, Bundle networkExtras) {
        // If the bundle, the JSON or the Activity cast fails, the failure is reported and the
        // method returns before storing the listener.
        try {
            initAdUnitInfo(serverParameters.getString("parameter"));
            mActivity = (Activity) context;
        } catch (Throwable e) {
            e.printStackTrace();
            mediationRewardedVideoAdListener.onInitializationFailed(this, 0);
            return;
        }
        mMediationRewardedVideoAdListener = mediationRewardedVideoAdListener;
        // Later calls only replace the listener and do not call onInitializationSucceeded again.
        if (!mInitialized) {
            initMobvistaVideoHandler(context);
            mInitialized = true;
            mMediationRewardedVideoAdListener.onInitializationSucceeded(this);
        }
    }

    @Override
    public boolean isInitialized() {
        return mInitialized;
    }

    @Override
    public void loadAd(MediationAdRequest mediationAdRequest, Bundle serverParameters, Bundle networkExtras) {
        MVLog("loadAd: ...............");
        // Uses the Activity and ad unit id saved by initialize, so initialize must run first. Each
        // load replaces the earlier handler, and callbacks from the new one come back to this
        // adapter.
        mMvRewardVideoHandler = new MVRewardVideoHandler(mActivity, mAdUnitId);
        mMvRewardVideoHandler.setRewardVideoListener(this);
        mMvRewardVideoHandler.load();
    }

    @Override
    public void showVideo() {
        MVLog("showVideo: ...............");
        // Depends on loadAd having created the handler. If the video is not ready, nothing is
        // shown and the listener gets no callback.
        if (mMvRewardVideoHandler.isReady()) {
            mMvRewardVideoHandler.show(mRewardId);
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onVideoLoadFail() {
        if (mMediationRewardedVideoAdListener != null) {
            MVLog("onVideoLoadFail: ");
            mMediationRewardedVideoAdListener.onAdFailedToLoad(this, 0);
        }
    }

    @Override
    public void onAdShow() {
        if (mMediationRewardedVideoAdListener != null) {
            MVLog("onAdShow: ");
            mMediationRewardedVideoAdListener.onAdOpened(this);
            // One MobVista show event is reported as two mediation events, opened and then video
            // started.
            mMediationRewardedVideoAdListener.onVideoStarted(this);
        }
    }

    @Override
    public void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount) {
        if (mMediationRewardedVideoAdListener != null) {
            MVLog("onAdClose: ");
            mMediationRewardedVideoAdListener.onAdClosed(this);
            // A reward is sent only for a completed view, and only after onAdClosed. The float
            // amount is truncated toward zero, so 2.7 becomes 2.
            if (isCompleteView) {
                MVLog("onAdReward: ");
                mMediationRewardedVideoAdListener.onRewarded(this, new MobVistaReward(this, rewardName, (int) rewardAmount));
            }
        }
    }

    @Override
    public void onVideoLoadSuccess() {
        if (mMediationRewardedVideoAdListener != null) {
            MVLog("onVideoLoadSuccess: ");
            mMediationRewardedVideoAdListener.onAdLoaded(this);
        }
    }

    @Override
    public void onVideoAdClicked(String unitId) {
        if (mMediationRewardedVideoAdListener != null) {
            MVLog("onVideoAdClicked: ");
            mMediationRewardedVideoAdListener.onAdClicked(this);
            // A click is also reported as the user leaving the app.
            mMediationRewardedVideoAdListener.onAdLeftApplication(this);
        }
    }

    @Override
    public void onShowFail(String errorMessage) {
        if (mMediationRewardedVideoAdListener != null) {
            MVLog("onShowFail: ");
            // A show failure is passed to the load-failure callback with the fixed code 5000.
            mMediationRewardedVideoAdListener.onAdFailedToLoad(this, 5000);
        }
    }
}
