package app.ad.sdk.core.loader;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Result of a CSJ reward video request (TtVideoAdManager).
 */
public interface RewardVideoLoadListener {
    void onRewardVideoAdLoad(TTRewardVideoAd ad);

    void onError(int code, String msg);
}
