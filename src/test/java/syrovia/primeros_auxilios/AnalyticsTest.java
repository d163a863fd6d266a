/*
 * Checks the Analytics calls against the HiAnalytics instance's reported list and the log. The two
 * events must be the last two entries, in order. The AAID must be 32 hex digits and the same on a
 * second call, and the push token must appear in a log line.
 */
package syrovia.primeros_auxilios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.analytics.HiAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import hms.analytics.Analytics;

/** The hms.analytics library's calls. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Test
    public void eventsReachTheAnalyticsInstance() throws Exception {
        Launch.start();
        Analytics.initAnalytics(main.processBA);
        Analytics.presetEvents();
        Analytics.customDot();
        List<String> reported = HiAnalytics.getInstance(main.processBA.context).reported;
        // Each entry reads as the event name followed by key=value pairs; the last two are checked
        // so that earlier reports do not matter.
        assertEquals("StartApp ContentType=manual", reported.get(reported.size() - 2));
        assertEquals("LeerTema pagina=1 tema=asfixia", reported.get(reported.size() - 1));
    }

    @Test
    public void theAaidStaysAndThePushTokenIsLogged() throws Exception {
        Launch.start();
        String aaid = Analytics.getAAID(main.processBA);
        assertTrue(aaid.matches("[0-9a-f]{32}"));
        assertEquals(aaid, Analytics.getAAID(main.processBA));
        Analytics.initPushToken(main.processBA);
        // The token is fetched on another thread, so the test polls the log before matching its
        // format.
        BillingTest.awaitLog("push token: ");
        assertTrue(Launch.logs("push token: ").get(0).matches("push token: [0-9a-f]{32}"));
    }
}
