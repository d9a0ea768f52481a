/*
 * Shows app-open splash ads. A process lifecycle observer stamps the time the app goes to the
 * background and, on return, calls startSplash once the configured gap is exceeded. startSplash
 * screens the request with the whitelist and the ValueChecker, then either starts the configured
 * splash activity or re-sends the app's launch intent. loadSplash arms a main-thread timeout
 * message and hands the container to the mediation SplashAd. Every outcome ends in finishSplash,
 * which reports a result code to each registered AdListener and then empties the list. Config,
 * loading, backgroundTime and lastLoadSplashCode all live on the single shared INSTANCE.
 */
package ran2.vnhox2.eomllbukfqbng.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;
import ads.platform.library.splash.lifecycle.QfqProcessLifecycleOwner;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;

import app.util.AdBase;
import app.util.ConfigGate;
import ad.callback.ValueChecker;
import ad.callback.AdListener;

import ads.callback.AdHelper;
import mediation.sdk.core.api.SplashAd;
import ads.AdManager;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.module.IQfqModule;
import vip.qqf.common.utils.QfqDensityUtil;
import vip.qqf.common.utils.QfqPreferencesUtil;
import vip.qqf.common.utils.QfqStringUtil;

/**
 * splash管理类
 */
public class QfqSplashManager {
    public static final String TAG = QfqSplashManager.class.getSimpleName();
    /**
     * Shared instance used by the static entry points. The public constructor can still create
     * other instances that share none of this state.
     */
    public static final QfqSplashManager INSTANCE = new QfqSplashManager();
    //last使用的splashCode
    public String lastLoadSplashCode;
    //splash配置
    public QfqSplashConfig config;
    //监听列表
    public final List<AdListener> adCallbacks = new ArrayList<>();
    //是否正在加载 默认否
    public boolean loading = false;

    public QfqSplashManager() {
    }

    /**
     * 启动广告界面白名单，顶层界面在此列表中时不触发广告
     */
    public static Set<String> getSplashWhiteList() {
        // Returns the same set that startSplash walks directly, so both read one source.
        return IQfqModule.splashWhiteList;
    }

    public static QfqSplashManager getInstance() {
        return INSTANCE;
    }

    /**
     * 启动开屏广告
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        startSplash(context, null);
    }

    /**
     * 加载开屏广告
     *
     * @param splashCode 用来获取开屏广告们
     */
    public static void startSplash(Context context, String splashCode) {
        // Only the two background codes are screened against the whitelist. A null code, as passed
        // by start, skips this check entirely.
        if ("splash2".equals(splashCode) || "splash2_backup".equals(splashCode)) {
            ComponentName baseComponentName = AdBase.resolveTopComponent(context);
            //白名单中的界面不展示开屏
            if (baseComponentName != null) {
                final String className = baseComponentName.getClassName();
                for (String clz : IQfqModule.splashWhiteList) {
                    if (clz.equals(className)) {
                        return;
                    }
                }
            }
        }
        // A veto reports code 3 and clears the listeners without launching anything.
        ValueChecker valueChecker = QfqSplashManager.getInstance().getListener();
        if (valueChecker != null && !valueChecker.isAllowed(splashCode)) {
            QfqSplashManager.getInstance().finishSplash(3);
            return;
        }
        // When ConfigGate refuses, the app is relaunched through its own launch intent instead.
        // The other branch needs config to have been set by loadConfig, since it reads the
        // activity class from it.
        if (!ConfigGate.canShowSplash(context)) {
            sendSplashIntent(context, splashCode);
        } else {
            final Bundle bundle = new Bundle();
            bundle.putString("code", splashCode);
            final Intent intent = new Intent(context, QfqSplashManager.getInstance().getConfig().getSplashActivity());
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtras(bundle);

            AdBase.startActivity(context, intent);
        }
        // Only an Activity context can override its transition. This pairs with
        // FLAG_ACTIVITY_NO_ANIMATION so no animation plays.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * 通过PendingIntent发送显示开屏的请求
     *
     * @param context 上下文
     */
    public static void sendSplashIntent(Context context, String splashCode) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent baseIntent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        if (baseIntent == null) {
            Log.w(TAG, "\u83b7\u53d6launchIntent\u5931\u8d25");
            return;
        }
        baseIntent.putExtra("code", splashCode);

        // A random request code keeps this PendingIntent distinct from earlier ones built on the
        // same intent, so the new code extra is not lost to a matching older entry.
        final PendingIntent sp = PendingIntent.getActivity(
                context,
                new Random(System.nanoTime()).nextInt(),
                baseIntent,
                0);
        // A failed send is only logged; no listener is notified.
        try {
            sp.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
            Log.w(TAG, "PendingIntent\u53d1\u9001\u5931\u8d25:" + e.getMessage());
        }
    }

    public QfqSplashConfig getConfig() {
        return config;
    }

    public void showSplash(AppCompatActivity activity, ViewGroup container, String splashCode, boolean isOtherSplash) {
        loadSplash(activity, container, splashCode, null, isOtherSplash);
    }

    /**
     * 加载开屏广告
     *
     * @param activity      activity
     * @param container     放广告View的容器：内容区的空间
     * @param splashCode    splash广告code
     * @param backupChannel 开屏广告备用通道，兜底备用
     * @param isOtherSplash 是否为其它开屏
     */
    @SuppressLint("AllowAllHostnameVerifier")
    public final void loadSplash(AppCompatActivity activity, ViewGroup container,
                            String splashCode, String backupChannel, boolean isOtherSplash) {
        // Height is the screen height plus the status bar minus the container's bottom padding.
        // For example, 2340 + 80 - 100 gives 2420.
        final int height = QfqDensityUtil.getScreenHeight(activity.getApplicationContext()) +
                AdHelper.getStatusBarHeight(activity) -
                container.getPaddingBottom();
        final QfqAdSlot slot = new QfqAdSlot.Builder().adCode(splashCode)
                .adViewAcceptedSize(
                        QfqDensityUtil.getScreenWidth(activity.getApplicationContext()),
                        height)
                .isOtherSplash(isOtherSplash)
                .build();
        final SplashAd splashAd;
        // Only a primary load, one with no backupChannel, rejects concurrent loads and arms the
        // timeout. A backup retry runs under the timeout already armed by the primary.
        if (TextUtils.isEmpty(backupChannel)) {
            if (handler.hasMessages(MESSAGE_INIT_SPLASH_TIMEOUT)) {
                Log.w(TAG, "u can't load splash, because the splash is loading");
                return;
            }
            // Uses the configured timeout when it is positive; otherwise 15000 ms. A null config
            // or a value of 0 therefore gives 15000.
            final long timeout = (config != null && config.getLoadSplashTimeout() > 0) ? config.getLoadSplashTimeout() : 15 * 1000L;
            handler.sendEmptyMessageDelayed(MESSAGE_INIT_SPLASH_TIMEOUT, timeout);
            splashAd = AdManager.getInstance().loadSplashAd(slot, activity);
        } else {
            splashAd = AdManager.getInstance().loadSplashAdWithChannel(slot, backupChannel, activity);
        }
        // With no loader available, the attempt ends as an error (code 2).
        if (splashAd == null) {
            Log.w(TAG, "loadSplash:\u65e0\u6cd5\u83b7\u53d6QfqSplashAdLoader");
            finishSplash(2);
            return;
        }
        QfqStatistics.create("appSenseVisitor").send();
        // Caching defaults to on when no config is loaded.
        final boolean shouldCache = config != null ? config.isShouldCache() : true;
        // Cleared only by finishSplash. onForeground checks it so a new splash does not start over
        // one in progress.
        loading = true;
        splashAd.showSplash(container, new SplashAd.SplashAdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdShow() {
                // Only the background codes are recorded, which lets getBackgroundSplashCode
                // alternate between them.
                if (splashCode.equals("splash2") || splashCode.equals("splash2_backup")) {
                    lastLoadSplashCode = splashCode;
                }
                notifyAdShowInternal(splashCode);
            }

            @Override
            public void onTimeout() {
                // The ad's own timeout maps to code 1, distinct from the load timeout's code 4.
                finishSplash(1);
            }

            @Override
            public void onSkip() {
                finishSplash(0);
            }

            @Override
            public void onError(int i, String s, String s2) {
                Log.e(TAG, "onError:[code=" + i + ", message=" + s + ", message2=" + s2 + "]");
                // The first error that carries a non-empty s2 retries once, using s2 as the backup
                // channel. That retry has backupChannel set, so a second error ends with code 2.
                if (TextUtils.isEmpty(backupChannel) && !TextUtils.isEmpty(s2)) {
                    loadSplash(activity, container, splashCode, s2, isOtherSplash);
                } else {
                    finishSplash(2);
                }
            }
        }, shouldCache);
    }

    /**
     * Cancels the load timeout first so it cannot report code 4 once the ad is visible. Listeners
     * stay registered for the later onAdFinished.
     */
    public final void notifyAdShowInternal(String gameId) {
        cancelTimeout();
        for (AdListener cb : adCallbacks) {
            cb.onAdShow(gameId);
        }
    }

    /**
     * 广告关闭回调通知
     *
     * @param resultCode 结果码：0 跳过，1 超时，2 出错，3 被拦截，4 加载超时
     */
    public final void finishSplash(int resultCode) {
        loading = false;
        // Code 4 comes from the timeout message itself, which has already been delivered, so there
        // is nothing to cancel.
        if (resultCode != 4) {
            cancelTimeout();
        }
        // Each listener is removed right after it is notified, so callbacks fire once per splash
        // and must be re-added with addAdCallback.
        final Iterator<AdListener> it = adCallbacks.iterator();
        while (it.hasNext()) {
            it.next().onAdFinished(resultCode);
            it.remove();
        }
    }

    /**
     * 添加广告关闭回调
     *
     * @param callback 回调
     */
    public void addAdCallback(AdListener callback) {
        // Null callbacks are ignored, and so are ones already present, as judged by equals.
        if (callback == null) {
            return;
        }
        if (adCallbacks.contains(callback)) {
            return;
        }
        adCallbacks.add(callback);
    }

    private static final int MESSAGE_INIT_SPLASH_TIMEOUT = 0x002e;
    /**
     * Bound to the main looper, so the timeout reaches finishSplash on the main thread whichever
     * thread armed it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_INIT_SPLASH_TIMEOUT:
                    finishSplash(4);
                    break;
            }
        }
    };

    public final void cancelTimeout() {
        // Only when a timeout is pending does it clear this handler's queue, which removes every
        // message and callback posted to it.
        if (!handler.hasMessages(MESSAGE_INIT_SPLASH_TIMEOUT)) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 是否要展示开屏根据自己的超时时间去判断
     *
     * @return false 不展示， true 展示
     */
    public boolean isTimeoutReached() {
        // Returns false when the feature is off, and false when backgroundTime is 0, meaning no
        // ON_STOP has been recorded since the last foreground.
        if (config == null || !config.isSupportTimeoutStarted()) {
            return false;
        }
        if (backgroundTime == 0) {
            return false;
        }
        final long now = System.nanoTime();
        // Converts nanoseconds to milliseconds before comparing with getMaxTimeout. For example,
        // 45,000,000,000 ns of background time gives 45000 ms, which triggers only if maxTimeout
        // is below 45000.
        final long t = (now - backgroundTime) / 1000000L;

        return t > config.getMaxTimeout();
    }

    /**
     * Stamped from System.nanoTime at ON_STOP and reset to 0 at ON_START. Because it is a
     * monotonic clock, wall-clock changes do not affect the gap.
     */
    public long backgroundTime;//纳秒

    public ValueChecker getListener() {
        return listener;
    }

    /**
     * The checker set here can veto any splash code inside startSplash.
     */
    public void setListener(ValueChecker listener) {
        this.listener = listener;
    }

    public ValueChecker listener;

    public final void loadConfig(Context c, QfqSplashConfig defaultConfig) {
        // Config saved as JSON under this key takes precedence. Otherwise defaultConfig is used,
        // and if that is null too, a fresh QfqSplashConfig.
        String configStr = QfqPreferencesUtil.getString(c, "qfq_splash_config");
        QfqSplashConfig config = QfqStringUtil.fromJson(configStr, QfqSplashConfig.class);
        if (config == null) {
            config = defaultConfig;
        }
        if (config == null) {
            config = new QfqSplashConfig();
        }
        this.config = config;
    }

    public void init(Application application, QfqSplashConfig config) {
        // When disabled, neither config nor the observer is set up, so config stays null and no
        // splash is ever triggered on return.
        if (!ConfigGate.isEnabled(application)) return;
        loadConfig(application, config);
        QfqProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onForeground() {
                if (QfqManager.getInstance().isInitSuccess()) {
                    //根据上次在后台的时间判断超时
                    if (isTimeoutReached() && !loading) {
                        // Passes the application context, so startSplash skips the Activity-only
                        // transition override.
                        startSplash(application, getBackgroundSplashCode());
                    }
                }
                // Reset after the check so only a recorded background period can trigger the next
                // splash.
                backgroundTime = 0;
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onBackground() {
                backgroundTime = System.nanoTime();
            }

        });
    }

    /**
     * @return 获取当前应该打开的开屏广告位
     */
    public final String getBackgroundSplashCode() {
        // 上次展示的是 splash2 时改用备用广告位，否则使用 splash2
        return lastLoadSplashCode == null ? "splash2" :
                (lastLoadSplashCode.equals("splash2"))
                        ? "splash2_backup" : "splash2";
    }
}
