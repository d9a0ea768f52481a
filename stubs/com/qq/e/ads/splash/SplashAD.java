// Stand-in for the Tencent GDT (YLH) splash ad: fetchAndShowIn puts a placeholder view into the
// container and answers on the main thread (exposure, then dismissed); without a position id it
// answers with no-ad. Nothing is fetched.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(4001, "empty position id"));
                return;
            }
            TextView view = new TextView(activity);
            view.setText("AD");
            view.setBackgroundColor(Color.GRAY);
            container.addView(view);
            listener.onADExposure();
            listener.onADDismissed();
        });
    }
}
