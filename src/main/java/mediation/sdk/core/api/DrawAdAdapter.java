/*
 * loadAd passes the raw GMNativeAd to FeedAdListener.onAdReady, together with click and error
 * events; bindListener separately registers a FeedAdReadyListener whose onReady takes no
 * arguments.
 */
package mediation.sdk.core.api;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

/**
 * GroMore 原生广告，交给调用方自行绘制
 */
public interface DrawAdAdapter {

    void loadAd(FeedAdListener listener);

    void bindListener(FeedAdReadyListener listener);

    interface FeedAdListener {
        void onAdReady(GMNativeAd nativeAd);

        void onAdClicked();

        void onError(int code, String msg);
    }

    interface FeedAdReadyListener {
        void onReady();
    }
}
