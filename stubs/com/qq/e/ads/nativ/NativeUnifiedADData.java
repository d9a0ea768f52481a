// Stand-in for the Tencent GDT (YLH) self-rendered ad: an image ad with plain texts and no
// picture; binding it to its container adds the placeholder and reports one exposure.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.Collections;
import java.util.List;

public class NativeUnifiedADData {
    private NativeADEventListener eventListener;

    NativeUnifiedADData() {
    }

    /** 1 = image ad. */
    public int getAdPatternType() {
        return 1;
    }

    public String getTitle() {
        return "AD";
    }

    public String getDesc() {
        return "AD";
    }

    public String getImgUrl() {
        return "";
    }

    public List<String> getImgList() {
        return Collections.emptyList();
    }

    public int getPictureWidth() {
        return 0;
    }

    public int getPictureHeight() {
        return 0;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    /**
     * Params and clickViews are ignored, so no click is reported; GDT registers those views for
     * clicks.
     */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params,
                             List<View> clickViews) {
        container.addView(NativeExpressADView.placeholder(context));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (eventListener != null) {
                eventListener.onADExposed();
            }
        });
    }

    /**
     * Start and completion come at once with no video; GDT reports them as the video plays.
     */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        mediaView.addView(NativeExpressADView.placeholder(mediaView.getContext()));
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onVideoStart();
            listener.onVideoCompleted();
        });
    }

    public void destroy() {
        eventListener = null;
    }
}
