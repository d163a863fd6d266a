/*
 * Exercises the locked earthquake section through its unlock dialog: a rewarded video, a video
 * that fails to load, a video closed early, buying PRO and cancelling. A further case checks a
 * section that a file in the files directory already unlocks. unlock starts main, taps the section
 * and answers the dialog. title and item read the latest alert and a menu row for the checks.
 */
package syrovia.primeros_auxilios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

import anywheresoftware.b4a.admobwrapper.AdViewWrapper;

/** Locked sections: unlock by video, buy PRO, cancel; and a section unlocked before. */
@RunWith(RobolectricTestRunner.class)
public class LockedTest {
    static String title() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // At least one alert must have been shown; once the latest alert is dismissed its title
        // reads as empty, so a stale title is never reported.
        return dialog.isShowing() ? shadowOf(dialog).getTitle().toString() : "";
    }

    static String item(main app, int position) {
        return String.valueOf(app._lv1.getObject().getItemAtPosition(position));
    }

    /** Taps the earthquake section and answers its unlock dialog. */
    static main unlock(String answer) throws Exception {
        main app = Launch.start();
        Launch.step("tap Terremotos y sismos");
        // Checks that the unlock dialog is up before answering it, so a wrong tap fails here.
        assertEquals("Desbloquear sección", title());
        Launch.step("button " + answer);
        return app;
    }

    @Test
    public void aVideoUnlocksTheSection() throws Exception {
        main app = unlock("Ver video");
        // One second of UI time lets the video's reward arrive and the confirmation dialog show.
        Launch.run(Duration.ofSeconds(1));
        assertEquals("Desbloqueado", title());
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "datab.txt");
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // The first long in datab.txt reads 1 after this single video unlock.
            assertEquals(1, in.readLong());
        }
        assertEquals("Terremotos y sismos", item(app, 9));
        assertTrue(app._slidingmenu.getVisible());
        Launch.step("tap Terremotos y sismos");
        assertEquals("file:///android_asset/terremoto.html", app._mainweb.getObject().getUrl());
    }

    @Test
    public void buyingProAsksBillingAndTheSectionStaysLocked() throws Exception {
        main app = unlock("Comprar PRO");
        assertFalse(Launch.logs("Billing: payment of noads not completed").isEmpty());
        // An incomplete purchase leaves unlockedB at 0.
        assertEquals(0, main.unlockedB);
        // The row keeps its prefix character before the title, unlike row 9 after a video unlock.
        assertEquals("\ud83d\udd12 Terremotos y sismos", item(app, 9));
        assertTrue(app._slidingmenu.getVisible());
    }

    @Test
    public void cancelShowsTheMenu() throws Exception {
        main app = unlock("Cancelar");
        assertEquals(0, main.unlockedB);
        assertTrue(app._slidingmenu.getVisible());
    }

    @Test
    public void noVideoAfterFifteenTries() throws Exception {
        main app = Launch.start();
        // Set after start, because start's reset clears it; from then on every ad load fails.
        AdViewWrapper.failToLoad = true;
        Launch.step("tap Terremotos y sismos");
        Launch.step("button Ver video");
        // 17 s of UI time is enough for the retries to run out, and the count stops at 15.
        Launch.run(Duration.ofSeconds(17));
        assertEquals("No hay anuncios", title());
        assertEquals(15, main.adRetryCount);
        assertTrue(app._slidingmenu.getVisible());
    }

    @Test
    public void aVideoClosedEarlyCancels() throws Exception {
        Launch.start();
        AdViewWrapper.closeBeforeReward = true;
        Launch.step("tap Terremotos y sismos");
        Launch.step("button Ver video");
        Launch.run(Duration.ofSeconds(1));
        assertEquals("Cancelado", title());
        // An early close leaves unlockedB at 5, unlike the 0 that a plain cancel leaves.
        assertEquals(5, main.unlockedB);
    }

    @Test
    public void aSectionWhoseFileIsThereIsOpen() throws Exception {
        // dataa.txt exists before start, and that alone makes row 10 show without a prefix.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "dataa.txt").createNewFile());
        main app = Launch.start();
        assertEquals("Botiquín", item(app, 10));
        // "#10" taps by index instead of by text.
        Launch.step("tap #10");
        assertEquals("file:///android_asset/botiquin.html", app._mainweb.getObject().getUrl());
    }
}
