/*
 * Loads a full-screen video through the com.qq.e UnifiedInterstitialAD and shows it as soon as it
 * arrives, relaying SDK events to the caller's FullScreenAdListener. loadAd builds the ad with an
 * ad listener, applies configureVideo, starts the load and then attaches a media listener for
 * playback events. Exposure, close, no-fill and video errors first notify splashHelper when it is
 * set. A missing ad id fails at once with 5300 and no ad object is created.
 */
package ad.banner.provider;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import mediation.sdk.core.api.FeedAdBase;
import app.util2.DeviceUtils;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

/**
 * 腾讯 全屏视频广告
 */
public class GdtFullScreenVideoAd extends BaseAdController implements FeedAdBase {

    /**
     * Created anew by each loadAd with a non-empty ad id; the SDK callbacks read this field to
     * show and destroy the ad.
     */
    public UnifiedInterstitialAD fullScreenAd;

    public GdtFullScreenVideoAd(QfqAdSlot slot, QfqAdInfo info, Activity activity) {
        super(slot, info, activity, true);
    }

    /**
     * Returns the ad held by the given instance, which is null until loadAd has created one.
     */
    public static UnifiedInterstitialAD getFullScreenAd(GdtFullScreenVideoAd ad) {
        return ad.fullScreenAd;
    }

    /**
     * Must run after fullScreenAd is assigned, since it calls into it; sets the video option and
     * bounds the video duration to between 20 and 50.
     */
    public final void configureVideo() {
        VideoOption.Builder builder = new VideoOption.Builder();
        VideoOption videoOption = builder.build();
        builder.setAutoPlayMuted(false).build();
        fullScreenAd.setVideoOption(videoOption);
        fullScreenAd.setMinVideoDuration(20);
        fullScreenAd.setMaxVideoDuration(50);
    }

    @Override
    public void loadAd(FullScreenAdListener listener) {
        // With an empty ad id the else branch fails right away, before the timeout starts or a
        // reporter is made.
        if (!DeviceUtils.isEmpty(getAdInfo().getAdId())) {
            startTimeout();
            // The reporter is rebuilt on every load, so reports from this load use type value 5
            // and the current ad info.
            this.eventReporter =
                    QfqEventReporter.create(
                            slot, 5, getAdInfo());
            fullScreenAd =
                    new UnifiedInterstitialAD(
                            getActivity(),
                            getAdInfo().getAdId(),
                            new UnifiedInterstitialADListener() {
                                @Override
                                public void onADReceive() {
                                    if (fullScreenAd != null) {
                                        // No separate show call is needed: the ad goes full screen
                                        // as soon as it is received.
                                        fullScreenAd.showFullScreenAD(getActivity());
                                    }
                                }

                                @Override
                                public void onVideoCached() {
                                }

                                @Override
                                public void onADOpened() {
                                }

                                @Override
                                public void onADExposure() {
                                    if (splashHelper != null) {
                                        splashHelper.handleEvent();
                                    }
                                    reportAdEvent(
                                            "QFQFullScreenVideoAd", "onAdShow", "");
                                    // listener is called here and in every callback without a null
                                    // check, so loadAd needs a non-null listener.
                                    listener.onAdShow();
                                }

                                @Override
                                public void onADClicked() {
                                    reportAdEvent(
                                            "QFQFullScreenVideoAd",
                                            "onAdVideoBarClick",
                                            "");
                                    listener.onAdVideoBarClick();
                                }

                                @Override
                                public void onADLeftApplication() {
                                }

                                @Override
                                public void onADClosed() {
                                    if (splashHelper != null) {
                                        splashHelper.handleEvent();
                                    }
                                    reportAdEvent(
                                            "QFQFullScreenVideoAd", "onAdClose", "");
                                    // The caller is told of the close with null and the ad is then
                                    // destroyed; the field still points at the destroyed object
                                    // until the next loadAd.
                                    listener.onAdClose(null);
                                    if (fullScreenAd != null) {
                                        fullScreenAd.destroy();
                                    }
                                }

                                @Override
                                public void onRenderSuccess() {
                                }

                                @Override
                                public void onRenderFail() {
                                }

                                @Override
                                public void onNoAD(AdError adError) {
                                    if (splashHelper != null) {
                                        splashHelper.handleEvent();
                                    }
                                    // The SDK's own error message goes only into the report; the
                                    // caller gets the fixed code 5300 and a fixed message.
                                    reportAdEvent(
                                            "QFQFullScreenVideoAd",
                                            "onError",
                                            adError.getErrorMsg());
                                    listener.onError(
                                            5300,
                                            "全屏广告异常");
                                }
                            });
            if (fullScreenAd != null) {
                configureVideo();
                fullScreenAd.loadFullScreenAD();
                // The media listener is attached right after the load is started and covers
                // playback-stage events.
                fullScreenAd.setMediaListener(
                        new UnifiedInterstitialMediaListener() {
                            @Override
                            public void onVideoInit() {
                            }

                            @Override
                            public void onVideoLoading() {
                            }

                            @Override
                            public void onVideoError(AdError error) {
                                if (splashHelper != null) {
                                    splashHelper.handleEvent();
                                }
                                // A video error after a successful fill is reported with its own
                                // message, but reaches the caller through the same onError 5300 as
                                // a no-fill, so the caller cannot tell the two apart.
                                reportAdEvent(
                                        "QFQFullScreenVideoAd",
                                        "onError",
                                        "填充成功，展示失败");
                                listener.onError(
                                        5300,
                                        "全屏广告异常");
                            }

                            @Override
                            public void onVideoReady(long l) {
                            }

                            @Override
                            public void onVideoStart() {
                            }

                            @Override
                            public void onVideoPause() {
                            }

                            @Override
                            public void onVideoComplete() {
                                // Completion is only reported; the caller's listener is not
                                // called.
                                reportAdEvent(
                                        "QFQFullScreenVideoAd", "onVideoComplete", "");
                            }

                            @Override
                            public void onVideoPageOpen() {
                            }

                            @Override
                            public void onVideoPageClose() {
                            }
                        });
            }
        }else{
            listener.onError(5300, "全屏广告异常");
        }
    }
}
