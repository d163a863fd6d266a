package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4A runtime: starts the starter service before the first activity. */
public class ServiceHelper {
    public static class StarterHelper {
        /** The starter has nothing to start, so the activity goes on by itself. */
        public static boolean startFromActivity(Activity activity, BA ba, Runnable onStarted, boolean restarting) {
            return true;
        }
    }
}
