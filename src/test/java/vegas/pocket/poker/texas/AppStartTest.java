/*
 * Starts the app once and checks what creation leaves behind: the application class, the analytics
 * init line, the static activity context and the activity's own log line.
 */
package vegas.pocket.poker.texas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.valvinor.texas.zendesk.sdk.ZendApplication;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;

/**
 * The start: Android creates the application and the game activity from the manifest.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void startInitialisesAnalyticsAndTheGameActivity() throws Exception {
        // An empty config is enough, since this test looks only at start-up and not at ads or
        // Facebook.
        AppActivity activity = start("{}");

        assertTrue(RuntimeEnvironment.getApplication() instanceof ZendApplication);
        assertTrue(log("HolaAnalysis").contains("init product=600005 channel=32400"));
        assertSame(activity, AppActivity.context);
        assertEquals("AppActivity created", log("AppActivity").get(0));
    }
}
