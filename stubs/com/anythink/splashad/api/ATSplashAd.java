// Stand-in for the TopOn (AnyThink) splash ad: a load with a placement id answers onAdLoaded,
// without one onNoAdError; show puts the placeholder in the container, then mListener hears
// onAdShow and, 3 s later, onAdDismiss. The listener sits in the private field "mListener",
// which the project swaps by reflection.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {
    private final String placementId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ATSplashExListener mListener;

    public ATSplashAd(Context context, String placementId, Object mediationRequestInfo,
                      ATSplashExListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.mListener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void loadAd() {
        main.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                mListener.onNoAdError(new AdError("-1", "empty placement id"));
            } else {
                mListener.onAdLoaded(false);
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.GRAY);
        container.removeAllViews();
        container.addView(view);
        ATAdInfo info = new ATAdInfo(placementId);
        main.post(() -> mListener.onAdShow(info));
        main.postDelayed(() -> mListener.onAdDismiss(info, null), 3000);
    }
}
