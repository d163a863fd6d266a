package anywheresoftware.b4a.phone;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

/** Stand-in for the B4A Phone library: the package manager. */
public class PackageManagerWrapper {
    /** The launch intent of an installed app, else an intent not initialised. */
    public IntentWrapper GetApplicationIntent(String packageName) {
        IntentWrapper intent = new IntentWrapper();
        intent.setObject(BA.applicationContext.getPackageManager().getLaunchIntentForPackage(packageName));
        return intent;
    }
}
