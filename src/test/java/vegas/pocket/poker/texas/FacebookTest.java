/*
 * Drives the Facebook bridge through its static Lua entry points and checks two outputs: the
 * intents the activity is asked to start for a result, and the Lua callback lines logged under
 * "Lua". Replies go back through receiveResult, which reaches AppActivity.onActivityResult and so
 * FacebookInterfaces. settle() after each step lets the bridge's posted work run, and every test
 * starts a fresh app.
 */
package vegas.pocket.poker.texas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.share.widget.LikeView;
import com.facebook.utils.FacebookInterfaces;
import com.facebook.utils.FacebookRequests;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Lua-to-Facebook bridge, driven as Lua drives it, with Facebook's answers handed back to the
 * game activity as Android hands them.
 */
public class FacebookTest extends AppTestBase {
    private AppActivity activity;

    @Before
    public void startApp() throws Exception {
        activity = start("{}");
    }

    /** The latest screen Facebook was asked to open, once the bridge's handler has run. */
    private Intent opened() throws InterruptedException {
        // Settles first because the bridge posts its dialog launches. Each call removes the newest
        // pending request, so two calls in a row return the newest first, and null means nothing
        // was opened.
        settle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        return started != null ? started.intent : null;
    }

    private void answer(Intent request, int resultCode, Intent data) throws InterruptedException {
        shadowOf(activity).receiveResult(request, resultCode, data);
        settle();
    }

    private static String lua() {
        List<String> lines = log("Lua");
        return lines.isEmpty() ? null : lines.get(lines.size() - 1);
    }

    private void login(String user, String name, String friends) throws Exception {
        // 7 is the Lua callback id; it comes back as the "function 7" prefix of the answer.
        FacebookRequests.loginFB(7);
        // The extras mimic Facebook's answer. The token becomes "tok-" plus the user id, which the
        // login test later expects as fb_tokey.
        answer(opened(), Activity.RESULT_OK, new Intent().putExtra("access_token", "tok-" + user)
                .putExtra("user_id", user).putExtra("user_name", name).putExtra("friends", friends));
    }

    @Test
    public void loginAnswersLuaWithTheProfileAndLogoutForgetsIt() throws Exception {
        String friends = "[{\"id\":\"f1\",\"name\":\"Bo\",\"picture\":\"http://p.example/f1\"},"
                + "{\"id\":\"f2\",\"name\":\"Cy\",\"picture\":\"http://p.example/f2\"},"
                + "{\"id\":\"f3\",\"name\":\"Di\",\"picture\":\"http://p.example/f3\"}]";
        login("u1", "Ann", friends);
        String call = log("Lua").get(0);
        assertTrue(call, call.startsWith("function 7 "));
        JSONObject json = new JSONObject(call.substring("function 7 ".length()));
        assertEquals("1", json.getString("success"));
        assertEquals("u1", json.getString("openid"));
        assertEquals("Ann", json.getString("nickname"));
        assertEquals("android", json.getString("loginpf"));
        assertEquals("tok-u1", json.getString("fb_tokey"));
        // No extra of the answer carries this URL, so it is derived from the user id.
        assertEquals("https://graph.facebook.example/u1/picture", json.getString("head_url"));
        assertEquals("u1", FacebookInterfaces.FacebookUserid());

        // Friends load with the token from the login above. The log must hold the whole list as
        // JSON and the picture of the second friend, at index 1.
        FacebookInterfaces.shareInterface().loadFriends();
        settle();
        assertTrue(log("Facebook").contains("objects=000" + new JSONArray(friends)));
        assertTrue(log("Facebook").contains("objects1111=http://p.example/f2"));

        // After logout the stored id is null and a friends load fails for lack of a token, so
        // logout clears both.
        FacebookRequests.logoutFacebook();
        settle();
        assertNull(FacebookInterfaces.FacebookUserid());
        FacebookInterfaces.shareInterface().loadFriends();
        settle();
        assertTrue(log("Facebook").contains("load friends failed : An active access token must be used"));
    }

    @Test
    public void cancelledOrFailedLoginAnswersFailure() throws Exception {
        // A cancel and an answer carrying an error extra take the same path: Lua gets success "0"
        // under that call's own id, first 7 and then 8.
        FacebookRequests.loginFB(7);
        answer(opened(), Activity.RESULT_CANCELED, null);
        assertEquals("function 7 {\"success\":\"0\"}", lua());

        FacebookRequests.loginFB(8);
        answer(opened(), Activity.RESULT_OK, new Intent().putExtra("error", "network"));
        assertEquals("function 8 {\"success\":\"0\"}", lua());
    }

    @Test
    public void shareShowsTheLinkAndAnswersLuaOnSuccess() throws Exception {
        // All four keys are present here, and each arrives unchanged as an extra of the share
        // dialog.
        FacebookRequests.shareLinks("{\"contentURL\":\"http://game.example\",\"contentTitle\":\"Poker\","
                + "\"imageURL\":\"http://game.example/i.png\",\"contentDescription\":\"Play\"}", 5);
        Intent dialog = opened();
        assertEquals("http://game.example", dialog.getStringExtra("contentURL"));
        assertEquals("Poker", dialog.getStringExtra("contentTitle"));
        assertEquals("http://game.example/i.png", dialog.getStringExtra("imageURL"));
        assertEquals("Play", dialog.getStringExtra("contentDescription"));

        answer(dialog, Activity.RESULT_OK, new Intent().putExtra("postId", "p1"));
        // Success calls Lua with an empty argument and then releases the callback id.
        assertEquals(Arrays.asList("function 5 ", "release 5"), log("Lua"));

        // Without imageURL and contentDescription, the share opens no dialog.
        FacebookRequests.shareLinks("{\"contentURL\":\"http://game.example\",\"contentTitle\":\"Poker\"}", 6);
        assertNull(opened());
    }

    @Test
    public void aFeedPostSharesItsLinkAndPublishingAsksForItsPermission() throws Exception {
        FacebookRequests.postFeedWigthParams("{\"contentURL\":\"http://game.example\",\"contentTitle\":\"Poker\","
                + "\"imageURL\":\"http://game.example/i.png\",\"contentDescription\":\"Play\"}");
        assertEquals("Poker", opened().getStringExtra("contentTitle"));

        FacebookRequests.authPublishPermission();
        // Exactly one permission, publish_actions, is asked for in the permissions list extra.
        assertEquals(Arrays.asList("publish_actions"), opened().getStringArrayListExtra("permissions"));
    }

    @Test
    public void gameRequestsKeepTheirOwnTextsAndAnswerEachOutcome() throws Exception {
        // The ids object is read into the to list, [a, b] here. Both requests are queued before
        // either is answered.
        FacebookRequests.sendInviteRequestWithParams("{\"id1\":\"a\",\"id2\":\"b\"}", 3, "T1", "M1");
        FacebookRequests.sendInviteRequestWithParams("{\"id1\":\"c\"}", 4, "T2", "M2");
        Intent second = opened();
        Intent first = opened();
        // The handler hands the title to the message place and the message to the title place.
        assertEquals("T1", first.getStringExtra("message"));
        assertEquals("M1", first.getStringExtra("title"));
        assertEquals("T2", second.getStringExtra("message"));
        assertEquals("M2", second.getStringExtra("title"));
        assertEquals(Arrays.asList("a", "b"), first.getStringArrayListExtra("to"));

        // Every outcome is answered on the second request, id 4. Success joins the recipients with
        // ", " and passes the request id, a cancel gives code 1 and an error extra gives -1, the
        // last two with empty fields.
        answer(second, Activity.RESULT_OK, new Intent().putExtra("request", "r1")
                .putStringArrayListExtra("to", new ArrayList<String>(Arrays.asList("a", "b"))));
        assertEquals("function 4 {\"code\":0,\"friends_openid\":\"a, b\",\"request_id\":\"r1\"}", lua());
        answer(second, Activity.RESULT_CANCELED, null);
        assertEquals("function 4 {\"code\":1,\"friends_openid\":\"\",\"request_id\":\"\"}", lua());
        answer(second, Activity.RESULT_OK, new Intent().putExtra("error", "denied"));
        assertEquals("function 4 {\"code\":-1,\"friends_openid\":\"\",\"request_id\":\"\"}", lua());

        // id1 alone works above, but id1 with id3 opens no dialog, so a skipped number stops the
        // request.
        FacebookRequests.sendInviteRequestWithParams("{\"id1\":\"a\",\"id3\":\"b\"}", 5, "T", "M");
        assertNull(opened());
    }

    @Test
    public void messageToOneFriendAnswersItsCode() throws Exception {
        // Only the friend id reaches the to list. The codes differ from game requests: an error
        // here gives 2, not -1.
        FacebookInterfaces.shareInterface().sendmessage("f1", 9, "hi", "title");
        Intent dialog = opened();
        assertEquals(Arrays.asList("f1"), dialog.getStringArrayListExtra("to"));
        answer(dialog, Activity.RESULT_OK, new Intent().putExtra("request", "r2"));
        assertEquals("function 9 {\"code\":0}", lua());
        answer(dialog, Activity.RESULT_CANCELED, null);
        assertEquals("function 9 {\"code\":1}", lua());
        answer(dialog, Activity.RESULT_OK, new Intent().putExtra("error", "denied"));
        assertEquals("function 9 {\"code\":2}", lua());
    }

    @Test
    public void appInviteAnswersLuaOnSuccess() throws Exception {
        FacebookInterfaces.shareInterface().invite("{\"contentURL\":\"http://game.example/app\","
                + "\"imageURL\":\"http://game.example/i.png\"}", 11);
        Intent dialog = opened();
        assertEquals("http://game.example/app", dialog.getStringExtra("applinkUrl"));
        // didComplete true counts as success: Lua is called with an empty argument and id 11 is
        // released.
        answer(dialog, Activity.RESULT_OK, new Intent().putExtra("didComplete", true));
        assertEquals(Arrays.asList("function 11 ", "release 11"), log("Lua"));
    }

    @Test
    public void likeButtonShowsHidesAndALikePaysOnce() throws Exception {
        LikeView likeView = find(activity.getWindow().getDecorView());
        FacebookRequests.showLikeButton();
        settle();
        assertEquals(View.VISIBLE, likeView.getVisibility());
        FacebookRequests.hideLikeButton();
        settle();
        // Hiding leaves the view invisible, not gone, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, likeView.getVisibility());

        likeView.performClick();
        // The extras mimic the like dialog's answer: the protocol action names the like dialog,
        // and the liked flag is the string "true".
        answer(opened(), Activity.RESULT_OK, new Intent()
                .putExtra("com.facebook.platform.protocol.PROTOCOL_ACTION", "com.facebook.platform.action.request.LIKE_DIALOG")
                .putExtra("com.facebook.platform.extra.OBJECT_IS_LIKED", "true"));
        // Comparing the whole log proves that Lua heard exactly one reward call and no other
        // callback.
        assertEquals(Arrays.asList("global like_callback_getReward 00"), log("Lua"));
    }

    /**
     * Depth-first search of the view tree; it returns the first LikeView met, or null if there is
     * none.
     */
    private static LikeView find(View view) {
        if (view instanceof LikeView) {
            return (LikeView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LikeView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
