/*
 * Loads one feed ad through the KsAdSDK load manager and attaches its view to a container supplied
 * by the caller, passing impressions and clicks on to the caller's AdEventListener. bindFeed only
 * delegates to loadFeedAd. loadFeedAd checks the ad info, creates the event reporter, builds a
 * KsScene from the numeric ad id and asks the SDK for a single ad. The SDK answers asynchronously:
 * on success, the first ad gets an interaction listener that reports events and calls markAdShown,
 * and then its view is attached. Each load failure the code checks for reaches the caller as code
 * 8000.
 */
package ad.banner.provider;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

import mediation.sdk.core.api.FeedAdCapability;
import app.util2.DeviceUtils;

/**
 * 快手信息流代码位
 */
public class FeedAdapter extends BaseAdController implements FeedAdCapability {

    /**
     * Passes false as the base controller's fourth argument, while FullScreenVideoAdapter passes
     * true.
     */
    public FeedAdapter(QfqAdSlot slot, QfqAdInfo info, Activity hostActivity) {
        super(slot, info, hostActivity, false);
        traceStep(-1835106611, -809170020611673900L);
    }

    @Override
    public void loadFeedAd(ViewGroup container, final AdEventListener adEventListener) {
        // With no ad info or an empty ad id, this reports 8000 to the listener and returns.
        if (getAdInfo() == null || DeviceUtils.isEmpty(getAdInfo().getAdId())) {
            adEventListener.onError(8000, "信息流异常");
            return;
        }
        traceStep(-112778421, 941407615492063599L);
        // The reporter is created before the request is sent so the SDK error callback can report
        // through it; its type value 0 matches the one later passed to markAdShown.
        this.eventReporter = QfqEventReporter.create(this.slot, 0, this.getAdInfo());

        // The ad id must be numeric: Long.parseLong throws NumberFormatException otherwise, and
        // that exception leaves this method instead of reaching the listener.
        final KsScene scene = new KsScene.Builder(Long.parseLong(getAdInfo().getAdId()))
                .build();
        // One ad is requested, and onFeedAdLoad uses only list.get(0).
        scene.setAdNum(1);
        if (KsAdSDK.getLoadManager() == null) {
            adEventListener.onError(8000, "信息流异常");
            return;
        }
        traceStep(-1297893923, -670773787600164230L);
        // The request is asynchronous, so this method returns before any callback runs, and the
        // container is unchanged until onFeedAdLoad attaches a view.
        KsAdSDK.getLoadManager().loadFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                // Reporting is skipped if the reporter is missing, but the caller is still told
                // about the error.
                if (eventReporter != null) {
                    errorStamp(-525642366, 0.5781191418863325);
                    reportAdEvent("QFQFeedAd", "onError", s);
                }
                // The SDK's own code i and message s are not passed on; the caller always gets
                // 8000, and s is used only in the report above.
                adEventListener.onError(8000, "信息流异常");
                feedWeight(1341889865, "Yneuyysb", 100144285, "Atjspqtff");
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                // A null or empty list is reported to the listener as 8000.
                if (list != null && list.size() > 0) {
                    feedWeight(-128741133, "Meudfe", 515016537, "Wwowrjp");
                    final KsFeedAd ksFeedAd = list.get(0);
                    ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            reportAdEvent("QFQFeedAd", "onAdClicked", "");
                            clickWeight();
                            adEventListener.onAdClicked();
                        }

                        @Override
                        public void onAdShow() {
                            reportAdEvent("QFQFeedAd", "onAdShow", "");
                            adEventListener.onAdShow();
                            showWeight("Gqsrlj", -7657438117652135883L);
                            // Records the impression for the ad info's channel with type 0, after
                            // the caller has been notified.
                            markAdShown(getAdInfo().getChannel(), 0);
                        }

                        public static float showWeight(String s, long l) {
                            return 0.61858934F;
                        }

                        public static float clickWeight() {
                            return 0.33704662F;
                        }

                        // Dislike and download-tip dialog events are ignored: nothing is reported
                        // or forwarded.
                        @Override
                        public void onDislikeClicked() {
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                        }
                    });

                    feedWeight(-64584446, "Doenula", -672813070, "Fchqhxgxg");
                    View view = ksFeedAd.getFeedView(getActivity());
                    // Android's addView throws IllegalStateException for a view that already has a
                    // parent, so only an unparented view is attached, replacing whatever the
                    // container held. A null or already-parented view leaves the container as it
                    // was, and the caller gets no error.
                    if (view != null && view.getParent() == null) {
                        container.removeAllViews();
                        container.addView(view);
                    }

                } else {
                    adEventListener.onError(8000, "信息流异常");
                }
            }

            public static float feedWeight(int i, String s, int i1, String s1) {
                return 0.2567829F;
            }

            public static long errorStamp(int i, double d) {
                return -2226777942379129680L;
            }
        });
        traceStep(-900115839, -2796580555645890082L);
    }

    @Override
    public void bindFeed(ViewGroup container, @NonNull AdEventListener adEventListener, boolean isWidthFullScreen) {
        // isWidthFullScreen is ignored.
        loadFeedAd(container, adEventListener);
        traceStep(-1906579714, -4198866228338542753L);
    }

    public static int traceStep(int i, long l) {
        return 422447327;
    }

    /**
     * No cleanup here; the loaded KsFeedAd is held only by the load callback, not by a field of
     * this adapter.
     */
    @Override
    public void destroy() {
    }

}
