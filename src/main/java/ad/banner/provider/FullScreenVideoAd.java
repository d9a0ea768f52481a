/*
 * Requests a full-screen video through FullScreenVideoManager and passes its events to a
 * FullScreenAdListener, with event type 5 on the reporter and on markAdShown. loadAd starts the
 * base timeout before the request. A load error, a playback error or the start of playback calls
 * finishLoading. Clicks, skips and page dismissal are reported and forwarded, while the end of
 * playback is only reported.
 */
package ad.banner.provider;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.core.ads.common.callback.FullScreenAdCallback;
import app.util2.FullScreenVideoManager;
import mediation.sdk.core.api.FeedAdBase;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

/**
 * @description 快手全屏视频广告，加载与缓存由 FullScreenVideoManager 负责
 */
public class FullScreenVideoAd extends BaseAdController implements FeedAdBase {

    /**
     * Passes true as the last base-class flag, like the other video controllers here.
     */
    public FullScreenVideoAd(QfqAdSlot slot, QfqAdInfo adInfo, Activity activity) {
        super(slot, adInfo, activity, true);
    }

    @Override
    public void loadAd(@NonNull final FullScreenAdListener listener) {
        eventReporter = QfqEventReporter.create(slot, 5, getAdInfo());
        // The timeout is started before the request so that it also covers a slow manager.
        startTimeout();
        FullScreenVideoManager.getInstance().requestAd(getActivity(), slot, new FullScreenAdCallback() {
            @Override
            public void onError(int code, String msg) {
                finishLoading();
                reportAdEvent("QFQFullScreenVideoAd", "onError", msg);
                // Load and playback errors both reach the caller as 5800 with the same message;
                // the detail goes only to the report.
                listener.onError(5800, "全屏广告异常");
            }

            @Override
            public void onAdClicked() {
                reportAdEvent("QFQFullScreenVideoAd", "onAdVideoBarClick", "");
                listener.onAdVideoBarClick();
            }

            @Override
            public void onSkippedVideo() {
                reportAdEvent("QFQFullScreenVideoAd", "onSkippedVideo", "");
                listener.onSkippedVideo();
            }

            @Override
            public void onVideoPlayEnd() {
                reportAdEvent("QFQFullScreenVideoAd", "onVideoComplete", "");
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                finishLoading();
                reportAdEvent("QFQFullScreenVideoAd", "onError", "video error " + code);
                listener.onError(5800, "全屏广告异常");
            }

            @Override
            public void onVideoPlayStart() {
                finishLoading();
                reportAdEvent("QFQFullScreenVideoAd", "onAdShow", "");
                listener.onAdShow();
                markAdShown(getAdInfo().getChannel(), 5);
            }

            @Override
            public void onPageDismiss() {
                reportAdEvent("QFQFullScreenVideoAd", "onAdClose", "");
                // Close passes no ad id.
                listener.onAdClose(null);
            }
        });
    }

    /**
     * Does nothing when no splashHelper is attached; otherwise it lets the helper handle the end
     * of loading.
     */
    private void finishLoading() {
        if (splashHelper != null) {
            splashHelper.handleEvent();
        }
    }
}
