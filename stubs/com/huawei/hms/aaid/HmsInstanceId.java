package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Stand-in for the HMS push SDK, not a push service: an AAID and a push token of its own, kept for the app. */
public class HmsInstanceId {
    private final SharedPreferences preferences;

    private HmsInstanceId(Context context) {
        preferences = context.getSharedPreferences("hms_instance_id", Context.MODE_PRIVATE);
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    private synchronized String kept(String key) {
        String value = preferences.getString(key, null);
        if (value == null) {
            value = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(key, value).commit();
        }
        return value;
    }

    public String getId() {
        return kept("aaid");
    }

    /**
     * A stored random value here, with no appId, scope or server, unlike HMS getToken(appId,
     * scope).
     */
    public String getToken() {
        return kept("token");
    }
}
