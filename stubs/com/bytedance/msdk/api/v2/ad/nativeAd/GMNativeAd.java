// Stand-in for the GroMore (Pangle mediation) native ad. Express: render() gives the placeholder
// as express view and reports render success and one show. Self-rendered: a large-image ad with
// plain texts and no images; registerView reports one show. Served by no network: platform id 0,
// ecpm "0". No dislike.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.msdk.api.v2.GMAdDislike;

import java.util.Collections;
import java.util.List;

public class GMNativeAd {
    private final Context context;
    private final String adUnitId;
    private final boolean express;
    private final Handler main = new Handler(Looper.getMainLooper());
    private GMNativeAdListener listener;
    private View expressView;

    GMNativeAd(Context context, String adUnitId, boolean express) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.express = express;
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public boolean isExpressAd() {
        return express;
    }

    public void render() {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.GRAY);
        expressView = view;
        main.post(() -> {
            // The listener gets onRenderSuccess(0, 0) rather than a real rendered size, and
            // onAdShow right after it whether or not the view was ever shown, unlike the real SDK.
            if (listener instanceof GMNativeExpressAdListener) {
                ((GMNativeExpressAdListener) listener).onRenderSuccess(0, 0);
            }
            if (listener != null) {
                listener.onAdShow();
            }
        });
    }

    public View getExpressView() {
        return expressView;
    }

    public void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                             GMViewBinder binder) {
        main.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
    }

    /** 3 = large image. */
    public int getAdImageMode() {
        return 3;
    }

    public String getTitle() {
        return "AD";
    }

    public String getDescription() {
        return "AD";
    }

    public String getSource() {
        return "";
    }

    public String getActionText() {
        return "";
    }

    public String getIconUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public List<String> getImageList() {
        return Collections.emptyList();
    }

    public int getInteractionType() {
        return 3;
    }

    public boolean hasDislike() {
        return false;
    }

    /**
     * Empty: the callback is dropped, so no dislike choice ever reaches it, unlike the real SDK.
     */
    public void setDislikeCallback(Activity activity, TTDislikeCallback callback) {
    }

    public GMAdDislike getDislikeDialog(Activity activity) {
        return new GMAdDislike();
    }

    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public String getPreEcpm() {
        return "0";
    }
}
