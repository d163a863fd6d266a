/*
 * An Android screen run by the B4A runtime. onCreate builds a process-wide BA once, then a
 * per-activity BA over a fresh BALayout, and then raises activity_create, which reaches
 * _activity_create to load the qsmenu layout. The call button's handler opens the dialer with a
 * number filled in. The static handlers reach the live activity and its BA only through
 * mostCurrent.
 */
package syrovia.primeros_auxilios;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

public class emergency extends Activity {
	public static emergency mostCurrent;
    public static BA processBA;
    ActivityWrapper _activity;
    BA activityBA;

public LabelWrapper _lblnumber = null;
public ButtonWrapper _btncall = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Assigned before any event is raised, because every static handler below dereferences
        // mostCurrent.
        mostCurrent = this;
        // processBA is static, so it is built and its handlers loaded once per process, and later
        // instances of this screen reuse it.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "syrovia.primeros_auxilios",
                    "syrovia.primeros_auxilios.emergency");
            processBA.loadHtSubs(getClass());
        }
        BALayout layout = new BALayout(this);
        setContentView(layout);
        activityBA = new BA(this, layout, processBA, "syrovia.primeros_auxilios", "syrovia.primeros_auxilios.emergency");
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "activity_create", false, true);
    }

    public static Class<?> getObject() {
        return emergency.class;
    }

public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("qsmenu",mostCurrent.activityBA);
return "";
}
public static String  _btncall_click() throws Exception{
IntentWrapper _in = new IntentWrapper();
// ACTION_DIAL only fills in the dialer and the user still places the call, so no call permission
// is involved.
_in.Initialize("android.intent.action.DIAL","tel:911");
Common.StartActivity(mostCurrent.activityBA,_in.getObject());
return "";
}
}
