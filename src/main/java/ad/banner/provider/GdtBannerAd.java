/*
 * Loads a unified banner from the com.qq.e SDK into a caller's container and passes its events to
 * a BannerAdListener. loadBanner first destroys any earlier banner and then builds a new view.
 * That view's listener fills the container when an ad arrives and empties it on close. loadAD then
 * starts the request, and destroy releases the current view.
 */
package ad.banner.provider;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import mediation.sdk.core.api.BannerAdBase;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

/**
 * @description 优量汇 Banner 广告：加载后替换容器内容
 */
public class GdtBannerAd extends BaseAdController implements BannerAdBase {

    /**
     * Holds at most one live banner, replaced on each load and set to null by destroy.
     */
    public UnifiedBannerView bannerView;

    public GdtBannerAd(QfqAdSlot slot, QfqAdInfo adInfo, Activity activity) {
        super(slot, adInfo, activity, false);
    }

    @Override
    public void loadBanner(final ViewGroup container, final BannerAdListener listener) {
        eventReporter = QfqEventReporter.create(slot, 2, getAdInfo());
        // Releases the earlier banner first, so repeated loads do not keep two views alive.
        destroy();
        bannerView = new UnifiedBannerView(getActivity(), getAdInfo().getAdId(), new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                reportAdEvent("QFQBannerAd", "onError", adError.getErrorMsg());
                listener.onError(3200, "Banner广告异常");
            }

            @Override
            public void onADReceive() {
                // The container is emptied only once an ad arrives, so a failed load leaves the
                // existing content in place.
                container.removeAllViews();
                container.addView(bannerView);
            }

            @Override
            public void onADExposure() {
                reportAdEvent("QFQBannerAd", "onAdShow", "");
                listener.onAdShow();
                // Exposure, not receipt, counts as shown, with ad type 2.
                markAdShown(getAdInfo().getChannel(), 2);
            }

            @Override
            public void onADClicked() {
                reportAdEvent("QFQBannerAd", "onAdClicked", "");
                listener.onAdClicked();
            }

            @Override
            public void onADClosed() {
                container.removeAllViews();
                listener.onDismiss();
            }
        });
        bannerView.loadAD();
    }

    @Override
    public void destroy() {
        if (bannerView != null) {
            bannerView.destroy();
            // Setting the field to null makes a second destroy call do nothing.
            bannerView = null;
        }
    }
}
