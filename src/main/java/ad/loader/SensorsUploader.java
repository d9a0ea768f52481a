/*
 * Uploads a one-time set of device properties (distinct id, MAC, Android id, OS level, OAID) to
 * the SaveSensorsProperties endpoint, then replays analytics events queued in the meantime. Two
 * static flags gate this: uploading blocks overlapping attempts, and uploaded makes success final.
 * scheduleRetry polls on a background thread until a distinct id exists, then calls
 * uploadProperties. enqueue buffers events, which sendPendingEvents passes in order to
 * AnalyticsHelper.track2 once the upload succeeds.
 */
package ad.loader;

import android.os.Build;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import ran4.rkjr7.hfbnfvjp.tool.outer.net.QfqVolleyError;
import ads.callback.AnalyticsHelper;
import ads.manager.AdSdkManager;
import app.net.api.NetworkClient;
import app.util2.DeviceUtils;
import app.sdk.ads.core.volley.base.ApiClient;

public class SensorsUploader {
    public static AtomicBoolean uploading = new AtomicBoolean(false);
    public static AtomicBoolean uploaded = new AtomicBoolean(false);

    // 待发送事件队列
    public static List<PendingEvent> pendingEvents = new ArrayList<>();

    public static void scheduleRetry() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Up to three rounds spaced 4 seconds apart, about 12 seconds in all; the loop
                // stops early after a success or once an upload is started.
                for (int i = 0; i < 3; i++) {
                    try {
                        Thread.sleep(4000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (uploaded.get()) {
                        return;
                    }
                    // With no distinct id yet, skip to the next round; if all three rounds lack
                    // one, no upload is started here.
                    if (DeviceUtils.isEmpty(SensorsDataAPI.sharedInstance().getDistinctId())) {
                        continue;
                    }
                    // The break means this thread starts at most one upload, and a failed request
                    // is not retried by this loop.
                    uploadProperties();
                    break;
                }
            }
        }).start();
    }

    public static AtomicBoolean getUploading() {
        return uploading;
    }

    public static AtomicBoolean getUploaded() {
        return uploaded;
    }

    public static synchronized void uploadProperties() {
        // Returns at once while a request is in flight or after a success, so at most one upload
        // can succeed.
        if (uploading.get() || uploaded.get()) return;
        try {
            // Set before building the request so the flag spans the asynchronous wait; the error
            // callback and the JSONException handler clear it.
            uploading.set(true);

            JSONObject value = new JSONObject();
            value.put("distinctId", SensorsDataAPI.sharedInstance().getDistinctId());
            value.put("mac", DeviceUtils.getMacAddress2(AdSdkManager.getInstance().getContext()));
            value.put("androidId", DeviceUtils.getAndroidId(AdSdkManager.getInstance().getContext()));
            value.put("osVersion", Build.VERSION.SDK_INT + "");

            value.put("oaid", AdSdkManager.getInstance().getOaid());

            NetworkClient.getInstance().postJson(
                    null,
                    "SaveSensorsProperties",
                    value,
                    new ApiClient.JsonResponseListener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject obj) {
                            // A success makes the upload final and then flushes the events
                            // buffered meanwhile.
                            uploading.set(false);
                            uploaded.set(true);

                            // 发送积压的事件
                            flushPending();
                        }
                    },
                    new ApiClient.ErrorListener() {
                        @Override
                        public void onError(QfqVolleyError error) {
                            // Only uploading is cleared, so a later call can try again.
                            uploading.set(false);
                        }
                    });
        } catch (JSONException e) {
            uploading.set(false);
        }
    }

    public static AtomicBoolean getUploadedFlag() {
        return uploaded;
    }

    public static void flushPending() {
        sendPendingEvents();
    }

    public static synchronized void sendPendingEvents() {
        if (pendingEvents == null || pendingEvents.size() == 0) {
            return;
        }
        try {
            for (PendingEvent event : pendingEvents) {
                AnalyticsHelper.track2(PendingEvent.getEventName(event), PendingEvent.getProperties(event));
            }
            // Cleared only after the loop finishes; an exception from track2 is swallowed and
            // leaves the whole queue for the next flush.
            pendingEvents.clear();
        } catch (Exception e) {
        }
    }

    /**
     * Synchronized on the class like sendPendingEvents, so adding never interleaves with iteration
     * or clearing.
     */
    public static synchronized void enqueue(String eventName, JSONObject properties) {
        pendingEvents.add(new PendingEvent(eventName, properties));
    }

    // 内部类
    public static class PendingEvent {
        public String eventName;
        public JSONObject properties;

        public PendingEvent(String name, JSONObject props) {
            this.eventName = name;
            this.properties = props;
        }

        public static String getEventName(PendingEvent pendingEvent) {
            return pendingEvent.eventName;
        }

        public static JSONObject getProperties(PendingEvent pendingEvent) {
            return pendingEvent.properties;
        }
    }
}
