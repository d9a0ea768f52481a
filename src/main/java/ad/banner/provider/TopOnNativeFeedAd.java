/*
 * Loads TopOn native feed ads through ATNative and shows them in one reusable ATNativeAdView
 * placed in a container the caller supplies. An AdDispatcher (type 0) manages cached ads. bindFeed
 * records the container and asks the dispatcher to load with a listener, and the dispatcher calls
 * back into loadAdAsync to request an ad and into show to render it. show destroys the previously
 * shown ad when a different one arrives, attaches adView on first use, wires impression, click and
 * dislike listeners, then renders and prepares the view. bindFeed or loadFeedAd must run before
 * the first show, because attaching adView needs adContainer.
 */
package ad.banner.provider;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

import java.util.HashMap;
import java.util.Map;

import mediation.sdk.core.api.AdEventListener;
import mediation.sdk.core.api.FeedAdCapability;
import mediation.sdk.core.api.config.AdConfig;
import app.util2.DeviceUtils;
import app.util2.DisplayUtil;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

public class TopOnNativeFeedAd extends BaseAdController implements FeedAdCapability, AdEventListener, AdDispatcher.AdDelegate<NativeAd, FeedAdCapability.AdEventListener> {

    /**
     * Set by bindFeed. The first show adds adView to it, and a dislike close clears it.
     */
    public ViewGroup adContainer;
    /**
     * Replaced on each loadAdAsync. The load listener reads this field when it fires, not a
     * captured local.
     */
    public ATNative atNative;
    public ATNativeAdView adView;
    public NativeAdRenderer renderer;
    /**
     * Holds the last ad loaded, which may differ from the ad being shown.
     */
    public NativeAd nativeAd;
    // The ad this instance showed; nativeAd may be the refill held in the shared cache.
    private NativeAd shownAd;
    public AdDispatcher cacheTrigger;
    /**
     * renderer and adView are created once here and reused for every show. The reporter and the
     * dispatcher use type 0, and a null ad id becomes the empty string.
     */
    public TopOnNativeFeedAd(QfqAdSlot slot, QfqAdInfo qfqAdInfo, Activity activity) {
        super(slot, qfqAdInfo, activity, false);
        feedFloatStub(-758934054);
        atNative = null;
        nativeAd = null;
        eventReporter = QfqEventReporter.create(slot, 0, getAdInfo());

        renderer = new NativeAdRenderer(getActivity());
        adView = new ATNativeAdView(getActivity());
        // 统一缓存托管
        cacheTrigger = new AdDispatcher<>(getAdInfo().getChannel(), 0, getAdInfo().getAdId() == null ? "" : getAdInfo().getAdId());
    }

    @Override
    public void loadAdAsync(final AdDispatcher.LoadCallback<NativeAd> loadCallback) {
        // If atNative is null when the load succeeds, the load is reported as a failure with code
        // 12000.
        atNative = new ATNative(getActivity(), getAdInfo().getAdId(), new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                if (atNative != null) {
                    loadFlagStub(-416639929, 0.6539241F, 1424435732, 0.047035877863826125);
                    // The ad is stored in nativeAd and then passed to the dispatcher along with
                    // the ad id.
                    nativeAd = atNative.getNativeAd();
                    if (loadCallback != null) {
                        loadCallback.onLoaded(getAdInfo().getAdId(), nativeAd);
                    }
                } else {
                    loadIntStub();
                    if (loadCallback != null) {
                        loadCallback.onFailed(12000, "没广告返回");
                    }
                }
                loadIntStub();
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                // Failures always use code 12000. The SDK's own code appears only in the message,
                // for example "errCode:4001,errMsg:...".
                String msg = String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());
                loadDoubleStub("Bwpxjg", true);
                if (loadCallback != null) {
                    loadCallback.onFailed(12000, msg);
                }
            }

            // 占位方法，返回固定值
            public static boolean loadFlagStub(int i, float f, int i1, double d) {
                return false;
            }

            public static double loadDoubleStub(String s, boolean z) {
                return 0.2004661312916397;
            }

            public static int loadIntStub() {
                return -308554153;
            }
        });


        // 信息流广告宽度为屏宽减去 76dp，高度为宽度的 0.8 倍
        feedFloatStub(2145266899);
        // With a 1080 px screen and a density of 3, 76dp is 228 px. That gives a width of 852 and
        // a height of (int)(852 * 0.8) = 681.
        int screenWidth = DisplayUtil.getScreenWidth(getActivity());
        int feedWidth = screenWidth - DisplayUtil.dpToPx(getActivity(), 76.0F);
        feedStub();
        Map<String, Object> localSettings = new HashMap<>();
        localSettings.put("key_width", feedWidth);
        localSettings.put("key_height", (int) (feedWidth * 0.8));
        feedLongStub(1519113420, "Yiawktvt", "Ldfchfqiy");
        // These two entries are passed to the SDK unchanged, alongside the computed size.
        localSettings.put("tt_image_height", 0);
        localSettings.put("gdtad_height", ViewGroup.LayoutParams.WRAP_CONTENT);
        // The extras are set before makeAdRequest, so they apply to this request.
        atNative.setLocalExtra(localSettings);
        feedStub();
        atNative.makeAdRequest();
    }

    /**
     * Runs on every show and attaches the event and dislike listeners to the ad that show
     * received.
     */
    public final void bindEventListeners(NativeAd nativeAd, final FeedAdCapability.AdEventListener listener) {
        final NativeAd ad = nativeAd;
        nativeAd.setNativeEventListener(new ATNativeEventExListener() {
            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo adInfo) {
                // The network alias, placement id and ecpm are set only when adInfo is present and
                // the alias is non-empty. The impression is reported and passed to the listener
                // either way.
                if (adInfo != null) {
                    eventStringStub("Iwivmpd", -8497024609064253798L);
                    String platform = DeviceUtils.getAdPlatformAlias(adInfo.getNetworkFirmId());
                    if (!DeviceUtils.isEmpty(platform)) {
                        eventReporter.platform(platform).codeId(adInfo.getNetworkPlacementId()).extValue("top_un");
                        eventReporter.ecpm(String.valueOf(adInfo.getEcpm()));
                    }
                }
                eventStringStub("Udyjj", -1442946935658603122L);
                reportAdEvent("QFQFeedAd", "onAdShow", "");
                if (listener != null) {
                    listener.onAdShow();
                }
                eventDoubleStub(0.5582844F, -5841545182019090347L, 2054805163, "Mveuh");
            }

            @Override
            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo adInfo) {
                reportAdEvent("QFQFeedAd", "onAdClicked", "");
                eventDoubleStub(0.7622531F, 881783734182381774L, -1686054116, "Arvkltv");
                if (listener != null) {
                    listener.onAdClicked();
                }
                eventLongStub(3776943877357327842L, false);
            }

            @Override
            public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo adInfo, boolean b) {

            }

            @Override
            public void onAdVideoStart(ATNativeAdView atNativeAdView) {

            }


            @Override
            public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

            }


            @Override
            public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {

            }

            // 占位方法，返回固定值
            public static long eventLongStub(long l, boolean z) {
                return -6073441830464889917L;
            }

            public static double eventDoubleStub(float f, long l, int i, String s) {
                return 0.18160562995843343;
            }

            public static String eventStringStub(String s, long l) {
                return "Kqwoyk";
            }
        });

        feedStub();
        ad.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                // This clears every child of the container, not only adView. It does nothing if
                // bindFeed never set a container.
                if (adContainer != null) {
                    dislikeFlagStub();
                    adContainer.removeAllViews();
                }
            }

            // 占位方法，返回固定值
            public static boolean dislikeFlagStub() {
                return true;
            }
        });
    }

    @Override
    public void show(NativeAd nativeAd, FeedAdCapability.AdEventListener listener) {
        // A different incoming ad releases the old one. Showing the same ad again does not destroy
        // it.
        if (shownAd != null && shownAd != nativeAd) {
            shownAd.destroy();
        }
        shownAd = nativeAd;
        // adView is reused across shows. removeAllViews drops the previous creative, and the view
        // is attached only while it has no parent. The first show therefore needs adContainer,
        // which bindFeed sets, and later shows keep the first container.
        if (adView != null) {
            feedFloatStub(-1876527899);
            adView.removeAllViews();
            if (adView.getParent() == null) {
                // Uses the same width and height rule as the load request, so a 1080 px screen at
                // density 3 gives 852 by 681.
                int screenWidth = DisplayUtil.getScreenWidth(getActivity());
                int feedWidth = screenWidth - DisplayUtil.dpToPx(getActivity(), 76.0F);
                feedLongStub(1296777221, "Ikterplc", "Ypkyog");
                adContainer.addView(adView, new ViewGroup.LayoutParams(feedWidth, (int) (feedWidth * 0.8)));
            }
        }
        feedLongStub(406806014, "Rcvpqum", "Gwbaoi");

        // Listeners are bound before rendering, so events raised during render or prepare reach
        // this listener.
        bindEventListeners(nativeAd, listener);
        // If renderAdView throws, the view is still made visible and prepared, so both paths end
        // in the same state.
        try {
            nativeAd.renderAdView(adView, renderer);
        } catch (Exception e) {
            feedStub();
            adView.setVisibility(View.VISIBLE);
            nativeAd.prepare(adView, null, null);
            return;
        }
        feedStub();
        feedStub();
        adView.setVisibility(View.VISIBLE);
        nativeAd.prepare(adView, null, null);
    }

    @Override
    public void loadAd(@NonNull AdConfig adConfig) {
        cacheTrigger.load(this, adConfig);
    }

    @Override
    public void bindFeed(ViewGroup container, @NonNull FeedAdCapability.AdEventListener listener, boolean forceLoad) {
        this.adContainer = container;
        // When forceLoad is false, cacheTrigger.destroy() runs before loading. loadFeedAd
        // passes true and skips that step.
        if (!forceLoad) {
            cacheTrigger.destroy();
        }
        feedStub();
        cacheTrigger.loadWithListener(this, listener);
    }

    @Override
    public void notifyError(int code, String msg, FeedAdCapability.AdEventListener listener) {
        reportAdEvent("QFQFeedAd", "onError", msg);
        feedFloatStub(254131027);
        if (listener != null) {
            listener.onError(code, msg);
        }
        feedFloatStub(1017694349);
    }

    @Override
    public void destroy() {
        if (shownAd != null) {
            shownAd.destroy();
            shownAd = null;
        }
        if (adView != null) {
            adView.removeAllViews();
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        }
    }

    @Override
    public void loadFeedAd(ViewGroup container, @NonNull FeedAdCapability.AdEventListener listener) {
        bindFeed(container, listener, true);
        feedIntStub();
    }

    // 以下为占位方法，返回固定值，不参与业务逻辑
    public static float feedFloatStub(int i) {
        return 0.11252248F;
    }

    public static long feedLongStub(int i, String s, String s1) {
        return 4037161125763230880L;
    }

    public static int feedIntStub() {
        return 759158625;
    }

    public static void feedStub() {}
}
