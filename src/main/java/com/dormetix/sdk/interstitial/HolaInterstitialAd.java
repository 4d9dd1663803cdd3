/*
 * Interstitial ad that rotates through the ad networks listed by PlatformInfo entries. load
 * fetches the platform list on a worker thread for adUnitId, then posts LoadPlatformTask to the UI
 * thread to pick a random platform and build its AdAdapter. Adapter callbacks come back through
 * AdapterListener. On an error, nextAdapter posts a NextAdapterTask for the next entry, until the
 * list runs out. isLoading and loadSuccess are shared by all of these classes; they stop
 * overlapping loads and decide what isLoaded reports.
 */
package com.dormetix.sdk.interstitial;

import android.content.Context;
import android.text.TextUtils;

import com.dormetix.sdk.interstitial.adapter.AdMobAdAdapter;
import com.dormetix.sdk.interstitial.adapter.DeliveryAdAdapter;
import com.dormetix.sdk.interstitial.adapter.FacebookAdAdapter;
import com.dormetix.sdk.interstitial.adapter.FbNativeInterstitialAdAdapter;
import com.dormetix.sdk.interstitial.internal.AdAdapter;
import com.dormetix.sdk.interstitial.internal.Helper;
import com.dormetix.sdk.interstitial.internal.L;
import com.dormetix.sdk.interstitial.internal.PlatformInfo;
import com.dormetix.sdk.interstitial.internal.Sdk;
import com.dormetix.sdk.interstitial.internal.Tool;
import com.dormetix.sdk.interstitial.internal.Tracking;

public class HolaInterstitialAd implements HolaAd {
    PlatformInfo[] platformInfos;
    /**
     * Set to -1 by loadAd and advanced by nextAdapter before each NextAdapterTask, so the first
     * fallback uses entry 0. With three platforms, failures lead to indexes 0, 1 and 2, and then
     * index 3 ends the chain with an error.
     */
    int platformIndex = -1;
    PlatformInfo platformInfo;
    AdAdapter adapter;
    HolaInterstitialAdListener listener;
    HolaAdShowListener showListener;
    boolean isLoading;
    boolean loadSuccess;

    public boolean tipOnClose;

    public String adUnitId;
    private static HolaInterstitialAd sHolaInterstitialAd;

    /**
     * Lazily created shared instance, checked twice so the lock is taken only while no instance
     * exists. The Context passed on the first call is the one given to Sdk; later calls ignore
     * their Context.
     */
    public static HolaInterstitialAd getHolaInterstitialAd(Context context) {
        if (sHolaInterstitialAd == null) {
            synchronized (HolaInterstitialAd.class) {
                if (sHolaInterstitialAd == null) {
                    sHolaInterstitialAd = new HolaInterstitialAd(context, null);
                }
            }
        }
        return sHolaInterstitialAd;
    }

    @Deprecated
    public HolaInterstitialAd(Context context){
        this(context,null);
    }

    /**
     * Stores the Context in Sdk, where the adapters and Tracking get it from.
     */
    private HolaInterstitialAd(Context context, String adUnitId) {
        Sdk.setContext(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(HolaInterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        // An ad counts as loaded only when the adapter reports loaded and the last adapter
        // callback was onLoaded. Otherwise, while idle, this call also starts a load as a side
        // effect.
        boolean loaded = ((adapter != null) && adapter.isLoaded()) && loadSuccess;
        L.d("isLoaded: " + loaded + " isLoading: " + isLoading);

        if (!loaded && !isLoading) {
            this.load();
        }

        return loaded;
    }

    public void setShowListener(HolaAdShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void load() {
        if (!isLoading) {
            // isLoading is set before isLoaded is called, so isLoaded does not call load again.
            isLoading = true;

            if (isLoaded()) {
                isLoading = false;
            } else {
                // Once the platform list has been fetched it is reused, and only the first load
                // goes to the network through the worker thread.
                if (platformInfos != null && platformInfos.length > 0) {
                    loadAd();
                } else {
                    Helper.runOnNewThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                platformInfos = Tool.getRealPlatInfo(adUnitId);

                                // If the fetched array is null or empty, platformInfos[0] throws
                                // here. The catch then reports error 2001 and clears the loading
                                // flags.
                                Tracking.build().setKey("_IL_LOAD_AD")
                                        .setData("KEY", TextUtils.join(",", platformInfos[0].adUnitIds))
                                        .save(Sdk.getContext());

                                loadAd();
                            } catch (Throwable e) {
                                L.e("load ad failed", e);
                                isLoading = false;
                                loadSuccess = false;
                                if (listener != null) {
                                    listener.onError(HolaInterstitialAd.this, new HolaAdError(2001, "Get platform info failed(B)"));
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Posted to the UI thread. If no adapter exists, nothing happens and no callback fires.
     */
    public void show() {
        Tracking.build().setKey("_IL_SHOW_AD").save(Sdk.getContext());

        Helper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.show();
                }
            }
        });
    }

    @Override
    public void destroy() {
        if (adapter != null) {
            adapter.destroy();
            adapter = null;
        }

        if (listener != null) {
            listener = null;
        }

        if (showListener != null) {
            showListener = null;
        }
    }

    final void loadAd() {
        Tracking.build().setKey("_IL_LOAD_AD").save(Sdk.getContext());

        // Resets the fallback position so that each new load can try the whole platform list
        // again.
        platformIndex = -1;
        Helper.runOnUiThread(new LoadPlatformTask(this));
    }

    final boolean nextAdapter() {
        // The index is advanced before the bounds check. Once the list is exhausted, it stays past
        // the end until loadAd resets it.
        platformIndex += 1;

        if (platformInfos != null && platformIndex < platformInfos.length) {
            Helper.runOnUiThread(new NextAdapterTask(this));
            return true;
        } else {
            return false;
        }
    }

    final void initAdapter(PlatformInfo platformInfo) {
        try {
            L.i("initAdapter: info=" + platformInfo.toString());
            adapter = null;

            // adapterName must match one of these four strings exactly. Any other name leaves
            // adapter null and moves on to the next platform.
            if (platformInfo.adapterName.equals("facebook")) {
                adapter = new FacebookAdAdapter(Sdk.getContext(), platformInfo.adUnitIds);
            } else if (platformInfo.adapterName.equals("facebook_native_to_interstitial")) {
                adapter = new FbNativeInterstitialAdAdapter(Sdk.getContext(), platformInfo.adUnitIds);
            } else if (platformInfo.adapterName.equals("admob")) {
                adapter = new AdMobAdAdapter(Sdk.getContext(), platformInfo.adUnitIds);
            } else if (platformInfo.adapterName.equals("dormetix")) {
                adapter = new DeliveryAdAdapter(Sdk.getContext(), platformInfo.adUnitIds);
            }

            if (adapter == null) {
                initFailToNextAdapter(platformInfo);
                return;
            }

            // Each new adapter gets its own AdapterListener, which sends its callbacks back to
            // this instance.
            adapter.setListener(new AdapterListener(this));

        } catch (Throwable e) {
            initFailToNextAdapter(platformInfo);
        }
    }

    /**
     * The listener is told about the failure only when there is no further platform to try.
     */
    private void initFailToNextAdapter(PlatformInfo platformInfo) {
        L.w("initAdapter failed use next.");
        if (!nextAdapter()) {
            isLoading = false;
            if (this.listener != null) {
                this.listener.onError(this, new HolaAdError(2001, "Init ad adapter failed. Unknown adapterName " + platformInfo.adapterName));
            }
        }
    }

    public static void openDebug() {
        L.setDebug(true);
    }

    /**
     * Resources.getIdentifier returns 0 when no resource of that name and type exists in the app
     * package.
     */
    protected int getResId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
