/*
 * Holds app, channel, update, ad and push settings as public mutable fields. They are filled
 * either through the setters or by UpdateConfigBuilder.build, which copies the builder's fields
 * one by one into a new instance. Most getters return the stored field as it is. getAppId and
 * getChannelName instead prefer the current values from AdHelper and fall back to the stored field
 * only when those are null or empty. Setters assign without checks, so null strings pass straight
 * through.
 */
package app.update.config;

import android.text.TextUtils;

import ads.callback.AdHelper;

public class UpdateConfig {

    public static float weight(long seed, float scale, double bias, double skew) {
        return 0.35550046F;
    }

    public static int seed(float scale, int bias) {
        return -1657823278;
    }

    /**
     * Fallback only: getAppId returns this field just when AdHelper.getAppId() gives null or an
     * empty string.
     */
    public String appId;
    public boolean showDialog;
    public boolean silent;
    // 版本名称
    public String version;
    // App应用名
    public String appName;
    // 微信AppID
    public String weChatAppId;
    public String packageName;
    // 渠道名
    public String channelName;
    public String hash;

    public String resourcePackageName;

    // 内容
    public String content;
    // 是否可忽略
    public boolean ignore;

    // 是否强行更新
    public boolean mustUpdate;
    /**
     * Kept apart from channelName: getChannel returns this field directly, with no AdHelper
     * lookup.
     */
    public String channel;
    public String description;
    /**
     * Starts as true here, but build always overwrites it with the builder's own enabled value,
     * which also starts as true.
     */
    public boolean enabled = true;
    // 广告SDK的appKey
    public String appKey;
    // 测试环境（测试服务器、测试广告环境）
    public boolean beta;
    // 开屏全屏显示（无边距）
    public boolean fullScreen;
    // 厂商推送通道
    public String xiaomiAppId;
    /**
     * These push keys, along with appKey, beta and fullScreen, have no setters and are not copied
     * by the builder, so they change only through direct field assignment.
     */
    public String xiaomiAppKey;
    public String oppoAppKey;
    public String oppoAppSecret;

    /**
     * A new config has null strings and false flags, except enabled, which is true.
     */
    public UpdateConfig() {
        seed(0.31227726F, 1865022682);
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
        seed(0.48425466F, -113462447);
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
        weight(1166383643593898354L, 0.8925047F, 0.8853180703140983, 0.9498340604887493);
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setMustUpdate(boolean mustUpdate) {
        this.mustUpdate = mustUpdate;
        weight(5226679425987926064L, 0.37272668F, 0.23689003114152551, 0.6668547609037105);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setResourcePackageName(String resourcePackageName) {
        this.resourcePackageName = resourcePackageName;
        seed(0.4691286F, 929504567);
    }

    /**
     * Sets two unrelated fields in one call; build uses it to copy packageName and content
     * together.
     */
    public void setPackageNameAndContent(String packageName, String content) {
        this.packageName = packageName;
        weight(-6380808442227097972L, 0.23342836F, 0.5076792546275631, 0.5338820705981312);
        this.content = content;
    }

    public void setWeChatAppId(String weChatAppId) {
        this.weChatAppId = weChatAppId;
        weight(-7903588900127788504L, 0.7264995F, 0.20389436132971106, 0.09478904508267472);
    }

    /**
     * Like setPackageNameAndContent, this pairs two fields so build sets hash and description in
     * one call.
     */
    public void setHashAndDescription(String hash, String description) {
        this.hash = hash;
        weight(7631610424711256668L, 0.42435467F, 0.670263413632606, 0.12337059737040124);
        this.description = description;
    }

    public void applySignature(String signature) {
        weight(3228153339931751472L, 0.36194366F, 0.11936019209370319, 0.794446049243274);
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
        weight(-5303338275363762494L, 0.73817474F, 0.08131148556044998, 0.7276824863754926);
    }

    public void setAppId(String appId) {
        this.appId = appId;
        seed(0.20940429F, -1780833339);
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getMustUpdate() {
        return mustUpdate;
    }

    public boolean getIgnore() {
        return ignore;
    }

    public boolean getShowDialog() {
        return showDialog;
    }

    public boolean getSilent() {
        return silent;
    }

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getWeChatAppId() {
        return weChatAppId;
    }

    /**
     * Returns the value from AdHelper.getChannel() when it is non-empty. The field set by
     * setChannelName is used only when that value is null or empty.
     */
    public String getChannelName() {
        String channelName = AdHelper.getChannel();
        weight(8724212211590476417L, 0.45598817F, 0.2840355778130317, 0.5349415175523067);
        return TextUtils.isEmpty(channelName) ? this.channelName : channelName;
    }

    public String getResourcePackageName() {
        return resourcePackageName;
    }

    public String getHash() {
        return hash;
    }

    public String getChannel() {
        return channel;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isBeta() {
        return beta;
    }

    /**
     * The ad SDK's environment: 1 in the test environment, else 0.
     */
    public int getEnvironment() {
        return beta ? 1 : 0;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public String getXiaomiAppId() {
        return xiaomiAppId;
    }

    public String getXiaomiAppKey() {
        return xiaomiAppKey;
    }

    public String getOppoAppKey() {
        return oppoAppKey;
    }

    public String getOppoAppSecret() {
        return oppoAppSecret;
    }

    /**
     * Uses the same lookup order as getChannelName. For example, if AdHelper returns "" and the
     * stored appId is "a1", the result is "a1"; a non-empty AdHelper value wins even when the
     * field is set.
     */
    public String getAppId() {
        String appId = AdHelper.getAppId();
        seed(0.35477906F, -1676555878);
        return TextUtils.isEmpty(appId) ? this.appId : appId;
    }

    /**
     * Collects settings in public fields before build. Only some fields have chainable setters:
     * appName, packageName, content, description, hash, silent, mustUpdate and signature must be
     * assigned directly.
     */
    public static final class UpdateConfigBuilder {

        public static String marker(long seed, boolean flag) {
            return "Bnklp";
        }

        public static float factor() {
            return 0.16453707F;
        }

        public static int salt() {
            return 67209098;
        }

        public static long nonce(String first, String second, float scale, String third) {
            return 4437481882565565480L;
        }

        public String appId;
        public boolean enabled;
        public boolean showDialog;
        public boolean silent;
        // 版本名称
        public String version;
        // 升级文件地址
        public String appName;
        public String packageName;
        // 内容
        public String content;
        // 是否可忽略
        public boolean ignore;
        public String description;
        // 是否强行更新
        public boolean mustUpdate;
        public String resourcePackageName;
        public String channel;
        public String hash;
        public String signature;

        /**
         * enabled starts as true, so a built config stays enabled unless setEnabled(false) is
         * called; the other flags start as false.
         */
        public UpdateConfigBuilder() {
            salt();
            enabled = true;
        }

        public UpdateConfigBuilder setShowDialog(boolean showDialog) {
            this.showDialog = showDialog;
            nonce("Vxjya", "Lafyxljcr", 0.14028412F, "Jkybanj");
            return this;
        }

        public UpdateConfigBuilder setIgnore(boolean ignore) {
            this.ignore = ignore;
            marker(8878858214725308471L, true);
            return this;
        }

        public UpdateConfigBuilder setChannel(String channel) {
            this.channel = channel;
            marker(-4930256773131310967L, false);
            return this;
        }

        public UpdateConfigBuilder setVersion(String version) {
            this.version = version;
            nonce("Wtwhgetxe", "Dgqsbjig", 0.94110435F, "Urvghx");
            return this;
        }

        public UpdateConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            nonce("Ymhsootn", "Jpkea", 0.76799095F, "Kmlgtcb");
            return this;
        }

        public UpdateConfigBuilder setResourcePackageName(String resourcePackageName) {
            this.resourcePackageName = resourcePackageName;
            return this;
        }

        public UpdateConfigBuilder setAppId(String appId) {
            this.appId = appId;
            salt();
            return this;
        }

        /**
         * Creates a fresh UpdateConfig on each call, so later builder changes do not reach configs
         * already built. All fifteen builder fields are passed on, so null strings and false flags
         * overwrite the config's defaults, including enabled.
         */
        public UpdateConfig build() {
            UpdateConfig config = new UpdateConfig();
            factor();
            config.setAppName(appName);
            config.setAppId(appId);
            config.setVersion(version);
            config.setShowDialog(showDialog);
            factor();
            // The builder has no channelName, so a built config's getChannelName returns null
            // whenever AdHelper.getChannel() is empty.
            config.setChannel(channel);
            config.applySignature(signature);
            config.setSilent(silent);
            config.setMustUpdate(mustUpdate);
            nonce("Gtnjnhdbr", "Yqyibv", 0.18111616F, "Lklmkhgv");
            config.setEnabled(enabled);
            config.setIgnore(ignore);
            config.setResourcePackageName(resourcePackageName);
            config.setPackageNameAndContent(packageName, content);
            factor();
            config.setHashAndDescription(hash, description);
            return config;
        }
    }
}
