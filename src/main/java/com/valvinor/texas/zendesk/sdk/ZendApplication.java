/*
 * Application subclass with multidex support. At process start it sets up analytics with a fixed
 * product ID and channel ID, and OlaStatistics also uses the product ID for logins.
 */
package com.valvinor.texas.zendesk.sdk;

import android.support.multidex.MultiDexApplication;

import com.hola.sdk.HolaAnalysis;

public class ZendApplication extends MultiDexApplication {

    public static final String PRODUCT_ID = "600005";//产品ID
    public static final String CHANNEL_ID = "32400";//渠道ID


    @Override
    public void onCreate() {
        super.onCreate();
        HolaAnalysis.init(this, PRODUCT_ID, CHANNEL_ID);
    }

}
