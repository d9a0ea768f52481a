/*
 * Single-method contract: loadAd starts a load and reports its outcome through the given AdConfig.
 */
package mediation.sdk.core.api;

import mediation.sdk.core.api.config.AdConfig;

/**
 * 可预加载的广告：加载到缓存后通知 AdConfig
 */
public interface AdEventListener {

    void loadAd(AdConfig config);
}
