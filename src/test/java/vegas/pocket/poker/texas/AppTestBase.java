/*
 * Base for the app tests. start() resets the SDK singletons, boots a backend and creates the game
 * activity, while the helpers pump the main looper and read tagged log lines. Tests call start()
 * first, and the backend is stopped after each test.
 */
package vegas.pocket.poker.texas;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dormetix.backend.Backend;

import org.cocos2dx.lua.AppActivity;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as Android would, against the backend stand-in, and reads what it logs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Backend backend;

    /** Starts the backend with the config, points the app at it and starts the game activity. */
    protected AppActivity start(String backendConfig) throws Exception {
        // The SDKs keep their instances in statics, which outlive one test here.
        clear("com.dormetix.sdk.interstitial.HolaInterstitialAd", "sHolaInterstitialAd");
        // Without these resets, a singleton tied to an earlier test's activity would be handed to
        // the next test.
        clear("com.dormetix.sdk.reward.impl.RewardManager", "controller");
        clear("com.facebook.utils.FacebookInterfaces", "mInstance");
        backend = Backend.start(backendConfig);
        backend.pointAppHere();
        // setup() takes the activity through create, start and resume, so AppActivity.onCreate has
        // set the static context before this returns.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void stopBackend() {
        // Null when a test never called start() or start() failed before the backend was up.
        if (backend != null) {
            backend.stop();
        }
    }

    private static void clear(String className, String field) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        // Passing a null receiver works only for static fields; an instance field would throw
        // here.
        f.set(null, null);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs whatever has been posted to the main looper, so handler work such as
            // RewardManager.handler's gets to happen between checks.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Runs the main looper for a while, for things that must not happen. */
    protected static void settle() throws InterruptedException {
        // Fifty rounds of about ten milliseconds give roughly half a second for anything unwanted
        // to show up.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected static List<String> log(String tag) {
        List<String> lines = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }
}
