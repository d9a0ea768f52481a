/*
 * Loads one native feed ad from the ad SDK, places it in a caller-supplied container, and passes
 * show, click and error events to an AdEventListener and the event reporter. The entry point is
 * loadFeedAd, which bindFeed also calls. It resolves a platform id, creates the reporter, then
 * branches on render type. Type 0 inflates a self-rendered layout and requests unified ad data,
 * which bindAdToViews fills through fillAdViews before it registers click views and listeners.
 * Type 1 requests a view that the SDK renders itself. destroy releases whichever ad object was
 * kept.
 */
package ad.banner.provider;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import mediation.sdk.core.api.FeedAdCapability;
import app.util2.AdSelector;
import app.util2.DeviceUtils;
import app.util2.ImageLoaderHelper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import app.feed.sdk.R;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;
import ui.holder.AdViewHolder;

/**
 * 腾讯广点通信息流广告
 */
public class GdtFeedAd extends BaseAdController implements FeedAdCapability {

    /**
     * These view fields are looked up in loadUnifiedAd from the inflated layout and stay null
     * until then, so bindAdToViews and fillAdViews only work after that lookup.
     */
    public MediaView mediaView;
    public ImageView posterImage;
    public NativeAdContainer adContainer;
    public RelativeLayout adInfoContainer;

    /**
     * Each load path creates only one of these two SDK objects, chosen by the render type.
     */
    public NativeUnifiedAD unifiedAd;
    public NativeExpressAD expressAd;

    public String adPlatform;
    /**
     * Holds the first unified ad returned, so destroy can release it. It stays null on the express
     * path.
     */
    public NativeUnifiedADData adData;
    public AdViewHolder adViewHolder;
    private LinearLayout threeImgContainer;
    /**
     * Keeps the rendered express view only so that destroy can release it.
     */
    private NativeExpressADView expressAdView;


    public GdtFeedAd(QfqAdSlot adSlot, QfqAdInfo adInfo, Activity activity) {
        super(adSlot, adInfo, activity, false);
    }

    /**
     * The ad info container is always clickable. Pattern 2 hides the poster, shows the media view
     * and binds video playback. Patterns 1 and 4 also make the poster clickable and resize the
     * container, and any other pattern makes the three-image container clickable. For video ads,
     * listener.onAdShow can be reached both from onVideoStart and from onADExposed.
     */
    public final void bindAdToViews(NativeUnifiedADData adData, final AdEventListener listener) {
        fillAdViews(adData);
        List<View> clickViews = new ArrayList<>();
        clickViews.add(adInfoContainer);

        // 2: video ad
        if (adData.getAdPatternType() == 2) {
            posterImage.setVisibility(View.GONE);
            mediaView.setVisibility(View.VISIBLE);

            adData.bindAdToView(getActivity(), adContainer, null, clickViews);
            adData.bindMediaView(mediaView, buildVideoOption(), new NativeADMediaListener() {

                @Override
                public void onVideoInit() {
                }

                @Override
                public void onVideoLoading() {
                }

                @Override
                public void onVideoReady() {
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    // The reported event carries no duration; the videoDuration argument is not
                    // used.
                    reportAdEvent("QFQFeedAd", "onVideoLoad", "");
                }

                @Override
                public void onVideoStart() {
                    reportAdEvent("QFQFeedAd", "onVideoAdStartPlay", "");
                    listener.onAdShow();
                }

                @Override
                public void onVideoPause() {
                    reportAdEvent("QFQFeedAd", "onVideoAdPaused", "");
                }

                @Override
                public void onVideoResume() {
                }

                @Override
                public void onVideoCompleted() {
                    reportAdEvent("QFQFeedAd", "onVideoAdComplete", "");
                }

                @Override
                public void onVideoStop() {
                }

                @Override
                public void onVideoClicked() {
                    reportAdEvent("QFQFeedAd", "onAdClicked", "");
                    listener.onAdClicked();
                }

                @Override
                public void onVideoError(AdError adError) {
                    // Video errors are only reported, and the AdEventListener is not told.
                    reportAdEvent("QFQFeedAd", "onError", "填充成功，展示失败");
                }
            });

        } else {
            if (adData.getAdPatternType() == 1 || adData.getAdPatternType() == 4) {
                clickViews.add(posterImage);
                // The arguments go in as height then width, which matches adjustAspectRatio's
                // parameter order.
                adjustAspectRatio(adContainer, adData.getPictureHeight(), adData.getPictureWidth());
                adData.bindAdToView(getActivity(), adContainer, null, clickViews);
            } else {
                // Taken from this ad's inflated layout, so it does not depend on the layout
                // being attached to the activity's window.
                clickViews.add(threeImgContainer);
                adData.bindAdToView(getActivity(), adContainer, null, clickViews);
            }
        }

        // This listener is registered after binding for every pattern type, so clicks, errors and
        // exposure are handled the same way whatever the layout.
        adData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                reportAdEvent("QFQFeedAd", "onAdClicked", "");
                listener.onAdClicked();
            }

            @Override
            public void onADError(AdError adError) {
                reportAdEvent("QFQFeedAd", "onError", adError.getErrorMsg());
                // The caller always gets code 3000 and a generic message, while the SDK's own
                // error text goes only to the reporter.
                listener.onError(3000, "信息流异常");
            }

            @Override
            public void onADExposed() {
                reportAdEvent("QFQFeedAd", "onAdShow", "");
                listener.onAdShow();
                // The ad is marked as shown with its channel only after the listener has been
                // notified of the show.
                markAdShown(getAdInfo().getChannel(), 0);
            }

            @Override
            public void onADStatusChanged() {
            }
        });
    }

    /**
     * Fills the layout by pattern type through the holder. Each selectView picks the view that the
     * next setText or loadImage call acts on, so the select/act pairs must stay in order. Pattern
     * 3 reads indexes 0 to 2 of the image list, so a list with fewer than three entries throws
     * IndexOutOfBoundsException. Any pattern not handled here leaves the views untouched.
     */
    public final void fillAdViews(NativeUnifiedADData adData) {
        int patternType = adData.getAdPatternType();
        if (patternType == 1 || patternType == 2) {
            posterImage.setVisibility(View.VISIBLE);
            ImageLoaderHelper.loadImage(getActivity(), posterImage, adData.getImgUrl());
            adViewHolder.selectView(R.id.text_desc);
            adViewHolder.setText(adData.getDesc());

        } else if (patternType == 3) {
            adViewHolder.selectView(R.id.img_1);
            adViewHolder.loadImage(adData.getImgList().get(0), false, true);
            adViewHolder.selectView(R.id.img_2);
            adViewHolder.loadImage(adData.getImgList().get(1), false, true);
            adViewHolder.selectView(R.id.img_3);
            adViewHolder.loadImage(adData.getImgList().get(2), false, true);
            adViewHolder.selectView(R.id.native_3img_title);
            adViewHolder.setText(adData.getTitle());
            adViewHolder.selectView(R.id.native_3img_desc);
            adViewHolder.setText(adData.getDesc());

        } else if (patternType == 4) {
            adViewHolder.selectView(R.id.img_poster);
            adViewHolder.loadPoster();
            adViewHolder.selectView(R.id.text_desc);
            adViewHolder.setText(adData.getDesc());
        }
    }

    /**
     * Sets the view to the slot width and scales its height by the picture's height-to-width
     * ratio. For example, slot width 1080 with a 1280-wide, 720-high picture gives 1080 × 0.5625 =
     * 607.5, truncated to 607. If either dimension is 0 or negative, the layout is left unchanged.
     */
    public final void adjustAspectRatio(View adView, int pictureHeight, int pictureWidth) {
        if (pictureHeight > 0 && pictureWidth > 0) {
            ViewGroup.LayoutParams params = adView.getLayoutParams();
            params.width = slot.getAdWidth();
            // The float cast matters: in integer division, 720 / 1280 is 0 and the height would
            // collapse to 0.
            params.height = (int) (params.width * ((float) pictureHeight / pictureWidth));
            adView.setLayoutParams(params);
        }
    }

    /**
     * delayShowAd is ignored; this simply delegates to loadFeedAd.
     */
    @Override
    public void bindFeed(ViewGroup adContainer, @NonNull AdEventListener listener, boolean delayShowAd) {
        loadFeedAd(adContainer,listener);
    }

    @Override
    public void loadFeedAd(ViewGroup adContainer, @NonNull AdEventListener listener) {
        adPlatform = AdSelector.getPlatformId("gdt");
        // An empty platform id fails right away with code 3000, before any SDK object or reporter
        // is created.
        if (DeviceUtils.isEmpty(adPlatform)) {
            listener.onError(3000, "广告平台出错");
            return;
        }

        // The reporter is created before either load starts, so every SDK callback below can
        // report through it.
        eventReporter = QfqEventReporter.create(slot, 0, getAdInfo());

        // 0: self-rendered unified ad, 1: express ad
        if (getAdInfo().getRenderType() == 0) {
            loadUnifiedAd(adContainer, listener);
        } else if (getAdInfo().getRenderType() == 1) {
            loadExpressAd(adContainer, listener);
        }
    }

    public final void loadUnifiedAd(final ViewGroup adContainer, final AdEventListener listener) {
        unifiedAd = new NativeUnifiedAD(getActivity(), getAdInfo().getAdId(), new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // Only the first ad is used; a null or empty list is passed on as an error.
                if (list != null && list.size() > 0) {
                    // Only the first ad is kept and bound; any further ads in the list are
                    // ignored.
                    adData = list.get(0);
                    bindAdToViews(adData,listener);
                } else {
                    listener.onError(3000, "信息流异常");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                reportAdEvent("QFQFeedAd", "onError", adError.getErrorMsg());
                listener.onError(3000, "信息流异常");
            }
        });

        // Limits accepted video length to between 5 and 40 in the SDK's duration units.
        unifiedAd.setMinVideoDuration(5);
        unifiedAd.setMaxVideoDuration(40);
        unifiedAd.setVideoPlayPolicy(1);
        unifiedAd.setVideoADContainerRender(1);

        // The layout is inflated without a parent and added to the caller's container further
        // down.
        View adView = LayoutInflater.from(getActivity()).inflate(R.layout.qfq_gdt_ad_layout, null);

        mediaView = adView.findViewById(R.id.gdt_media_view);
        posterImage = adView.findViewById(R.id.img_poster);
        this.adContainer = adView.findViewById(R.id.native_ad_container);
        adInfoContainer = adView.findViewById(R.id.ad_info_container);
        threeImgContainer = adView.findViewById(R.id.native_3img_ad_container);

        // The holder wraps the layout root, so the ids that fillAdViews selects are found inside
        // this ad's own layout.
        adViewHolder = new AdViewHolder(adView.findViewById(R.id.qfq_gdt_root));

        // Requests one ad. The call comes after the view lookups, so the fields are set when
        // onADLoaded runs bindAdToViews.
        unifiedAd.loadData(1);

        // The layout is attached immediately, before any ad data arrives, and its content is
        // filled in later by the load callback.
        adContainer.addView(adView);

    }

    public final void loadExpressAd(final ViewGroup adContainer, final AdEventListener listener) {
        // The ad size comes from createAdSize, which asks for full width and content height.
        expressAd = new NativeExpressAD(getActivity(), createAdSize(), getAdInfo().getAdId(), new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // Only the first view is added and rendered; a null or empty list is passed on as
                // an error.
                if (list != null && list.size() > 0) {
                    NativeExpressADView adView = list.get(0);
                    expressAdView = adView;
                    adContainer.addView(adView);
                    // The outcome of rendering comes back through onRenderSuccess or onRenderFail.
                    adView.render();
                } else {
                    listener.onError(3000, "信息流异常");
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                reportAdEvent("QFQFeedAd", "onError", "填充成功，展示失败");
                listener.onError(3000, "信息流异常");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                reportAdEvent("QFQFeedAd", "onAdShow", "");
                listener.onAdShow();
                // For express ads, the show is counted on render success; onADExposure does
                // nothing.
                markAdShown(getAdInfo().getChannel(), 0);
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                reportAdEvent("QFQFeedAd", "onAdClicked", "");
                listener.onAdClicked();
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView adView) {
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView adView) {
            }

            @Override
            public void onNoAD(AdError adError) {
                reportAdEvent("QFQFeedAd", "onError", adError.getErrorMsg());
                listener.onError(3000, "信息流异常");
            }
        });
        // Requests a single express ad, matching the single view that onADLoaded uses.
        expressAd.loadAD(1);
    }

    public final ADSize createAdSize() {
        return new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A new option set is built for each video bind. Playback starts muted in the feed, with sound
     * allowed on the detail page and seeking disabled.
     */
    public final VideoOption buildVideoOption() {
        final VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(1)
                .setAutoPlayMuted(true) // 是否静音播放
                .setDetailPageMuted(false) // 视频详情页是否保持静默状态
                .setNeedCoverImage(true) // 是否需要预览图
                .setNeedProgressBar(true) // 是否需要视频底部的进度条
                .setEnableDetailPage(true) // 是否可以点击进入详情页
                .setEnableUserControl(false); // 视频播放时底部进度条是否显示拖动的“三角块”
        return builder.build();

    }

    @Override
    public void destroy() {
        if (adData != null) {
            adData.destroy();
        }
        if (expressAdView != null) {
            expressAdView.destroy();
        }
    }

}
