/*
 * Activity with no behavior of its own. onCreate only calls the network-aware action-bar base.
 */
package com.valvinor.texas.zendesk.sdk;

import android.os.Bundle;

import com.zendesk.sdk.ui.NetworkAwareActionbarActivity;

public class testActivity extends NetworkAwareActionbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
