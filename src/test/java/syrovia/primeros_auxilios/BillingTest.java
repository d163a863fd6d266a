/*
 * Drives donations and PRO purchases through Launch steps, setting BillingManager3's owned set and
 * paymentsGoThrough flag. The tests check dialogs, ads status, consumption and the report job that
 * follows a purchase. The last test runs a real httpjob against a local HttpServer to check query
 * encoding and the JobDone callback. awaitLog is shared with other tests for work that finishes on
 * other threads.
 */
package syrovia.primeros_auxilios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import anywheresoftware.b4a.inappbilling3.BillingManager3;

/** Donations, billing answers and the purchase report. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /** Runs the UI thread until the log holds that line (10 s at most). */
    static void awaitLog(String line) throws Exception {
        // Sleeping lets background threads progress, and the zero-length run then delivers
        // whatever they posted to the main looper, such as a job's completion.
        for (int i = 0; i < 100 && Launch.logs(line).isEmpty(); i++) {
            Thread.sleep(100);
            Launch.run(Duration.ZERO);
        }
        // The awaited line is the failure message, naming what never appeared.
        assertFalse(line, Launch.logs(line).isEmpty());
    }

    @Test
    public void donateShowsTheDonationDialog() throws Exception {
        Launch.start();
        Launch.step("tap Donar");
        assertEquals("[Apoye el proyecto, Elija su donativo, [Donativo 1], [Donativo 3], [Donativo 4], [PayPal], [En otro momento]]",
                Launch.texts().toString());
    }

    @Test
    public void aDonationButtonClosesTheDialogAndAsksBilling() throws Exception {
        main app = Launch.start();
        Launch.step("tap Donar");
        // Hiding the menu first lets the last check show that the donation path makes it visible
        // again.
        app._slidingmenu.HideMenus();
        Launch.step("button Donativo 1");
        assertFalse(Launch.texts().contains("[PayPal]"));
        // Without paymentsGoThrough the payment ends not completed, and the message is matched
        // exactly as logged.
        assertFalse(Launch.logs("Billing: payment of  not completed").isEmpty());
        assertTrue(app._slidingmenu.getVisible());
    }

    @Test
    public void payPalOpensItsLink() throws Exception {
        Launch.start();
        Launch.step("tap Donar");
        Launch.step("button PayPal");
        assertEquals("https://www.paypal.me/examplestudios/0", TopicsTest.started().getDataString());
    }

    @Test
    public void noAdsOwnedTurnsAdsOffAndUnlocksAll() throws Exception {
        Launch.reset();
        // open is used instead of start because start would reset and clear owned; the product is
        // already owned when main starts up.
        BillingManager3.owned.add("noads");
        main app = Launch.open();
        assertEquals("0", main.adsStatus);
        assertEquals("Botiquín", LockedTest.item(app, 10));
        assertEquals("Terremotos y sismos", LockedTest.item(app, 9));
        // No banner object is created while ads are off.
        assertNull(app._bannerad.getObject());
    }

    @Test
    public void aCompletedNoAdsPurchaseThanksAndReportsIt() throws Exception {
        main app = Launch.start();
        // Set after start, because start's reset turns it back off.
        BillingManager3.paymentsGoThrough = true;
        Launch.step("tap Terremotos y sismos");
        Launch.step("button Comprar PRO");
        assertEquals("Eres fantástico!", LockedTest.title());
        assertEquals("0", main.adsStatus);
        // The report job is expected to end unsuccessfully here; after its JobDone the app logs
        // "No internet" and hasInternet ends false.
        awaitLog("JobDone: Success, success = false");
        awaitLog("No internet");
        assertFalse(main.hasInternet);
    }

    @Test
    public void aCompletedOtherProductIsConsumed() throws Exception {
        Launch.start();
        BillingManager3.paymentsGoThrough = true;
        Launch.step("tap Donar");
        Launch.step("button Donativo 3");
        assertEquals("Eres fantástico!", LockedTest.title());
        // The donation product is consumed, so owned stays empty and the ads status stays "1".
        assertTrue(BillingManager3.owned.isEmpty());
        assertEquals("1", main.adsStatus);
    }

    @Test
    public void aJobSendsItsParametersAndComesBackToItsTarget() throws Exception {
        Launch.start();
        AtomicReference<String> query = new AtomicReference<>();
        // Port 0 lets the system choose a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            query.set(exchange.getRequestURI().getRawQuery());
            // A length of -1 sends headers with no body, so the job's response is empty and its
            // success rests on status 200 alone.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            httpjob job = new httpjob();
            // main.getObject supplies the target class whose static _jobdone receives the finished
            // job.
            job._initialize(main.processBA, "Success", main.getObject());
            job._download2("http://127.0.0.1:" + server.getAddress().getPort() + "/report", new String[]{"app", "Primeros Auxilios", "n", "a&b"});
            awaitLog("JobDone: Success, success = true");
            // The encoder gives form-style output: a space becomes "+" and "&" becomes %26.
            assertEquals("app=Primeros+Auxilios&n=a%26b", query.get());
            // After a successful job, hasInternet is expected to be true.
            assertTrue(main.hasInternet);
        } finally {
            server.stop(0);
        }
    }
}
