/*
 * Drives the app through Launch steps: the page bridge's emsbtn_click must start the emergency
 * screen, which shows its number and a call button scaled by 1.3 and sends a tel intent; errorplay
 * only shows its message.
 */
package syrovia.primeros_auxilios;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.keywords.Common;

/** The emergency and errorplay screens, with their layouts and designer scripts. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void emergencyShowsItsNumberScaledAndItsButtonOpensTheDialer() throws Exception {
        Launch.start();
        Launch.step("js emsbtn_click");
        assertEquals(emergency.class.getName(), TopicsTest.started().getComponent().getClassName());
        // Robolectric only records started activities, so the emergency screen is started by its
        // own step.
        Launch.step("start emergency");
        emergency screen = emergency.mostCurrent;
        assertEquals("Emergencias: 911", screen._lblnumber.getObject().getText().toString());
        // Rounded twice, as DipToCurrent rounds before the 1.3 factor: at Density 1, 200 gives 260
        // and 60 gives 78.
        assertEquals(Math.round(Common.DipToCurrent(200) * 1.3f), screen._btncall.getWidth());
        assertEquals(Math.round(Common.DipToCurrent(60) * 1.3f), screen._btncall.getTop());
        Launch.step("button Llamar");
        assertEquals("tel:911", TopicsTest.started().getDataString());
    }

    @Test
    public void errorplayShowsItsLine() throws Exception {
        Launch.start();
        Launch.step("start errorplay");
        assertEquals("Esta aplicación debe descargarse desde Google Play.", errorplay.mostCurrent._lblmessage.getObject().getText().toString());
    }
}
