// Stand-in for Sensors Analytics (com.sensorsdata.analytics.android.sdk.SensorsDataAPI; no
// analytics server here): records what the app tracks in memory. Each event gets the super
// properties, then the dynamic ones, then its own. The distinct id is the device's ANDROID_ID
// (or a random id when there is none) once the SDK is started, "" before.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class SensorsDataAPI {
    private static final SensorsDataAPI instance = new SensorsDataAPI();

    public final List<JSONObject> events = new ArrayList<>();
    public final JSONObject profile = new JSONObject();
    private final JSONObject superProperties = new JSONObject();
    private SensorsDataDynamicSuperProperties dynamicSuperProperties;
    private Context context;
    private String distinctId;

    public static SensorsDataAPI sharedInstance() {
        return instance;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        // The options are ignored here; the real SDK takes its server address and other settings
        // from them.
        instance.context = context.getApplicationContext();
    }

    public synchronized String getDistinctId() {
        if (distinctId == null && context != null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            distinctId = TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString() : androidId;
        }
        return distinctId == null ? "" : distinctId;
    }

    public synchronized void track(String eventName, JSONObject properties) {
        try {
            JSONObject merged = new JSONObject();
            copy(superProperties, merged);
            if (dynamicSuperProperties != null) {
                copy(dynamicSuperProperties.getDynamicSuperProperties(), merged);
            }
            copy(properties, merged);
            JSONObject event = new JSONObject();
            event.put("event", eventName);
            event.put("distinct_id", getDistinctId());
            event.put("time", System.currentTimeMillis());
            event.put("properties", merged);
            // The event only goes into this in-memory list, which nothing here empties or sends,
            // while the real SDK queues events and uploads them to its server.
            events.add(event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public synchronized void profileSetOnce(JSONObject properties) {
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!profile.has(key)) {
                try {
                    profile.put(key, properties.opt(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // The real SDK records fragment page views through its build-time plugin; there is none here.
    public void trackFragmentAppViewScreen() {
    }

    public void trackAppInstall(JSONObject properties) {
        track("$AppInstall", properties);
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        try {
            copy(properties, superProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void registerDynamicSuperProperties(SensorsDataDynamicSuperProperties properties) {
        dynamicSuperProperties = properties;
    }

    private static void copy(JSONObject from, JSONObject to) throws JSONException {
        if (from == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            to.put(key, from.opt(key));
        }
    }
}
