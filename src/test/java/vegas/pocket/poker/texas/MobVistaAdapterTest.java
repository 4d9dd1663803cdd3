/*
 * Plays Google mediation's role against MobVistaAdapter. initialize() hands it a server parameter
 * and a listener that records each callback in reported. The tests then call loadAd, showVideo and
 * the adapter's own callbacks and compare the recorded list. start() runs first, so the rewarded
 * video singleton and AppActivity exist.
 */
package vegas.pocket.poker.texas;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.dormetix.mobvista.mediation.MobVistaAdapter;
import com.dormetix.sdk.reward.HolaMobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;
import com.mobvista.msdk.out.MVRewardVideoHandler;
import com.mobvista.msdk.out.MobVistaSDKFactory;

import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The MobVista adapter as Google's mediation drives it; the test does Google's part and records
 * what the adapter reports.
 */
public class MobVistaAdapterTest extends AppTestBase {
    /**
     * The four keys a valid parameter carries; leaving out rewardid fails initialization.
     */
    private static final String PARAMETER =
            "{\"appkey\":\"key1\",\"appid\":\"app1\",\"adunitid\":\"unit1\",\"rewardid\":\"reward1\"}";

    private final List<String> reported = new ArrayList<String>();
    private final MobVistaAdapter adapter = new MobVistaAdapter();
    private AppActivity activity;

    @Before
    public void startApp() throws Exception {
        activity = start("{}");
    }

    /**
     * Each call builds a new listener, but all of them add to the same reported list.
     */
    private void initialize(String parameter) {
        Bundle serverParameters = new Bundle();
        // The adapter reads its JSON from the "parameter" key of the server bundle; the other
        // arguments are null or fixed.
        serverParameters.putString("parameter", parameter);
        adapter.initialize(activity, null, "user", new MediationRewardedVideoAdListener() {
            public void onInitializationSucceeded(MediationRewardedVideoAdAdapter a) {
                reported.add("initialized");
            }

            public void onInitializationFailed(MediationRewardedVideoAdAdapter a, int errorCode) {
                reported.add("initialization failed " + errorCode);
            }

            public void onAdLoaded(MediationRewardedVideoAdAdapter a) {
                reported.add("loaded");
            }

            public void onAdFailedToLoad(MediationRewardedVideoAdAdapter a, int errorCode) {
                reported.add("failed " + errorCode);
            }

            public void onAdOpened(MediationRewardedVideoAdAdapter a) {
                reported.add("opened");
            }

            public void onVideoStarted(MediationRewardedVideoAdAdapter a) {
                reported.add("started");
            }

            public void onAdClosed(MediationRewardedVideoAdAdapter a) {
                reported.add("closed");
            }

            public void onRewarded(MediationRewardedVideoAdAdapter a, RewardItem item) {
                reported.add("rewarded " + item.getType() + " " + item.getAmount());
            }

            public void onAdClicked(MediationRewardedVideoAdAdapter a) {
                reported.add("clicked");
            }

            public void onAdLeftApplication(MediationRewardedVideoAdAdapter a) {
                reported.add("left");
            }
        }, serverParameters, null);
    }

    @Test
    public void initializeLoadAndShowReportToGoogle() throws Exception {
        // The package name set on the rewarded video ad must reach MobVista's configuration as
        // applicationID.
        HolaMobileAds.getRewardedVideoAdInstance(activity).setManifestPackageName("vegas.pocket.poker.texas");
        // An amount of 2.9 is reported to Google as 2, so the fraction is dropped, not rounded.
        MVRewardVideoHandler.setReward("reward1", "gems", 2.9f);
        initialize(PARAMETER);
        // A second initialize reports nothing more, as the single "initialized" shows.
        initialize(PARAMETER);
        assertEquals(Arrays.asList("initialized"), reported);
        assertEquals("vegas.pocket.poker.texas",
                MobVistaSDKFactory.getMobVistaSDK().getConfiguration().get("applicationID"));

        adapter.loadAd(null, null, null);
        adapter.showVideo();
        settle();
        // Two shows leave one play in the list: opened, started, closed, then rewarded.
        adapter.showVideo();
        settle();
        assertEquals(Arrays.asList("initialized", "loaded", "opened", "started", "closed", "rewarded gems 2"), reported);
    }

    @Test
    public void aParameterWithAKeyMissingFailsTheInitialization() throws Exception {
        initialize("{\"appkey\":\"key1\",\"appid\":\"app1\",\"adunitid\":\"unit1\"}");
        assertEquals(Arrays.asList("initialization failed 0"), reported);
    }

    @Test
    public void failedLoadClickAndShowFailureAreReported() throws Exception {
        // An empty adunitid still initializes, but the load then fails with code 0.
        initialize("{\"appkey\":\"key1\",\"appid\":\"app1\",\"adunitid\":\"\",\"rewardid\":\"reward1\"}");
        adapter.loadAd(null, null, null);
        settle();
        // A click reports clicked and left. A show failure comes back as failed 5000, the code
        // RewardManager names "The video failed to show".
        adapter.onVideoAdClicked("unit1");
        adapter.onShowFail("video broken");
        assertEquals(Arrays.asList("initialized", "failed 0", "clicked", "left", "failed 5000"), reported);
    }
}
