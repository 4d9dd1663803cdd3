/*
 * Runs HolaRewardedVideoAd against the backend config each test gives. A listener records every
 * callback in heard, and the tests check those against the _RDA_ lines in HolaAnalysis. The cases
 * are a hall login that preloads the video and reloads it after each show, a token the backend
 * refuses (5001), an unreachable backend (5003), and a Google load failure (1) that is retried
 * once before the listener hears it.
 */
package vegas.pocket.poker.texas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dormetix.sdk.reward.HolaMobileAds;
import com.dormetix.sdk.reward.HolaRewardItem;
import com.dormetix.sdk.reward.HolaRewardedVideoAd;
import com.dormetix.sdk.reward.HolaRewardedVideoAdListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.valvinor.texas.zendesk.sdk.OlaStatistics;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The rewarded video as the game uses it, against the backend stand-in.
 */
public class RewardedVideoTest extends AppTestBase {
    /**
     * Callback names in the order they arrive. The subList and whole-list equality checks depend
     * on that order.
     */
    private final List<String> heard = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Starts the app with the given backend config and returns its rewarded ad with the recording
     * listener already attached.
     */
    private HolaRewardedVideoAd startAd(String backendConfig) throws Exception {
        return listen(HolaMobileAds.getRewardedVideoAdInstance(start(backendConfig)));
    }

    /**
     * Sets the game key before the listener, then returns the same ad. The reward callback records
     * type and amount, for example "rewarded chips 25".
     */
    private HolaRewardedVideoAd listen(HolaRewardedVideoAd ad) {
        ad.setGamekey("g1");
        ad.setRewardedVideoAdListener(new HolaRewardedVideoAdListener() {
            public void onRewarded(HolaRewardItem item) {
                heard.add("rewarded " + item.getType() + " " + item.getAmount());
            }

            public void onRewardedVideoAdClosed() {
                heard.add("closed");
            }

            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                heard.add("failed " + errorCode);
            }

            public void onRewardedVideoAdLeftApplication() {
                heard.add("left");
            }

            public void onRewardedVideoAdLoaded() {
                heard.add("loaded");
            }

            public void onRewardedVideoAdOpened() {
                heard.add("opened");
            }

            public void onRewardedVideoStarted() {
                heard.add("started");
            }
        });
        return ad;
    }

    /**
     * Matches the event name plus a space, so count("_RDA_LOAD") does not also count "_RDA_LOADOK"
     * lines.
     */
    private long count(String event) {
        return log("HolaAnalysis").stream().filter(line -> line.startsWith(event + " ")).count();
    }

    @Test
    public void theHallLoadsTheVideoThatRewardsOnlyAfterTheBackendAcceptedTheToken() throws Exception {
        // The reward that unit "unit-r" grants, later expected as "rewarded chips 25".
        RewardedVideoAd.setReward("unit-r", "chips", 25);
        AppActivity activity = start("{\"ad_unit_id\":\"unit-r\"}");
        OlaStatistics.login_in_hall();
        // Waiting for exactly one LOADOK before taking the instance shows that the hall login, not
        // the test, loaded the video.
        waitFor(() -> count("_RDA_LOADOK") == 1);
        HolaRewardedVideoAd ad = listen(HolaMobileAds.getRewardedVideoAdInstance(activity));
        assertTrue(ad.isLoaded());

        ad.show();
        // The reward arrives only after close, since opened, started and closed come first.
        // "loaded" is awaited too, because the ad reloads after closing.
        waitFor(() -> heard.contains("rewarded chips 25") && heard.contains("loaded"));
        assertEquals(Arrays.asList("opened", "started", "closed"), heard.subList(0, 3));
        assertTrue(backend.requests().contains("/single_game/reward.php/on_reward"));

        // That reload is why a second show works without calling loadAd.
        assertTrue(ad.isLoaded());
        ad.show();
        waitFor(() -> heard.stream().filter(e -> e.equals("rewarded chips 25")).count() == 2);
        // Expects at least 2 of each event, since the reload after the second show may add more
        // LOAD lines. REWARDOK must be exactly 2, one per accepted show.
        for (String event : new String[]{"_RDA_LOAD", "_RDA_LOADOK", "_RDA_SHOW", "_RDA_SHOWOK", "_RDA_VSTART",
                "_RDA_REWARD", "_RDA_CLOSE"}) {
            assertTrue(event, count(event) >= 2);
        }
        assertEquals(2, count("_RDA_REWARDOK"));
    }

    @Test
    public void refusedTokenGivesNoReward() throws Exception {
        // With sign "not-this-app", the backend computes the expected token from that signature.
        // The app's token does not match, the backend answers code 1, and the app reports 5001.
        HolaRewardedVideoAd ad = startAd("{\"ad_unit_id\":\"unit-r\",\"sign\":\"not-this-app\"}");
        ad.loadAd();
        waitFor(() -> heard.contains("loaded"));
        ad.show();
        waitFor(() -> heard.contains("failed 5001"));
        // settle gives a late reward time to arrive before the test asserts that none did.
        settle();
        assertFalse(heard.toString(), heard.stream().anyMatch(e -> e.startsWith("rewarded")));
        assertEquals(1, count("_RDA_REWARDNOK"));
        assertEquals("The reward was not granted", HolaMobileAds.getErrorReason(5001));
    }

    @Test
    public void unreachableBackendFailsWith5003AndNoRetry() throws Exception {
        // The backend stops before loadAd, so the ad unit id can't be fetched. heard must hold
        // exactly one failure, which shows there was no retry.
        HolaRewardedVideoAd ad = startAd("{}");
        backend.stop();
        ad.loadAd();
        waitFor(() -> heard.contains("failed 5003"));
        settle();
        assertEquals(Arrays.asList("failed 5003"), heard);
        assertEquals("The ad unit id could not be fetched", HolaMobileAds.getErrorReason(5003));
    }

    @Test
    public void googleFailureIsRetriedOnceBeforeTheAppHearsIt() throws Exception {
        // An empty ad unit id makes the Google load fail with code 1. It is loaded twice (2 LOAD
        // and 2 LOADNOK), but the listener hears a single failure.
        HolaRewardedVideoAd ad = startAd("{\"ad_unit_id\":\"\"}");
        ad.loadAd();
        waitFor(() -> heard.contains("failed 1"));
        settle();
        assertEquals(Arrays.asList("failed 1"), heard);
        assertEquals(2, count("_RDA_LOAD"));
        assertEquals(2, count("_RDA_LOADNOK"));
        assertEquals("Invalid request", HolaMobileAds.getErrorReason(1));
    }
}
