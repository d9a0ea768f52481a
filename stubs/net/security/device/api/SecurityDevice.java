// Stand-in for the Aliyun device-risk SDK (net.security.device.api; native device probing that
// does not run here): init always succeeds, and the device token is a hash of what identifies the
// device to the app (ANDROID_ID, build fingerprint, package name and the app key).
package net.security.device.api;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public class SecurityDevice {
    public static final int SUCCESS = 10000;

    private static final SecurityDevice instance = new SecurityDevice();

    private Context context;
    private String appKey;

    public static SecurityDevice getInstance() {
        return instance;
    }

    public void init(Context context, String appKey, SecurityInitListener listener) {
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        if (listener != null) {
            listener.onInitFinish(SUCCESS);
        }
    }

    public SecurityToken getDeviceToken() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = androidId + "|" + Build.FINGERPRINT + "|" + context.getPackageName() + "|" + appKey;
        return new SecurityToken(UUID.nameUUIDFromBytes(seed.getBytes()).toString());
    }
}
