/*
 * Full-screen activity for a DeliveryAd. It takes the ad registered under the intent's "name"
 * extra, shows its bitmap, and reports display, click and dismissal to that ad's listener.
 * DeliveryAd.getShowIntent must put the ad in its opening map before this activity starts.
 * takeOpening removes the entry, so each registration serves one screen.
 */
package com.dormetix.sdk.deliveryad;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import eu.janmuller.android.hola.R;

/**
 * Shows a delivery ad's image: a tap opens the ad's link, the close button or Back ends the screen.
 */
public class AdDeliveryActivity extends Activity {
    private DeliveryAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lookup happens before setContentView because every later step reads this ad.
        ad = DeliveryAd.takeOpening(getIntent().getStringExtra("name"));
        setContentView(R.layout.activity_ad_delivery);
        ImageView image = (ImageView) findViewById(R.id.ad_delivery_ad_image);
        image.setImageBitmap(ad.getBitmap());
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported before the link is opened, so the listener hears it
                // whatever startActivity then does.
                ad.getListener().onClicked(ad);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getAdInfo().linkUrl)));
            }
        });
        findViewById(R.id.ad_delivery_ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Reported only after the image and both click handlers are in place.
        ad.getListener().onDisplayed(ad);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /** The close button and Back both end the screen here, which reports the dismissal. */
    @Override
    public void finish() {
        super.finish();
        // The ad field stays set after super.finish, so the listener receives the same ad that was
        // shown.
        ad.getListener().onDismissed(ad);
    }
}
