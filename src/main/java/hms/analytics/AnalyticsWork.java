/*
 * Wraps the HMS analytics and instance-id calls in static methods. AnalyticsInit must run first,
 * because presetEvents and customDot both report through the one shared instance that it stores.
 * getAAID and initPushToken call HmsInstanceId directly and need no init.
 */
package hms.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsInstance;
import com.huawei.hms.analytics.type.HAEventType;
import com.huawei.hms.analytics.type.HAParamType;

/** The work behind Analytics: HMS analytics events, the app's AAID and its push token. */
public class AnalyticsWork {
    /**
     * Set only by AnalyticsInit, so until then it is null and an event call throws a
     * NullPointerException.
     */
    private static HiAnalyticsInstance instance;

    public static void AnalyticsInit(Context context) {
        instance = HiAnalytics.getInstance(context);
    }

    /** Reports a predefined event with its parameters. */
    public static void presetEvents() {
        Bundle params = new Bundle();
        params.putString(HAParamType.CONTENTTYPE, "manual");
        instance.onEvent(HAEventType.STARTAPP, params);
    }

    /** Reports a custom event with its parameters. */
    public static void customDot() {
        Bundle params = new Bundle();
        params.putString("tema", "asfixia");
        params.putInt("pagina", 1);
        instance.onEvent("LeerTema", params);
    }

    /**
     * Asks HmsInstanceId on every call; nothing is cached here.
     */
    public static String getAAID(Context context) {
        return HmsInstanceId.getInstance(context).getId();
    }

    /** Asks for the push token off the UI thread, and logs it. */
    public static void initPushToken(Context context) {
        // The token is never returned to the caller, so the log line is its only outlet, and the
        // tests wait for its "push token: " prefix.
        new Thread(() -> {
            String token = HmsInstanceId.getInstance(context).getToken();
            Log.i("AnalyticsWork", "push token: " + token);
        }).start();
    }
}
