/*
 * Holds the ad SDK's app settings, filled in through Builder and read through getters. Builder
 * writes into a single AppConfig that it creates up front. build returns that same object, so
 * setter calls made on the builder after build still change it. setFilterCodes copies the given
 * set into a list and keeps null as null.
 */
package ad.sdk.client.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 广告 SDK 的应用配置
 */
public class AppConfig {
    public String appId;
    public String appName;
    public String channel;
    public String sdkVersion;
    public String packageName;
    public String appKey;
    public boolean debug;
    // 0 正式环境，1 测试环境
    public int environment;
    public List<String> channelList;

    public String getAppId() {
        return appId;
    }

    /**
     * Returns the same field as getAppId.
     */
    public String getAppIdValue() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getChannelValue() {
        return channel;
    }

    public String getAppKeyValue() {
        return appKey;
    }

    public String getAppPackage() {
        return packageName;
    }

    public String getClientVersion() {
        return sdkVersion;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Any value other than 1, including the default 0, counts as not test.
     */
    public boolean isTestMode() {
        return environment == 1;
    }

    /**
     * Reporting follows the debug flag, so it is on only when debug is set.
     */
    public boolean isReportEnabled() {
        return debug;
    }

    public List<String> getChannelList() {
        return channelList;
    }

    public static class Builder {
        private final AppConfig config = new AppConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            config.sdkVersion = sdkVersion;
            return this;
        }

        public Builder setPackageName(String packageName) {
            config.packageName = packageName;
            return this;
        }

        public Builder setAppKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setEnvironment(int environment) {
            config.environment = environment;
            return this;
        }

        public Builder setFilterCodes(Set<String> codes) {
            // The list takes the set's iteration order and has no duplicates; later changes to the
            // set do not reach it.
            config.channelList = codes == null ? null : new ArrayList<>(codes);
            return this;
        }

        public AppConfig build() {
            return config;
        }
    }
}
