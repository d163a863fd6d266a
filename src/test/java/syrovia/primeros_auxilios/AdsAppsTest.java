/*
 * Robolectric tests in which each test resets process state through Launch.start, then drives the
 * UI clock, list taps or direct callbacks on main. Results are read from what is exposed
 * afterwards: filtered log lines, the next started intent from TopicsTest.started, and the latest
 * toast.
 */
package syrovia.primeros_auxilios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The interstitial and its timer, our other apps, links, the starting intent and permission results. */
@RunWith(RobolectricTestRunner.class)
public class AdsAppsTest {
    @Test
    public void anInterstitialShowsTwentySecondsAfterAPageAndLoadsAgainWhenClosed() throws Exception {
        main app = Launch.start();
        // Start already ran 100 ms, so 19 s more stays just under the 20 s mark and no
        // interstitial shows. The next 1.5 s passes the mark.
        Launch.run(Duration.ofSeconds(19));
        assertTrue(Launch.logs("Interstitial shown").isEmpty());
        Launch.run(Duration.ofMillis(1500));
        assertEquals(1, Launch.logs("Interstitial shown").size());
        // Right after showing, the ad reports not ready, and within the next second it reports
        // ready again.
        assertFalse(app._iad.getReady());
        Launch.run(Duration.ofSeconds(1));
        assertTrue(app._iad.getReady());
    }

    @Test
    public void anAppItemOpensTheAppWhenInstalledElseItsStorePage() throws Exception {
        Launch.start();
        Launch.step("tap Mi Doctor");
        // While no launcher activity resolves for that package, the tap opens its market page.
        assertEquals("market://details?id=syrovia.medicos", TopicsTest.started().getDataString());
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "syrovia.medicos";
        launcher.activityInfo.name = "syrovia.medicos.main";
        // Registering a launcher activity for the package makes the same tap start that activity
        // instead of the store.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("syrovia.medicos"), launcher);
        Launch.step("tap Mi Doctor");
        assertEquals("syrovia.medicos.main", TopicsTest.started().getComponent().getClassName());
    }

    @Test
    public void shareStartsAChooserWithTheStoreLink() throws Exception {
        Launch.start();
        Launch.step("tap Compartir");
        Intent chooser = TopicsTest.started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT, and that inner intent holds
        // the link and the type.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("https://play.google.com/store/apps/details?id=syrovia.primeros_auxilios", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("text/plain", share.getType());
    }

    @Test
    public void theWebItemOpensTheSite() throws Exception {
        Launch.start();
        Launch.step("tap site.example");
        assertEquals("http://site.example", TopicsTest.started().getDataString());
    }

    @Test
    public void aStartingIntentOpensItsTarget() throws Exception {
        // The key part before "=" is empty in the first two starts. The value "url" is opened as
        // given, while "store" becomes a market link; an extra under any other key starts nothing.
        Launch.start("=url");
        assertEquals("url", TopicsTest.started().getDataString());
        Launch.start("=store");
        assertEquals("market://details?id=store", TopicsTest.started().getDataString());
        Launch.start("other=x");
        assertNull(TopicsTest.started());
    }

    @Test
    public void aPermissionResultThatIsNotStorageShowsAToast() throws Exception {
        main app = Launch.start();
        app.onRequestPermissionsResult(1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{0});
        // A zero duration only runs messages that are already due, which is enough for a toast
        // posted from the handler.
        Launch.run(Duration.ZERO);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Grant result 0 passes for the storage permission with no toast. This call names another
        // permission with -1, and that brings the storage toast.
        app.onRequestPermissionsResult(1, new String[]{"android.permission.CAMERA"}, new int[]{-1});
        Launch.run(Duration.ZERO);
        assertEquals("Active los permisos Espacio de almacenamiento.", ShadowToast.getTextOfLatestToast());
    }
}
