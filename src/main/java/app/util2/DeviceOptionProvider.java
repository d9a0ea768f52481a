package app.util2;

import android.content.Context;
import android.provider.Settings;

public class DeviceOptionProvider {

    /** "developer options,adb" as 1/0 flags, e.g. "1,0"; null when the settings can't be read. */
    public static String getOpt(Context context) {
        try {
            int dev = Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
            int adb = Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
            return dev + "," + adb;
        } catch (Exception e) {
            return null;
        }
    }
}
