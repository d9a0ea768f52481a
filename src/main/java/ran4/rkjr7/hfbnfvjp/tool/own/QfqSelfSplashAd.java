/*
 * Builds the splash view in code. loadAdContent adds a full-size picture and a skip label from the
 * first ad, reports onAdShow, and starts a once-a-second countdown on a main-thread Handler. The
 * countdown ends either in a skip or in a time-out, and finish lets only the first of these reach
 * the listener. Detaching from the window drops pending ticks, and attaching again schedules the
 * next tick one second later.
 */
package ran4.rkjr7.hfbnfvjp.tool.own;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ad.banner.listener.AdInteractionListener;
import app.util2.ActivityLauncher;
import app.util2.ImageLoaderHelper;
import ran4.rkjr7.hfbnfvjp.tool.model.res.QfqRespSelfAd;

/**
 * The app's own splash ad: the first ad of an "Ads/List" answer as a full picture with a skip
 * button and a 5 s countdown. A click opens the ad's page.
 */
@SuppressLint("ViewConstructor")
public class QfqSelfSplashAd extends FrameLayout {
    private static final int COUNTDOWN_SECONDS = 5;

    private final Activity activity;
    private final QfqRespSelfAd resp;
    /**
     * Uses the main looper, so every tick runs on the UI thread, where the label may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdInteractionListener listener;
    /**
     * Counts down from 5; the label shows the value before it is decremented.
     */
    private int secondsLeft = COUNTDOWN_SECONDS;
    /**
     * Set once by finish; after that, tick stops and neither skip nor time-out is reported again.
     */
    private boolean finished;
    /**
     * Stays null until loadAdContent succeeds, which is how onAttachedToWindow tells whether a
     * countdown exists.
     */
    private TextView skipView;

    public QfqSelfSplashAd(Activity activity, QfqRespSelfAd resp) {
        super(activity);
        this.activity = activity;
        this.resp = resp;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void loadAdContent() {
        // An absent or empty answer is reported as error 1100, and no countdown starts.
        if (resp == null || resp.getModel() == null || resp.getModel().getAdsList() == null
                || resp.getModel().getAdsList().isEmpty()) {
            if (listener != null) {
                listener.onError(1100, "no self ad");
            }
            return;
        }
        final QfqRespSelfAd.SelfAd ad = resp.getModel().getAdsList().get(0);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.DKGRAY);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (ad.getBanner() != null && !ad.getBanner().isEmpty()) {
            ImageLoaderHelper.loadImage(activity, image, ad.getBanner());
        }
        image.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
            if (ad.getUrl() != null && !ad.getUrl().isEmpty()) {
                ActivityLauncher.openWebView(activity, ad.getUrl(), "{}", "self_splash");
            }
        });
        final TextView skip = new TextView(activity);
        skip.setTextColor(Color.WHITE);
        // ARGB 0x80000000 is black at about half opacity, so the picture shows through the label.
        skip.setBackgroundColor(0x80000000);
        skip.setPadding(24, 12, 24, 12);
        LayoutParams skipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END);
        skipParams.setMargins(0, 48, 32, 0);
        addView(skip, skipParams);
        skipView = skip;
        // A tap ends the countdown and reports onAdSkip, unless the time-out has already ended it.
        skip.setOnClickListener(v -> {
            if (finish() && listener != null) {
                listener.onAdSkip();
            }
        });
        if (listener != null) {
            listener.onAdShow();
        }
        tick(skip);
    }

    /**
     * Trace: the first call shows 5 and sets 4, then each second shows 4, 3, 2 and 1. The call
     * that finds 0 finishes and reports onAdTimeOver, about 5 s after the start.
     */
    private void tick(final TextView skip) {
        if (finished) {
            return;
        }
        if (secondsLeft <= 0) {
            if (finish() && listener != null) {
                listener.onAdTimeOver();
            }
            return;
        }
        skip.setText("跳过 " + secondsLeft);
        secondsLeft--;
        handler.postDelayed(() -> tick(skip), 1000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing the queue first keeps two tick chains from running at once when a tick is
        // already pending.
        if (skipView != null && !finished) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> tick(skipView), 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, queued ticks would keep changing a removed view and could still report a
        // time-out.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /** Returns true only for the first call, so skip and time-out are reported once. */
    private boolean finish() {
        if (finished) {
            return false;
        }
        finished = true;
        handler.removeCallbacksAndMessages(null);
        return true;
    }
}
