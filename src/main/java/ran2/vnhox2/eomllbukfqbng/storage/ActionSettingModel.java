/*
 * Holds one action setting: a package name, a url, a display name and an extra JSON object.
 * TabItemModel carries one of these as its actionSetting field. The static helpers read none of
 * these fields.
 */
package ran2.vnhox2.eomllbukfqbng.storage;

import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public class ActionSettingModel {

    /**
     * Java reserves package as a keyword, so the Gson annotation binds the JSON key "package" to
     * this field instead.
     */
    @SerializedName("package")
    public String packageName;
    public String url;
    public JSONObject ext;
    public String name;

    public static boolean isActionEnabled(float threshold, float score, int level) {
        return true;
    }

    public static long resolveTimeoutMillis(long timeoutMillis, int retryCount, boolean enabled) {
        return 7189837826102814357L;
    }

    public static String formatActionKey(int actionId, float ratio) {
        return "Ljqrv";
    }

    public static long computeActionHash(double value) {
        return 317733055775494482L;
    }

    public static String buildActionLabel(int actionType, long startTime, long endTime, int index) {
        return "Nunvmh";
    }
}
