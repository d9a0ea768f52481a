/*
 * Loads one feed ad from the ad SDK into a caller-supplied container and reports its events to an
 * AdEventListener. loadFeedAd is the entry point: it checks the SDK manager, creates the native
 * loader once, then picks the self-rendered path (loadNativeAd) or the SDK-rendered express path
 * (loadExpressAd) from the ad info's render type. The self-rendered path inflates a layout for the
 * ad's image mode, fills it, sizes its media area with adjustHeightByRatio and wires clicks
 * through registerAdInteraction. The express path adds the SDK's rendered view once rendering
 * succeeds, optionally after a delay taken from the container's tag, and destroy cancels that
 * delay and releases the express ad.
 */
package ad.banner.provider;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

import mediation.sdk.core.api.FeedAdCapability;
import ads.manager.AdSdkManager;
import app.util2.DisplayUtil;
import app.util2.ImageLoaderHelper;
import com.host.app.R;
import ran4.rkjr7.hfbnfvjp.tool.activity.pop.QfqPopSpeModel;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

/**
 * 信息流广告渲染
 */
public class FeedAdView extends BaseAdController implements FeedAdCapability {

    /**
     * Created lazily in loadFeedAd and reused on later loads; both load methods dereference it, so
     * they must be reached through loadFeedAd or after it has been set.
     */
    public TTAdNative mTTAdNative;
    /**
     * Holds the first ad of the last express load so that destroy can release it; it stays null
     * when only the self-rendered path has run.
     */
    public TTNativeExpressAd mTTNativeExpressAd;
    /**
     * Holds the first ad of the last self-rendered load; the switch and the video listener read it
     * after it is assigned in onFeedAdLoad.
     */
    public TTFeedAd mTTFeedAd;
    /**
     * Bound to the main looper, so delayed display runs on the UI thread; destroy clears every
     * callback queued here so a pending delayed show cannot add a view afterwards.
     */
    private final Handler mDelayHandler = new Handler(Looper.getMainLooper());

    public FeedAdView(QfqAdSlot adSlot, QfqAdInfo adInfo, Activity activity) {
        super(adSlot, adInfo, activity, false);
    }

    /**
     * 信息流广告渲染
     */
    public final void loadNativeAd(final ViewGroup container, final AdEventListener adListener) {
        // The slot asks for a single ad, which is why only the first element of the result list is
        // used below.
        final AdSlot adSlot = buildAdSlot(slot, getAdInfo().getAdId());
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                // Self-rendered load errors pass the SDK's own code and message through to the
                // listener, unlike the express path, which maps every failure to the same code and
                // text.
                reportAdEvent("QFQFeedAd", "onError", msg);
                adListener.onError(errorCode, msg);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // Only the first ad is used, since the slot requests one. A null or empty list is
                // reported and passed to adListener as an error; nothing is added to the container.
                if (ads != null && ads.size() > 0) {
                    mTTFeedAd = ads.get(0);
                } else {
                    reportAdEvent("QFQFeedAd", "onError", "解析错误");
                    adListener.onError(2000, "信息流异常");
                    return;
                }
                // Modes 2 and 3 share the large-picture layout, 4 uses the three-image layout and
                // 5 the video layout; any other mode matches no case, so the ad is stored but
                // nothing is added to the container and the listener gets neither onAdShow nor
                // onError.
                switch (mTTFeedAd.getImageMode()) {
                    case 2:
                    case 3:
                        // The layout is inflated without a parent, so its root has no layout
                        // params of its own; the child views looked up below do have params from
                        // their parent layout, which adjustHeightByRatio requires.
                        View largeAdView = LayoutInflater.from(getActivity()).inflate(R.layout.qfq_listitem_ad_large_pic, null);
                        TextView largeTitle = largeAdView.findViewById(R.id.tv_listitem_ad_title);
                        TextView largeDescription = largeAdView.findViewById(R.id.tv_listitem_ad_desc);
                        ImageView largeImageView = largeAdView.findViewById(R.id.iv_listitem_image);
                        ImageView mIVLargeLogo = largeAdView.findViewById(R.id.adDefaultIcon);
                        // Sizing happens before the view is attached; for example, a slot width of
                        // 1080 gives an image height of 1080 / 1.78 = 606 after truncation.
                        adjustHeightByRatio(largeImageView);
                        container.addView(largeAdView);
                        largeTitle.setText(mTTFeedAd.getTitle());
                        largeDescription.setText(mTTFeedAd.getDescription());
                        mIVLargeLogo.setImageBitmap(mTTFeedAd.getAdLogo());
                        // Only the first image is shown; a null, empty or invalid list leaves the
                        // ImageView with whatever the layout defines.
                        if (mTTFeedAd.getImageList() != null && !mTTFeedAd.getImageList().isEmpty()) {
                            TTImage image = mTTFeedAd.getImageList().get(0);
                            if (image != null && image.isValid()) {
                                ImageLoaderHelper.loadImage(getActivity(), largeImageView, image.getImageUrl());
                            }
                        }
                        registerAdInteraction(largeAdView, mTTFeedAd, adListener);
                        break;
                    case 4:
                        View groupImageAdView = LayoutInflater.from(getActivity()).inflate(R.layout.qfq_listitem_ad_group_pic, null);
                        // Here the view is attached before it is filled; adjustHeightByRatio sets
                        // params directly, so sizing works either way.
                        container.addView(groupImageAdView);
                        TextView groupTitle = groupImageAdView.findViewById(R.id.tv_listitem_ad_title);
                        TextView groupDescription = groupImageAdView.findViewById(R.id.tv_listitem_ad_desc);
                        ImageView groupImage1 = groupImageAdView.findViewById(R.id.iv_listitem_image1);
                        ImageView groupImage2 = groupImageAdView.findViewById(R.id.iv_listitem_image2);
                        ImageView groupImage3 = groupImageAdView.findViewById(R.id.iv_listitem_image3);
                        ImageView mIVGroupLogo = groupImageAdView.findViewById(R.id.adDefaultIcon);
                        LinearLayout mIVGroupVideo = groupImageAdView.findViewById(R.id.layout_image_group);
                        groupTitle.setText(mTTFeedAd.getTitle());
                        groupDescription.setText(mTTFeedAd.getDescription());
                        mIVGroupLogo.setImageBitmap(mTTFeedAd.getAdLogo());
                        // Images load only when at least three are supplied; with fewer, all three
                        // slots stay unfilled, and images past the third are ignored.
                        if (mTTFeedAd.getImageList() != null && mTTFeedAd.getImageList().size() >= 3) {
                            TTImage image1 = mTTFeedAd.getImageList().get(0);
                            TTImage image2 = mTTFeedAd.getImageList().get(1);
                            TTImage image3 = mTTFeedAd.getImageList().get(2);
                            if (image1 != null && image1.isValid()) {
                                ImageLoaderHelper.loadImage(getActivity(), groupImage1, image1.getImageUrl());
                            }
                            if (image2 != null && image2.isValid()) {
                                ImageLoaderHelper.loadImage(getActivity(), groupImage2, image2.getImageUrl());
                            }
                            if (image3 != null && image3.isValid()) {
                                ImageLoaderHelper.loadImage(getActivity(), groupImage3, image3.getImageUrl());
                            }
                        }
                        // The whole image row is sized rather than each image, so the three
                        // pictures share one 1.78 strip, for example 720 wide by 404 high.
                        adjustHeightByRatio(mIVGroupVideo);
                        registerAdInteraction(groupImageAdView, mTTFeedAd, adListener);
                        break;
                    case 5:
                        View largeVideoAdView = LayoutInflater.from(getActivity()).inflate(R.layout.qfq_listitem_ad_large_video, null);
                        TextView largeVideoTitle = largeVideoAdView.findViewById(R.id.tv_listitem_ad_title);
                        TextView largeVideoDescription = largeVideoAdView.findViewById(R.id.tv_listitem_ad_desc);
                        ImageView mIVLargeVideoLogo = largeVideoAdView.findViewById(R.id.adDefaultIcon);
                        FrameLayout videoLayout = largeVideoAdView.findViewById(R.id.iv_listitem_video);
                        adjustHeightByRatio(videoLayout);
                        container.addView(largeVideoAdView);
                        largeVideoTitle.setText(mTTFeedAd.getTitle());
                        largeVideoDescription.setText(mTTFeedAd.getDescription());
                        mIVLargeVideoLogo.setImageBitmap(mTTFeedAd.getAdLogo());
                        // Video events are only reported; none reaches adListener, so a playback
                        // error after a successful load does not call onError.
                        mTTFeedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                            @Override
                            public void onVideoLoad(TTFeedAd ad) {
                                reportAdEvent("QFQFeedAd", "onVideoLoad", "");
                            }

                            @Override
                            public void onVideoError(int errorCode, int extraCode) {
                                reportAdEvent("QFQFeedAd", "onError", "填充成功，展示失败");
                            }

                            @Override
                            public void onVideoAdStartPlay(TTFeedAd ad) {
                                reportAdEvent("QFQFeedAd", "onVideoAdStartPlay", "");
                            }

                            @Override
                            public void onVideoAdPaused(TTFeedAd ad) {
                                reportAdEvent("QFQFeedAd", "onVideoAdPaused", "");
                            }

                            @Override
                            public void onVideoAdContinuePlay(TTFeedAd ad) {
                                reportAdEvent("QFQFeedAd", "onVideoAdContinuePlay", "");
                            }

                            @Override
                            public void onProgressUpdate(long current, long duration) {

                            }

                            @Override
                            public void onVideoAdComplete(TTFeedAd ad) {
                                reportAdEvent("QFQFeedAd", "onVideoAdComplete", "");
                            }
                        });
                        if (largeVideoAdView != null) {
                            View feedAdView = mTTFeedAd.getAdView();
                            // The SDK's video view is moved into the frame only when it has no
                            // parent yet; removeAllViews clears the frame first so the video is
                            // its only child.
                            if (feedAdView != null && feedAdView.getParent() == null) {
                                videoLayout.removeAllViews();
                                videoLayout.addView(feedAdView);
                            }
                        }
                        // Every handled layout ends here, so clicks and impressions for all image
                        // modes go through the same listener.
                        registerAdInteraction(largeVideoAdView, mTTFeedAd, adListener);
                        break;
                }
            }
        });
    }

    /**
     * Registers the whole inflated view as both the click and the creative-click area; the cast to
     * ViewGroup requires each ad layout's root to be a ViewGroup, otherwise it throws
     * ClassCastException.
     */
    public final void registerAdInteraction(final View feedAdView, TTNativeAd feedAd, final AdEventListener listener){
        List<View> clickViews = new ArrayList<>();
        clickViews.add(feedAdView);
        feedAd.registerViewForInteraction(
                (ViewGroup) feedAdView,
                clickViews,
                clickViews,
                new TTNativeAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        // The click is reported and forwarded only when the SDK supplies the ad
                        // object.
                        if (ad != null) {
                            reportAdEvent("QFQFeedAd", "onAdClicked", "");
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        // Creative clicks are reported but not forwarded to the listener.
                        reportAdEvent("QFQFeedAd", "onAdCreativeClick", "");
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        reportAdEvent("QFQFeedAd", "onAdShow", "");
                        listener.onAdShow();
                        // The impression is recorded after the listener is notified, using the ad
                        // info's channel; the express path does the same in onRenderSuccess.
                        markAdShown(getAdInfo().getChannel(), 0);
                    }
                });
        // 下载类广告需要绑定 Activity
        if (feedAd.getInteractionType() == 4) {
            feedAd.setActivityForDownloadApp(getActivity());
        }
    }

    @Override
    public void bindFeed(ViewGroup container, @NonNull AdEventListener adListener, boolean flag) {
        loadFeedAd(container, adListener);
    }

    public final void loadExpressAd(final ViewGroup container, final AdEventListener listener) {
        // Uses the same slot builder, which for render type 1 also sets the express view width.
        mTTAdNative.loadNativeExpressAd(buildAdSlot(slot, getAdInfo().getAdId()), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                reportAdEvent("QFQFeedAd", "onError", msg);
                // The SDK's code is replaced by 2000 and a fixed message; the original message
                // only goes into the report.
                listener.onError(2000, "信息流异常");
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads != null && ads.size() > 0) {
                    mTTNativeExpressAd = ads.get(0);
                } else {
                    reportAdEvent("QFQFeedAd", "onError", "信息流异常");
                    listener.onError(2000, "信息流异常");
                    return;
                }
                // The container's context is cast to Activity, so a container created from a
                // non-Activity context throws here; choosing a dislike reason empties the
                // container and removes the ad.
                mTTNativeExpressAd.setDislikeCallback((Activity) container.getContext(), new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onSelected(int i, String s, boolean b) {
                        container.removeAllViews();
                    }

                    @Override
                    public void onCancel() {

                    }

                });
                mTTNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        reportAdEvent("QFQFeedAd", "onAdClicked", "");
                        listener.onAdClicked();
                    }

                    // The express show callback is left empty; the show is reported in
                    // onRenderSuccess instead, when the view is actually added.
                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure after a successful load is turned into a listener error
                        // with the same code as load failures.
                        reportAdEvent("QFQFeedAd", "onRenderFail", "填充成功，展示失败");
                        listener.onError(2000, "信息流异常");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The container's tag is read as a QfqPopSpeModel; a null tag shows the ad
                        // immediately, and a tag of any other type throws ClassCastException.
                        QfqPopSpeModel popSpeModel = (QfqPopSpeModel) container.getTag();
                        if (popSpeModel != null) {
                            // The delay is in seconds, for example a delay of 3 waits 3000 ms;
                            // because the handler already runs on the main looper, runOnUiThread
                            // executes the inner block at once.
                            mDelayHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Clearing the container first ensures the rendered ad
                                            // replaces anything shown before instead of stacking
                                            // with it.
                                            container.removeAllViews();
                                            container.addView(view);
                                            reportAdEvent("QFQFeedAd", "onAdShow", "");
                                            listener.onAdShow();
                                            // Both branches perform the same three steps (add the
                                            // view, report and notify the show, then mark it
                                            // shown) and differ only in timing.
                                            markAdShown(getAdInfo().getChannel(), 0);
                                        }
                                    });
                                }
                            }, popSpeModel.delay * 1000);
                        } else {
                            container.removeAllViews();
                            container.addView(view);
                            reportAdEvent("QFQFeedAd", "onAdShow", "");
                            listener.onAdShow();
                            markAdShown(getAdInfo().getChannel(), 0);
                        }
                    }
                });
                // For download-type ads, only failed, finished and installed events are reported,
                // each with a detail string of the form "fileName,appName"; none reaches the
                // listener.
                if (mTTNativeExpressAd.getInteractionType() == 4) {
                    mTTNativeExpressAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            reportAdEvent("QFQFeedAd", "onDownloadFailed", String.format("%s,%s", fileName, appName));
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            reportAdEvent("QFQFeedAd", "onDownloadFinished", String.format("%s,%s", fileName, appName));
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            reportAdEvent("QFQFeedAd", "onInstalled", String.format("%s,%s", fileName, appName));
                        }
                    });
                }
                // The callbacks are attached before render() so its asynchronous result arrives in
                // onRenderSuccess or onRenderFail.
                mTTNativeExpressAd.render();
            }
        });
    }

    /**
     * 销毁Feed广告
     */
    @Override
    public void destroy() {

        // Cancels a queued delayed display so it cannot touch the container after destruction.
        mDelayHandler.removeCallbacksAndMessages(null);
        // Only the express ad is released here, and only when an express load produced one.
        if (mTTNativeExpressAd != null) {
            mTTNativeExpressAd.destroy();
        }
    }

    /**
     * @param container 广告容器
     * @param adListener 广告事件监听
     */
    @Override
    public void loadFeedAd(ViewGroup container, @NonNull AdEventListener adListener) {
        // Without an SDK manager the listener fails immediately, and mTTAdNative is not created.
        if (AdSdkManager.getInstance().getAdManager() == null) {
            adListener.onError(2000, "广告平台出错");
            return;
        }
        // The loader is created once from this controller's Activity and reused on later calls.
        if (mTTAdNative == null) {
            mTTAdNative = AdSdkManager.getInstance().getAdManager().createAdNative(getActivity());
        }
        // A new reporter is created on every load call, before either path starts.
        eventReporter = QfqEventReporter.create(slot, 0, getAdInfo());
        // Render type 0 uses the self-rendered layouts and 1 the SDK-rendered view; any other
        // value starts no load and calls no listener.
        if (getAdInfo().getRenderType() == 0) {
            loadNativeAd(container, adListener);
        } else if (getAdInfo().getRenderType() == 1) {
            loadExpressAd(container, adListener);
        }
    }

    public final AdSlot buildAdSlot(QfqAdSlot adslot, String slotId){
        AdSlot.Builder mAdBuilder = new AdSlot.Builder();
        // Requests a single ad with a 640 by 320 image size and deep-link support; the download
        // type is 0 when the pop-confirm setting is 0 and 1 for any other value.
        AdSlot.Builder builder = mAdBuilder
                .setCodeId(slotId)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setDownloadType(AdSdkManager.getInstance().getAdConfig().getAdPopConfirm() == 0 ? 0 : 1)
                .setSupportDeepLink(true);
        // Only the express path passes a width, converted from the slot's pixel width to dp; the
        // height argument is 0.
        if (getAdInfo().getRenderType() == 1) {
            builder.setExpressViewAcceptedSize(DisplayUtil.pxToDp(getActivity(), adslot.getAdWidth()), 0.0F);
        }
        return builder.build();
    }

    /**
     * 宽度取广告位宽度，高度按 1.78 的宽高比计算
     */
    public final void adjustHeightByRatio(View mediaView) {
        // The view must already have layout params, otherwise the next line throws
        // NullPointerException; the width is the slot width in pixels.
        ViewGroup.LayoutParams mediaParams = mediaView.getLayoutParams();
        mediaParams.width = slot.getAdWidth();
        // The cast truncates, so a width of 1080 gives 606 rather than 607, and a width of 0 gives
        // a height of 0.
        mediaParams.height = (int) (mediaParams.width / 1.78);
        mediaView.setLayoutParams(mediaParams);
    }
}
