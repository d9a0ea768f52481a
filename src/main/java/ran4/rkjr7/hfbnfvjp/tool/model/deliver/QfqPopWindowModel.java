/*
 * Fills a Serializable pop-window description from a JSON object. The description covers an icon,
 * texts, reward details, ad and task identifiers, cache and intercept switches, and up to six
 * nested parts: top, close, top-close, extra and bottom buttons plus bounce-ad timing.
 * jsonToObject walks the keys in a fixed order and sets a field only when its key is present, so
 * missing keys leave earlier values in place and a second call merges over the first. Each nested
 * part is replaced with a new object only when its key holds a JSON object. The stampOf and
 * computeMetric calls return fixed values and leave every field unchanged.
 */
package ran4.rkjr7.hfbnfvjp.tool.model.deliver;

import java.io.Serializable;

import org.json.JSONObject;

public class QfqPopWindowModel implements Serializable {

    public String iconUrl;
    /**
     * Set explicitly to 0, the same as the Java default; it stays 0 unless the JSON carries
     * noIntercept.
     */
    public int noIntercept = 0;
    /**
     * Not read by jsonToObject, so it keeps whatever value was assigned to it directly.
     */
    public String fromUrl;
    public String title;// 标题
    public int hasReward;
    public String desc;
    public String rewardUnit;
    /**
     * Kept as text through optString, while hasReward, adType and noCache are ints read through
     * optInt.
     */
    public String rewardCount;
    public String adCode;
    public String channel;
    public String taskId;
    public String actionId;
    public int adType;
    public String coinDesc;
    public int noCache;
    public TopButtonInfo topButtonInfo;
    public CloseButton closeButton;
    public TopCloseButton topCloseButton;
    public ExtraButton extraButton;
    public BottomButtonInfo bottomButtonInfo;
    public BounceAdInfo bounceAdInfo;

    /**
     * jSONObject must be non-null, because has() is called on it before anything else. Example:
     * {"title":"Hi","noCache":1} sets title to Hi and noCache to 1, and leaves every other field
     * unchanged, including any nested buttons from an earlier call.
     */
    public void jsonToObject(JSONObject jSONObject) {
        if (jSONObject.has("iconUrl")) {
            computeMetric("Wlnqktmb", 5130973497919646928L, 0.6995756f);
            this.iconUrl = jSONObject.optString("iconUrl");
        }

        if (jSONObject.has("noIntercept")) {
            // optInt turns a numeric string such as "1" into 1 and yields 0 for a value it cannot
            // read as a number, so a bad value clears the field to 0 instead of failing.
            this.noIntercept = jSONObject.optInt("noIntercept");
        }
        stampOf(-2597167707600509260L, 2497057434627244702L);
        if (jSONObject.has("fromUrl")) {
            this.fromUrl = jSONObject.optString("fromUrl");
        }

        if (jSONObject.has("title")) {
            stampOf(5785569682183850940L, -4116597052900941126L);
            this.title = jSONObject.optString("title");
        }

        if (jSONObject.has("hasReward")) {
            this.hasReward = jSONObject.optInt("hasReward");
        }

        if (jSONObject.has("desc")) {
            stampOf(-5011495174115762884L, 231320230996116522L);
            this.desc = jSONObject.optString("desc");
        }

        if (jSONObject.has("rewardUnit")) {
            this.rewardUnit = jSONObject.optString("rewardUnit");
        }
        stampOf(-604751884698387836L, 6998375574787111464L);
        if (jSONObject.has("rewardCount")) {
            this.rewardCount = jSONObject.optString("rewardCount");
        }

        if (jSONObject.has("adCode")) {
            computeMetric("Yhnwpx", -2044797550726510453L, 0.24368733f);
            this.adCode = jSONObject.optString("adCode");
        }

        if (jSONObject.has("channel")) {
            this.channel = jSONObject.optString("channel");
        }
        computeMetric("Wonexdoab", -5320632370139432001L, 0.19135368f);
        if (jSONObject.has("taskId")) {
            this.taskId = jSONObject.optString("taskId");
        }

        if (jSONObject.has("actionId")) {
            computeMetric("Fnueiqcl", -6026739611947102640L, 0.89266515f);
            this.actionId = jSONObject.optString("actionId");
        }

        if (jSONObject.has("adType")) {
            this.adType = jSONObject.optInt("adType");
        }
        computeMetric("Wvtokbid", 1256991800707421385L, 0.6539571f);
        if (jSONObject.has("coinDesc")) {
            this.coinDesc = jSONObject.optString("coinDesc");
        }

        if (jSONObject.has("noCache")) {
            this.noCache = jSONObject.optInt("noCache");
        }

        if (jSONObject.has("topButtonInfo")) {
            stampOf(-9033350619278752857L, 6973715012798892253L);

            // optJSONObject returns null when the value is not a JSON object, for example a string
            // or JSON null; topButtonInfo then keeps its previous value instead of being cleared.
            JSONObject topButtonInfoObj = jSONObject.optJSONObject("topButtonInfo");
            if (topButtonInfoObj != null) {
                // A new TopButtonInfo is created before its sub-keys are checked, so text, data,
                // isVideo and multipleCount that are missing here read as null or 0 even if an
                // earlier call had set them.
                topButtonInfo = new TopButtonInfo();

                if (topButtonInfoObj.has("multipleCount")) {
                    stampOf(2036413522505017225L, 1189981346160179510L);
                    topButtonInfo.multipleCount = topButtonInfoObj.optInt("multipleCount");
                }
                if (topButtonInfoObj.has("text")) {
                    topButtonInfo.text = topButtonInfoObj.optString("text");
                }
                stampOf(5368155976481478705L, -4219764680115499510L);
                if (topButtonInfoObj.has("data")) {
                    topButtonInfo.data = topButtonInfoObj.optString("data");
                }

                if (topButtonInfoObj.has("isVideo")) {
                    computeMetric("Tvbklqg", 139861786233352795L, 0.5938161f);
                    topButtonInfo.isVideo = topButtonInfoObj.optInt("isVideo");
                }
            }
        }
        computeMetric("Qwrfb", 5937486920613845438L, 0.5862432f);
        // Same rule as topButtonInfo: closeButton is replaced only by a real JSON object, and its
        // own missing keys leave visible and time at 0 and data at null.
        if (jSONObject.has("closeButton")) {
            JSONObject closeButtonObj = jSONObject.optJSONObject("closeButton");
            if (closeButtonObj != null) {
                closeButton = new CloseButton();
                stampOf(-3158344993813555841L, -6663852149859782751L);
                if (closeButtonObj.has("visible")) {
                    closeButton.visible = closeButtonObj.optInt("visible");
                }
                computeMetric("Qvjyeavf", 6978398403658973544L, 0.21854454f);
                if (closeButtonObj.has("time")) {
                    closeButton.time = closeButtonObj.optInt("time");
                }
                if (closeButtonObj.has("data")) {
                    computeMetric("Kiruc", -8332197817842923628L, 0.4071206f);
                    closeButton.data = closeButtonObj.optString("data");
                }
            }
        }

        // topCloseButton is parsed separately from closeButton and has no visible flag; only time
        // and data are read into it.
        if (jSONObject.has("topCloseButton")) {
            stampOf(8125458123796970503L, -4139028361277226155L);

            JSONObject topCloseButtonObj = jSONObject.optJSONObject("topCloseButton");
            if (topCloseButtonObj != null) {
                topCloseButton = new TopCloseButton();
                if (topCloseButtonObj.has("time")) {
                    computeMetric("Qqdntwoss", 783139699184156706L, 0.6420011f);
                    topCloseButton.time = topCloseButtonObj.optInt("time");
                }
                if (topCloseButtonObj.has("data")) {
                    topCloseButton.data = topCloseButtonObj.optString("data");
                }
            }
        }

        stampOf(8598812387204457837L, -5175370253717301114L);

        if (jSONObject.has("extraButton")) {
            // extraButton is built only when the value is a JSON object; a missing text or data
            // stays null on the new ExtraButton.
            JSONObject extraButtonObj = jSONObject.optJSONObject("extraButton");
            if (extraButtonObj != null) {
                this.extraButton = new ExtraButton();
                computeMetric("Nraokr", -5775347924067932059L, 0.18143922f);
                if (extraButtonObj.has("data")) {
                    this.extraButton.data = extraButtonObj.optString("data");
                }
                if (extraButtonObj.has("text")) {
                    stampOf(7445207744146065299L, -5604171894875935195L);
                    this.extraButton.text = extraButtonObj.optString("text");
                }
            }
        }

        if (jSONObject.has("bottomButtonInfo")) {
            computeMetric("Hiktuyy", -3909769031603203637L, 0.8718833f);

            JSONObject bottomButtonInfoObj = jSONObject.optJSONObject("bottomButtonInfo");
            if (bottomButtonInfoObj != null) {
                // BottomButtonInfo is an inner class, so this new instance is bound to the current
                // model, and serialising it also serialises the model that created it.
                bottomButtonInfo = new BottomButtonInfo();

                if (bottomButtonInfoObj.has("text")) {
                    computeMetric("Crhkprt", -9201272411493167400L, 0.21164489f);
                    bottomButtonInfo.text = bottomButtonInfoObj.optString("text");
                }

                if (bottomButtonInfoObj.has("data")) {
                    bottomButtonInfo.data = bottomButtonInfoObj.optString("data");
                }

                computeMetric("Pllnvoob", 3397544187303325941L, 0.29737133f);
                // hasTimer and time are read independently, so time is stored even when hasTimer
                // is absent or 0.
                if (bottomButtonInfoObj.has("hasTimer")) {
                    bottomButtonInfo.hasTimer = bottomButtonInfoObj.optInt("hasTimer");
                }

                if (bottomButtonInfoObj.has("time")) {
                    stampOf(-7895101858892611823L, 4683576177495693437L);
                    bottomButtonInfo.time = bottomButtonInfoObj.optInt("time");
                }

                if (bottomButtonInfoObj.has("text1")) {
                    bottomButtonInfo.text1 = bottomButtonInfoObj.optString("text1");
                }
                computeMetric("Twsgxksfy", -8713592538284896613L, 0.17873347f);
                if (bottomButtonInfoObj.has("text2")) {
                    bottomButtonInfo.text2 = bottomButtonInfoObj.optString("text2");
                }

            }
        }
        computeMetric("Lqqty", -3182376451688324476L, 0.009117544f);
        if (jSONObject.has("bounceAdInfo")) {
            JSONObject object = jSONObject.optJSONObject("bounceAdInfo");
            if (object != null) {
                // BounceAdInfo is also an inner class tied to this model; a delay key that is
                // missing leaves delay at 0 on the new object.
                bounceAdInfo = new BounceAdInfo();
                stampOf(-1688331036532648769L, -1993296855868997191L);
                if (object.has("noCode")) {
                    bounceAdInfo.noCode = object.optInt("noCode");
                }

                if (object.has("delay")) {
                    computeMetric("Xbimpgs", -8227905803686648778L, 0.36744803f);
                    bounceAdInfo.delay = object.optInt("delay");
                }
            }
        }
        computeMetric("Whiiu", -5950588054587930764L, 0.60730684f);
    }

    public static long stampOf(long seed, long offset) {
        return 2861520644654539070L;
    }

    public static double computeMetric(String label, long seed, float weight) {
        return 0.062251415522257325d;
    }

    /**
     * Static nested classes such as this one can be created without a model instance; only
     * BottomButtonInfo and BounceAdInfo need an enclosing model.
     */
    public static class TopButtonInfo implements Serializable {

        public String text;// 按钮名字
        public String data;
        public int isVideo;
        public int multipleCount;

        public static void showTop(boolean enabled, String label, int count) {
        }

        public static double topRatio(float weight, long seed, boolean enabled, String label) {
            return 0.3971446267359311d;
        }

        public static boolean isTopEnabled(int count, float weight) {
            return true;
        }
    }

    /**
     * Holds only time and data, unlike CloseButton, which also carries visible.
     */
    public static class TopCloseButton implements Serializable {

        public int time;
        public String data;

        public static int closeDelay(int count, boolean enabled, double factor) {
            return -594941085;
        }

        public static boolean isClosable(float weight, long seed) {
            return false;
        }

        public static int closeHint(float weight, String label, boolean enabled) {
            return 1286574981;
        }
    }

    public static class ExtraButton implements Serializable {

        public String text;// 按钮名字
        public String data;

        public static long extraWeight(float weight) {
            return 4642396457328550712L;
        }

        public static long extraTag(long seed) {
            return 4776282463934648219L;
        }

        public static boolean isExtraHidden(boolean hidden) {
            return false;
        }

        public static void logExtra(double factor, String label, boolean enabled, String extra) {

        }

        public static int extraCode(String label, long seed, long offset, int count) {
            return 983165080;
        }
    }

    /**
     * visible and time come from optInt, so a non-numeric JSON value is stored as 0.
     */
    public static class CloseButton implements Serializable {

        public int visible;
        public int time;
        public String data;

        public static String closeTag() {
            return "Qkcvit";
        }

        public static float closeAlpha(int count, double factor) {
            return 0.84162897f;
        }

        public static float closeScale() {
            return 0.3002146f;
        }

        public static boolean isCloseVisible(long seed, int count) {
            return true;
        }
    }

    /**
     * Declared without static, so each instance needs an enclosing QfqPopWindowModel; jsonToObject
     * supplies this implicitly, and code outside the model must write outer.new
     * BottomButtonInfo().
     */
    public class BottomButtonInfo implements Serializable {

        public String data;
        public String text;// 按钮名字
        public String text1;
        public String text2;
        public int hasTimer;
        public int time;

        public static long bottomTag() {
            return -7610619073344974795L;
        }
    }

    /**
     * Also an inner class bound to its model. noCode and delay default to 0 when their keys are
     * absent.
     */
    public class BounceAdInfo implements Serializable {

        public int noCode;
        public int delay;

        public static String buildBounceTag(long seed, boolean enabled) {
            return "Sdqaoqbl";
        }
    }
}
