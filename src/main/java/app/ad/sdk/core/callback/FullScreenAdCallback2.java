package app.ad.sdk.core.callback;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Result of a CSJ full-screen video request (TtVideoAdManager).
 */
public interface FullScreenAdCallback2 {
    void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

    void onError(int code, String msg);
}
