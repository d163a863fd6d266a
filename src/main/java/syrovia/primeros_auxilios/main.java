/*
 * Hosts the app's main screen: a full-size WebView showing bundled first-aid pages, a sliding side
 * menu listing topics and links, and the ads and in-app billing around them. Android lifecycle
 * callbacks are turned into named events on the shared BA runtime (activity_create,
 * activity_resume, activity_keypress and the rest), which the static underscore subs below handle.
 * Start-up waits for the first real layout, runs the process and activity globals, then
 * activity_create builds the menu and WebView. Two sections stay locked until a rewarded video is
 * watched or a purchase is found, and that state lives in static fields and marker files in the
 * data directory.
 */
package syrovia.primeros_auxilios;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.inappbilling3.BillingManager3;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SlidingMenuWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4j.object.JavaObject;

import hms.analytics.Analytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.martinpearman.b4a.webviewextras.WebViewExtras;

public class main extends Activity implements B4AActivity{
    /**
     * True once WaitForLayout has seen a non-zero layout width and called afterFirstLayout;
     * onCreate clears it so each new instance waits again.
     */
    static boolean afterFirstLayout;
    /**
     * Byte keys used by decodeString, built once per process; the first three slots are cached and
     * the fourth is rebuilt on every call.
     */
    private static byte[][] decodeKeys;
	/**
	 * The instance that last went through onCreate or onResume; onPause sets it to null unless
	 * dontPause is set, and the static subs reach views through it.
	 */
	public static main mostCurrent;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so that the next onCreate can finish
     * it and only one copy of the screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Process-wide runtime created by the first onCreate and kept across activity instances; every
     * event and hook goes through it.
     */
    public static BA processBA;
    /**
     * Passed to activity_create as the first-time flag; afterFirstLayout clears it right after the
     * first create event.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    /**
     * One-shot countdown armed by _mainweb_pagefinished; its tick shows an interstitial.
     */
    public static Timer countdownTimer = null;
    public static BillingManager3 billingManager = null;
    public static String billingKey = "";
    /**
     * Ad mode: "1" is set on the first create and means ads are shown, "0" is set once the no-ads
     * product is owned or bought, and the empty start value counts as ads on wherever the code
     * tests for not "0".
     */
    public static String adsStatus = "";
    public static boolean hasInternet = false;
    /**
     * Set to 1 by _history_back; the next back key then steps the WebView back instead of opening
     * the menu, and resets it to 0.
     */
    public static int backPressed = 0;
    public static RuntimePermissions runtimePermissions = null;
    public static Analytics analytics = null;
    /**
     * Last starting intent already handled by _activity_resume, so the same intent does not
     * trigger _opentarget again on every resume.
     */
    public static IntentWrapper startingIntent = null;
    public static String startType = "";
    public static String startData = "";
    public static String startMessage = "";
    public static String startExtra = "";
    public static String startTitle = "";
    public static String dataDirectory = "";
    public static boolean rewardPending = false;
    public static int adRetryCount = 0;
    /**
     * Distance from the right edge left uncovered by the open menu: activity width minus 300dip.
     */
    public static int menuOffset = 0;
    /**
     * Unlock state for the first-aid-kit section: 0 locked, 1 unlocked, 5 while a rewarded video
     * for it is pending. unlockedB plays the same role for the earthquake section.
     */
    public static int unlockedA = 0;
    public static int unlockedB = 0;

    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached results of subExists for the key handlers, looked up on the first key event so later
     * events skip the lookup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

public Common __c = null;
public ScrollViewWrapper _scrollpanel = null;
public ColorDrawable _whitebackground = null;
public Phone _phone = null;
public AdViewWrapper _bannerad = null;
public AdViewWrapper.InterstitialAdWrapper _iad = null;
public AdViewWrapper.RewardedVideoAdWrapper _adrew = null;
public httpjob _httpjob = null;
public PackageManagerWrapper _pm = null;
public SlidingMenuWrapper _slidingmenu = null;
public List _menukeys = null;
public WebViewWrapper _mainweb = null;
public WebViewExtras _webviewextras = null;
public ImageViewWrapper _headerimage = null;
public ListViewWrapper _lv1 = null;
public StringUtils _strutils = null;
public ButtonWrapper _d1 = null;
public ButtonWrapper _d4 = null;
public ButtonWrapper _d3 = null;
public ButtonWrapper _dp = null;
public LabelWrapper _ppicon = null;
public InputDialog.CustomLayoutDialog _donationdialog = null;
public ScrollViewWrapper _scrollview1 = null;
public errorplay _errorplay = null;
public emergency _emergency = null;
public utils _utils = null;
public firebasemessaging _firebasemessaging = null;
public starter _starter = null;
public httputils2service _httputils2service = null;

    @Override
    public void onCreate(Bundle bundle) {
        // Setting mostCurrent first lets WaitForLayout and afterFirstLayout check that this is
        // still the newest instance.
        super.onCreate(bundle);
        mostCurrent = this;
        // The process runtime is created only once; any later onCreate instead finishes a previous
        // paused instance that was not itself finishing.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "syrovia.primeros_auxilios",
                    "syrovia.primeros_auxilios.main");
            processBA.loadHtSubs(getClass());
            // Stores the screen density so BALayout can turn dip values into pixels for every view
            // laid out later.
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (main).");
                activity.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout raises the resume event, so events
        // are not sent to a screen that is not ready yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android accepts requestFeature only before content is set, which is why this comes
        // before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Clears the shared link to an older activity runtime until afterFirstLayout publishes the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        // Views cannot be sized against the screen until the layout has a real width, so creation
        // is finished later by WaitForLayout, which polls every 5 ms.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // When the helper returns true, the first layout poll is posted here.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // Another onCreate may have replaced this instance while the layout poll ran, and then
        // this stale instance does nothing.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "syrovia.primeros_auxilios", "syrovia.primeros_auxilios.main");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Resets the id counter so views created by this instance get ids from a fresh
            // sequence.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // Shell mode is a runtime check: it raises SHELL on the first run and a CREATE event
            // carrying the runtimes, then rebinds the activity wrapper.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "syrovia.primeros_auxilios.main", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Order matters: process globals run once per process, activity globals make new view
            // wrappers for this instance, and only then can activity_create use them.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // activity_create may have started another activity or finished this one, so the
            // instance is checked again before it is marked running and resumed.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // The options menu was built before the BA menu items existed, so it is
                // invalidated through reflection on API 11 and up to rebuild it from menuItems.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean handled = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection only when an
            // activity_actionbarhomeclick handler exists; any failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that handles the menu replaces the default building; otherwise each stored item
        // becomes an entry whose click raises its lowercase event name plus _click.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            handled = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        if (item.addToBar) {
                            // SHOW_AS_ACTION_IF_ROOM puts the item on the action bar only when it
                            // fits and otherwise leaves it in the overflow.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The home button raises its own event; every other item is left to Android and the
        // per-item click listeners.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The hook's answer is ignored and true is returned, so the menu is always shown.
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The focus event is raised only if a handler exists, which avoids a dispatch on every
        // focus change.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Gives other modules the class of this activity, for example to start it or to name it as the
     * target of a job.
     */
    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        boolean handled = true;
        // Key handling order: a hook that returns true takes the key first, then activity_keypress
        // if it exists, and only then does Android's default run.
        if (!processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // On API 18 and up the back key is handled after this call returns, through a
                // posted runnable, and the key is reported as handled at once.
                if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = kc;
                    BA.handler.post(delayed);
                    return handled;
                }
                // Other keys are handled at once; when the sub leaves a key unhandled, Android's
                // default handling runs.
                if (new HandleKeyDelayed().runDirectly(kc)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(kc, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                Boolean eventResult = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                // A null result from the sub, as well as true, counts as handled, so only an
                // explicit false passes the key on to Android.
                if (eventResult == null || eventResult) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the intent that getIntent returns, so later reads of the starting intent see
        // the new one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the current, fully created instance raises the pause event; a stale or half-created
        // instance skips it.
        if (_activity != null && this == mostCurrent) {
            // Open message boxes are dismissed before pausing so that they are not left attached
            // to a window that is going away.
            Msgbox.dismiss(true);
            if (!dontPause) {
                BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            } else {
                BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
            }
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            // Unless dontPause is set, the runtime stops sending events here and mostCurrent is
            // cleared, which makes the static subs see no visible activity.
            if (!dontPause) {
                processBA.setActivityPaused(true);
                mostCurrent = null;
            }
            // An instance paused without finishing is remembered so that a later onCreate can
            // finish it.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forgets any paused instance; the runtime itself stays, so the process keeps its globals.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume activityBA is still null and afterFirstLayout raises the resume
        // event itself; later resumes post a ResumeMessage so the event runs after this callback
        // returns.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The runtime delivers the result to whichever wrapper started the request, and the hook
        // gets only the two codes, not the intent.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the globals sub, which builds fresh view wrappers for the new instance.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one permission event per entry, with the grant result turned into a boolean, so a
        // request for three permissions gives three events.
        for (int index = 0; index < permissions.length; index++) {
            Object[] eventArgs = {permissions[index], grantResults[index] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
        }
    }

    public static boolean isAnyActivityVisible() {
        // The non-short-circuit OR reads all three fields; the result is true if any one of the
        // three screens has a current instance.
        return errorplay.mostCurrent != null | mostCurrent != null | emergency.mostCurrent != null;
    }

public static void initializeProcessGlobals() {
    // The flag is set before the subs run, so they run once per process even if one of them
    // throws; checked exceptions come back wrapped in RuntimeException.
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
            errorplay._process_globals();
            emergency._process_globals();
            utils._process_globals();
            firebasemessaging._process_globals();
            starter._process_globals();
            httputils2service._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Analytics is set up before anything else in the create handler.
Analytics.initAnalytics(processBA);
JavaObject _jo = new JavaObject();
Reflection _ref = new Reflection();
_jo.InitializeContext(processBA);
// Calls verifyInstallerId on the current context through JavaObject; the result is only logged and
// changes nothing else.
boolean _verifyinstaller = BA.ObjectToBoolean(_jo.RunMethod("verifyInstallerId",new Object[]{_ref.GetContext(processBA)}));
Common.LogImpl("","Instalador: "+BA.ObjectToString(_verifyinstaller),0);
if (!_verifyinstaller) {
Common.LogImpl("","No de Google Play",0);
}
if (_firsttime) {
adsStatus = "1";
}
// Billing events are raised with the prefix "manager", so the _manager_* subs below get the
// results.
billingManager.Initialize(processBA,"manager",billingKey);
billingManager.setDebugLogging(true);
dataDirectory = utils._getdatadirectory(mostCurrent.activityBA);
// Only the presence of the marker files counts as unlocked; their contents are never read back
// here.
if (File.Exists(dataDirectory,"dataa.txt")) {
unlockedA = 1;
}
if (File.Exists(dataDirectory,"datab.txt")) {
unlockedB = 1;
}
if (!mostCurrent._slidingmenu.IsInitialized()) {
mostCurrent._slidingmenu.Initialize(mostCurrent.activityBA,"");
}
// For example, a 1080 px wide screen at density 3 makes 300dip 900 px, so the offset is 180 px and
// the open menu is 900 px wide.
menuOffset = mostCurrent._activity.getWidth()-Common.DipToCurrent(300);
mostCurrent._slidingmenu.setBehindOffset(menuOffset);
mostCurrent._slidingmenu.setMode(SlidingMenuWrapper.LEFT);
mostCurrent._slidingmenu.getMenu().setElevation(Common.DipToCurrent(20));
mostCurrent._slidingmenu.getMenu().setWidth(Common.DipToCurrent(300));
// setTouchmodeMarginThreshold is called through JavaObject with half the screen width as the edge
// area where a swipe opens the menu.
AbsObjectWrapper.ConvertToWrapper(new JavaObject(),mostCurrent._slidingmenu.getObject())
        .RunMethod("setTouchmodeMarginThreshold",new Object[]{Common.PerXToCurrent(50.0F,mostCurrent.activityBA)});
ColorDrawable _background = new ColorDrawable();
_background.Initialize(Colors.RGB(0,77,153),0);
mostCurrent._whitebackground.Initialize(Colors.White,0);
// Items with one line get the dark blue background; items with two lines and a bitmap get the
// white one, a 32dip icon and 44dip of left indent.
mostCurrent._lv1.Initialize(mostCurrent.activityBA,"lv1");
mostCurrent._lv1.getSingleLineLayout().Background = _background.getObject();
mostCurrent._lv1.getSingleLineLayout().Label.setLeft(Common.DipToCurrent(15));
mostCurrent._lv1.getTwoLinesAndBitmap().Background = mostCurrent._whitebackground.getObject();
mostCurrent._lv1.getSingleLineLayout().Label.setTextSize(16.0F);
mostCurrent._lv1.getTwoLinesAndBitmap().ImageView.setTop(Common.DipToCurrent(8));
mostCurrent._lv1.getTwoLinesAndBitmap().ImageView.setHeight(Common.DipToCurrent(32));
mostCurrent._lv1.getTwoLinesAndBitmap().ImageView.setWidth(Common.DipToCurrent(32));
mostCurrent._lv1.getTwoLinesAndBitmap().Label.setTextSize(16.0F);
mostCurrent._lv1.getTwoLinesAndBitmap().SecondLabel.setTextSize(12.0F);
mostCurrent._lv1.getTwoLinesAndBitmap().Label.setLeft(Common.DipToCurrent(44));
mostCurrent._lv1.getTwoLinesAndBitmap().SecondLabel.setLeft(Common.DipToCurrent(44));
mostCurrent._lv1.getTwoLinesAndBitmap().Label.setTop(-Common.DipToCurrent(4));
mostCurrent._lv1.getTwoLinesAndBitmap().SecondLabel.setTop(Common.DipToCurrent(27));
mostCurrent._lv1.getTwoLinesAndBitmap().setItemHeight(Common.DipToCurrent(50));
mostCurrent._lv1.getTwoLinesAndBitmap().Label.setTextColor(Colors.DarkGray);
mostCurrent._lv1.getTwoLinesAndBitmap().SecondLabel.setTextColor(Colors.Gray);
// The keys line up with the indexes used in _buildmenuitems, and each key is also the name of a
// bundled HTML page; the list must be filled before the menu is built.
if (!mostCurrent._menukeys.IsInitialized()) {
mostCurrent._menukeys.Initialize();
}
mostCurrent._menukeys.AddAll(Common.ArrayToList(new String[]{"asfixia","desmayo","deshidratacion",
        "envenenamiento","fracturas","hemorragia","mordeduras","quemaduras","reanimacion","terremoto",
        "glosario","botiquin"}));
PanelWrapper _headerpanel = new PanelWrapper();
_headerpanel.Initialize(mostCurrent.activityBA,"");
if (!mostCurrent._headerimage.IsInitialized()) {
mostCurrent._headerimage.Initialize(mostCurrent.activityBA,"headermenu");
}
// The header panel fills the whole menu, and the header image is placed on it at the top, 86dip
// high.
mostCurrent._slidingmenu.getMenu().AddView(_headerpanel.getObject(),0,0,mostCurrent._slidingmenu.getMenu().getWidth(),mostCurrent._slidingmenu.getMenu().getHeight());
_headerpanel.AddView(mostCurrent._headerimage.getObject(),0,0,mostCurrent._slidingmenu.getMenu().getWidth(),_headerpanel.getHeight());
ButtonWrapper _btmenu = new ButtonWrapper();
_btmenu.Initialize(mostCurrent.activityBA,"");
ColorDrawable _btmenubackground = new ColorDrawable();
// The second argument to Initialize is the corner radius, so a 25dip radius on a 50dip square
// draws a round button.
_btmenubackground.Initialize(Colors.Red,Common.DipToCurrent(25));
_btmenu.setHeight(Common.DipToCurrent(50));
_btmenu.setWidth(Common.DipToCurrent(50));
_btmenu.setBackground(_btmenubackground.getObject());
_btmenu.setSingleLine(true);
_btmenu.setText(BA.ObjectToCharSequence(""));
_btmenu.setTextSize(22.0F);
mostCurrent._headerimage.setBitmap(Common.LoadBitmap(File.getDirAssets(),"header.webp").getObject());
mostCurrent._headerimage.setGravity(Gravity.FILL);
mostCurrent._headerimage.setHeight(Common.DipToCurrent(86));
mostCurrent._headerimage.setWidth(mostCurrent._slidingmenu.getMenu().getWidth());
mostCurrent._lv1.setColor(Colors.White);
// The scroll area starts below the 86dip header; its inner panel height is set to the activity
// height minus the header.
mostCurrent._scrollpanel.Initialize(mostCurrent.activityBA,mostCurrent._activity.getHeight()-Common.DipToCurrent(86));
mostCurrent._slidingmenu.getMenu().AddView(mostCurrent._scrollpanel.getObject(),0,Common.DipToCurrent(86),mostCurrent._slidingmenu.getMenu().getWidth(),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._scrollpanel.getPanel().AddView(mostCurrent._lv1.getObject(),0,0,mostCurrent._scrollpanel.getWidth(),mostCurrent._scrollpanel.getHeight());
// 50dip more is taken off for the banner, which _manager_ownedproducts adds at the bottom of the
// menu while ads are on.
mostCurrent._lv1.setHeight(mostCurrent._activity.getHeight()-Common.DipToCurrent(86)-Common.DipToCurrent(50));
_buildmenuitems();
mostCurrent._mainweb.Initialize(mostCurrent.activityBA,"mainweb");
mostCurrent._mainweb.setJavaScriptEnabled(true);
// The JavaScript interface is registered under the name "B4A" before the first page loads, so
// pages can reach it from their first script.
WebViewExtras.addJavascriptInterface(mostCurrent.activityBA,mostCurrent._mainweb.getObject(),"B4A");
mostCurrent._mainweb.LoadUrl("file:///android_asset/asfixia.html");
mostCurrent._mainweb.setZoomEnabled(false);
mostCurrent._activity.AddView(mostCurrent._mainweb.getObject(),0,0,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
// The interstitial is loaded here but shown only by _tmr_tick once it is ready.
if (adsStatus.equals("1")) {
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad","");
mostCurrent._iad.LoadAd();
}
Common.LogImpl("","Activity "+BA.NumberToString(mostCurrent._activity.getWidth()),0);
Common.LogImpl("","Menu "+BA.NumberToString(mostCurrent._slidingmenu.getMenu().getWidth()),0);
mostCurrent._slidingmenu.ShowMenu();
Common.LogImpl("",adsStatus,0);
// With ads off the banner is removed and the list gets back the 50dip held for it.
if (adsStatus.equals("0")) {
if (mostCurrent._bannerad.IsInitialized()) {
mostCurrent._bannerad.RemoveView();
}
mostCurrent._scrollpanel.getPanel().setHeight(mostCurrent._activity.getHeight()-Common.DipToCurrent(86));
mostCurrent._lv1.setHeight(mostCurrent._activity.getHeight()-Common.DipToCurrent(86));
}
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _handled;
// The first branch opens the menu when it is closed; the second steps the WebView back after a
// page has reported its own history navigation through _history_back.
if (_keycode==KeyCodes.KEYCODE_BACK && backPressed!=1 && !mostCurrent._slidingmenu.getVisible()) {
mostCurrent._slidingmenu.ShowMenu();
_handled = true;
}else if (_keycode==KeyCodes.KEYCODE_BACK && backPressed==1) {
mostCurrent._mainweb.Back();
backPressed = 0;
_handled = true;
}else {
// With the menu already open and ads on, back asks about removing ads: the first button starts the
// no-ads purchase and the cancel button closes the activity.
if (_keycode==KeyCodes.KEYCODE_BACK && mostCurrent._slidingmenu.getVisible() && !adsStatus.equals("0")) {
int _result = Common.Msgbox2(BA.ObjectToCharSequence("Te gustar\u00eda eliminar los anuncios y ser usuario PRO para siempre por un peque\u00f1o donativo?"),
        BA.ObjectToCharSequence("Eliminar Anuncios"),"","En otro momento","",
        Common.LoadBitmap(File.getDirAssets(),"").getObject(),mostCurrent.activityBA);
if (_result==DialogResponse.POSITIVE) {
billingManager.RequestPayment(processBA,"noads","inapp","");
return false;
}
if (_result==DialogResponse.CANCEL) {
mostCurrent._activity.Finish();
return true;
}
}
// When ads are off, a back key with the menu open reaches the final else and returns false, and
// HandleKeyDelayed then finishes the activity.
if (_keycode==KeyCodes.KEYCODE_MENU) {
if (mostCurrent._slidingmenu.getVisible()) {
mostCurrent._slidingmenu.HideMenus();
}else {
mostCurrent._slidingmenu.ShowMenu();
}
_handled = true;
}else {
_handled = false;
}
}
return _handled;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
if (!_permission.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
Common.ToastMessageShow(BA.ObjectToCharSequence("Active los permisos Espacio de almacenamiento."),true);
}
return "";
}
public static String  _activity_resume() throws Exception{
if (!adsStatus.equals("0")) {
}
IntentWrapper _in = mostCurrent._activity.GetStartingIntent();
// A resume caused by the same intent as before is ignored; only a new intent with a non-empty
// extra fills the start fields and calls _opentarget.
if (!mostCurrent._activity.GetStartingIntent().equals(startingIntent)) {
startingIntent = mostCurrent._activity.GetStartingIntent();
if (_in.HasExtra("") && !BA.ObjectToString(_in.GetExtra("")).equals("")) {
startType = BA.ObjectToString(_in.GetExtra(""));
startData = BA.ObjectToString(_in.GetExtra(""));
startMessage = BA.ObjectToString(_in.GetExtra("msg"));
startTitle = BA.ObjectToString(_in.GetExtra("title"));
startExtra = BA.ObjectToString(_in.GetExtra(""));
_opentarget();
}
}
return "";
}
public static String  _adrew_adclosed() throws Exception{
// A video closed before the reward keeps the section locked and sends the user back to the menu.
Common.MsgboxAsync(BA.ObjectToCharSequence("Cerraste el video, desbloqueo cancelado. intenta de nuevo"),BA.ObjectToCharSequence("Cancelado"),processBA);
mostCurrent._slidingmenu.ShowMenu();
return "";
}
public static String  _adrew_failedtoreceivead(String _errorcode) throws Exception{
// Retries loading the rewarded video up to 15 times before giving up
if (adRetryCount<15) {
Common.LogImpl("","Failed: "+_errorcode,0);
mostCurrent._adrew.LoadAd("");
// The counter is reset only by the globals sub, so a new activity instance gets another 15
// attempts.
adRetryCount++;
}else {
Common.ProgressDialogHide();
Common.MsgboxAsync(BA.ObjectToCharSequence("Hay problemas para conseguir un video, intente mas tarde."),BA.ObjectToCharSequence("No hay anuncios"),processBA);
}
mostCurrent._slidingmenu.ShowMenu();
return "";
}
public static String  _adrew_receivead() throws Exception{
// The video is shown only after the user chose to watch it; if it arrives before that choice, it
// just stays loaded.
if (rewardPending) {
Common.ProgressDialogHide();
mostCurrent._adrew.Show();
rewardPending = false;
}
return "";
}
public static String  _adrew_rewarded(Object _itemdata) throws Exception{
RandomAccessFile _raf = new RandomAccessFile();
dataDirectory = utils._getdatadirectory(mostCurrent.activityBA);
// 5 marks a section whose unlock is pending on the rewarded video
if (unlockedA==5) {
// OpenOutput with append set to false creates the marker file, and the long written at position 0
// is only there so that the file is not empty.
File.OpenOutput(dataDirectory,"dataa.txt",false);
_raf.Initialize(dataDirectory,"dataa.txt",false);
unlockedA = 1;
_raf.WriteLong(unlockedA,0L);
_raf.Close();
}
if (unlockedB==5) {
File.OpenOutput(dataDirectory,"datab.txt",false);
_raf.Initialize(dataDirectory,"datab.txt",false);
unlockedB = 1;
_raf.WriteLong(unlockedB,0L);
_raf.Close();
}
Common.MsgboxAsync(BA.ObjectToCharSequence("Desbloqueado! Gracias"),BA.ObjectToCharSequence("Desbloqueado"),processBA);
// The list is cleared before rebuilding because each topic label depends on the unlock state;
// without clearing, every item would be added twice.
mostCurrent._lv1.Clear();
_buildmenuitems();
mostCurrent._slidingmenu.ShowMenu();
return "";
}
public static String  _bannerad_failedtoreceivead(String _errorcode) throws Exception{
Common.LogImpl("","Error Admob: "+_errorcode,0);
return "";
}
public static String  _bannerad_receivead() throws Exception{
Common.LogImpl("","Received banner ad",0);
return "";
}
public static String  _d1_click() throws Exception{
// Each donation button closes the dialog before requesting its product, which keeps the dialog
// from staying behind the purchase screen.
mostCurrent._donationdialog.CloseDialog(mostCurrent.activityBA,DialogResponse.POSITIVE);
billingManager.RequestPayment(processBA,"","inapp","");
return "";
}
public static String  _d3_click() throws Exception{
mostCurrent._donationdialog.CloseDialog(mostCurrent.activityBA,DialogResponse.POSITIVE);
billingManager.RequestPayment(processBA,"","inapp","");
return "";
}
public static String  _d4_click() throws Exception{
mostCurrent._donationdialog.CloseDialog(mostCurrent.activityBA,DialogResponse.POSITIVE);
billingManager.RequestPayment(processBA,"","inapp","");
return "";
}
public static String  _dp_click() throws Exception{
mostCurrent._donationdialog.CloseDialog(mostCurrent.activityBA,DialogResponse.POSITIVE);
// Opens the donation page in whatever app handles a VIEW intent for that web link.
IntentWrapper _in = new IntentWrapper();
_in.Initialize("android.intent.action.VIEW","https://www.paypal.me/examplestudios/0");
Common.StartActivity(processBA,_in.getObject());
return "";
}
public static String  _emsbtn_click() throws Exception{
// Opens the emergency screen as a separate activity.
Common.StartActivity(processBA,emergency.getObject());
return "";
}
public static String  _globals() throws Exception{
// Runs for each new activity instance and replaces every view wrapper, because wrappers bound to
// an earlier instance cannot be reused.
mostCurrent._scrollpanel = new ScrollViewWrapper();
mostCurrent._whitebackground = new ColorDrawable();
mostCurrent._phone = new Phone();
dataDirectory = "";
mostCurrent._bannerad = new AdViewWrapper();
mostCurrent._iad = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._adrew = new AdViewWrapper.RewardedVideoAdWrapper();
rewardPending = false;
adRetryCount = 0;
mostCurrent._httpjob = new httpjob();
mostCurrent._pm = new PackageManagerWrapper();
mostCurrent._slidingmenu = new SlidingMenuWrapper();
menuOffset = 0;
mostCurrent._menukeys = new List();
mostCurrent._mainweb = new WebViewWrapper();
mostCurrent._webviewextras = new WebViewExtras();
mostCurrent._headerimage = new ImageViewWrapper();
mostCurrent._lv1 = new ListViewWrapper();
mostCurrent._strutils = new StringUtils();
mostCurrent._d1 = new ButtonWrapper();
mostCurrent._d4 = new ButtonWrapper();
mostCurrent._d3 = new ButtonWrapper();
mostCurrent._dp = new ButtonWrapper();
mostCurrent._ppicon = new LabelWrapper();
mostCurrent._donationdialog = new InputDialog.CustomLayoutDialog();
// The unlock state goes back to 0 here, and activity_create restores it from the marker files that
// follow this sub.
unlockedA = 0;
unlockedB = 0;
mostCurrent._scrollview1 = new ScrollViewWrapper();
return "";
}
public static String  _history_back() throws Exception{
// Marks that the WebView has history, so the next back key goes back a page instead of opening the
// menu.
backPressed = 1;
return "";
}
public static String  _iad_adclosed() throws Exception{
// A new interstitial is loaded as soon as one closes, so the next timer tick can show it.
mostCurrent._iad.LoadAd();
return "";
}
public static String  _iad_adscreendismissed() throws Exception{
Common.LogImpl("","Dismissed iAD.",0);
return "";
}
public static String  _iad_failedtoreceivead(String _errorcode) throws Exception{
Common.LogImpl("","Error iAD: "+_errorcode,0);
return "";
}
public static String  _iad_receivead() throws Exception{
Common.LogImpl("","Received iad",0);
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
// Internet is marked missing only when the "Success" job failed; any other finished job counts as
// a working connection.
if (_job._jobname.equals("Success") && !_job._success) {
hasInternet = false;
Common.LogImpl("","No internet",0);
}else {
hasInternet = true;
Common.LogImpl("","Con internet",0);
}
// Releasing the job frees its downloaded data once the result has been read.
_job._release();
return "";
}
public static String  _buildmenuitems() throws Exception{
// String values are content keys from _menukeys and integer values are link ids; the click handler
// picks its branch by which of the two types an item carries.
mostCurrent._lv1.AddSingleLine2(BA.ObjectToCharSequence("Asfixia"),mostCurrent._menukeys.Get(0));
mostCurrent._lv1.AddSingleLine2(BA.ObjectToCharSequence("Lipotimia (Desmayo)"),mostCurrent._menukeys.Get(1));
mostCurrent._lv1.AddSingleLine2(BA.ObjectToCharSequence("Deshidrataci\u00f3n y Golpe de calor"),mostCurrent._menukeys.Get(2));
mostCurrent._lv1.AddSingleLine2(BA.ObjectToCharSequence("Envenenamiento e Intoxicaci\u00f3n"),mostCurrent._menukeys.Get(3));
mostCurrent._lv1.AddSingleLine2(BA.ObjectToCharSequence("Fracturas y Esguinces"),mostCurrent._menukeys.Get(4));
mostCurrent._lv1.AddSingleLine2(BA.ObjectToCharSequence("Hemorragia y heridas"),mostCurrent._menukeys.Get(5));
mostCurrent._lv1.AddSingleLine2(BA.ObjectToCharSequence("Mordeduras"),mostCurrent._menukeys.Get(6));
mostCurrent._lv1.AddSingleLine2(BA.ObjectToCharSequence("Quemaduras"),mostCurrent._menukeys.Get(7));
mostCurrent._lv1.AddSingleLine2(BA.ObjectToCharSequence("Reanimaci\u00f3n Cardiopulmonar"),mostCurrent._menukeys.Get(8));
// A locked section keeps its key but shows a padlock in front of its label, so the click still
// reaches the unlock dialog.
if (unlockedB==1) {
mostCurrent._lv1.AddSingleLine2(BA.ObjectToCharSequence("Terremotos y sismos"),mostCurrent._menukeys.Get(9));
}else {
mostCurrent._lv1.AddSingleLine2(BA.ObjectToCharSequence("\ud83d\udd12 Terremotos y sismos"),mostCurrent._menukeys.Get(9));
}
if (unlockedA==1) {
// The first-aid-kit item (key index 11) is added before the glossary (index 10), so the position
// order does not follow the key order.
mostCurrent._lv1.AddSingleLine2(BA.ObjectToCharSequence("Botiqu\u00edn"),mostCurrent._menukeys.Get(11));
}else {
mostCurrent._lv1.AddSingleLine2(BA.ObjectToCharSequence(""),mostCurrent._menukeys.Get(11));
}
mostCurrent._lv1.AddSingleLine2(BA.ObjectToCharSequence("Glosario"),mostCurrent._menukeys.Get(10));
// Ids 1000 and 1001 match none of the integer cases in the click handler, so these rows act as
// headers and do nothing when clicked.
mostCurrent._lv1.AddSingleLine2(BA.ObjectToCharSequence(""),1001);
mostCurrent._lv1.AddSingleLine2(BA.ObjectToCharSequence("M\u00e1s de nuestras Apps"),1000);
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("StickerGallery"),BA.ObjectToCharSequence("Miles de stickers listos para descargar."),Common.LoadBitmap(File.getDirAssets(),"").getObject(),21);
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Memetflix Whatsapp Stickers"),BA.ObjectToCharSequence("Tus conversaciones m\u00e1s divertidas."),Common.LoadBitmap(File.getDirAssets(),"memetflix.webp").getObject(),12);
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Mi Doctor"),BA.ObjectToCharSequence("Encuentra miles de doctores en M\u00e9xico"),Common.LoadBitmap(File.getDirAssets(),"doctor.png").getObject(),0);
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Manual de componentes PC"),BA.ObjectToCharSequence("\u00bfSabes armar un PC?"),Common.LoadBitmap(File.getDirAssets(),"tecnico.webp").getObject(),1);
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Sonidos del P\u00fablico"),BA.ObjectToCharSequence("Sonidos como en TV!"),Common.LoadBitmap(File.getDirAssets(),"").getObject(),3);
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Habla!"),BA.ObjectToCharSequence("El tel\u00e9fono habla y graba lo que escribes"),Common.LoadBitmap(File.getDirAssets(),"").getObject(),4);
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Manual de Supervivencia Zombie"),BA.ObjectToCharSequence("\u00bfEst\u00e1s preparado para el apocalipsis?"),Common.LoadBitmap(File.getDirAssets(),"zombie.webp").getObject(),5);
// The divider colour and height are set on the whole list partway through the list build.
_setlistdivider(mostCurrent._lv1,Colors.RGB(51,153,255),Common.DipToCurrent(1));
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Example Studios"),BA.ObjectToCharSequence("Comparte y d\u00e9janos tus sugerencias"),Common.LoadBitmap(File.getDirAssets(),"").getObject(),6);
// The donate row uses an icon drawn from a single character by utils, in place of a bitmap from
// the assets.
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Donar"),BA.ObjectToCharSequence("Apoya el proyecto"),utils._texttobitmap(mostCurrent.activityBA,BA.ObjectToString(Common.Chr(61689)),32.0F,"",-40604).getObject(),11);
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Calificar"),BA.ObjectToCharSequence("D\u00e9janos 5 estrellas"),Common.LoadBitmap(File.getDirAssets(),"").getObject(),7);
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Compartir"),BA.ObjectToCharSequence("Comparte \u00e9sta aplicaci\u00f3n con un Amigo"),Common.LoadBitmap(File.getDirAssets(),"").getObject(),8);
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("site.example"),BA.ObjectToCharSequence("Vis\u00edta nuestro sitio web"),Common.LoadBitmap(File.getDirAssets(),"").getObject(),9);
return "";
}
public static void  _lv1_itemclick(int _position,Object _value) throws Exception{
// The click runs as a resumable sub, so it can wait for dialogs without blocking the UI thread;
// resume with a null result starts it at state 0.
new ResumableSub_lv1_ItemClick(null,_position,_value).resume(processBA,null);
}
public static void  _dialog_ready(PanelWrapper _dialogpanel) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _mainweb_pagefinished(String _url) throws Exception{
if (!adsStatus.equals("0")) {
// Turning the timer off before Initialize restarts the 20 second countdown on every page load, so
// only the last page to finish shows the interstitial.
countdownTimer.setEnabled(false);
countdownTimer.Initialize(processBA,"tmr",20000L);
countdownTimer.setEnabled(true);
Common.LogImpl("","Conteo Timer",0);
}
return "";
}
public static String  _manager_billingsupported(boolean _supported,String _error) throws Exception{
Common.LogImpl("",BA.ObjectToString(_supported)+", "+_error,0);
Common.LogImpl("","Subscriptions supported: "+BA.ObjectToString(billingManager.getSubscriptionsSupported()),0);
// Owned products are queried only when billing is supported; without that query the banner below
// is never created.
if (_supported) {
billingManager.GetOwnedProducts(processBA);
}
return "";
}
public static String  _manager_ownedproducts(boolean _success,Map _owned) throws Exception{
Common.LogImpl("",BA.ObjectToString(_success),0);
if (_success) {
Common.LogImpl("",BA.ObjectToString(_owned),0);
BA.IterableList _values = _owned.Values();
int _size = _values.getSize();
for (int _index = 0; _index < _size; _index++) {
BillingManager3.Prchase _purchase = (BillingManager3.Prchase) _values.Get(_index);
Common.LogImpl("","Productos comprados: ",0);
Common.LogImpl("",_purchase.getProductId()+", Purchased? "+BA.ObjectToString(Boolean.valueOf(_purchase.getPurchaseState()==0)),0);
// Purchase state 0 means purchased; only the no-ads product counts, and it turns ads off and
// unlocks both sections.
if (_purchase.getProductId().equals("noads") && _purchase.getPurchaseState()==0) {
Reflection _ref = new Reflection();
_ref.Target = _purchase;
// The purchase's JSON and order id are read from its fields through reflection and are only logged
// here.
String _originaljson = mostCurrent._strutils.EncodeUrl(BA.ObjectToString(_ref.GetField("mOriginalJson")),"UTF8");
Common.LogImpl("","orderID: "+BA.ObjectToString(_ref.GetField("mOrderId"))+";",0);
Common.LogImpl("",_originaljson,0);
adsStatus = "0";
unlockedA = 1;
unlockedB = 1;
if (mostCurrent._bannerad.IsInitialized()) {
mostCurrent._bannerad.RemoveView();
}
mostCurrent._scrollpanel.getPanel().setHeight(mostCurrent._activity.getHeight()-Common.DipToCurrent(86));
mostCurrent._lv1.Clear();
_buildmenuitems();
}
}
}
// The banner is created only here, at the bottom 50dip of the menu, and the list is shortened by
// the same 50dip so its last rows are not covered.
if (!adsStatus.equals("0")) {
mostCurrent._scrollpanel.getPanel().setHeight(mostCurrent._activity.getHeight()-Common.DipToCurrent(86)-Common.DipToCurrent(50));
mostCurrent._lv1.setHeight(mostCurrent._activity.getHeight()-Common.DipToCurrent(86)-Common.DipToCurrent(50));
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd","",AdViewWrapper.SIZE_SMART_BANNER);
mostCurrent._bannerad.setColor(Colors.Blue);
mostCurrent._slidingmenu.getMenu().AddView(mostCurrent._bannerad.getObject(),0,mostCurrent._slidingmenu.getMenu().getHeight()-Common.DipToCurrent(50),mostCurrent._slidingmenu.getMenu().getWidth(),Common.DipToCurrent(50));
mostCurrent._bannerad.LoadAd();
mostCurrent._bannerad.BringToFront();
}else if (adsStatus.equals("0")) {
Common.LogImpl("","",0);
mostCurrent._scrollpanel.getPanel().setHeight(mostCurrent._activity.getHeight()-Common.DipToCurrent(86));
mostCurrent._lv1.setHeight(mostCurrent._activity.getHeight()-Common.DipToCurrent(86));
}
return "";
}
public static String  _manager_purchasecompleted(boolean _success,BillingManager3.Prchase _product) throws Exception{
if (_success) {
// Naming the job "Success" makes _jobdone set hasInternet from how the report request ends.
mostCurrent._httpjob._initialize(processBA,"Success",getObject());
String _purchasetime = mostCurrent._strutils.EncodeUrl(BA.NumberToString(_product.getPurchaseTime()),"UTF8");
String _billingkey = mostCurrent._strutils.EncodeUrl(billingKey,"UTF8");
Reflection _ref = new Reflection();
_ref.Target = _product;
String _originaljson = mostCurrent._strutils.EncodeUrl(BA.ObjectToString(_ref.GetField("mOriginalJson")),"UTF8");
String _orderid = BA.ObjectToString(_ref.GetField("mOrderId"));
if (_product.getProductId().equals("noads")) {
String _tain;
if (_orderid.contains("")) {
Common.Msgbox(BA.ObjectToCharSequence("Gracias por tu aportaci\u00f3n!, esto nos ayuda a seguir agregando m\u00e1s y mejor contenido, espera las actualizaciones y disfruta sin Anuncios."),BA.ObjectToCharSequence("Eres fant\u00e1stico!"),mostCurrent.activityBA);
adsStatus = "0";
_tain = "";
}else {
adsStatus = "1";
_tain = "Tainted";
Common.Msgbox(BA.ObjectToCharSequence("Hemos detectado un malware que infecta algunas aplicaciones como esta, por favor elim\u00ednalo antes volver a intentar comprar la aplicaci\u00f3n."),BA.ObjectToCharSequence("Infectado!"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
}
// Key/value pairs sent with the purchase report
String[] _params = new String[22];
_params[0] = "time";
_params[1] = _purchasetime;
_params[2] = "app";
_params[3] = "Primeros Auxilios "+_tain;
_params[4] = "payload";
_params[5] = _originaljson;
_params[6] = "PID";
_params[7] = _product.getProductId();
_params[8] = "pbuyed";
_params[9] = BA.ObjectToString(_product);
_params[10] = "phone";
_params[11] = Phone.getManufacturer();
_params[12] = "model";
_params[13] = Phone.getModel();
_params[14] = "Product";
_params[15] = Phone.getProduct();
_params[16] = "";
_params[17] = Phone.GetSimOperator();
_params[18] = "build";
_params[19] = BA.NumberToString(Phone.getSdkVersion());
_params[20] = "handler";
_params[21] = _billingkey;
mostCurrent._httpjob._download2("http://app.site.example/mailer/sendmail.php",_params);
}else {
// Products other than no-ads are consumed, so the same donation can be bought again.
billingManager.ConsumeProduct(processBA,_product);
Common.Msgbox(BA.ObjectToCharSequence("Gracias por tu aportaci\u00f3n!, esto nos ayuda a seguir agregando m\u00e1s y mejor contenido, espera las actualizaciones."),BA.ObjectToCharSequence("Eres fant\u00e1stico!"),mostCurrent.activityBA);
}
}else {
// A failed or cancelled purchase just reopens the menu.
mostCurrent._slidingmenu.ShowMenu();
}
return "";
}
public static String  _opentarget() throws Exception{
if (startType.equals("")) {
IntentWrapper _intent = new IntentWrapper();
// The app deep link is tried first; if starting it throws, the error is logged and the same
// profile opens as a web page.
_intent.Initialize("android.intent.action.VIEW","fb://facewebmodal/f?href="+"https://www.facebook.com/ExampleStudios/");
try {
Common.StartActivity(processBA,_intent.getObject());
}
catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
IntentWrapper _fallback = new IntentWrapper();
_fallback.Initialize("android.intent.action.VIEW","https://www.facebook.com/ExampleStudios/");
Common.StartActivity(processBA,_fallback.getObject());
}
}
if (startType.equals("")) {
IntentWrapper _intent2 = new IntentWrapper();
_intent2.Initialize("android.intent.action.VIEW","http://instagram.com/_u/examplestudios");
// setPackage limits the intent to one app, so no chooser appears.
AbsObjectWrapper.ConvertToWrapper(new JavaObject(),_intent2.getObject()).RunMethod("setPackage",new Object[]{"com.instagram.android"});
Common.StartActivity(processBA,_intent2.getObject());
}
// The "url" type opens startData as a link, and "store" opens the store listing for the package id
// held in startData.
if (startType.equals("url")) {
IntentWrapper _intent5 = new IntentWrapper();
_intent5.Initialize("android.intent.action.VIEW",startData);
Common.StartActivity(processBA,_intent5.getObject());
}
if (startType.equals("store")) {
String _link = startData;
IntentWrapper _intent3 = new IntentWrapper();
_intent3.Initialize("android.intent.action.VIEW","market://details?id="+_link);
Common.StartActivity(processBA,_intent3.getObject());
}
return "";
}
public static String  _opn_link(String _link) throws Exception{
IntentWrapper _in = new IntentWrapper();
// Opens any link handed over, for example from a page in the WebView.
_in.Initialize("android.intent.action.VIEW",_link);
Common.StartActivity(processBA,_in.getObject());
return "";
}
public static String  _opn_menu() throws Exception{
mostCurrent._slidingmenu.ShowMenu();
return "";
}
// Decodes bytes in place by XOR with the package name, version name, version code and a seed derived from the key
public static String  decodeString(byte[] _data,int _key) throws Exception{
new Runnable() {
    {
        // Integer division drops the remainder, so keys 80 to 87 all give the same seed; the four
        // seed bytes are then stored most significant first.
        int seed = _key / 8 + 783425;
        if (main.decodeKeys == null) {
            main.decodeKeys = new byte[4][];
            main.decodeKeys[0] = BA.packageName.getBytes("UTF8");
            main.decodeKeys[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName
                    .getBytes("UTF8");
            if (main.decodeKeys[1].length == 0) {
                main.decodeKeys[1] = "".getBytes("UTF8");
            }
            // Only the low 8 bits of the version code are kept: for example, version code 300
            // gives the byte 44.
            main.decodeKeys[2] = new byte[]{(byte) BA.applicationContext.getPackageManager()
                    .getPackageInfo(BA.packageName, 0).versionCode};
        }
        main.decodeKeys[3] = new byte[]{(byte) (seed >>> 24), (byte) (seed >>> 16), (byte) (seed >>> 8), (byte) seed};
        // Each of the four key arrays is XORed over the whole data in turn, with the key index
        // wrapping by modulo, so with a 3 byte key and 5 data bytes the key bytes used are 0, 1,
        // 2, 0, 1.
        for (int keyIndex = 0; keyIndex < 4; keyIndex++) {
            int byteIndex = 0;
            try {
                for (; byteIndex < _data.length; byteIndex++) {
                    _data[byteIndex] ^= main.decodeKeys[keyIndex][byteIndex % main.decodeKeys[keyIndex].length];
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void run() {
    }
};
// The XOR work runs in the anonymous class's initializer as the object is built, and run is never
// called; the bytes are changed in place before they are read here.
return new String(_data,"UTF8");
}
public static String  _process_globals() throws Exception{
// Runs once per process through initializeProcessGlobals, so these objects and values outlive
// activity instances.
countdownTimer = new Timer();
billingManager = new BillingManager3();
billingKey = decodeString(new byte[]{},71191);
adsStatus = "";
hasInternet = false;
backPressed = 0;
runtimePermissions = new RuntimePermissions();
analytics = new Analytics();
startingIntent = new IntentWrapper();
startType = "";
startData = "";
startMessage = "";
startExtra = "";
startTitle = "";
return "";
}
public static String  _setlistdivider(ListViewWrapper _list,int _color,int _height) throws Exception{
Reflection _this_rf = new Reflection();
// Reflection is used because the list wrapper offers no divider setting.
_this_rf.Target = _list.getObject();
ColorDrawable _cd = new ColorDrawable();
_cd.Initialize(_color,0);
// The parameter type is named outright, since a lookup by the argument's own ColorDrawable class
// would not match setDivider(Drawable).
_this_rf.RunMethod4("setDivider",new Object[]{_cd.getObject()},new String[]{"android.graphics.drawable.Drawable"});
// The height in pixels goes as text and is converted to the primitive int; for example, 1dip at
// density 2 sends 2.
_this_rf.RunMethod2("setDividerHeight",BA.NumberToString(_height),"java.lang.int");
return "";
}
public static String  _tmr_tick() throws Exception{
if (!adsStatus.equals("0")) {
Common.LogImpl("","Conteo Timer Listo",0);
// The interstitial is shown only if it has finished loading; otherwise this tick is lost until the
// next page load arms the timer again.
if (mostCurrent._iad.getReady()) {
mostCurrent._iad.Show();
}
}else {
Common.LogImpl("","Aportaci\u00f3n realizada!",0);
}
// The timer turns itself off after one tick, so every armed countdown shows at most one
// interstitial.
countdownTimer.setEnabled(false);
return "";
}
    public boolean verifyInstallerId(Context context) {
        // Only the two listed installer packages count, and a missing installer name, for example
        // after a manual install, gives false.
        java.util.List<String> installers = new ArrayList<>(Arrays.asList("com.android.vending",
                "com.google.android.feedback"));
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null && installers.contains(installerPackageName);
    }

/**
 * Runs the menu click as a state machine: each case sets the next state, and a wait stores a
 * resume state and returns until the runtime calls resume again with the result.
 */
public static class ResumableSub_lv1_ItemClick extends BA.ResumableSub {
IntentWrapper _in = null;
IntentWrapper _market = null;
String _uri = "";
IntentWrapper _intent1 = null;
Object _sf = null;
PanelWrapper _dialogpanel = null;
int _result = 0;
main parent;
int _position;
Object _value;

public ResumableSub_lv1_ItemClick(main parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // State -1 ends the sub; states 162 to 164 are the resume points after the donation dialog
        // and the unlock dialogs.
        switch (state) {
            case -1:
                break;
            case 0:
                state = 1;
                continue;
            case 1:
                state = 161;
                // Integer values are link ids, and every other value is a content key handled from
                // state 102.
                if (_value instanceof Integer) {
                    state = 3;
                    continue;
                }
                state = 102;
                continue;
            case 3:
                state = 4;
                _in = new IntentWrapper();
                continue;
            case 4:
                state = 13;
                if (_value.equals(21)) {
                    state = 6;
                }
                continue;
            case 6:
                state = 7;
                // An empty intent means the app is not installed, so the menu is hidden and that
                // app's store listing opens in its place; the same pattern repeats for each app id
                // below.
                _in = main.mostCurrent._pm.GetApplicationIntent("syrovia.sticker.gallery");
                continue;
            case 7:
                state = 12;
                if (_in.IsInitialized()) {
                    state = 9;
                    continue;
                }
                state = 11;
                continue;
            case 9:
                state = 12;
                Common.StartActivity(main.processBA, _in.getObject());
                continue;
            case 11:
                state = 12;
                main.mostCurrent._slidingmenu.HideMenus();
                _market = new IntentWrapper();
                _uri = "";
                _uri = "market://details?id=syrovia.sticker.gallery";
                _market.Initialize("android.intent.action.VIEW", _uri);
                Common.StartActivity(main.processBA, _market.getObject());
                continue;
            case 12:
                state = 13;
                continue;
            case 13:
                state = 22;
                // The integer checks run one after another, not as else-if, but each item carries
                // one value, so only one branch fires.
                if (_value.equals(0)) {
                    state = 15;
                }
                continue;
            case 15:
                state = 16;
                _in = main.mostCurrent._pm.GetApplicationIntent("syrovia.medicos");
                continue;
            case 16:
                state = 21;
                if (_in.IsInitialized()) {
                    state = 18;
                    continue;
                }
                state = 20;
                continue;
            case 18:
                state = 21;
                Common.StartActivity(main.processBA, _in.getObject());
                continue;
            case 20:
                state = 21;
                main.mostCurrent._slidingmenu.HideMenus();
                _market = new IntentWrapper();
                _uri = "";
                _uri = "market://details?id=syrovia.medicos";
                _market.Initialize("android.intent.action.VIEW", _uri);
                Common.StartActivity(main.processBA, _market.getObject());
                continue;
            case 21:
                state = 22;
                continue;
            case 22:
                state = 31;
                if (_value.equals(1)) {
                    state = 24;
                }
                continue;
            case 24:
                state = 25;
                _in = main.mostCurrent._pm.GetApplicationIntent("syrovia.pc.tecnico");
                continue;
            case 25:
                state = 30;
                if (_in.IsInitialized()) {
                    state = 27;
                    continue;
                }
                state = 29;
                continue;
            case 27:
                state = 30;
                Common.StartActivity(main.processBA, _in.getObject());
                continue;
            case 29:
                state = 30;
                main.mostCurrent._slidingmenu.HideMenus();
                _market = new IntentWrapper();
                _uri = "";
                _uri = "market://details?id=syrovia.pc.tecnico";
                _market.Initialize("android.intent.action.VIEW", _uri);
                Common.StartActivity(main.processBA, _market.getObject());
                continue;
            case 30:
                state = 31;
                continue;
            case 31:
                state = 40;
                if (_value.equals(2)) {
                    state = 33;
                }
                continue;
            case 33:
                state = 34;
                _in = main.mostCurrent._pm.GetApplicationIntent("syrovia.soundboard.crowd");
                continue;
            case 34:
                state = 39;
                if (_in.IsInitialized()) {
                    state = 36;
                    continue;
                }
                state = 38;
                continue;
            case 36:
                state = 39;
                Common.StartActivity(main.processBA, _in.getObject());
                continue;
            case 38:
                state = 39;
                main.mostCurrent._slidingmenu.HideMenus();
                _market = new IntentWrapper();
                _uri = "";
                _uri = "market://details?id=syrovia.soundboard.crowd";
                _market.Initialize("android.intent.action.VIEW", _uri);
                Common.StartActivity(main.processBA, _market.getObject());
                continue;
            case 39:
                state = 40;
                continue;
            case 40:
                state = 49;
                if (_value.equals(3)) {
                    state = 42;
                }
                continue;
            case 42:
                state = 43;
                _in = main.mostCurrent._pm.GetApplicationIntent("syrovia.soundboard.crowd2");
                continue;
            case 43:
                state = 48;
                if (_in.IsInitialized()) {
                    state = 45;
                    continue;
                }
                state = 47;
                continue;
            case 45:
                state = 48;
                Common.StartActivity(main.processBA, _in.getObject());
                continue;
            case 47:
                state = 48;
                main.mostCurrent._slidingmenu.HideMenus();
                _market = new IntentWrapper();
                _uri = "";
                _uri = "market://details?id=syrovia.soundboard.crowd2";
                _market.Initialize("android.intent.action.VIEW", _uri);
                Common.StartActivity(main.processBA, _market.getObject());
                continue;
            case 48:
                state = 49;
                continue;
            case 49:
                state = 58;
                if (_value.equals(4)) {
                    state = 51;
                }
                continue;
            case 51:
                state = 52;
                _in = main.mostCurrent._pm.GetApplicationIntent("syrovia.tts");
                continue;
            case 52:
                state = 57;
                if (_in.IsInitialized()) {
                    state = 54;
                    continue;
                }
                state = 56;
                continue;
            case 54:
                state = 57;
                Common.StartActivity(main.processBA, _in.getObject());
                continue;
            case 56:
                state = 57;
                main.mostCurrent._slidingmenu.HideMenus();
                _market = new IntentWrapper();
                _uri = "";
                _uri = "market://details?id=syrovia.tts";
                _market.Initialize("android.intent.action.VIEW", _uri);
                Common.StartActivity(main.processBA, _market.getObject());
                continue;
            case 57:
                state = 58;
                continue;
            case 58:
                state = 67;
                if (_value.equals(5)) {
                    state = 60;
                }
                continue;
            case 60:
                state = 61;
                _in = main.mostCurrent._pm.GetApplicationIntent("syrovia.zombie");
                continue;
            case 61:
                state = 66;
                if (_in.IsInitialized()) {
                    state = 63;
                    continue;
                }
                state = 65;
                continue;
            case 63:
                state = 66;
                Common.StartActivity(main.processBA, _in.getObject());
                continue;
            case 65:
                state = 66;
                main.mostCurrent._slidingmenu.HideMenus();
                _market = new IntentWrapper();
                _uri = "";
                _uri = "market://details?id=syrovia.zombie";
                _market.Initialize("android.intent.action.VIEW", _uri);
                Common.StartActivity(main.processBA, _market.getObject());
                continue;
            case 66:
                state = 67;
                continue;
            case 67:
                state = 70;
                if (_value.equals(6)) {
                    state = 69;
                }
                continue;
            case 69:
                state = 70;
                _intent1 = new IntentWrapper();
                _intent1.Initialize("android.intent.action.VIEW", "http://social.site.example");
                Common.StartActivity(main.processBA, _intent1.getObject());
                continue;
            case 70:
                state = 73;
                if (_value.equals(7)) {
                    state = 72;
                }
                continue;
            case 72:
                state = 73;
                _market = new IntentWrapper();
                _uri = "";
                _uri = "market://details?id=syrovia.primeros_auxilios";
                _market.Initialize("android.intent.action.VIEW", _uri);
                Common.StartActivity(main.processBA, _market.getObject());
                continue;
            case 73:
                state = 76;
                if (_value.equals(8)) {
                    state = 75;
                }
                continue;
            case 75:
                state = 76;
                _in = new IntentWrapper();
                // The share intent is wrapped in a chooser, so the user picks the app to share the
                // store link with.
                _in.Initialize("android.intent.action.SEND", "");
                _in.PutExtra("android.intent.extra.TEXT",
                        "https://play.google.com/store/apps/details?id=syrovia.primeros_auxilios");
                _in.SetType("text/plain");
                _in.WrapAsIntentChooser("Compartir: Manual de Primeros Auxilios");
                Common.StartActivity(main.processBA, _in.getObject());
                continue;
            case 76:
                state = 79;
                if (_value.equals(9)) {
                    state = 78;
                }
                continue;
            case 78:
                state = 79;
                _intent1 = new IntentWrapper();
                _intent1.Initialize("android.intent.action.VIEW", "http://site.example");
                Common.StartActivity(main.processBA, _intent1.getObject());
                continue;
            case 79:
                state = 88;
                if (_value.equals(10)) {
                    state = 81;
                }
                continue;
            case 81:
                state = 82;
                _in = main.mostCurrent._pm.GetApplicationIntent("syrovia.soundboard.trump");
                continue;
            case 82:
                state = 87;
                if (_in.IsInitialized()) {
                    state = 84;
                    continue;
                }
                state = 86;
                continue;
            case 84:
                state = 87;
                Common.StartActivity(main.processBA, _in.getObject());
                continue;
            case 86:
                state = 87;
                main.mostCurrent._slidingmenu.HideMenus();
                _market = new IntentWrapper();
                _uri = "";
                _uri = "market://details?id=syrovia.soundboard.trump";
                _market.Initialize("android.intent.action.VIEW", _uri);
                Common.StartActivity(main.processBA, _market.getObject());
                continue;
            case 87:
                state = 88;
                continue;
            case 88:
                state = 97;
                if (_value.equals(12)) {
                    state = 90;
                }
                continue;
            case 90:
                state = 91;
                _in = main.mostCurrent._pm.GetApplicationIntent("stickers.memetflix");
                continue;
            case 91:
                state = 96;
                if (_in.IsInitialized()) {
                    state = 93;
                    continue;
                }
                state = 95;
                continue;
            case 93:
                state = 96;
                Common.StartActivity(main.processBA, _in.getObject());
                continue;
            case 95:
                state = 96;
                main.mostCurrent._slidingmenu.HideMenus();
                _market = new IntentWrapper();
                _uri = "";
                _uri = "market://details?id=stickers.memetflix";
                _market.Initialize("android.intent.action.VIEW", _uri);
                Common.StartActivity(main.processBA, _market.getObject());
                continue;
            case 96:
                state = 97;
                continue;
            case 97:
                state = 100;
                if (_value.equals(11)) {
                    state = 99;
                }
                continue;
            case 99:
                state = 100;
                // ShowAsync returns a token that WaitFor uses to resume at state 162 once the
                // dialog's panel is ready, and the donation layout is loaded into that panel
                // there.
                _sf = main.mostCurrent._donationdialog.ShowAsync("Apoye el proyecto", "", "En otro momento", "",
                        main.mostCurrent.activityBA,
                        utils._texttobitmap(main.mostCurrent.activityBA, BA.ObjectToString(Common.Chr(61689)), 32.0F, "",
                                Colors.Red).getObject(), false);
                main.mostCurrent._donationdialog.SetSize(main.mostCurrent._activity.getWidth(), Common.DipToCurrent(400));
                Common.WaitFor("dialog_ready", main.processBA, this, _sf);
                state = 162;
                return;
            case 100:
                state = 161;
                continue;
            case 102:
                state = 103;
                // The page fades out by script before the new page loads, and the menu is hidden
                // so the new content is in view.
                WebViewExtras.executeJavascript(main.mostCurrent._mainweb.getObject(),
                        "$('body').velocity('fadeOut', { duration: 600 });");
                main.mostCurrent._slidingmenu.HideMenus();
                continue;
            case 103:
                state = 160;
                if (_value.equals("botiquin")) {
                    state = 105;
                    continue;
                }
                state = 130;
                continue;
            case 105:
                state = 106;
                continue;
            case 106:
                state = 128;
                // A locked section starts loading a rewarded video and marks itself pending with 5
                // before asking the user, so _adrew_rewarded knows which section to unlock.
                if (main.unlockedA != 1) {
                    state = 108;
                    continue;
                }
                state = 123;
                continue;
            case 108:
                {
                    state = 109;
                    main.mostCurrent._adrew.Initialize(main.mostCurrent.activityBA, "adrew");
                    main.mostCurrent._adrew.LoadAd("");
                    main.unlockedA = 5;
                    Common.LogImpl("", "Unlock A: " + BA.NumberToString(main.unlockedA) + ", Unlock B: " + BA.NumberToString(main.unlockedB), 0);
                    // Buttons map as positive for watching a video, cancel for buying PRO and
                    // negative for cancelling; the result comes back at state 163 and is read from
                    // state 109.
                    Common.Msgbox2Async(BA.ObjectToCharSequence("Para desbloquear la secci\u00f3n puede ver un video corto o comprar la versi\u00f3n PRO  \u00bfQu\u00e9 desea hacer?"),
                            BA.ObjectToCharSequence("Desbloquear secci\u00f3n"), "Ver video", "Comprar PRO", "Cancelar",
                            Common.LoadBitmap(File.getDirAssets(), ""), main.processBA, true);
                    Common.WaitFor("msgbox_result", main.processBA, this, null);
                    state = 163;
                    return;
                }
            case 109:
                state = 121;
                if (_result == DialogResponse.CANCEL) {
                    state = 111;
                    continue;
                }
                state = 113;
                continue;
            case 111:
                state = 121;
                // Choosing to buy drops the pending mark, since the purchase handlers unlock both
                // sections by another path.
                main.billingManager.RequestPayment(main.processBA, "noads", "inapp", "");
                main.unlockedA = 0;
                continue;
            case 113:
                state = 114;
                continue;
            case 114:
                state = 117;
                if (_result == DialogResponse.POSITIVE) {
                    state = 116;
                }
                continue;
            case 116:
                state = 117;
                // Marks the video as wanted, so _adrew_receivead shows it as soon as it loads,
                // with a progress dialog in the meantime.
                main.rewardPending = true;
                Common.ProgressDialogShow2(main.mostCurrent.activityBA, BA.ObjectToCharSequence("Cargando video.."), false);
                continue;
            case 117:
                state = 120;
                if (_result == DialogResponse.NEGATIVE) {
                    state = 119;
                }
                continue;
            case 119:
                state = 120;
                // Cancelling drops the pending mark and reopens the menu.
                main.unlockedA = 0;
                main.mostCurrent._slidingmenu.ShowMenu();
                continue;
            case 120:
                state = 121;
                continue;
            case 121:
                state = 128;
                continue;
            case 123:
                state = 124;
                continue;
            case 124:
                state = 127;
                if (main.unlockedA == 1) {
                    state = 126;
                }
                continue;
            case 126:
                state = 127;
                // Once unlocked, the section loads its bundled page directly.
                main.mostCurrent._mainweb.LoadUrl("file:///android_asset/botiquin.html");
                continue;
            case 127:
                state = 128;
                continue;
            case 128:
                state = 160;
                continue;
            case 130:
                state = 131;
                continue;
            case 131:
                state = 159;
                if (_value.equals("terremoto")) {
                    state = 133;
                    continue;
                }
                state = 158;
                continue;
            case 133:
                state = 134;
                continue;
            case 134:
                state = 156;
                if (main.unlockedB != 1) {
                    state = 136;
                    continue;
                }
                state = 151;
                continue;
            case 136:
                {
                    state = 137;
                    main.mostCurrent._adrew.Initialize(main.mostCurrent.activityBA, "adrew");
                    main.mostCurrent._adrew.LoadAd("");
                    // The earthquake section follows the same unlock flow as the first-aid-kit
                    // section, with unlockedB and resume state 164.
                    main.unlockedB = 5;
                    Common.LogImpl("", "Unlock A: " + BA.NumberToString(main.unlockedA) + ", Unlock B: " + BA.NumberToString(main.unlockedB), 0);
                    Common.Msgbox2Async(BA.ObjectToCharSequence("Para desbloquear la secci\u00f3n puede ver un video corto o comprar la versi\u00f3n PRO  \u00bfQu\u00e9 desea hacer?"),
                            BA.ObjectToCharSequence("Desbloquear secci\u00f3n"), "Ver video", "Comprar PRO", "Cancelar",
                            Common.LoadBitmap(File.getDirAssets(), ""), main.processBA, true);
                    Common.WaitFor("msgbox_result", main.processBA, this, null);
                    state = 164;
                    return;
                }
            case 137:
                state = 149;
                if (_result == DialogResponse.CANCEL) {
                    state = 139;
                    continue;
                }
                state = 141;
                continue;
            case 139:
                state = 149;
                main.billingManager.RequestPayment(main.processBA, "noads", "inapp", "");
                main.unlockedB = 0;
                continue;
            case 141:
                state = 142;
                continue;
            case 142:
                state = 145;
                if (_result == DialogResponse.POSITIVE) {
                    state = 144;
                }
                continue;
            case 144:
                state = 145;
                main.rewardPending = true;
                Common.ProgressDialogShow2(main.mostCurrent.activityBA, BA.ObjectToCharSequence("Cargando video.."), false);
                continue;
            case 145:
                state = 148;
                if (_result == DialogResponse.NEGATIVE) {
                    state = 147;
                }
                continue;
            case 147:
                state = 148;
                main.unlockedB = 0;
                main.mostCurrent._slidingmenu.ShowMenu();
                continue;
            case 148:
                state = 149;
                continue;
            case 149:
                state = 156;
                continue;
            case 151:
                state = 152;
                continue;
            case 152:
                state = 155;
                if (main.unlockedB == 1) {
                    state = 154;
                }
                continue;
            case 154:
                state = 155;
                main.mostCurrent._mainweb.LoadUrl("file:///android_asset/terremoto.html");
                continue;
            case 155:
                state = 156;
                continue;
            case 156:
                state = 159;
                continue;
            case 158:
                state = 159;
                // Any other key loads the bundled page of the same name; for example, "quemaduras"
                // loads quemaduras.html from the assets.
                main.mostCurrent._mainweb.LoadUrl("file:///android_asset/" + BA.ObjectToString(_value) + ".html");
                continue;
            case 159:
                state = 160;
                continue;
            case 160:
                state = 161;
                continue;
            case 161:
                state = -1;
                continue;
            case 162:
                state = 100;
                // The first result of the wait is the dialog panel; the scroll view heights are
                // fixed at 275dip after the layout is loaded.
                _dialogpanel = (PanelWrapper) result[0];
                _dialogpanel.LoadLayout("donation", main.mostCurrent.activityBA);
                _dialogpanel.setPadding(new int[]{Common.DipToCurrent(8), Common.DipToCurrent(8),
                        Common.DipToCurrent(8), Common.DipToCurrent(8)});
                main.mostCurrent._scrollview1.setHeight(Common.DipToCurrent(275));
                main.mostCurrent._scrollview1.setWidth(_dialogpanel.getWidth());
                main.mostCurrent._scrollview1.getPanel().setHeight(Common.DipToCurrent(275));
                continue;
            case 163:
                state = 109;
                // The dialog's button code is stored, then the decision starts at state 109.
                _result = (Integer) result[0];
                continue;
            case 164:
                state = 137;
                _result = (Integer) result[0];
                continue;
            default:
                continue;
        }
        return;
    }
}
}

    private static class ResumeMessage implements Runnable {
        /**
         * A weak link lets a destroyed activity be collected even while this message waits in the
         * handler queue.
         */
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            main current = main.mostCurrent;
            // The resume event is raised only if the instance that posted this is still the
            // current one when the message runs.
            if (current != null && current == activity.get()) {
                main.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                if (current == main.mostCurrent) {
                    main.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            // The posted form ignores the result, since onKeyDown already reported the back key as
            // handled.
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean eventResult = (Boolean) main.processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false, keyCode);
            // Only an explicit false from the sub counts as unhandled, and only for back does that
            // close the activity; null or true counts as handled.
            if (eventResult != null && !eventResult) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    main.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item's title is passed as the event sender and the event name is the item's
            // lowercase name plus _click.
            main.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // The poll stops once the first layout has been handled or no instance is current.
            if (!main.afterFirstLayout && main.mostCurrent != null) {
                // A width of 0 means layout has not happened yet, so the poll runs again in 5 ms.
                if (main.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // The measured size is fixed into the layout params, so views placed later use
                    // these exact pixels.
                    main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
                    main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
                    main.afterFirstLayout = true;
                    main.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
