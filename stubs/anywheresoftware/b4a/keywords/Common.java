package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapWrapper;
import anywheresoftware.b4a.objects.streams.File;

/** Stand-in for the B4A runtime: the keywords that the modules call. */
public class Common {
    public static float Density = 1f;
    private static ProgressDialog progressDialog;

    /**
     * Density starts at 1 here and changes only through BALayout.setDeviceScale; in B4A it comes
     * from the device's display.
     */
    public static int DipToCurrent(int dips) {
        return Math.round(dips * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return Math.round(ba.vg.getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return Math.round(ba.vg.getHeight() * percent / 100);
    }

    public static void LogImpl(String logId, String message, int color) {
        Log.i("B4A", message);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.setObject(new ArrayList<>(Arrays.asList(array)));
        return list;
    }

    /** An empty file name gives a wrapper that holds no bitmap; a name that is not there throws. */
    public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        BitmapWrapper bitmap = new BitmapWrapper();
        if (!fileName.isEmpty()) {
            try (InputStream in = dir.equals(File.getDirAssets()) ? BA.applicationContext.getAssets().open(fileName)
                    : new FileInputStream(new java.io.File(dir, fileName))) {
                bitmap.setObject(BitmapFactory.decodeStream(in));
            }
        }
        return bitmap;
    }

    public static void StartActivity(BA ba, Object target) {
        Intent intent = target instanceof Intent ? (Intent) target : new Intent(ba.context, (Class<?>) target);
        Activity activity = ba.activityBA().activity;
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            ba.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
        ba.waitFor(event, sub, sender);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Shows a dialog; an empty button text means no such button. */
    public static AlertDialog showDialog(BA ba, CharSequence message, CharSequence title, View view, String positive,
                                         String cancel, String negative, Bitmap icon, boolean cancelable,
                                         DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ba.activityBA().activity).setTitle(title)
                .setMessage(message).setView(view).setCancelable(cancelable);
        if (icon != null) {
            builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
        }
        if (!positive.isEmpty()) {
            builder.setPositiveButton(positive, listener);
        }
        if (!cancel.isEmpty()) {
            builder.setNeutralButton(cancel, listener);
        }
        if (!negative.isEmpty()) {
            builder.setNegativeButton(negative, listener);
        }
        Msgbox.shown = builder.show();
        return (AlertDialog) Msgbox.shown;
    }

    /**
     * Returns as soon as the dialog shows; B4A's Msgbox is modal and waits until it closes.
     */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        showDialog(ba, message, title, null, "OK", "", "", null, true, null);
    }

    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        Msgbox2Async(message, title, "OK", "", "", new BitmapWrapper(), ba, true);
    }

    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
                                      String negative, BitmapWrapper icon, BA ba, boolean cancelable) {
        return showDialog(ba, message, title, null, positive, cancel, negative, icon.getObject(), cancelable,
                (dialog, which) -> ba.raiseEvent(dialog, "msgbox_result", which));
    }

    /** Modal: runs the UI thread's messages until a button is pressed, then returns its DialogResponse. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
                              String negative, Bitmap icon, BA ba) throws Exception {
        int[] result = {DialogResponse.CANCEL, 0};
        AlertDialog dialog = showDialog(ba, message, title, null, positive, cancel, negative, icon, false,
                (d, which) -> result[0] = which);
        dialog.setOnDismissListener(d -> result[1] = 1);
        MessageQueue queue = Looper.myQueue();
        Method next = MessageQueue.class.getDeclaredMethod("next");
        next.setAccessible(true);
        while (result[1] == 0) {
            Message pending = (Message) next.invoke(queue);
            pending.getTarget().dispatchMessage(pending);
        }
        return result[0];
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progressDialog = new ProgressDialog(ba.activityBA().activity);
        progressDialog.setMessage(text);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
