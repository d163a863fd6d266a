/*
 * Static B4A-facing wrappers that forward each call to AnalyticsWork, passing the BA's Android
 * context to the methods that take one.
 */
package hms.analytics;

import anywheresoftware.b4a.BA;

@BA.ShortName("Analytics")
@BA.Version(1f)
public class Analytics {
    public static void initAnalytics(BA ba) {
       AnalyticsWork.AnalyticsInit(ba.context);
    }

    public static void presetEvents() {
        AnalyticsWork.presetEvents();
    }

    public static void customDot() {
        AnalyticsWork.customDot();
    }

    /**
     * Returns the string AnalyticsWork produces for this context, without changing it.
     */
    public static String getAAID(BA ba) {
        return AnalyticsWork.getAAID(ba.context);
    }

    public static void initPushToken(BA ba){
        AnalyticsWork.initPushToken(ba.context);
    }
}
