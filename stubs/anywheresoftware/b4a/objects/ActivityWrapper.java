package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4A runtime: the activity, as the panel that fills its window. */
public class ActivityWrapper extends PanelWrapper {
    public ActivityWrapper(BA ba, String name) {
        reinitializeForShell(ba, name);
    }

    public void reinitializeForShell(BA ba, String name) {
        this.ba = ba;
        this.event = name;
        setObject(ba.vg);
    }

    public IntentWrapper GetStartingIntent() {
        IntentWrapper intent = new IntentWrapper();
        intent.setObject(ba.activity.getIntent());
        return intent;
    }

    public void Finish() {
        ba.activity.finish();
    }
}
