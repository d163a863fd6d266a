/*
 * Drives the main screen through Launch steps and checks where each lands: the web view's URL,
 * whether the sliding menu shows, the remove-ads dialog and the intents the page bridge starts.
 * ScreensTest reads started intents through the same helper.
 */
package syrovia.primeros_auxilios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Topics from the menu, the keys and the page bridge. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {
    static String url(main app) {
        return app._mainweb.getObject().getUrl();
    }

    /**
     * Pops the oldest intent Robolectric recorded, or null if none, so each call consumes one and
     * intents must be read in the order they were started.
     */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aFreeTopicLoadsItsPageAndHidesTheMenu() throws Exception {
        main app = Launch.start();
        Launch.step("tap Quemaduras");
        assertEquals("file:///android_asset/quemaduras.html", url(app));
        assertFalse(app._slidingmenu.getVisible());
    }

    @Test
    public void backShowsTheHiddenMenuAndMenuTogglesIt() throws Exception {
        main app = Launch.start();
        Launch.step("tap Quemaduras");
        Launch.step("key back");
        assertTrue(app._slidingmenu.getVisible());
        Launch.step("key menu");
        assertFalse(app._slidingmenu.getVisible());
        Launch.step("key menu");
        assertTrue(app._slidingmenu.getVisible());
    }

    @Test
    public void backAfterAnInPageStepGoesBackInThePage() throws Exception {
        main app = Launch.start();
        Launch.step("tap Quemaduras");
        // After this bridge call the back key steps back to the first topic's page and leaves the
        // menu hidden, unlike the plain back in the test above.
        Launch.step("js history_back");
        Launch.step("key back");
        assertEquals("file:///android_asset/asfixia.html", url(app));
        assertFalse(app._slidingmenu.getVisible());
    }

    @Test
    public void backWithTheMenuShownOffersToRemoveAdsAndItsCancelFinishes() throws Exception {
        main app = Launch.start();
        // Set before the back key, since the dialog appears and is answered within that step.
        Launch.answering("En otro momento");
        Launch.step("key back");
        assertEquals("Eliminar Anuncios", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(Launch.answered);
        assertTrue(app.isFinishing());
    }

    @Test
    public void theBridgeCallsTheSubsAsPagesDo() throws Exception {
        main app = Launch.start();
        // Hides the menu first so the next assertion shows that opn_menu reopened it.
        Launch.step("key menu");
        Launch.step("js opn_menu");
        assertTrue(app._slidingmenu.getVisible());
        Launch.step("js opn_link https://example.org/");
        assertEquals("https://example.org/", started().getDataString());
        Launch.step("js emsbtn_click");
        // The link's intent was already popped above, so this reads the emergency one.
        assertEquals(emergency.class.getName(), started().getComponent().getClassName());
    }
}
