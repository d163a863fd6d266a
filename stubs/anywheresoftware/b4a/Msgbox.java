package anywheresoftware.b4a;

import android.app.Dialog;

/** Stand-in for the B4A runtime: keeps the dialog on screen, dismissed when its activity pauses. */
public class Msgbox {
    public static boolean isDismissing;
    public static Dialog shown;

    public static void dismiss(boolean force) {
        if (shown != null && shown.isShowing()) {
            isDismissing = true;
            shown.dismiss();
        }
        shown = null;
    }
}
