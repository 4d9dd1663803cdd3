/*
 * Checks that the feedback Configure gives the single tag "android" and the subject "Pocket
 * Feedback". It also checks that testActivity, built by Robolectric, shows its action bar.
 */
package vegas.pocket.poker.texas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvinor.texas.zendesk.sdk.Configure;
import com.valvinor.texas.zendesk.sdk.testActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

/**
 * The feedback configuration and the support screen.
 */
public class ZendeskTest extends AppTestBase {

    @Test
    public void feedbackCarriesTheAndroidTagAndTheSubject() {
        Configure configure = new Configure();
        assertEquals(Collections.singletonList("android"), configure.getTags());
        assertEquals("Pocket Feedback", configure.getRequestSubject());
    }

    @Test
    public void supportScreenOpensWithItsActionBar() {
        // setup() runs create, start and resume, so the action bar exists by the time it is
        // checked.
        testActivity activity = Robolectric.buildActivity(testActivity.class).setup().get();
        assertTrue(activity.getActionBar().isShowing());
    }
}
