// Stand-in for the TopOn (AnyThink) native ad: rendering runs the app's renderer with a
// placeholder ad; prepare reports one impression on the main thread.
package com.anythink.nativead.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

public class NativeAd {
    private final String placementId;
    private ATNativeEventExListener eventListener;

    NativeAd(String placementId) {
        this.placementId = placementId;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer<CustomNativeAd> renderer) {
        View content = renderer.createView(view.getContext(), 0);
        if (content.getParent() == null) {
            view.addView(content);
        }
        renderer.renderAdView(content, new CustomNativeAd());
    }

    /**
     * Only posts an impression: click views and params are ignored, so clicks never reach the
     * listener, unlike the real SDK.
     */
    public void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams params) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (eventListener != null) {
                eventListener.onAdImpressed(view, new ATAdInfo(placementId));
            }
        });
    }

    public void destroy() {
        eventListener = null;
    }
}
