/*
 * Uses the same B4A activity wiring as emergency, with its own static processBA and mostCurrent.
 * onCreate creates the runtime objects in order, then activity_create loads the errorplay layout.
 * No other events are handled, so the screen shows only what that layout holds.
 */
package syrovia.primeros_auxilios;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

public class errorplay extends Activity {
	public static errorplay mostCurrent;
    public static BA processBA;
    ActivityWrapper _activity;
    BA activityBA;

public LabelWrapper _lblmessage = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must be set before activity_create is raised, since _activity_create reaches the
        // activity only through mostCurrent.
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "syrovia.primeros_auxilios",
                    "syrovia.primeros_auxilios.errorplay");
            processBA.loadHtSubs(getClass());
        }
        BALayout layout = new BALayout(this);
        setContentView(layout);
        // The activity BA takes processBA as its parent, so the process BA has to exist first,
        // which the null check above ensures.
        activityBA = new BA(this, layout, processBA, "syrovia.primeros_auxilios", "syrovia.primeros_auxilios.errorplay");
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "activity_create", false, true);
    }

    public static Class<?> getObject() {
        return errorplay.class;
    }

public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("errorplay",mostCurrent.activityBA);
return "";
}
}
