/*
 * Acts as a process-wide singleton that holds the application context, the app-supplied AppConfig
 * and the server ad configuration, and uses them to start the ad SDKs. init stores the context and
 * config, initializes MMKV and, when permission is granted, queues the listener and calls
 * requestOaid. requestOaid posts a config request; a response with status 0 is cached in MMKV and
 * in fields, the ad networks are initialized, pending listeners are told of success and removed,
 * and a refresh timer is started. setPermission offers a later entry: with a cached config it
 * initializes at once, otherwise it takes the same network path. checkChannelMatch asks the server
 * whether the configured channel matches, answering true on error or after 2 seconds.
 */
package ads.manager;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATSDK;
import com.anythink.network.toutiao.TTATInitManager;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTADManager;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import me.weishu.reflection.Reflection;

import org.json.JSONObject;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdConfig;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqMatchInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqUser;
import ran4.rkjr7.hfbnfvjp.tool.model.req.QfqReqInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.req.QfqReqInit;
import ran4.rkjr7.hfbnfvjp.tool.outer.net.QfqVolleyError;
import ran4.rkjr7.hfbnfvjp.tool.view.GlobalAdapter;

import ad.sdk.client.core.AppConfig;
import ad.sdk.client.core.InitListener;
import app.util2.AdDailyLimit;
import app.util2.AdSelector;
import app.util2.DeviceUtils;
import app.util2.JsonUtil;
import app.util2.QfqConfigStore;
import app.util2.DelayedTaskRunner;
import app.util2.OaidHelper;
import app.sdk.ads.core.volley.base.ApiClient;
import ads.callback.AdHelper;
import ads.callback.AnalyticsHelper;
import ads.callback.BooleanCallback;
import ad.loader.SdkInitializer;
import ad.loader.SensorsUploader;
import adsdk.core.lib.base.service.AdBase;
import app.net.api.NetworkClient;
import app.report.ReportGenerator;
import loading.status.core.base.SplashAdFactory;

public class AdSdkManager {

    public Context context;
    public AppConfig appConfig;
    /**
     * Server ad model; null until a status-0 response arrives or getAdConfig restores the copy
     * stored in MMKV.
     */
    public QfqAdConfig.AdConfigModel adConfig;
    public QfqUser user;
    /**
     * Read lazily from the MMKV key qfq_oaid by getOaid; setOaid replaces it, and the value is
     * sent with config requests when not empty.
     */
    public String oaid;
    public String deviceId;
    public OaidHelper oaidHelper;

    /**
     * Decides whether getDeviceId returns anything and which path init and setPermission take.
     */
    public boolean hasPermission;

    /**
     * Raw JSON of the last accepted config response; it stays null until a status-0 response
     * arrives.
     */
    public String configJson;

    /**
     * Static flag, set true by requestOaid before its request returns and by setPermission when a
     * cached config exists; it is set false only when permission arrives with no config, just
     * before requestOaid sets it true again.
     */
    public static AtomicBoolean sdkInitialized = new AtomicBoolean(false);
    /**
     * Static and never reset in this class, so once any match check has answered, a later check's
     * 2-second timeout cannot deliver and that call waits for its own response or error.
     */
    public static AtomicBoolean checkMatched = new AtomicBoolean(false);

    /**
     * Listeners waiting for the init outcome; each is called once by notifyListeners and then
     * removed, and a listener already in the list (by equals) is not added twice.
     */
    public final List<InitListener> pendingInitListeners = new ArrayList<>();

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a
     * half-built object.
     */
    public static volatile AdSdkManager instance = null;

    public AdSdkManager() {

    }

    /**
     * Makes the first requestAdConfig call a no-op, because the initial config has already been
     * fetched by requestAdConfigWithOaid before the timer is started.
     */
    public boolean firstRequest = true;

    public DelayedTaskRunner repeatTimer;

    public Handler handler;

    /**
     * Double-checked locking: the unlocked check keeps later calls cheap, and the second check
     * inside the lock stops two threads from each creating an instance.
     */
    public static AdSdkManager getInstance() {
        if (instance == null) {
            synchronized (AdSdkManager.class) {
                if (instance == null) {
                    instance = new AdSdkManager();
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public TTAdManager getAdManager() {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        return ttAdManager;
    }

    /**
     * Returns null rather than an empty string when AppConfig is missing or its value is blank.
     */
    public String getAppKey() {
        if (appConfig != null && !DeviceUtils.isEmpty(appConfig.getAppKeyValue())) {
            return appConfig.getAppKeyValue();
        }
        return null;
    }

    /**
     * Despite the name, returns AppConfig's app name value, or null when AppConfig is missing or
     * the value is blank.
     */
    public String getAppSecret() {
        if (appConfig != null && !DeviceUtils.isEmpty(appConfig.getAppName())) {
            return appConfig.getAppName();
        }
        return null;
    }

    /**
     * Prefers the server app id when it is positive, e.g. 1234 gives "1234"; 0 or a missing config
     * falls back to AppConfig, which can give null.
     */
    public String getAppId() {
        String appId = "";
        if (adConfig != null && adConfig.getAppId() > 0) {
            appId = "" + adConfig.getAppId();
        } else {
            appId = getAppIdFromConfig();
        }
        return appId;
    }

    public String getAppIdFromConfig() {
        if (appConfig != null && !DeviceUtils.isEmpty(appConfig.getAppIdValue())) {
            return appConfig.getAppIdValue();
        }
        return null;
    }

    /**
     * Same fallback as getAppId: a non-blank server channel wins, otherwise AppConfig's channel or
     * null.
     */
    public String getChannel() {
        String channel = "";
        if (adConfig != null && !DeviceUtils.isEmpty(adConfig.getChannel())) {
            channel = adConfig.getChannel();
        } else {
            channel = getChannelFromConfig();
        }
        return channel;
    }

    public String getChannelFromConfig() {
        if (appConfig != null && !DeviceUtils.isEmpty(appConfig.getChannelValue())) {
            return appConfig.getChannelValue();
        }
        return null;
    }

    /**
     * Returns null while permission is not granted. The id is computed once and cached; if
     * computing it throws, the exception is dropped and the field stays empty, so the next call
     * tries again.
     */
    public String getDeviceId() {
        if(!isPermissionGranted()) {
            return null;
        }
        if (DeviceUtils.isEmpty(deviceId)) {
            try {
                if (context != null) {
                    synchronized (AdSdkManager.this) {
                        deviceId = DeviceUtils.getUniqueId(context);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return deviceId;
    }

    public QfqUser getUser() {
        return user;
    }

    /**
     * Null unless the user, its ext object and a non-blank token are all present.
     */
    public String getToken2() {
        String token = null;
        if (user != null && user.getExt() != null && !DeviceUtils.isEmpty(user.getExt().getToken())) {
            token = user.getExt().getToken();
        }
        return token;
    }

    /**
     * Returns the user model id, or null when there is no user or the id is blank.
     */
    public String getUserId() {
        String id = null;
        if (user != null && !DeviceUtils.isEmpty(user.getModel().getId())) {
            id = user.getModel().getId();
        }
        return id;
    }

    public void setUser(QfqUser user) {
        this.user = user;
    }

    /**
     * Lazily restores the model from the JSON that the config requests store under
     * QFQ_AD_INFO_367, so a config survives restarts. Parse errors are dropped and leave null; the
     * lock keeps two threads from parsing at once.
     */
    public QfqAdConfig.AdConfigModel getAdConfig() {
        if (adConfig == null) {
            synchronized (AdSdkManager.this) {
                try {
                    String model = MMKV.defaultMMKV().decodeString("QFQ_AD_INFO_367");
                    if (!DeviceUtils.isEmpty(model)) {
                        QfqAdConfig config = new Gson().fromJson(model, QfqAdConfig.class);
                        if (config != null && config.getModel() != null) {
                            adConfig = config.getModel();
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return adConfig;
    }

    public boolean isPermissionGranted() {
        return hasPermission;
    }

    /**
     * @return 返回广告sdk的版本
     */
    public String getSdkVersion() {
        return "3.6.8.2";
    }


    /**
     * @param hasPermission true表示已申请到权限
     */
    public void setPermission(boolean hasPermission, InitListener listener) {
        // The listener is queued before branching so that either the immediate notify or the later
        // config response reaches it. With a cached config, networks start now and the queue is
        // told of success; with none, requestOaid fetches one and its response notifies; without
        // permission, every queued listener fails.
        if (listener != null && !pendingInitListeners.contains(listener)) {
            pendingInitListeners.add(listener);
        }
        this.hasPermission = hasPermission;
        if (hasPermission) {
            if (getInstance().getAdConfig() != null) {
                sdkInitialized.set(true);
                initAdSdk();
                notifyListeners(true, null);
            } else {
                sdkInitialized.set(false);
                requestOaid();
            }
        } else {
            notifyListeners(false, "尚未执行权限申请");
        }
    }

    // 空实现
    public void onPermissionChanged(boolean approved) {
    }

    // 空实现
    public void onAgreementChanged(boolean agreed) {
    }

    /**
     * Returns early on API level 25 or lower with that ROM when the config's turn is 0; a missing
     * config does not block init and falls through to initAdNetworks.
     */
    public final void initAdSdk() {


        // SDK 25及以下且为该类ROM时，turn为0则不初始化广告
        if (DeviceUtils.getSdkInt() <= 25 && DeviceUtils.isVivoRom()) {
            if (getInstance().getAdConfig() != null
                    && getInstance().getAdConfig().getTurn() == 0) {
                return;
            }
        }

        initAdNetworks();
    }


    /**
     * 定时刷新广告配置并保存到本地，首次调用直接跳过
     */
    public final void requestAdConfig() {
        if (firstRequest) {
            firstRequest = false;
            return;
        }
        // Periodic refresh: unlike requestAdConfigWithOaid it neither re-initializes SDKs,
        // notifies listeners nor saves the debug flag, and errors are ignored so the previous
        // config stays in use.
        QfqReqInfo reqInfo = new QfqReqInfo();
        if (!DeviceUtils.isEmpty(oaid)) {
            reqInfo.setOaid(oaid);
        }
        NetworkClient.getInstance().postJson(reqInfo, new ApiClient.JsonResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                QfqAdConfig config = gson.fromJson(response.toString(), QfqAdConfig.class);
                // Only a status-0 response with a model replaces the stored config; any other
                // response leaves all state unchanged.
                if (config != null && config.getModel() != null && config.getStatus() == 0) {
                    configJson = response.toString();
                    adConfig = config.getModel();
                    QfqConfigStore.putInt2(context, "qfq_turn", config.getModel().getTurn());
                    QfqConfigStore.putInt2(context, "qfq_ad_turn", config.getModel().getAdTurn());
                    // Persisted so getAdConfig can restore the model after the process restarts.
                    MMKV.defaultMMKV().encode("QFQ_AD_INFO_367", response.toString());
                    AdDailyLimit.resetDailyCounters(config.getModel());
                    AnalyticsHelper.trackAppProcessVisitor();
                }
            }
        }, new ApiClient.ErrorListener() {
            @Override
            public void onError(QfqVolleyError error) {
            }
        });
    }

    /**
     * Each listener is called once with the outcome and removed through the iterator, which allows
     * removal during iteration. The lock is shared with addInitListener, so a listener cannot be
     * added mid-loop; an empty list does nothing.
     */
    public final synchronized void notifyListeners(boolean success, String errorMessage) {
        if (pendingInitListeners != null && pendingInitListeners.size() > 0) {
            Iterator<InitListener> iterator = pendingInitListeners.iterator();
            while (iterator.hasNext()) {
                InitListener listener = iterator.next();
                if (success) {
                    listener.onInit();
                } else {
                    listener.onInitFailed(errorMessage);
                }
                iterator.remove();
            }
        }
    }

    /**
     * Null and duplicate listeners are ignored.
     */
    public final synchronized void addInitListener(InitListener listener) {
        if (listener == null) {
            return;
        }
        if (!pendingInitListeners.contains(listener)) {
            pendingInitListeners.add(listener);
        }
    }

    /**
     * Creates the helper only when no OAID is held in memory or in MMKV.
     */
    public final void initOaidHelper() {
        if (getOaid() == null) {
            oaidHelper = new OaidHelper();
            oaidHelper.init(context);
        }
    }



    /**
     * Stores the inverse of the flag: a positive flag such as 1 stores 0, while 0 or a negative
     * value stores 1.
     */
    public final void saveDebugFlag(final int flag) {
        int debug = flag > 0 ? 0 : 1;
        MMKV.defaultMMKV().encode("dd", debug);
    }


    /**
     * Only schedules an upload retry; exceptions are dropped so a failure here cannot break the
     * success path that calls it.
     */
    public final void clearCache() {
        try {
            SensorsUploader.scheduleRetry();
        } catch (Exception ignored) {
        }
    }

    /**
     * Marks the SDK initialized before the response arrives and sends whatever OAID is cached,
     * possibly none.
     */
    public final void requestOaid() {
        sdkInitialized.set(true);
        requestAdConfigWithOaid(getOaid());
    }

    /**
     * Full startup path. The config fields must be set before initAdSdk, because initAdNetworks
     * and initAdSdk read getAdConfig. Listeners are notified only after networks start, and
     * sendInitRequest runs on success, on a bad response and on error.
     */
    public void requestAdConfigWithOaid(String oaid) {
        QfqReqInfo reqInfo = new QfqReqInfo();
        if (!DeviceUtils.isEmpty(oaid)) {
            reqInfo.setOaid(oaid);
        }
        NetworkClient.getInstance().postJson(reqInfo, new ApiClient.JsonResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                Gson gson = new Gson();
                QfqAdConfig config = gson.fromJson(object.toString(), QfqAdConfig.class);
                if (config != null && config.getModel() != null && config.getStatus() == 0) {
                    configJson = object.toString();
                    adConfig = config.getModel();
                    QfqConfigStore.putInt2(context, "qfq_turn", config.getModel().getTurn());
                    QfqConfigStore.putInt2(context, "qfq_ad_turn", config.getModel().getAdTurn());
                    saveDebugFlag(config.getModel().getAdPopConfirm());
                    MMKV.defaultMMKV().encode("QFQ_AD_INFO_367", object.toString());
                    AdDailyLimit.resetDailyCounters(config.getModel());
                    initAdSdk();
                    SdkInitializer.getInstance().init(context);
                    SplashAdFactory.register(new GlobalAdapter());
                    notifyListeners(true, null);
                    clearCache();
                    sendInitRequest();
                    AnalyticsHelper.trackAppProcessVisitor();
                    startRepeatTimer();

                    AdBase.getInstance().setOaid(context);
                    if (appConfig.isReportEnabled()) {
                        ReportGenerator.generate();
                    }
                } else {
                    // A response without a model or with a non-zero status fails every pending
                    // listener but still sends the init request.
                    notifyListeners(false, "QfqAdConfig对象实例有错，服务器返回出错");
                    sendInitRequest();
                }
            }
        }, new ApiClient.ErrorListener() {
            @Override
            public void onError(QfqVolleyError error) {
                notifyListeners(false, error.getMessage());
                sendInitRequest();
            }
        });
    }

    /**
     * The null check ensures that a second successful config response does not schedule a second
     * timer; 1,200,000 ms is 20 minutes, and each run goes through requestAdConfig on the main
     * looper.
     */
    public final void startRepeatTimer() {
        if (repeatTimer == null) {
            repeatTimer = new DelayedTaskRunner(new Handler(Looper.getMainLooper()));
            repeatTimer.schedule(new Runnable() {
                @Override
                public void run() {
                    requestAdConfig();
                }
            }, 1200_000L, true);
        }
    }

    /**
     * Copies only dimension entries with non-empty values, e.g. {a:"1", b:""} becomes {a:"1"}, and
     * skips initCustomMap when nothing is left. Exceptions, including a null config, are dropped
     * so ATSDK.init still runs with the "top_un" id and key.
     */
    public final void initTopOnSdk() {

        try {
            if (getAdConfig().getDimension() != null
                    && getAdConfig().getDimension().size() > 0) {
                Map<String, Object> aven1 = new HashMap<>();
                for (Map.Entry<String, String> entry : getAdConfig().getDimension().entrySet()) {
                    if (!TextUtils.isEmpty(entry.getValue())) {
                        aven1.put(entry.getKey(), entry.getValue());
                    }
                }
                if (aven1.size() > 0) {
                    ATSDK.initCustomMap(aven1);
                }
            }
        } catch (Exception e) {

        }
        ATSDK.integrationChecking(context);
        String appId = AdSelector.getPlatformId("top_un");
        String appSecret = AdSelector.getAppKey("top_un");
        ATSDK.init(context, appId, appSecret);

    }

    /**
     * Skips init when no Kuaishou id is configured; the SDK gets the application context.
     */
    public final void initKuaishou() {
        String appKey = AdSelector.getPlatformId("ks");
        if (!JsonUtil.isBlank(appKey)) {
            Context applicationContext = context.getApplicationContext();
            SdkConfig.Builder mbuilder = new SdkConfig.Builder().appId(appKey).showNotification(true);
            KsAdSDK.init(applicationContext, mbuilder.build());
        }
    }

    /**
     * Skips init when no GDT id is configured.
     */
    public final void initGdt() {
        String appId = AdSelector.getPlatformId("gdt");
        if (!JsonUtil.isBlank(appId)) {
            GDTADManager.getInstance().initWith(context.getApplicationContext(), appId);
        }
    }

    /**
     * Runs initCsj on the main thread: directly when already on it, otherwise posted to the main
     * looper.
     */
    public final void initCsjOnMain() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            initCsj();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    initCsj();
                }
            });
        }
    }

    public final void initCsj() {
        String appId = AdSelector.getPlatformId("csj");
        if (!DeviceUtils.isEmpty(appId)) {
            // App name and debug mode come from AppConfig, so appConfig must be set by init before
            // this runs.
            TTAdConfig config = new TTAdConfig.Builder()
                    .appId(appId)
                    .useTextureView(true)
                    .appName(appConfig.getAppName())
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .debug(appConfig.isDebug())
                    .directDownloadNetworkType(4, 3)
                    .supportMultiProcess(true)
                    .build();
            // Both callbacks are empty, so an init failure is not reported to anyone.
            TTAdSdk.init(context, config, new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                }

                @Override
                public void fail(int code, String msg) {
                }
            });
        }
    }

    /**
     * Picks exactly one route: any non-null TopOn setting, even one holding false, starts TopOn
     * alone; otherwise a csj_un id starts the union path; otherwise Pangle, GDT and Kuaishou each
     * start when their own id exists.
     */
    public final void initAdNetworks() {
        if (getAdConfig() != null && getAdConfig().getTop_unEnable() != null) {
            // Direct download is switched on only when the pop-up confirmation is off.
            TTATInitManager.getInstance().setIsOpenDirectDownload(!AdHelper.isPopConfirmEnabled());
            initTopOnSdk();
            return;
        }

        //配置了穿山甲聚合时走聚合初始化
        String app_un = AdSelector.getPlatformId("csj_un");
        if (!DeviceUtils.isEmpty(app_un)) {
            AdDispatcher.startUnionInit(context.getApplicationContext(), appConfig.getAppName(), app_un, appConfig.isDebug());
            return;
        }

        initCsjOnMain();

        initGdt();

        initKuaishou();

    }

    public final void sendInitRequest() {
        // No listeners are passed, so the result of the init report is ignored.
        NetworkClient.getInstance().postInit(new QfqReqInit(),null,null);
    }

    /**
     * Context and config are stored before anything else because initOaidHelper and the later
     * config path read them. MMKV must be initialized before getOaid reads from it. Without
     * permission the listener fails at once and is not queued, so a later setPermission call must
     * pass it again.
     */
    public void init(Application app, AppConfig config, final boolean hasPermission, InitListener listener) {
        this.context = app;
        this.appConfig = config;
        this.hasPermission = hasPermission;
        MMKV.initialize(app);
        Reflection.unseal(context);
        initOaidHelper();
        if (hasPermission) {
            addInitListener(listener);
            requestOaid();
        } else {
            if (listener != null) {
                listener.onInitFailed("尚未执行权限申请");
            }
        }
    }

    public String getConfigJson() {
        return configJson;
    }

    /**
     * A missing stored value leaves the field null, so MMKV is read again on each call until an
     * OAID exists.
     */
    public String getOaid() {
        if (oaid == null) {
            oaid = MMKV.defaultMMKV().getString("qfq_oaid", null);
        }
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    /**
     * The server is asked only when the AppConfig channel is in the configured list; a null or
     * empty list, or a channel not in it, answers true synchronously on the caller's thread.
     */
    public void checkChannelMatch(final BooleanCallback callback) {
        if (appConfig.getChannelList() != null
                && appConfig.getChannelList().size() > 0) {
            String channel = getChannelFromConfig();
            if (appConfig.getChannelList().contains(channel)) {
                requestCheckMatch(callback);
            } else {
                callback.onResult(true);
            }
        } else {
            callback.onResult(true);
        }
    }

    /**
     * The delivered flag lets only the first of response, error or timeout reach the callback. A
     * response without a model counts as a match, as does an error.
     */
    public final void requestCheckMatch(final BooleanCallback callback) {
        final AtomicBoolean delivered = new AtomicBoolean(false);
        NetworkClient.getInstance().postCheckMatch("CheckIsMatch", new ApiClient.JsonResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                checkMatched.set(true);
                if (!delivered.compareAndSet(false, true)) {
                    return;
                }
                Gson gson = new Gson();
                QfqMatchInfo matchInfo = gson.fromJson(response.toString(), QfqMatchInfo.class);
                if (matchInfo != null && matchInfo.getModel() != null) {
                    boolean isMatch = matchInfo.getModel().isMatch();
                    callback.onResult(isMatch);
                } else {
                    callback.onResult(true);
                }
            }
        }, new ApiClient.ErrorListener() {
            @Override
            public void onError(QfqVolleyError error) {
                checkMatched.set(true);
                if (!delivered.compareAndSet(false, true)) {
                    return;
                }
                callback.onResult(true);
            }
        });
        // The no-argument Handler binds to the calling thread's Looper, so this method must be
        // called from a thread that has one.
        handler = new Handler();
        int delay = 2000;
        // 超时未返回结果时按匹配处理
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Delivers true if no answer has arrived after 2000 ms and nothing has been
                // delivered yet.
                if (!checkMatched.get() && delivered.compareAndSet(false, true)) {
                    callback.onResult(true);
                }
            }
        }, delay);
    }
}
