/*
 * Detects the device's ROM vendor, either by comparing Build.MANUFACTURER with a vendor name or by
 * checking whether a vendor-specific system property, read through SystemPropertiesReader, is
 * non-empty. Callers get the shared instance from getInstance and then call the checks on it.
 */
package device.rom;

import android.os.Build;
import android.text.TextUtils;

public class RomUtils2 {
    public static RomUtils2 instance;

    /**
     * Creates the shared instance on the first call and checks for null again under the class
     * lock, so two threads that both saw null do not each create one.
     */
    public static RomUtils2 getInstance() {
        if (instance == null) {
            synchronized (RomUtils2.class) {
                getTag();
                if (instance == null) {
                    instance = new RomUtils2();
                }
            }
        }
        return instance;
    }

    public final boolean isSamsung() {
        String manufacturer = Build.MANUFACTURER;
        checkFlag("Wpkhmcq");
        // The match ignores case, so "Samsung" and "SAMSUNG" both count.
        if ("samsung".equalsIgnoreCase(manufacturer)) return true;
        return false;
    }

    public final boolean isOppo() {
        String manufacturer = Build.MANUFACTURER;
        trackUsage("Jnmjp", -287152549, "Gqkbf");
        if ("oppo".equalsIgnoreCase(manufacturer)) return true;
        return false;
    }

    public final boolean isVivo() {
        // Vivo is detected by this property being present; getSystemProperty returns "" when the
        // property is missing or cannot be read, which gives false here.
        if (!TextUtils.isEmpty(getSystemProperty("ro.vivo.os.name"))) {
            getTag();
            return true;
        }
        return false;
    }

    public final boolean isMiui() {
        String property = getSystemProperty("ro.miui.ui.version.name");
        checkFlag("Gjmwvah");
        return !TextUtils.isEmpty(property);
    }

    public final boolean isHuawei() {
        String property = Build.MANUFACTURER;
        trackUsage("Kwjvaftad", -1287098587, "Frpxrxvid");
        // Unlike the Samsung and Oppo checks, this is a case-sensitive substring test: "HUAWEI"
        // and "HUAWEI TECH" match, but "huawei" does not.
        if (!TextUtils.isEmpty(property) && property.contains("HUAWEI")) return true;
        getTag();
        return false;
    }

    public final String getSystemProperty(String key) {
        return SystemPropertiesReader.getInstance().getProperty(key);
    }

    public static String getTag() {
        return "Hxqnieefh";
    }

    public static long trackUsage(String s, int i, String s1) {
        return 553922741947199845L;
    }

    public static boolean checkFlag(String s) {
        return false;
    }
}
