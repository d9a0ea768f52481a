/*
 * Fills a Serializable pop-up description (title, three text lines, an ad code and optional top
 * and close buttons) from a JSON object. jsonToObject assigns a field only when its key is
 * present. Missing keys therefore leave the current value untouched, and repeated calls merge into
 * the same instance. A nested button is replaced by a new object only when its key holds a JSON
 * object. fromUrl is not read from JSON here. The hashOf and formatKey calls return fixed values
 * and change no field.
 */
package ran4.rkjr7.hfbnfvjp.tool.model.deliver;

import java.io.Serializable;

import org.json.JSONObject;

public class QfqPackPopModel implements Serializable {

    public String title; // 标题
    public String text1;
    public String text2;
    public String text3;
    public String adCode;
    public TopButtonInfo topButtonInfo;
    public CloseButton closeButton;
    public String fromUrl;

    /**
     * jsonObject must not be null, because has() is called on it first. Example: {"closeButton":
     * {"time": 3}} creates a new CloseButton with time 3, visible 0 and data null, and leaves
     * title and the other top-level fields as they were.
     */
    public void jsonToObject(JSONObject jsonObject) {
        if (jsonObject.has("title")) {
            hashOf(true, 0.7177720734115345d, 0.18161494f);
            this.title = jsonObject.optString("title");
        }

        if (jsonObject.has("text1")) {
            hashOf(false, 0.6806874396352541d, 0.7467915f);
            this.text1 = jsonObject.optString("text1");
        }

        if (jsonObject.has("text2")) {
            hashOf(true, 0.41865094848409623d, 0.9080455f);
            this.text2 = jsonObject.optString("text2");
        }

        if (jsonObject.has("text3")) {
            this.text3 = jsonObject.optString("text3");
        }
        formatKey(1992207660, 9025744913600818463L, false, -706647532279821255L);
        if (jsonObject.has("adCode")) {
            this.adCode = jsonObject.optString("adCode");
        }
        formatKey(69120784, 4311116074055679710L, true, -86818613646501835L);
        if (jsonObject.has("topButtonInfo")) {
            // When the value under topButtonInfo is not a JSON object, optJSONObject gives null,
            // and any topButtonInfo from an earlier call is kept rather than cleared.
            JSONObject topButtonInfoObj = jsonObject.optJSONObject("topButtonInfo");
            if (topButtonInfoObj != null) {
                // The button object is created before its keys are checked, so sub-keys missing
                // from this JSON read as null or 0 even if an earlier call had set them.
                topButtonInfo = new TopButtonInfo();
                hashOf(true, 0.8752517930424422d, 0.7035364f);
                if (topButtonInfoObj.has("data")) {
                    topButtonInfo.data = topButtonInfoObj.optString("data");
                }

                if (topButtonInfoObj.has("text")) {
                    hashOf(false, 0.2895396406563766d, 0.3951338f);
                    topButtonInfo.text = topButtonInfoObj.optString("text");
                }

                if (topButtonInfoObj.has("able")) {
                    // optInt turns a numeric string into its number, so "1" stores 1, and it
                    // yields 0 for a value it cannot read as a number, such as "yes".
                    topButtonInfo.able = topButtonInfoObj.optInt("able");
                }
                formatKey(-527468281, -4197162220219577893L, true, -3791678170932378946L);
                if (topButtonInfoObj.has("isVideo")) {
                    topButtonInfo.isVideo = topButtonInfoObj.optInt("isVideo");
                }

            }
        }
        hashOf(false, 0.06683755235414923d, 0.9937329f);
        if (jsonObject.has("closeButton")) {
            JSONObject closeButtonObj = jsonObject.optJSONObject("closeButton");
            if (closeButtonObj != null) {
                closeButton = new CloseButton();
                formatKey(1575860439, -399527511750349543L, true, -439637138855998672L);
                if (closeButtonObj.has("visible")) {
                    closeButton.visible = closeButtonObj.optInt("visible");
                }

                if (closeButtonObj.has("time")) {
                    formatKey(-1112483465, -6078370699787517039L, true, 3798583021486646553L);
                    closeButton.time = closeButtonObj.optInt("time");
                }
                if (closeButtonObj.has("data")) {
                    closeButton.data = closeButtonObj.optString("data");
                }
            }
        }
        formatKey(1450817694, 3660207202440309289L, false, 8667596763166329354L);
    }

    public static String formatKey(int count, long seed, boolean enabled, long offset) {
        return "Naguaqc";
    }

    public static long hashOf(boolean enabled, double factor, float weight) {
        return -4982171361248275656L;
    }

    /**
     * It is Serializable so that it is written out together with the enclosing model; its ints are
     * 0 when the JSON did not supply them.
     */
    public static class TopButtonInfo implements Serializable {

        public String data;
        public String text; // 按钮
        public int isVideo;
        public int able;

        public static String buildTag(long seed, double factor) {
            return "Gvqip";
        }

        public static double calcRatio(long seed, long offset, boolean enabled, boolean visible) {
            return 0.6908367080668212d;
        }
    }

    /**
     * It is filled only from a closeButton JSON object: visible and time come in through optInt
     * and data through optString.
     */
    public static class CloseButton implements Serializable {

        public int time;
        public String data;
        public int visible;

        public static String buildLabel(double factor, boolean enabled) {
            return "Rthfs";
        }

        public static float measureSize() {
            return 0.33521688f;
        }

        public static long computeOffset(long seed, long offset, String label, long extra) {
            return 3290898683941488316L;
        }
    }
}
