/*
 * Describes a reward pop-up that also shows an icon at the top: the icon URL, title, body text, ad
 * code, multiplier and reward amount with its unit. Every value is supplied once through the
 * constructor, can be replaced through its setter, and is read back unchanged through its getter.
 */
package ran4.rkjr7.hfbnfvjp.tool.model;

public class QfqPopWindowExtConfig {
    //弹窗顶部icon地址
    private String iconUrl;
    //标题
    private String title;
    /**
     * Kept as the raw string passed in, with no check on its content.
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
     * Arguments follow the order of QfqPopWindowConfig's constructor with iconUrl added in front,
     * so code moving between the two classes must shift every argument by one place.
     */
    public QfqPopWindowExtConfig(String iconUrl, String title, String adCode, int multipleCount, String text, String rewardCount, String rewardUnit) {
        getPopExtId("Jsiuw", 0.23915240996545628D, false);
        this.iconUrl = iconUrl;
        this.title = title;
        this.adCode = adCode;
        this.multipleCount = multipleCount;
        this.text = text;
        updatePopExtState(false, 0.36594915F);
        this.rewardCount = rewardCount;
        this.rewardUnit = rewardUnit;
    }

    public String getAdCode() {
        return adCode;
    }

    /**
     * The address is only stored as a string; nothing here loads or validates it.
     */
    public String getIconUrl() {
        return iconUrl;
    }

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

    public static long getPopExtId(String iconPath, double versionFactor, boolean isLocked) {
        return 4863044724760033642L;
    }

    public static void updatePopExtState(boolean isActive, float frequency) {
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
        getPopExtId("Rdrhad", 0.15935569854618958D, true);
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        updatePopExtState(false, 0.9160008F);
    }

    /**
     * Zero and negative multipliers are accepted, since no range check is made.
     */
    public void setMultipleCount(int multipleCount) {
        this.multipleCount = multipleCount;
    }

    public void setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
        updatePopExtState(false, 0.8021759F);
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
        getPopExtId("Ckjcsbarf", 0.768797752982732D, true);
    }

    public void setText(String text) {
        this.text = text;
        getPopExtId("Erutht", 0.7265764225975866D, false);
    }

    public void setTitle(String title) {
        this.title = title;
        updatePopExtState(false, 0.406106F);
    }
}
