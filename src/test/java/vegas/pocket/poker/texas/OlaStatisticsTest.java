/*
 * Drives OlaStatistics the way the game's Lua layer does, then reads back the lines its reports
 * leave in the "HolaAnalysis" and "HolaLogin" logs. Each test first runs startApp, which starts
 * the app with a backend config. Static fields of SdkInterfaceImpl (poketeid, pay_sku) must be set
 * before the report that reads them.
 */
package vegas.pocket.poker.texas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvinor.texas.SdkInterfaceImpl;
import com.valvinor.texas.zendesk.sdk.OlaStatistics;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

/**
 * The game's analytics reports, called as Lua calls them on the started app.
 */
public class OlaStatisticsTest extends AppTestBase {

    @Before
    public void startApp() throws Exception {
        // Gives "unit-1" for the reward ad unit and a one-entry admob list for the platforms
        // request. Without "platforms", the backend answers that path with 404.
        start("{\"ad_unit_id\":\"unit-1\",\"platforms\":[{\"adapter\":\"admob\",\"ad_unit_ids\":[\"a1\"]}]}");
    }

    /**
     * Returns the newest HolaAnalysis line. With an empty log, get(-1) throws, so call this only
     * after a report.
     */
    private static String lastEvent() {
        List<String> lines = log("HolaAnalysis");
        return lines.get(lines.size() - 1);
    }

    @Test
    public void playTimeIsTheWholeSecondsSinceTheStart() throws Exception {
        // setStarTime must come before app_time. After the 2000 ms sleep the expected value is
        // "D02 2", so the elapsed time has to stay under 3 s.
        OlaStatistics.setStarTime();
        Thread.sleep(2000);
        OlaStatistics.app_time();
        assertEquals("D02 2", lastEvent());
    }

    @Test
    public void loginIsKeptForTheHallWhichLoadsBothAdKinds() throws Exception {
        // Set before login_in_hall, whose D0J line is expected to carry it as uid=p1.
        SdkInterfaceImpl.poketeid = "p1";
        OlaStatistics.login_data1(1, "acc", "up");
        assertEquals("D0I 1", lastEvent());
        // Login type 1 is expected to show as "guest". Type 2, in facebookLoginGoesToHolaLogin,
        // shows as "facebook" with the account.
        assertEquals("guest product=600005", log("HolaLogin").get(0));

        OlaStatistics.login_in_hall();
        // Index 2 because index 0 already holds a line from the start (otherReports also finds its
        // first report at 1) and D0I is at 1.
        String hall = log("HolaAnalysis").get(2);
        assertTrue(hall, hall.startsWith("D0J") && hall.contains("type=1") && hall.contains("account=acc")
                && hall.contains("uid=p1"));
        // The hall login is expected to fetch both the interstitial platform list and the reward
        // ad unit id. waitFor polls because these requests are not made before login_in_hall
        // returns.
        waitFor(() -> backend.requests().contains("/interstitial/platforms")
                && backend.requests().contains("/single_game/reward.php/ad_unit_id"));
    }

    @Test
    public void facebookLoginGoesToHolaLogin() {
        OlaStatistics.login_ola_fb(2, "fb-acc", "up", "token");
        assertEquals("facebook product=600005 account=fb-acc", log("HolaLogin").get(0));
    }

    @Test
    public void storeClickReportsTheLastMallTypeFromZeroToFour() {
        // Mall types 0 to 4 are reported. Type 7 is expected to log nothing and leave the
        // remembered type at 2, so the second click_storeId still reports "D0B 2".
        OlaStatistics.goto_mall(2);
        assertEquals("D0A 2", lastEvent());
        OlaStatistics.click_storeId();
        assertEquals("D0B 2", lastEvent());

        int events = log("HolaAnalysis").size();
        OlaStatistics.goto_mall(7);
        assertEquals(events, log("HolaAnalysis").size());
        OlaStatistics.click_storeId();
        assertEquals("D0B 2", lastEvent());
    }

    @Test
    public void paymentReportsTheSkuAndTheValues() {
        SdkInterfaceImpl.pay_sku = "sku1";
        // Traced from the expected values: 3 becomes level, 1 vip, 99 money, 5000 cion and 2 type,
        // while source is expected as 0.
        OlaStatistics.paysucces(3, 1, 99, 5000, 2);
        String pay = lastEvent();
        for (String value : new String[]{"D0C", "source=0", "itemid=sku1", "type=2", "money=99", "cion=5000",
                "level=3", "vip=1"}) {
            assertTrue(pay, pay.contains(value));
        }
    }

    @Test
    public void otherReports() {
        OlaStatistics.game_type(1);
        OlaStatistics.click_fb();
        OlaStatistics.inite_click();
        OlaStatistics.friend_into_game("inv", "fb1", "me");
        OlaStatistics.nework_close();
        // One line per report in call order, starting at index 1 because index 0 holds the earlier
        // line.
        List<String> lines = log("HolaAnalysis");
        assertEquals("D0M", lines.get(1));
        assertEquals("D0E", lines.get(2));
        assertEquals("D0F", lines.get(3));
        assertTrue(lines.get(4).startsWith("D0G") && lines.get(4).contains("inviter=inv")
                && lines.get(4).contains("playerid=me") && lines.get(4).contains("facebookid=fb1"));
        assertEquals("D0H", lines.get(5));
    }
}
