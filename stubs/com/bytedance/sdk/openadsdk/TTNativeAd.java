// Stand-in for the Pangle (CSJ) self-rendered ad: plain texts, no images; registering the views
// reports one show. Nothing is downloaded.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTNativeAd {
    final Context context;

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    TTNativeAd(Context context) {
        this.context = context;
    }

    /** 5 = video: the placeholder comes from getAdView(). */
    public int getImageMode() {
        return 5;
    }

    public String getTitle() {
        return "AD";
    }

    public String getDescription() {
        return "AD";
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    public int getInteractionType() {
        return 3;
    }

    public void setActivityForDownloadApp(Activity activity) {
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews,
                                           List<View> creativeViews, AdInteractionListener listener) {
        // Only onAdShow is posted; unlike the real SDK, no click handling is attached to
        // clickViews or creativeViews, so onAdClicked and onAdCreativeClick never fire.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdShow(this));
    }
}
