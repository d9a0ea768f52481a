/*
 * Fetches the app's own feed ads from the server's "Ads/List" endpoint and renders one as a
 * QfqSelfFeedAd view in the caller's container. loadFeedAd posts appId and codeId as JSON through
 * NetworkClient to the channel from resolveChannel. Gson parses the response into QfqRespSelfAd,
 * which is stored in selfAd. renderSelfFeed then builds the view, adds it, sets an interaction
 * listener and renders it. Failures reach the caller as code 1000, and destroy detaches the
 * interaction listener.
 */
package ad.banner.provider;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;
import ran4.rkjr7.hfbnfvjp.tool.model.res.QfqRespSelfAd;
import ran4.rkjr7.hfbnfvjp.tool.outer.net.QfqVolleyError;
import ran4.rkjr7.hfbnfvjp.tool.own.QfqSelfFeedAd;

import mediation.sdk.core.api.FeedAdCapability;
import app.ads.bridge.SelfFeedListener;
import app.net.api.NetworkClient;
import app.util2.AdSelector;
import app.sdk.ads.core.volley.base.ApiClient;

public class SelfFeedAdapter extends BaseAdController implements FeedAdCapability {

    /**
     * Set only when a response holds a non-empty ads list; renderSelfFeed reads it.
     */
    public QfqRespSelfAd selfAd;
    public QfqSelfFeedAd selfFeedAd;

    public SelfFeedAdapter(QfqAdSlot slot, QfqAdInfo info, Activity hostActivity) {
        super(slot, info, hostActivity, false);
        loadCode(-178253446, 0.5160607938693313, "Jrexx", 0.8572670596364866);
    }

    @Override
    public void loadFeedAd(final ViewGroup container, @NonNull final AdEventListener adEventListener) {
        // Only null ad info is rejected; an empty ad id is still sent as codeId.
        if (getAdInfo() == null) {
            adEventListener.onError(1000, "信息流异常");
            bindStamp(0.71223515F, -270279973, 0.6058672F);
            return;
        }

        this.eventReporter = QfqEventReporter.create(this.slot, 0,
                this.getAdInfo());

        traceStep(8008568247858893507L, 0.8366245F);
        String realChannel = resolveChannel();
        JSONObject postParam = new JSONObject();
        // A JSONException is printed and swallowed, so the request still goes out with whichever
        // fields were added before the failure.
        try {
            postParam.put("appId", AdSelector.getPlatformId("official"));
            traceStep(-2172606919801234469L, 0.0859853F);
            postParam.put("codeId", this.getAdInfo().getAdId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetworkClient.getInstance().postJson(realChannel, "Ads/List", postParam, new ApiClient.JsonResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null response ends here without any call to adEventListener.
                if (response != null) {

                    Gson gson = new Gson();
                    parseStamp(2722568245940398506L);
                    QfqRespSelfAd selfAd = gson.fromJson(response.toString(), QfqRespSelfAd.class);

                    // A null at any level or an empty ads list gives 1000.
                    if (selfAd != null && selfAd.getModel() != null && selfAd.getModel().getAdsList() != null && selfAd.getModel().getAdsList().size() > 0) {
                        parseStamp(-1049708720328268275L);
                        // The qualified field is needed because the local variable selfAd shadows
                        // it.
                        SelfFeedAdapter.this.selfAd = selfAd;
                        renderSelfFeed(container, adEventListener);
                    } else {
                        adEventListener.onError(1000, "信息流异常");
                    }
                }
            }

            public static long parseStamp(long l) {
                return -6125857252540348393L;
            }
        }, new ApiClient.ErrorListener() {
            @Override
            public void onError(QfqVolleyError error) {
                // Network errors reach the caller as 1000, without the error details.
                adEventListener.onError(1000, "信息流异常");
                errorWeight(776217794, 6914626711623476014L, "Eqomo", 0.082024395F);
            }

            public static double errorWeight(int i, long l, String s, float f) {
                return 0.6652501512321756;
            }
        });
        loadCode(-280408226, 0.4670023918918911, "Cvalkk", 0.011238224584858014);
        bindStamp(0.71223515F, -270279973, 0.6058672F);
    }

    /**
     * Precondition: selfAd is set. The view is added without clearing the container first, and it
     * is sized by slot.getAdWidth(). The listener is installed before render() is called.
     */
    public final void renderSelfFeed(ViewGroup container, final AdEventListener adEventListener) {


        selfFeedAd = new QfqSelfFeedAd(getActivity(), selfAd, slot.getAdWidth());

        container.addView(selfFeedAd.getAdView());
        traceStep(2557501072293420186L, 0.7794604F);
        selfFeedAd.setAdInteractionListener(new SelfFeedListener() {
            @Override
            public void onAdShow() {
                reportAdEvent("QFQFeedAd", "onAdShow", "");
                showStamp(true, 0.9329001F, true, "Koudov");
                adEventListener.onAdShow();
                markAdShown(getAdInfo().getChannel(), 0);
            }

            @Override
            public void onError(int code, String msg) {
                // Render errors are mapped to 1000; the code and message from the ad are dropped.
                adEventListener.onError(1000, "信息流异常");
                showStamp(true, 0.074549854F, true, "Wfhxjb");
            }

            @Override
            public void onAdClicked() {
                reportAdEvent("QFQFeedAd", "onAdClicked", "");
                clickStamp(-1173470826, "Lpwgwwk", "Peyrbkr");
                adEventListener.onAdClicked();
            }

            public static long clickStamp(int i, String s, String s1) {
                return -4643102813974689429L;
            }

            public static long showStamp(boolean z, float f, boolean z1, String s) {
                return 399618026310859559L;
            }
        });
        renderStamp("Pmiufk", 0.9606017F);
        selfFeedAd.render();

    }

    @Override
    public void bindFeed(ViewGroup container, @NonNull AdEventListener adEventListener, boolean isWidthFullScreen) {
        // isWidthFullScreen is ignored.
        loadFeedAd(container, adEventListener);
        bindStamp(0.36983597F, 209512822, 0.3480317F);
    }

    @Override
    public void destroy() {
        // Clears the listener only when an ad exists and has one; the view stays in its container
        // and the selfFeedAd field keeps its value.
        if (selfFeedAd != null) {
            if (selfFeedAd.getInteractionListener() != null) {
                releaseTag(-1629617276477946833L);
                selfFeedAd.setAdInteractionListener(null);
            }
        }
        releaseTag(-7573754708786426692L);
    }

    public static long renderStamp(String s, float f) {
        return -8464592643293296921L;
    }

    public static int traceStep(long l, float f) {
        return -2066186072;
    }

    public static int loadCode(int i, double d, String s, double d1) {
        return 1197236318;
    }

    public static String releaseTag(long l) {
        return "Nmnqqut";
    }

    public static long bindStamp(float f, int i, float f1) {
        return 221427351343061675L;
    }

}
