package com.huawei.hms.analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** Stand-in for the HMS analytics SDK, not an analytics service: it keeps and logs the events reported. */
public class HiAnalyticsInstance {
    public final List<String> reported = new ArrayList<>();

    HiAnalyticsInstance() {
    }

    /**
     * Only logs and keeps the event here; HMS uploads it.
     */
    public void onEvent(String eventId, Bundle params) {
        StringBuilder event = new StringBuilder(eventId);
        for (String key : new TreeSet<>(params.keySet())) {
            event.append(' ').append(key).append('=').append(params.get(key));
        }
        reported.add(event.toString());
        Log.i("HiAnalytics", "event: " + event);
    }
}
