/*
 * Runs the interstitial end to end for each ad platform. load() boots the app on a backend listing
 * the platforms, registers a listener that records every callback as a string in heard, and then
 * loads. Tests wait on heard and drive show, clicks, Back and rotation. The SDK reloads after each
 * dismissal, so every show adds a reload event, which is why many checks use sizes or sub-lists.
 */
package vegas.pocket.poker.texas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormetix.sdk.deliveryad.AdDeliveryActivity;
import com.dormetix.sdk.fb_native_to_interstitial.FbNativeInterstitialActivity;
import com.dormetix.sdk.interstitial.HolaAd;
import com.dormetix.sdk.interstitial.HolaAdError;
import com.dormetix.sdk.interstitial.HolaInterstitialAd;
import com.dormetix.sdk.interstitial.HolaInterstitialAdListener;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import eu.janmuller.android.hola.R;

/**
 * The interstitial as an app uses it, on platform lists from the backend stand-in.
 */
public class InterstitialTest extends AppTestBase {
    /**
     * One delivery ad entry: the image the SDK fetches before reporting loaded, and the link that
     * a click on that image opens.
     */
    private static final String AD = "{\"img_url\":\"https://ad.delivery.example/img/ad.png\","
            + "\"link_url\":\"http://game.example/offer\"}";

    /**
     * Synchronized because listener callbacks and the waitFor checks may come from different
     * threads.
     */
    private final List<String> heard = Collections.synchronizedList(new ArrayList<String>());
    private AppActivity activity;
    private HolaInterstitialAd ad;

    /** Starts the app on a backend that lists these platforms, and loads the interstitial. */
    private void load(String platforms, String more) throws Exception {
        // more is pasted after the list unchanged, so it must start with a comma.
        // load(platform("admob", "a1"), "") gives
        // {"platforms":[{"adapter":"admob","ad_unit_ids":["a1"]}]}.
        activity = start("{\"platforms\":[" + platforms + "]" + more + "}");
        ad = HolaInterstitialAd.getHolaInterstitialAd(activity);
        // Set before load() so no callback is missed. onLoaded also records isLoaded(), which
        // checks the state at that moment.
        ad.setListener(new HolaInterstitialAdListener() {
            public void onLoaded(HolaAd a) {
                heard.add("loaded " + ad.isLoaded());
            }

            public void onDisplayed(HolaAd a) {
                heard.add("displayed");
            }

            public void onDismissed(HolaAd a) {
                heard.add("dismissed");
            }

            public void onClicked(HolaAd a) {
                heard.add("clicked");
            }

            public void onError(HolaAd a, HolaAdError error) {
                heard.add("error " + error.getCode() + " " + error.getMessage());
            }
        });
        ad.load();
    }

    private static String platform(String adapter, String adUnitId) {
        // An empty adUnitId is how these tests make a platform fail to load.
        return "{\"adapter\":\"" + adapter + "\",\"ad_unit_ids\":[\"" + adUnitId + "\"]}";
    }

    /** Shows the loaded ad and opens the screen that it asked for. */
    private <T extends Activity> ActivityController<T> showOn(Class<T> screen) throws InterruptedException {
        ad.show();
        settle();
        // For some platforms the SDK opens its own screen. Robolectric only records the intent, so
        // the screen is built from that intent and set up here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Shows the next ad, rotates the device, which keeps its screen, and presses Back: the SDK loads again. */
    private void showRotateAndGoBack(Class<? extends Activity> screen) throws InterruptedException {
        // Five events means the four from the first show plus the reload that followed. The next
        // show, Back and the reload bring the count to eight, and sub-list 4 to 8 checks their
        // order.
        waitFor(() -> heard.size() == 5);
        ActivityController<? extends Activity> shown = showOn(screen);
        Activity shownScreen = shown.get();
        RuntimeEnvironment.setQualifiers("+land");
        shown.configurationChange();
        assertSame(shownScreen, shown.get());
        // Back must close the screen and count as a dismissal.
        shownScreen.onBackPressed();
        assertTrue(shownScreen.isFinishing());
        waitFor(() -> heard.size() == 8);
        settle();
        assertEquals(Arrays.asList("loaded true", "displayed", "dismissed", "loaded true"),
                heard.subList(4, heard.size()));
    }

    @Test
    public void admobLoadsShowsAndReloadsWithTheCloseTipOnceADay() throws Exception {
        // The framework's DateUtils reads Robolectric's clock, the app's own code the real one.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - ShadowSystem.currentTimeMillis()));
        load(platform("admob", "a1"), "");
        // The close tip is switched on before the first show and appears when that show is
        // dismissed.
        ad.tipOnClose = true;
        waitFor(() -> heard.contains("loaded true"));
        assertTrue(ad.isLoaded());

        ad.show();
        // Four events: loaded, then displayed, dismissed and the automatic reload.
        waitFor(() -> heard.size() == 4);
        assertEquals(Arrays.asList("loaded true", "displayed", "dismissed", "loaded true"), heard);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.ad_close_tip), shadowOf(tip).getMessage().toString());
        tip.dismiss();

        ad.show();
        waitFor(() -> heard.size() == 7);
        // The latest dialog is still the first tip, so the second close showed no new one.
        assertEquals(tip, ShadowAlertDialog.getLatestAlertDialog());
        // Each analytics line starts with the event name followed by a space.
        for (String event : new String[]{"_IL_LOAD_AD", "_IL_LOAD", "_IL_SHOW_AD", "_IL_IMP", "_IL_CLOSE"}) {
            assertTrue(event, log("HolaAnalysis").stream().anyMatch(line -> line.startsWith(event + " ")));
        }
    }

    @Test
    public void aFailingPlatformFallsThroughToTheNextOne() throws Exception {
        // The admob entry has no unit id and fails, and the facebook entry loads.
        load(platform("admob", "") + "," + platform("facebook", "p1"), "");
        waitFor(() -> heard.contains("loaded true"));
        settle();
        // After settling, heard holds only the success: a failure is not passed to the app while a
        // platform is still left.
        assertEquals(Arrays.asList("loaded true"), heard);
    }

    @Test
    public void theAppHearsAnErrorOnlyWhenNoPlatformIsLeft() throws Exception {
        load(platform("admob", "") + "," + platform("unknown", "x"), "");
        waitFor(() -> !heard.isEmpty());
        settle();
        // Only the last platform's error reaches the app; the admob failure is not reported.
        assertEquals(Arrays.asList("error 2001 Init ad adapter failed. Unknown adapterName unknown"), heard);
        assertTrue(log("HolaAnalysis").stream().anyMatch(line -> line.startsWith("_IL_ERR ")));
    }

    @Test
    public void aListWhosePlatformsAllFailToBuildIsTriedAgainOnTheNextLoad() throws Exception {
        load(platform("unknown", "x"), "");
        waitFor(() -> !heard.isEmpty());
        ad.load();
        waitFor(() -> heard.size() == 2);
        // Equal messages show that the second load built the same list again rather than finding
        // it empty.
        assertEquals(heard.get(0), heard.get(1));
    }

    @Test
    public void noBackendIsError2001() throws Exception {
        // An empty platform list. The backend stops right after load(), and the only event is
        // error 2001.
        load("", "");
        backend.stop();
        waitFor(() -> !heard.isEmpty());
        assertEquals(Arrays.asList("error 2001 Get platform info failed(B)"), heard);
    }

    @Test
    public void facebookInterstitialLoadsAndShows() throws Exception {
        load(platform("facebook", "p1"), "");
        waitFor(() -> heard.contains("loaded true"));
        ad.show();
        waitFor(() -> heard.contains("dismissed"));
        // Only the first three events are compared, since a reload may already have added a
        // fourth.
        assertEquals(Arrays.asList("loaded true", "displayed", "dismissed"), heard.subList(0, 3));
    }

    @Test
    public void facebookNativeAdShowsOnItsOwnScreen() throws Exception {
        load(platform("facebook_native_to_interstitial", "n1"), "");
        waitFor(() -> heard.contains("loaded true"));
        FbNativeInterstitialActivity screen = showOn(FbNativeInterstitialActivity.class).get();
        // The native screen's texts carry the unit id n1 from the platform list.
        assertEquals("Sponsored: n1", ((TextView) screen.findViewById(R.id.fb_native_to_in_title)).getText());
        assertEquals("An app picked for players of n1",
                ((TextView) screen.findViewById(R.id.fb_native_to_in_desc)).getText());
        assertEquals("Install", ((TextView) screen.findViewById(R.id.fb_native_to_in_action)).getText());

        // Pressing the action before the close gives clicked, then dismissed, and the close
        // finishes the screen.
        screen.findViewById(R.id.fb_native_to_in_action).performClick();
        screen.findViewById(R.id.fb_native_to_in_close).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Arrays.asList("loaded true", "displayed", "clicked", "dismissed"), heard.subList(0, 4));
        showRotateAndGoBack(FbNativeInterstitialActivity.class);
    }

    @Test
    public void deliveryAdShowsItsImageAndOpensItsLink() throws Exception {
        load(platform("dormetix", "d1"), ",\"ads\":[" + AD + "]");
        waitFor(() -> heard.contains("loaded true"));
        // The image was requested from the backend before loaded was heard.
        assertTrue(backend.requests().contains("/img/ad.png"));

        AdDeliveryActivity screen = showOn(AdDeliveryActivity.class).get();
        ImageView image = (ImageView) screen.findViewById(R.id.ad_delivery_ad_image);
        assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        image.performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        // Clicking the image opens the ad's link_url as the intent data.
        assertEquals("http://game.example/offer", link.getDataString());
        screen.findViewById(R.id.ad_delivery_ad_close).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Arrays.asList("loaded true", "displayed", "clicked", "dismissed"), heard.subList(0, 4));
        showRotateAndGoBack(AdDeliveryActivity.class);
    }

    @Test
    public void deliveryAdWithNoAdListIsNoFill() throws Exception {
        load(platform("dormetix", "d1"), "");
        waitFor(() -> !heard.isEmpty());
        // Without an ads key, the delivery platform loads nothing and reports 1001 No fill.
        assertEquals(Arrays.asList("error 1001 No fill"), heard);
    }

    @Test
    public void deliveryAdWhoseImageFailsIsNoFill() throws Exception {
        // Pointing the image at gone.png makes its fetch fail. That also ends as no fill, not as a
        // loaded ad without an image.
        load(platform("dormetix", "d1"), ",\"ads\":[" + AD.replace("ad.png", "gone.png") + "]");
        waitFor(() -> !heard.isEmpty());
        assertEquals(Arrays.asList("error 1001 No fill"), heard);
    }
}
