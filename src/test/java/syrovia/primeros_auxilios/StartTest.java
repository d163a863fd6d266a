/*
 * Checks the state right after launch: the sliding menu is shown with its 26 topics, the web view
 * has loaded the first topic's asset page, billing has logged subscription support and the banner
 * ad sits in the menu's view.
 */
package syrovia.primeros_auxilios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsTheMenuAndTheFirstPageAndSetsBillingAndTheBannerUp() throws Exception {
        main app = Launch.start();
        ListView list = app._lv1.getObject();
        assertTrue(app._slidingmenu.getVisible());
        assertEquals(26, list.getCount());
        assertEquals("Asfixia", String.valueOf(list.getItemAtPosition(0)));
        assertEquals("Mi Doctor\nEncuentra miles de doctores en México", String.valueOf(list.getItemAtPosition(16)));
        assertEquals("file:///android_asset/asfixia.html", shadowOf(app._mainweb.getObject()).getLastLoadedUrl());
        assertFalse(Launch.logs("Subscriptions supported: true").isEmpty());
        // Same instance, not equals: the banner's parent must be the menu's own view.
        assertSame(app._slidingmenu.getObject(), app._bannerad.getObject().getParent());
    }
}
