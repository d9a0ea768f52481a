/*
 * Shows a splash made of self-served ads: showSplash posts the app and code ids to the "Ads/List"
 * endpoint, parses the reply into QfqRespSelfAd with Gson and, when it holds at least one ad,
 * renders it. renderSplash adds a QfqSelfSplashAd view to the given container and relays the
 * view's show, timeout, click, skip and error events to the caller's SplashAdListener, reporting
 * most of them through clones of eventReporter. An empty reply, a network failure and a view error
 * reach the caller as onError with 1100, 1000 and 111.
 */
package ad.banner.provider;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import mediation.sdk.core.api.SplashAd;
import app.sdk.ads.core.volley.base.ApiClient;
import ad.banner.listener.AdInteractionListener;
import app.net.api.NetworkClient;
import app.util2.AdSelector;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;
import ran4.rkjr7.hfbnfvjp.tool.model.res.QfqRespSelfAd;
import ran4.rkjr7.hfbnfvjp.tool.outer.net.QfqVolleyError;
import ran4.rkjr7.hfbnfvjp.tool.own.QfqSelfSplashAd;

/**
 * 自主广告
 */
public class SelfSplashAd extends BaseAdController implements SplashAd {
    /**
     * Holds the listener from the latest showSplash call; the callbacks themselves use the
     * listener captured from their own call.
     */
    public SplashAdListener callback;

    public SelfSplashAd(QfqAdSlot slot, QfqAdInfo info, String extraInfo, Activity activity) {
        super(slot, info, extraInfo, activity, false);
    }

    /**
     * Static bridge the response callback uses to reach renderSplash on the outer instance.
     */
    public static void showSplash(
            SelfSplashAd ad, ViewGroup viewGroup, QfqRespSelfAd adsList, SplashAdListener listener) {
        ad.renderSplash(viewGroup, adsList, listener);
    }

    @Override
    public void show(ViewGroup viewGroup, @NonNull SplashAdListener listener) {
        // The fetch flag passed here is false, and showSplash does not read it.
        showSplash(viewGroup, listener, false);
    }

    @Override
    public void showSplash(ViewGroup viewGroup, @NonNull SplashAdListener listener, boolean fetch) {

        callback = listener;

        this.eventReporter =
                QfqEventReporter.create(slot, 1, getAdInfo());

        // The creative style stays 0 if the lookup throws, because any exception is swallowed.
        int style = 0;
        try {
            style =
                    AdSelector.getOriginalityStyle(
                            slot.getAdCode(), "official");
        } catch (Exception e) {

        }

        String serverUrl = resolveChannel();

        JSONObject object = new JSONObject();
        try {
            object.put("appId", AdSelector.getPlatformId("official"));
            object.put("codeId", getAdInfo().getAdId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Copied into a local that is never reassigned so the anonymous response listener can
        // capture it, which the reassigned style cannot be.
        int originalityStyle = style;
        NetworkClient.getInstance()
                .postJson(
                        serverUrl,
                        "Ads/List",
                        object,
                        new ApiClient.JsonResponseListener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject jsonObject) {
                                // A null body triggers no callback at all, so the caller hears
                                // nothing in that case.
                                if (jsonObject != null) {
                                    Gson gson = new Gson();
                                    QfqRespSelfAd fromJson =
                                            gson.fromJson(jsonObject.toString(), QfqRespSelfAd.class);
                                    // A missing response, model or list, or a list with no ads,
                                    // fails with 1100; otherwise the style is stored on the
                                    // response before rendering.
                                    if (fromJson == null
                                            || fromJson.getModel() == null
                                            || fromJson.getModel().getAdsList() == null
                                            || fromJson.getModel().getAdsList().size() <= 0) {
                                        listener.onError(1100, "启动图异常", getExtraInfo());
                                    } else {
                                        fromJson.setOriginalityStyle(originalityStyle);
                                        showSplash(SelfSplashAd.this, viewGroup, fromJson, listener);
                                    }
                                }
                            }
                        },
                        new ApiClient.ErrorListener() {
                            @Override
                            public void onError(QfqVolleyError error) {
                                listener.onError(1000, "信息流异常", getExtraInfo());
                            }
                        });
    }

    /**
     * 展示启动图
     */
    public final void renderSplash(
            ViewGroup viewGroup, QfqRespSelfAd adsList, SplashAdListener listener) {
        QfqSelfSplashAd mSelfSplashAd = new QfqSelfSplashAd(getActivity(), adsList);
        // The view joins the container before its listener is set and before content loads, so it
        // stays in the layout even if loading later fails.
        viewGroup.addView(mSelfSplashAd);
        mSelfSplashAd.setAdInteractionListener(
                new AdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Each report uses eventReporter.clone() with its own class and method
                        // names set; a show also calls markAdShown for this channel with value 1.
                        eventReporter.clone().className("QFQSplashAd").methodName("onAdShow").report();
                        listener.onAdShow();
                        markAdShown(getAdInfo().getChannel(), 1);
                    }

                    @Override
                    public void onAdTimeOver() {
                        eventReporter
                                .clone()
                                .className("QFQSplashAd")
                                .methodName("onAdTimeOver")
                                .report();
                        listener.onTimeout();
                    }

                    @Override
                    public void onAdClicked() {
                        listener.onAdClicked();
                        eventReporter.clone().className("QFQSplashAd").methodName("onAdClicked").report();
                    }

                    @Override
                    public void onAdSkip() {
                        // A skip is forwarded without any report.
                        listener.onSkip();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        eventReporter
                                .clone()
                                .className("QFQSplashAd")
                                .methodName("onError")
                                .paramValue("自主广告出错")
                                .report();
                        // The view's own code and message are dropped; the caller always receives
                        // 111 with a fixed message.
                        listener.onError(111, "自主广告加载错误", getExtraInfo());
                    }
                });

        mSelfSplashAd.loadAdContent();
    }
}
