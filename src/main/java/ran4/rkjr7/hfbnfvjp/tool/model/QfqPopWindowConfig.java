/*
 * Carries the content of a reward pop-up: a title, body text, an ad code, a multiplier and the
 * reward amount with its unit. All six values are given together to the constructor, each can be
 * replaced later through its setter, and the getters return them unchanged.
 */
package ran4.rkjr7.hfbnfvjp.tool.model;

public class QfqPopWindowConfig {
    //标题
    private String title;
    /**
     * Stored and returned as given, with no format check in this class.
     */
    private String adCode;
    //倍数
    private int multipleCount;
    //文案
    private String text;
    //奖励的数量
    private String rewardCount;
    //奖励的单位
    private String rewardUnit;

    /**
     * Assigns each argument to the field of the same name; null strings are stored as null.
     */
    public QfqPopWindowConfig(String title, String adCode, int multipleCount, String text, String rewardCount, String rewardUnit) {
        this.title = title;
        getPopWindowTag(1745855257, -4176260727353645292L, 0.8130237817712079D);
        this.adCode = adCode;
        this.multipleCount = multipleCount;
        this.text = text;
        this.rewardCount = rewardCount;
        getPopWindowScale();
        this.rewardUnit = rewardUnit;
    }

    public String getAdCode() {
        return adCode;
    }

    /**
     * The multiplier is an int while the reward count is a String, so a value such as "100" stays
     * text and any arithmetic combining it with this multiplier needs parsing by the caller.
     */
    public int getMultipleCount() {
        return multipleCount;
    }

    public String getRewardCount() {
        return rewardCount;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public static int getPopWindowFlags(boolean isLogged) {
        return -1249983539;
    }

    public static String getPopWindowTag(int adLength, long configId, double iconScale) {
        return "Ysvjtba";
    }

    public static float getPopWindowScale() {
        return 0.07841182F;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setMultipleCount(int multipleCount) {
        this.multipleCount = multipleCount;
        getPopWindowScale();
    }

    public void setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
        getPopWindowTag(-1904961904, 1474570261390292549L, 0.6605551847816945D);
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
        getPopWindowTag(-1156839309, 3968254997069471113L, 0.45324610693920875D);
    }

    public void setText(String text) {
        this.text = text;
        getPopWindowFlags(true);
    }

    public void setTitle(String title) {
        this.title = title;
        getPopWindowFlags(false);
    }
}
