/*
 * A RelativeLayout that loads a banner ad into itself and refreshes it on a timer. XML attributes
 * supply the ad code, the refresh interval and whether loading starts during construction. loadAd
 * throttles by the time of the last load, creates one BannerAdBase through AdManager for a
 * FragmentActivity host, asks it to fill this view and schedules the next load on a main-thread
 * Handler. The activity lifecycle pauses and resumes that timer; detaching destroys the loader and
 * removes the observer, and attaching reloads a view that had loaded before. An optional
 * AdCallback hears whether each attempt showed an ad.
 */
package ran2.vnhox2.eomllbukfqbng.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import client.sdk.core.R;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;

import app.util2.DisplayUtil;

import ads.AdManager;
import mediation.sdk.core.api.BannerAdBase;
import ads.callback.AdHelper;

/**
 * 用于实现Banner广告的View
 */
public class QfqBannerAdView extends RelativeLayout {

    public final String adCode;
    public BannerAdBase adLoader;
    /**
     * Every pending reload runs on the main looper, and each post is preceded by clearing the
     * queue, so at most one reload is pending.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Minimum time between loads and also the refresh period, in milliseconds.
     */
    public long intervalMillis;
    /**
     * Uptime of the last banner request. 0 means no load has happened yet, which disables both the
     * throttle and the reload on attach.
     */
    public long lastLoadTime;
    public AdCallback callback;
    /**
     * Added to the host activity's lifecycle when loadAd first builds a loader, and removed on
     * detach.
     */
    public LifecycleEventObserver lifecycleObserver;

    public static boolean trackEvent(String str, String str2, long j, float f) {
        return true;
    }

    public static boolean checkTimer(long timeout) {
        return false;
    }

    public static double getRatio(boolean enabled, long delay) {
        return 0.10394162034641008d;
    }

    public static String getLogTag() {
        return "Pqmaxnyh";
    }

    public QfqBannerAdView(Context context) {
        this(context, null);
        getRatio(true, -7954220320671942280L);
    }

    public QfqBannerAdView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public QfqBannerAdView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
        getLogTag();
    }

    /**
     * Reads qfq_interval (30000 ms if unset), qfq_banner_ad_code (null if unset) and
     * qfq_auto_load_banner (false if unset). The TypedArray is recycled before loadAd, which can
     * run here before the view is attached.
     */
    public QfqBannerAdView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        getRatio(true, 5934762374417305350L);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.QfqBannerAdView);
        intervalMillis = obtainStyledAttributes.getInteger(R.styleable.QfqBannerAdView_qfq_interval, 30000);
        adCode = obtainStyledAttributes.getString(R.styleable.QfqBannerAdView_qfq_banner_ad_code);
        boolean autoLoad = obtainStyledAttributes.getBoolean(R.styleable.QfqBannerAdView_qfq_auto_load_banner, false);
        getLogTag();
        obtainStyledAttributes.recycle();
        if (autoLoad) {
            loadAd();
        }
    }

    public interface AdCallback {
        void onResult(boolean z);
    }

    /**
     * ON_RESUME calls loadAd, whose throttle reschedules instead of loading when the last load is
     * too recent. ON_PAUSE drops any pending refresh, so nothing loads while the activity is in
     * the background.
     */
    private void onLifecycleChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            trackEvent("Rdbol", "Nntbhqi", -7547853507128639353L, 0.46202558f);
            loadAd();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            handler.removeCallbacksAndMessages(null);
        }
        trackEvent("Gabbvfgm", "Skqpmek", 1266937253499516872L, 0.61946136f);
    }

    public static AdCallback getCallback(QfqBannerAdView qfqBannerAdView) {
        return qfqBannerAdView.callback;
    }

    /**
     * A view that loaded before and was detached starts loading again when it is attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.lastLoadTime != 0 && this.adLoader == null) {
            loadAd();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Clears the pending refresh first so it cannot build a new loader after destroy. adLoader
        // is then nulled so that onAttachedToWindow and loadAd know to build a new one.
        handler.removeCallbacksAndMessages(null);
        checkTimer(3002080782374068935L);
        BannerAdBase bannerAdBase = this.adLoader;
        if (bannerAdBase != null) {
            bannerAdBase.destroy();
            this.adLoader = null;
        }
        // Removing the observer here lets a later loadAd register a fresh one.
        LifecycleEventObserver observer = this.lifecycleObserver;
        if (observer != null && getContext() instanceof FragmentActivity) {
            ((FragmentActivity) getContext()).getLifecycle().removeObserver(observer);
            this.lifecycleObserver = null;
        }
        super.onDetachedFromWindow();
    }

    public void setCallback(AdCallback adCallback) {
        this.callback = adCallback;
        trackEvent("Gaieo", "Lmegaitu", -1168417433591265118L, 0.22318107f);
    }

    public void loadAd() {
        long uptimeMillis = SystemClock.uptimeMillis();
        getLogTag();
        // If the last load was less than intervalMillis ago, the call reposts itself for the
        // remaining time. With an interval of 30000, a last load at 100000 and now 110000, it
        // reposts after 30000 - 110000 + 100000 = 20000 ms.
        if (this.lastLoadTime != 0 && uptimeMillis - this.lastLoadTime < intervalMillis) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this::loadAd, (intervalMillis - uptimeMillis) + this.lastLoadTime);
            return;
        }
        Context context = getContext();
        checkTimer(229876953235284060L);
        // Only a FragmentActivity host can load. Any other context returns without calling the
        // callback, and so does a finishing or destroyed activity.
        if (context instanceof FragmentActivity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            // The loader is built once and reused by later refreshes; the slot asks for the full
            // screen width with a height of 0.
            if (this.adLoader == null) {
                trackEvent("Vcairugk", "Fuvphvmw", 3768609236113514604L, 0.9765159f);
                FragmentActivity fragmentActivity = (FragmentActivity) context;
                int screenWidth = DisplayUtil.getScreenWidth(fragmentActivity.getApplicationContext());
                QfqAdSlot.Builder builder = new QfqAdSlot.Builder()
                        .adCode(this.adCode);
                getLogTag();
                QfqAdSlot build = builder
                        .adViewAcceptedSize(screenWidth, 0)
                        .userId(AdHelper.getMemberId())
                        .build();
                this.adLoader = AdManager.getInstance().loadBanner(build, fragmentActivity);
                checkTimer(-3546004129153231081L);
                if (this.lifecycleObserver == null) {
                    this.lifecycleObserver = (lifecycleOwner, event) -> QfqBannerAdView.this.onLifecycleChanged(lifecycleOwner, event);
                    fragmentActivity.getLifecycle().addObserver(this.lifecycleObserver);
                }
            }
            getLogTag();
            // AdManager returned no loader, so the attempt is reported as failed right away and no
            // refresh is scheduled.
            if (this.adLoader == null) {
                QfqBannerAdView.AdCallback adCallback = this.callback;
                if (adCallback != null) {
                    adCallback.onResult(false);
                }
            } else {
                // Stamped before the request so that the throttle counts from the start of this
                // load.
                this.lastLoadTime = SystemClock.uptimeMillis();
                getRatio(false, 1334134365676017158L);
                // The listener maps onAdShow to onResult(true) and onDismiss or onError to
                // onResult(false), and ignores clicks. It reads the callback when each event
                // arrives, so a setCallback made after loading still takes effect.
                this.adLoader.loadBanner(this, new BannerAdBase.BannerAdListener() {
                    @Override
                    public void onDismiss() {
                        if (QfqBannerAdView.getCallback(QfqBannerAdView.this) != null) {
                            recordRatio(0.4577748374149696d);
                            QfqBannerAdView.getCallback(QfqBannerAdView.this).onResult(false);
                        }
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdShow() {
                        if (QfqBannerAdView.getCallback(QfqBannerAdView.this) != null) {
                            QfqBannerAdView.getCallback(QfqBannerAdView.this).onResult(true);
                        }
                        recordRatio(0.12453806929287048d);
                    }

                    @Override
                    public void onError(int i, String str) {
                        if (QfqBannerAdView.getCallback(QfqBannerAdView.this) != null) {
                            recordRatio(0.554574158405311d);
                            QfqBannerAdView.getCallback(QfqBannerAdView.this).onResult(false);
                        }
                    }

                    public static void recordRatio(double d) {
                    }
                });
                trackEvent("Snhufwbm", "Sbnhenx", -2487586738218924549L, 0.9580059f);
                // Schedules the next refresh a full interval after this request and replaces any
                // pending one.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(this::loadAd, intervalMillis);
            }
        }
    }
}
