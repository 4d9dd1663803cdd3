/*
 * Image ad for one placement. It fetches its ad list from the backend on first need, keeps it, and
 * picks a random entry each time cached ad info is asked for. To show, it parks itself in the
 * static opening map under mName and returns an intent for AdDeliveryActivity, which takes it back
 * out by that name. The list lives per instance, so each DeliveryAd fetches again only while its
 * list is empty.
 */
package com.dormetix.sdk.deliveryad;

import android.content.Context;
import android.content.Intent;

import com.dormetix.sdk.interstitial.internal.Helper;
import com.dormetix.sdk.interstitial.internal.L;
import com.dormetix.sdk.interstitial.internal.Tool;
import com.dormetix.sdk.interstitial.internal.http.UrlQuery;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The maker's own image ad for a placement. Its ad list comes from the backend once and is kept;
 * each load takes one ad of it.
 */
public class DeliveryAd extends HolaBaseAd {
    private static final String AD_LIST_URL = "https://ad.delivery.example/delivery/ad_list";

    /** The ads whose screen is opening, by name. */
    private static final Map<String, DeliveryAd> opening = new HashMap<String, DeliveryAd>();

    /**
     * Used only to pick which cached ad is returned; each getAdInfoCache call draws anew.
     */
    private final Random random = new Random();
    /**
     * Starts empty so the first getAdInfoCache triggers a fetch; saveAdList replaces it whole.
     */
    private List<AdInfo> adList = new ArrayList<AdInfo>();

    public DeliveryAd(Context context, String placement) {
        super(context, placement, TYPE_AD_DELIVERY);
    }

    /**
     * Package-private for AdDeliveryActivity; returns null when nothing is registered under the
     * name or it was already taken.
     */
    static DeliveryAd takeOpening(String name) {
        return opening.remove(name);
    }

    @Override
    public boolean show() {
        return super.show();
    }

    @Override
    protected void saveAdList(List<AdInfo> adInfos) {
        adList = adInfos;
    }

    @Override
    protected AdInfo getAdInfoCache() {
        // An empty list, never fetched or fetched with no ads, triggers a fetch. A failed fetch is
        // logged and the list stays empty, so null is returned.
        if (adList.isEmpty()) {
            try {
                saveAdList(fetchAdList());
            } catch (Exception e) {
                L.e("fetch ad list failed", e);
            }
        }
        // With three ads, nextInt(3) yields 0, 1 or 2, each equally likely.
        return adList.isEmpty() ? null : adList.get(random.nextInt(adList.size()));
    }

    private List<AdInfo> fetchAdList() throws Exception {
        // The url carries placement and offer type as query parameters, then whatever
        // Helper.appendInfoToUrl adds.
        String url = Helper.appendInfoToUrl(new UrlQuery().add("placement", mPlacement)
                .add("offer_type", mOfferType).appendToUrl(AD_LIST_URL));
        // A non-JSON answer or any entry missing img_url or link_url throws, so the whole list is
        // dropped rather than part of it.
        JSONArray ads = new JSONObject(Tool.request(url, null)).getJSONArray("ads");
        List<AdInfo> adInfos = new ArrayList<AdInfo>();
        for (int i = 0; i < ads.length(); i++) {
            AdInfo adInfo = new AdInfo();
            adInfo.imgUrl = ads.getJSONObject(i).getString("img_url");
            adInfo.linkUrl = ads.getJSONObject(i).getString("link_url");
            adInfos.add(adInfo);
        }
        return adInfos;
    }

    @Override
    protected Ad getCurrentAd() {
        return this;
    }

    @Override
    protected Intent getShowIntent(Context context) {
        // Registered before the activity exists; a later show under the same name replaces the
        // earlier entry.
        opening.put(mName, this);
        return new Intent(context, AdDeliveryActivity.class);
    }
}
