/*
 * A test driver and helper set. start resets static module state and the test-control flags by
 * reflection, then open builds main with intent extras and runs its looper briefly. step maps text
 * commands (tap, key, button, js, wait, start, analytics) onto list clicks, key events, button
 * presses, the web view's JavaScript bridge and looper time. screen renders menu rows, the web
 * URL, dialog or front-screen texts, the latest toast, started intents and any log lines that are
 * new since its last call. front, finishedUrl, logsShown and answered carry state between these
 * calls.
 */
package syrovia.primeros_auxilios;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.inappbilling3.BillingManager3;
import hms.analytics.Analytics;
import uk.co.martinpearman.b4a.webviewextras.WebViewExtras;

/**
 * Starts the app as Android does, under Robolectric, then does each step of -Dsteps (separated by ";")
 * and prints what the screen shows. Tests use its steps too.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * The activity that press and texts fall back to when no dialog shows; it is set by open and
     * by the start step.
     */
    static Activity front;
    /**
     * The last URL passed to onPageFinished, so that each newly loaded page is finished exactly
     * once.
     */
    static String finishedUrl;
    /**
     * How many filtered log lines screen has already printed, so that each call shows only the new
     * ones.
     */
    static int logsShown;
    /**
     * Set by the press that answering posts; it is true once that press found and clicked its
     * button.
     */
    static boolean answered;

    @Test
    public void launch() throws Exception {
        // The extras property holds comma-separated key=value pairs, so -Dextras=a=1,b=2 puts
        // extras a and b on the intent.
        String extras = System.getProperty("extras", "");
        start(extras.isEmpty() ? new String[0] : extras.split(","));
        System.out.println("== start\n" + screen());
        String[] steps = System.getProperty("steps", "").split(";");
        for (int i = 0; i < steps.length; i++) {
            if (steps[i].isBlank()) {
                continue;
            }
            String step = steps[i].trim();
            // A non-button step that is followed by a button step arms the press before the first
            // step runs. A dialog that the step opens can then be answered while the step is still
            // running.
            if (i + 1 < steps.length && steps[i + 1].trim().startsWith("button ") && !step.startsWith("button ")) {
                answering(steps[i + 1].trim().substring(7));
                step(step);
                if (answered) {
                    // ++i consumes the button step so it is not pressed twice; if the armed press
                    // found nothing, the button step runs on its own on the next pass.
                    step = step + "; " + steps[++i].trim();
                }
            } else {
                step(step);
            }
            System.out.println("== " + step + "\n" + screen());
        }
    }

    /** Starts main as a new process would, with "key=value" extras on its intent. */
    static main start(String... extras) throws Exception {
        // reset must run first, because onCreate only builds fresh runtime objects when processBA
        // is null.
        reset();
        return open(extras);
    }

    /** A new process: the modules' and the stand-ins' state as at the start. */
    static void reset() throws Exception {
        // Clearing processBA makes each onCreate rebuild the process BA and reload its handlers,
        // as a new process would. main's isFirst and processGlobalsRun are reset by name as well,
        // so renaming them in main makes this throw NoSuchFieldException.
        for (Class<?> module : new Class<?>[]{main.class, emergency.class, errorplay.class}) {
            set(module, "processBA", null);
            set(module, "mostCurrent", null);
        }
        set(main.class, "isFirst", true);
        set(main.class, "processGlobalsRun", false);
        BillingManager3.owned.clear();
        BillingManager3.paymentsGoThrough = false;
        AdViewWrapper.failToLoad = false;
        AdViewWrapper.closeBeforeReward = false;
        finishedUrl = null;
        logsShown = 0;
    }

    static main open(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), main.class);
        for (String extra : extras) {
            // Everything before the first "=" is the key and the rest is the value, so "a=b=c"
            // gives key a with value b=c; an entry with no "=" throws.
            intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
        }
        // setup takes the activity through create, start, resume and visible, like a normal
        // launch.
        front = Robolectric.buildActivity(main.class, intent).setup().get();
        run(Duration.ofMillis(100));
        // Returns main.mostCurrent, the instance that the app's static handlers use.
        return main.mostCurrent;
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        // A null receiver is passed, so the field must be static; setAccessible lets private
        // fields be set too.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the UI thread for a while, finishing each page that the web view loads as Android would. */
    static void run(Duration duration) {
        // Time advances in 50 ms slices after a first zero slice, so 100 ms idles at 0, 50 and 100
        // ms, and Duration.ZERO only runs the messages already due.
        for (long ms = 0; ms <= duration.toMillis(); ms += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms == 0 ? 0 : 50));
            WebView web = main.mostCurrent == null || main.mostCurrent._mainweb == null ? null : main.mostCurrent._mainweb.getObject();
            String url = web == null ? null : shadowOf(web).getLastLoadedUrl();
            // Each URL not yet finished is pushed to history and reported to the client's
            // onPageFinished once, so main's page-finished handling runs.
            if (url != null && !url.equals(finishedUrl)) {
                finishedUrl = url;
                shadowOf(web).pushEntryToHistory(url);
                shadowOf(web).getWebViewClient().onPageFinished(web, url);
            }
        }
    }

    static void step(String step) throws Exception {
        String[] words = step.split(" ", 2);
        String arg = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "tap":
                ListView list = main.mostCurrent._lv1.getObject();
                // "#n" selects a row by index; otherwise the first row whose first line contains
                // the text is chosen. If nothing matches, the click goes to position -1.
                int position = arg.startsWith("#") ? Integer.parseInt(arg.substring(1)) : -1;
                for (int i = 0; position < 0 && i < list.getCount(); i++) {
                    if (String.valueOf(list.getItemAtPosition(i)).split("\n")[0].contains(arg)) {
                        position = i;
                    }
                }
                list.performItemClick(null, position, position);
                break;
            case "key":
                // Any argument other than "back" sends the menu key.
                int code = arg.equals("back") ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_MENU;
                main.mostCurrent.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
                break;
            case "button":
                click(arg);
                break;
            case "js":
                String[] call = arg.split(" ", 2);
                // The bridge registered as "B4A" is called directly with the sub name and at most
                // one string argument.
                WebViewExtras.Bridge bridge = (WebViewExtras.Bridge) shadowOf(main.mostCurrent._mainweb.getObject()).getJavascriptInterface("B4A");
                if (call.length > 1) {
                    bridge.CallSub(call[0], true, call[1]);
                } else {
                    bridge.CallSub(call[0], true);
                }
                break;
            case "wait":
                // Seconds may be fractional, so "wait 1.5" runs 1500 ms.
                run(Duration.ofMillis((long) (Double.parseDouble(arg) * 1000)));
                break;
            case "start":
                // Any argument other than "emergency" starts errorplay, and the new activity
                // becomes front for texts and press.
                Class<? extends Activity> screen = arg.equals("emergency") ? emergency.class : errorplay.class;
                front = Robolectric.buildActivity(screen).setup().get();
                break;
            case "analytics":
                Analytics.initAnalytics(main.processBA);
                Analytics.presetEvents();
                Analytics.customDot();
                System.out.println("getAAID: " + Analytics.getAAID(main.processBA));
                Analytics.initPushToken(main.processBA);
                // Polls for up to 5 s for the token thread's log line without idling the looper in
                // between.
                for (int i = 0; i < 50 && logs("push token").isEmpty(); i++) {
                    Thread.sleep(100);
                }
                System.out.println("reported: " + com.huawei.hms.analytics.HiAnalytics.getInstance(main.processBA.context).reported);
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
        // Every step ends with 100 ms of UI time so that posted work and page loads settle.
        run(Duration.ofMillis(100));
    }

    /**
     * Posts a press of the button with that text, so that it answers a modal dialog that opens before it
     * runs; while no dialog is open it waits behind the messages posted after it (20 times at most).
     */
    static void answering(String text) {
        answered = false;
        // An array, so the anonymous Runnable can count down a value it captured.
        int[] tries = {20};
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Reposting puts the retry behind messages already queued, giving the step's work
                // a chance to open the dialog. On the 20th run it presses anyway, on the front
                // screen if still no dialog shows.
                if (openDialog() == null && --tries[0] > 0) {
                    new android.os.Handler(Looper.getMainLooper()).post(this);
                } else {
                    answered = press(text);
                }
            }
        });
    }

    static void click(String text) {
        // Unlike answering, a missing button fails the step at once.
        if (!press(text)) {
            throw new IllegalStateException("no button " + text);
        }
    }

    static Dialog openDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the most recent dialog counts, and only while it is showing; an older dialog still
        // open behind it is ignored.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The open dialog's views, else those of the screen in front. */
    static List<View> inFront() {
        return views((openDialog() != null ? openDialog().getWindow() : front.getWindow()).getDecorView());
    }

    /** Presses the button with that text in the open dialog, else on the screen in front. */
    static boolean press(String text) {
        for (View view : inFront()) {
            // Only shown buttons whose text is exactly equal match, and the first one in
            // depth-first order wins.
            if (view instanceof Button && view.isShown() && ((Button) view).getText().toString().equals(text)) {
                return view.performClick();
            }
        }
        return false;
    }

    static List<View> views(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        // The walk is depth-first with each parent before its children, so the list follows the
        // view tree's order.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            views.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return views;
    }

    static List<String> logs(String holding) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // matches needs the whole tag to fit, so only these three tags are kept.
            if (item.tag.matches("B4A|HiAnalytics|AnalyticsWork") && item.msg.contains(holding)) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    /** The texts of the views shown in the open dialog or on the screen in front. */
    static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View view : inFront()) {
            // Empty texts are dropped and buttons are wrapped in brackets, for example [PayPal],
            // which is how tests tell buttons from labels.
            if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
                texts.add((view instanceof Button ? "[" : "") + ((TextView) view).getText() + (view instanceof Button ? "]" : ""));
            }
        }
        return texts;
    }

    static String screen() {
        StringBuilder out = new StringBuilder();
        main app = main.mostCurrent;
        // The menu part is skipped until the sliding menu is initialized.
        if (app != null && app._slidingmenu != null && app._slidingmenu.IsInitialized()) {
            out.append("menu shown: ").append(app._slidingmenu.getVisible()).append('\n');
            ListView list = app._lv1.getObject();
            for (int i = 0; i < list.getCount(); i++) {
                out.append("  #").append(i).append(' ').append(String.valueOf(list.getItemAtPosition(i)).replace("\n", " | ")).append('\n');
            }
            out.append("web view: ").append(app._mainweb.getObject().getUrl()).append('\n');
            out.append(app.isFinishing() ? "main finished\n" : "");
        }
        // Other texts print only when a dialog shows or another screen is in front.
        if (front != main.mostCurrent || openDialog() != null) {
            out.append(openDialog() != null ? "dialog: " : "screen: ").append(texts()).append('\n');
        }
        out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        // getNextStartedActivity removes each intent it returns, so every started intent is
        // printed once and consumed here.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            Bundle extras = started.getExtras();
            out.append("started: ").append(started.getAction()).append(' ').append(started.getData()).append(' ')
                    .append(started.getComponent() == null ? "" : started.getComponent().getShortClassName())
                    .append(extras == null || extras.keySet().isEmpty() ? "" : " " + extras).append('\n');
        }
        List<String> logs = logs("");
        // If the log holds fewer lines than logsShown, Math.min makes the slice empty instead of
        // throwing.
        for (String line : logs.subList(Math.min(logsShown, logs.size()), logs.size())) {
            out.append("log: ").append(line).append('\n');
        }
        logsShown = logs.size();
        return out.toString();
    }
}
