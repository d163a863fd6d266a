package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;

/** Stand-in for the Dialogs library: a dialog around a panel that the caller fills. */
public class InputDialog {
    public static class CustomLayoutDialog {
        private AlertDialog dialog;
        private PanelWrapper panel;

        /** Shows the dialog, then raises "dialog_ready" (panel); a button raises "dialog_result" (response). */
        public Object ShowAsync(String title, String positive, String cancel, String negative, BA ba, Bitmap icon,
                                boolean cancelable) {
            panel = new PanelWrapper();
            panel.Initialize(ba, "");
            dialog = Common.showDialog(ba, null, title, panel.getObject(), positive, cancel, negative, icon, cancelable,
                    (d, which) -> ba.raiseEvent(this, "dialog_result", which));
            ba.raiseEventFromUI(this, "dialog_ready", panel);
            return this;
        }

        public void SetSize(int width, int height) {
            dialog.getWindow().setLayout(width, height);
            panel.setWidth(width);
        }

        public void CloseDialog(BA ba, int result) {
            dialog.dismiss();
            ba.raiseEvent(this, "dialog_result", result);
        }
    }
}
