/*
 * Coordinates app start-up for an ad SDK, push, user login and WeChat binding, all through the
 * single eager instance. The init method resets state, fills the shared UpdateConfig from manifest
 * meta-data and builds an InitListener. A later initAdSdk or grantPermission call hands that
 * listener to AdManager. When the SDK reports ready, login runs, either silently from a saved
 * openid or directly, and its outcome goes to BoolCallbacks through notifyInitResult. The
 * tri-state initSuccess, loginState and the callback list are shared across all these paths, so
 * init must run first.
 */
package ran2.vnhox2.eomllbukfqbng.sdk;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bytedance.hume.readapk.HumeSDK;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import qfq.host.app.R;
import ran2.vnhox2.eomllbukfqbng.loader.QfqAdLoaderImpl;
import ran2.vnhox2.eomllbukfqbng.loader.QfqDataLoaderImpl;
import ran2.vnhox2.eomllbukfqbng.loader.QfqNetworkLoaderImpl;
import ran2.vnhox2.eomllbukfqbng.splash.QfqPrivacyActivity;
import ran2.vnhox2.eomllbukfqbng.storage.QfqBaseDataModel;
import ran2.vnhox2.eomllbukfqbng.util.QfqHttpUtil;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqTemplate;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqUserInfo;

import app.util.ConfigGate;
import vip.qqf.common.utils.QfqSystemUtil;
import app.util.ToastUtil;
import image.loader.StatisticsSender;
import app.update.config.BoolCallback;
import app.update.config.UpdateConfig;
import app.update.callback.IntentCallback;
import app.user.UserInfo;
import app.user.UserCenterViewModel;
import app.user.ApiHosts;
import app.module.ModuleManager;
import qfq.core.common.dispatch.AdDispatcher;
import app.push.umeng.PushHelper;

import ad.sdk.client.core.AdNativeHelper;
import ad.sdk.client.core.AppConfig;
import ad.sdk.client.core.InitListener;
import ads.AdManager;
import ads.callback.AdHelper;
import ads.callback.AnalyticsHelper;
import ads.callback.UpdateServiceHolder;

import vip.qqf.common.QfqBaseInitializer;
import vip.qqf.common.QfqStatistics;
import vip.qqf.common.bean.QfqSdkInfo;
import vip.qqf.common.utils.QfqPreferencesUtil;
import vip.qqf.common.utils.QfqStringUtil;

public class QfqManager {

    private static final String TAG = "QfqManager";

    /**
     * Created eagerly at class load, so getInstance never returns null and every caller shares the
     * state below.
     */
    private static final QfqManager INSTANCE = new QfqManager();

    /**
     * Listeners waiting for the init outcome. They are cleared only after a successful result, so
     * listeners notified of a failure are notified again on a later retry.
     */
    private final List<BoolCallback> initCallbacks = new ArrayList<>();

    /**
     * Tri-state result: null while unknown or pending, then true or false once notifyInitResult
     * runs. It is reset to null before each AdManager start.
     */
    private Boolean initSuccess = null;

    /**
     * Login progress: 0 before login or after SDK init failure, 1 when no saved openid exists, 3
     * after a failed login request, 4 while a request is in flight.
     */
    private byte loginState = 0;

    /**
     * Allows one automatic retry of the WeChat binding. It returns to zero only in resetState, so
     * it is one retry per init, not per binding attempt.
     */
    private int retryCount = 0;

    /**
     * Passed to AdManager.init. It becomes true once the user grants through grantPermission, or
     * when hasGrantedPermission finds it already granted.
     */
    private boolean hasPermission;

    private UpdateConfig config;

    /**
     * Built in init and reused by both initAdSdk and grantPermission, so the same onInit and
     * onInitFailed logic handles either start path.
     */
    private InitListener sdkInitCallback;

    /**
     * Read only when push is initialised, so it must be set before the SDK's onInit fires or
     * before initInChannelProcess runs.
     */
    private UmengMessageHandler messageHandler;

    private UmengNotificationClickHandler clickHandler;

    private IntentCallback session;

    private static final MutableLiveData<Boolean> foregroundState = new MutableLiveData<>();

    private QfqManager() {
    }

    /**
     * Takes effect only if called before initPush or initInChannelProcess passes the handlers to
     * PushHelper.
     */
    public void setClickHandler(UmengNotificationClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public byte getLoginState() {
        return loginState;
    }

    public void setLoginState(byte loginState) {
        this.loginState = loginState;
    }

    /**
     * Marks the login as failed (state 3) and reports false to every waiting listener.
     */
    public void setLoginFailed() {
        loginState = 3;
        notifyInitResult(false);
    }

    public IntentCallback getSession() {
        return session;
    }

    public boolean isLoggedIn() {
        // States 1, 2 and 3 count as logged in. States 0 and 4 (pending) do not.
        return loginState == 1 || loginState == 2 || loginState == 3;
    }

    public UpdateConfig getConfig() {
        return config;
    }

    /**
     * If the result is already known, the callback runs at once. After a success it is not kept.
     * After a failure, or while the result is pending, it is stored (once, by equals) so a later
     * result reaches it.
     */
    public void addInitCallback(BoolCallback callback) {
        if (initSuccess != null) {
            callback.onResult(isInitSuccess());
            if (isInitSuccess()) {
                return;
            }
        }
        if (!initCallbacks.contains(callback)) {
            Log.d(TAG, "addCallback:" + Thread.currentThread().getName());
            initCallbacks.add(callback);
        }
    }

    /**
     * Run at the start of every init, so a re-init drops earlier listeners and the binding retry
     * allowance.
     */
    private void resetState() {
        initCallbacks.clear();
        initSuccess = null;
        loginState = 0;
        retryCount = 0;
        hasPermission = false;
        session = null;
    }

    /**
     * Prepares state but does not start the ad SDK; initAdSdk or grantPermission must follow.
     * Statistics are set up before the gate check, so they run even when the gate is disabled.
     */
    public void init(Application application, UpdateConfig updateConfig) {
        QfqStatistics.init(new StatisticsSender());
        if (!ConfigGate.isEnabled(application)) {
            return;
        }
        if (updateConfig == null) {
            throw new IllegalArgumentException();
        }
        // Must come before the new config is stored, since it clears the listeners and flags tied
        // to the previous run.
        resetState();
        // Each call registers one more process-lifecycle observer feeding foregroundState.
        registerLifecycleObserver();
        this.config = updateConfig;
        if (TextUtils.isEmpty(updateConfig.getAppName())) {
            this.config.setAppName(application.getString(R.string.app_name));
        }
        // Meta-data values override the caller's config only when present. The channel name is
        // always replaced by the one resolved from the manifest.
        this.config.setChannelName(getChannelName(application));
        String appId = QfqSystemUtil.getMetaData(application, "QFQ_APP_ID");
        if (!TextUtils.isEmpty(appId)) {
            this.config.setAppId(appId);
        }
        String md5 = QfqSystemUtil.getMetaData(application, "QFQ_APP_MD5");
        if (!TextUtils.isEmpty(md5)) {
            this.config.setVersion(md5);
        }

        sdkInitCallback = new InitListener() {

            @Override
            public void onInit() {
                Log.d(TAG, "onQfqInit:");
                // Push setup runs on a plain background thread, so login and WeChat setup below do
                // not wait for it.
                new Thread(() -> initPush(application, updateConfig)).start();
                // Silent mode logs in only with an openid saved on an earlier run. Otherwise a
                // login request goes out with a null openid.
                if (config.getSilent()) {
                    loginWithSavedOpenId(application);
                } else {
                    loginState = 4; //登录中
                    requestLogin(application, null);
                }
                initWeChat(application);
            }

            @Override
            public void onInitFailed(String error) {
                // SDK start failure resets login to 0 and reports false. Listeners stay registered
                // for a later retry.
                loginState = 0;
                Log.e(TAG, "onQfqInitFailed:[errorMsg=" + error + "]");
                notifyInitResult(false);
            }
        };

        // Computed once here. grantPermission can later flip it to true, but nothing in this class
        // turns it back to false.
        hasPermission = hasGrantedPermission(application);
        Log.d(TAG, "init:[permissionFlag=" + hasPermission + "]");

        PushHelper.preInit(application, config);
    }

    /**
     * Builds the ad SDK configuration from the current settings and starts the ad SDK.
     */
    public void initAdSdk(Application application) {
        // Does nothing if the gate is off or a previous start already succeeded. A failed or
        // pending earlier start lets a new start proceed.
        if (!ConfigGate.isEnabled(application) || isInitSuccess()) {
            return;
        }
        // init must have run first; otherwise config and the listener are null and this throws.
        if (config == null || sdkInitCallback == null) {
            throw new IllegalArgumentException();
        }
        AppConfig.Builder builder = new AppConfig.Builder();
        builder.setAppId(config.getAppId());
        builder.setAppName(config.getAppName());
        builder.setChannel(config.getChannelName());
        builder.setSdkVersion("4.1.9");
        builder.setPackageName(application.getPackageName());
        builder.setAppKey(config.getAppKey());
        builder.setDebug(config.getShowDialog());
        builder.setEnvironment(config.getEnvironment());
        // A fixed one-element set of codes passed to the ad SDK as filter codes.
        builder.setFilterCodes(new HashSet<String>() {
            {
                add("20002");
            }
        });
        AppConfig appConfig = builder.build();
        // Clearing the result before starting makes isInitSuccess false during the start, so
        // addInitCallback registers listeners instead of answering them early.
        initSuccess = null;
        AdManager.init(application, appConfig, hasPermission, sdkInitCallback);
    }

    public void grantPermission(Context context) {
        if (!ConfigGate.isEnabled(context)) {
            return;
        }
        if (hasPermission) {
            return;
        }
        if (sdkInitCallback == null) {
            throw new IllegalArgumentException();
        }
        // The grant is skipped while an ad is loading or showing. hasPermission stays false, so a
        // later call can try again.
        if (UpdateServiceHolder.getRequester().isAdLoadOrShow()) {
            return;
        }

        hasPermission = true;
        // Persisting the flag makes hasGrantedPermission return true on later launches without
        // checking permissions again.
        QfqPreferencesUtil.putBoolean(context, "hasRequestPermission", true);
        //重置
        initSuccess = null;
        AdManager.grantPermission(true, sdkInitCallback);
    }

    /**
     * Needs init to have set config. A missing app id is taken from the module template and cached
     * in config. If there is no template, the stored empty or null value is returned.
     */
    public String getWeChatAppId(Context context) {
        String appId = config.getWeChatAppId();
        if (TextUtils.isEmpty(appId)) {
            QfqTemplate template = ModuleManager.getInstance().getTemplate();
            if (template != null) {
                appId = template.getWeChatAppID();
                config.setWeChatAppId(appId);
            }
        }
        return appId;
    }

    /**
     * With no saved openid, this reports failure at once with state 1 instead of sending a
     * request.
     */
    public void loginWithSavedOpenId(Context context) {
        String openId = QfqPreferencesUtil.getString(context, "login_wx_openid", "");
        if (TextUtils.isEmpty(openId)) {
            // 用户信息为空
            loginState = 1;
            notifyInitResult(false);
            return;
        }
        //获取到用户信息
        loginState = 4; //登录中
        requestLogin(context, openId);
    }

    /**
     * The openid may be null on the non-silent path. The callback's json string, not the empty
     * JSONObject sent here, carries the user model.
     */
    private void requestLogin(Context context, String openId) {
        JSONObject json = new JSONObject();
        AdManager.getNativeHelper().request(openId, json, new AdNativeHelper.Callback() {
            @Override
            public void onSuccess(QfqUserInfo user, String json) {
                // Order on success: optional WeChat binding and a user refresh start first (both
                // asynchronous), then the login payload's user is stored, SDK info is published,
                // and listeners get true.
                AnalyticsHelper.setUserProfile(false);
                if (getConfig().getSilent()) {
                    bindWechatInfo(context);
                }
                fetchUserInfo(context);
                QfqBaseDataModel<UserInfo> model = QfqStringUtil.fromJson(json, new TypeToken<QfqBaseDataModel<UserInfo>>() {
                }.getType());
                if (model != null && model.model != null) {
                    UserCenterViewModel.getInstance().setUserInfo(model.model);
                }
                initSdkInfo();
                notifyInitResult(true);
            }

            @Override
            public void onError(String errorMsg) {
                Log.e(TAG, "loginFailed:[errorMsg=" + errorMsg + "]");
                setLoginFailed();
            }
        });
    }

    /**
     * Acts only when an update is required, the current user is new and has no share code yet, and
     * a share code is available. The code is written to the user only after the server accepts it.
     */
    public void bindShareCode(Context context) {
        UserInfo userInfo = UserCenterViewModel.getInstance().getUserInfo();
        if(getConfig().getMustUpdate() && userInfo != null && userInfo.isNewMember && TextUtils.isEmpty(userInfo.shareCode)){
            //第一次登录用户，获取分享码
            String shareCode = ConfigGate.getShareCode(context);
            if(!TextUtils.isEmpty(shareCode)){
                QfqHttpUtil httpUtil = QfqHttpUtil.createPost(ApiHosts.getBaseUrl(),"v1/bindsharecode");
                httpUtil.putParam("shareCode", shareCode);
                httpUtil.execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject json) {
                        super.onSuccess(json);
                        UserCenterViewModel.getInstance().getUserInfo().shareCode = shareCode;
                    }
                });
            }
        }
    }

    /**
     * Gathers app settings, ad rotation values and loader implementations into one QfqSdkInfo. It
     * then notifies the base initializer and stores the same object as JSON under the MMKV key
     * "QfqSdkInfo".
     */
    private void initSdkInfo() {
        QfqSdkInfo sdkInfo = new QfqSdkInfo();
        sdkInfo.setDebug(getConfig().getShowDialog());
        sdkInfo.setAppId(getConfig().getAppId());
        sdkInfo.setAppName(getConfig().getAppName());
        sdkInfo.setAppChannel(getConfig().getChannelName());
        sdkInfo.setTurn(AdHelper.getTurnCount());
        sdkInfo.setAdTurn(AdHelper.getAdTurn2());
        sdkInfo.setExAdTurn(AdHelper.getExAdTurn2());
        sdkInfo.setAppOpen(UpdateServiceHolder.getRequester().getLoadRatio());
        sdkInfo.setMemberId(AdHelper.getMemberId());
        sdkInfo.setCsjId(AdHelper.getCsjPlatformCode());
        sdkInfo.setQfqAdLoader(new QfqAdLoaderImpl());
        sdkInfo.setQfqDataLoader(new QfqDataLoaderImpl());
        sdkInfo.setQfqNetworkLoader(new QfqNetworkLoaderImpl());
        sdkInfo.setAdPopConfirm(AdHelper.isPopConfirmEnabled());
        QfqBaseInitializer.notifySdkInitSuccess(sdkInfo);

        MMKV.defaultMMKV().encode("QfqSdkInfo", QfqStringUtil.toJson(sdkInfo));
    }

    public boolean isInitSuccess() {
        return initSuccess != null && initSuccess;
    }

    /**
     * Every registered listener hears each result. The list is emptied only on success, so
     * listeners registered before a failure are told again when a retry succeeds.
     */
    private void notifyInitResult(boolean state) {
        initSuccess = state;

        Log.d(TAG, "notifySdkInitResult:[success=" + state + "]-" + Thread.currentThread().getName());
        for (BoolCallback callback : initCallbacks) {
            callback.onResult(state);
        }
        if (state) {
            Log.d(TAG, "clear Callback:" + Thread.currentThread().getName());
            initCallbacks.clear();
        }
    }

    /**
     * Without the privacy screen having been shown, this returns false and stores nothing. A
     * stored true short-circuits. Otherwise the live storage check decides, and its result is
     * saved, including false, which leads to a fresh check next time.
     */
    private static boolean hasGrantedPermission(Context context) {
        if (!QfqPrivacyActivity.hasShow(context)) {
            return false;
        }
        if (QfqPreferencesUtil.getBoolean(context, "hasRequestPermission", false)) {
            return true;
        }
        boolean flag = hasStoragePermission(context);
        QfqPreferencesUtil.putBoolean(context, "hasRequestPermission", flag);
        return flag;
    }

    private static boolean hasStoragePermission(Context context) {
        // Below API 23 permissions are granted at install, so this returns true. From API 23 both
        // read and write storage must be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void initPush(Application application, UpdateConfig config) {
        PushHelper.init(application, config, messageHandler, clickHandler);
    }

    private static String getUmengChannel(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // String.valueOf turns a missing key into the text "null". A missing meta-data bundle
            // throws, which is caught here, and null is returned.
            return String.valueOf(appInfo.metaData.get("UMENG_CHANNEL"));
        } catch (Exception e) {
            Log.w(TAG, "获取友盟渠道失败:" + e.getMessage());
        }
        return null;
    }

    private static String getChannelName(Context context) {
        String title = getUmengChannel(context);
        // Only the manifest value "0" defers to the HumeSDK channel, and only when that channel is
        // non-empty. Any other value, "null" included, is kept.
        if ("0".equals(title)) {
            String channel = HumeSDK.getChannel(context);
            if (!TextUtils.isEmpty(channel)) {
                title = channel;
            }
        }
        return title;
    }

    /**
     * Does nothing unless the current process name ends with ":channel". It fills the passed
     * config the same way init does, without storing it in this instance, and starts push
     * synchronously.
     */
    public void initInChannelProcess(Application application, UpdateConfig updateConfig) {
        String pid = QfqSystemUtil.getProcessName(application);
        if (!pid.endsWith(":channel")) {
            return;
        }
        if (updateConfig == null) {
            throw new IllegalArgumentException();
        }
        if (TextUtils.isEmpty(updateConfig.getAppName())) {
            updateConfig.setAppName(application.getString(R.string.app_name));
        }
        updateConfig.setChannelName(getChannelName(application));
        String appId = QfqSystemUtil.getMetaData(application, "QFQ_APP_ID");
        if (!TextUtils.isEmpty(appId)) {
            updateConfig.setAppId(appId);
        }
        String md5 = QfqSystemUtil.getMetaData(application, "QFQ_APP_MD5");
        if (!TextUtils.isEmpty(md5)) {
            updateConfig.setVersion(md5);
        }
        PushHelper.preInit(application, updateConfig);
        PushHelper.init(application, updateConfig, messageHandler, clickHandler);
    }

    /**
     * Registers the launch handler only when a WeChat app id is known. Each event builds a fresh
     * API client and opens the mini program named by id at path.
     */
    private static void initWeChat(Context context) {
        AdNativeHelper helper = AdManager.getNativeHelper();
        String appId = QfqManager.getInstance().getWeChatAppId(context);
        Log.d(TAG, "initWeChat:" + appId);
        if (!TextUtils.isEmpty(appId)) {
            helper.setEventCallback((id, path) -> {
                IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
                WXLaunchMiniProgram.Req request = new WXLaunchMiniProgram.Req();
                request.userName = id;
                request.path = path;
                request.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                api.sendReq(request);
            });
        }
    }


    /**
     * Runs only once per install: after a recorded bind, or with no saved WeChat detail, it
     * reports false to AdDispatcher and sends nothing.
     */
    public void bindWechatInfo(Context context) {
        String wxDetail = QfqPreferencesUtil.getString(context, "login_wx_info_detail");
        boolean success = QfqPreferencesUtil.getBoolean(context, "login_wx_info_detail_bind_success", false);
        if (success || TextUtils.isEmpty(wxDetail)) {
            AdDispatcher.getInstance().notifyResult(false);
            return;
        }
        JSONObject json = null;
        try {
            json = new JSONObject(wxDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unparseable saved detail leaves json null and is reported as a failed binding.
        if (json == null) {
            AdDispatcher.getInstance().notifyResult(false); // 绑定异常
            return;
        }
        // Avatar and nickname are kept aside so either success path can copy them into the local
        // user profile.
        String headImgUrl = json.optString("headimgurl");
        String nickName = json.optString("nickname");
        QfqHttpUtil httpUtil = QfqHttpUtil.createPost(ApiHosts.getBaseUrl(), "share/bindwechat");
        httpUtil.putParam("wechatId", getWeChatAppId(context));
        httpUtil.putParam("openId", json.optString("openid"));
        httpUtil.putParam("unionId", json.optString("unionid"));
        httpUtil.putParam("nickname", json.optString("nickname"));
        httpUtil.putParam("sex", json.optInt("sex"));
        httpUtil.putParam("province", json.optString("province"));
        httpUtil.putParam("city", json.optString("city"));
        httpUtil.putParam("headImgUrl", json.optString("headimgurl"));
        httpUtil.putParam("country", json.optString("country"));
        httpUtil.putParam("language", json.optString("language"));
        httpUtil.execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject data) {
                super.onSuccess(data);
                QfqPreferencesUtil.putBoolean(context, "login_wx_info_detail_bind_success", true);
                saveUserProfile(headImgUrl, nickName);
                fetchUserInfo(context);
                AdDispatcher.getInstance().notifyResult(true); //绑定成功
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                // This one exact server message is handled like success: profile saved, true
                // reported, flag stored. A user refresh does not happen on this path.
                if ("该微信号已绑定，无需重复绑定".equals(error)) {
                    saveUserProfile(headImgUrl, nickName);
                    AdDispatcher.getInstance().notifyResult(true); //绑定成功
                    QfqPreferencesUtil.putBoolean(context, "login_wx_info_detail_bind_success", true);
                } else {
                    // Any other error triggers one recursive retry. For example, the first failure
                    // raises retryCount from 0 to 1 and calls again. A second failure shows the
                    // error as a toast and reports false.
                    if (retryCount == 0) {
                        retryCount++;
                        bindWechatInfo(context);
                    } else {
                        ToastUtil.showShort(context, error);
                        AdDispatcher.getInstance().notifyResult(false); //绑定错误
                    }
                }
                Log.d(TAG, "bindWechatInfoError memberId:" + AdHelper.getMemberId() + " error:" + error);
                // A statistics event is sent for every failure, the already-bound case included.
                QfqStatistics.create("wechatLogin").
                        params("login_state", "memberId:" + AdHelper.getMemberId() + " error:" + error).send();
            }
        });
    }

    private void saveUserProfile(String headImgUrl, String nickName) {
        // If no user has been loaded yet, nothing is recorded locally. The server-side binding
        // still stands.
        if (UserCenterViewModel.getInstance().getUserInfo() != null) {
            UserCenterViewModel.getInstance().getUserInfo().wechat = 1;
            UserCenterViewModel.getInstance().getUserInfo().icon = headImgUrl;
            UserCenterViewModel.getInstance().getUserInfo().nickname = nickName;
        }
    }

    /**
     * The context is not used. A null response leaves the current user info unchanged.
     */
    public void fetchUserInfo(Context context) {
        QfqHttpUtil.createGet(ApiHosts.getBaseUrl(), "v1/getuser")
                .execute(new QfqHttpUtil.HttpCallback<UserInfo>(UserInfo.class) {
                    @Override
                    public void onSuccess(UserInfo result) {
                        super.onSuccess(result);
                        if (result != null) {
                            UserCenterViewModel.getInstance().setUserInfo(result);
                        }
                    }
                });
    }

    public static QfqManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts with no value until the first lifecycle event. It then holds true between ON_START
     * and ON_STOP of the whole process.
     */
    public static LiveData<Boolean> getForegroundData() {
        return foregroundState;
    }

    private void registerLifecycleObserver() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onForeground() {
                // Lifecycle events arrive on the main thread, which setValue requires.
                foregroundState.setValue(true); // 回到前台
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onBackground() {
                foregroundState.setValue(false); // 切到后台
            }
        });
    }
}
