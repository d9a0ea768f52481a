/*
 * Runs a splash screen that may first ask for storage and phone-state permissions, then waits for
 * the ad SDK's init callback and shows a splash ad in a container until the ad finishes and the
 * activity closes. A 1-to-99 ValueAnimator is both the progress bar and the load timeout. When it
 * ends without a successful init it re-enters initSplash up to two times, then turns the status
 * text into a tap-to-retry prompt. initSplash is re-entered from onCreate, the permission
 * callbacks, the animator's end and the retry tap. The WeChat login button reuses the same
 * animator, and subclasses supply onInitSplash, onSdkInitResult and onConsentToPrivacyAgreement.
 */
package ran2.vnhox2.eomllbukfqbng.splash.base_abstract;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Locale;

import app.splashsdk.core.R;
import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;
import ran2.vnhox2.eomllbukfqbng.splash.QfqPrivacyActivity;
import ran2.vnhox2.eomllbukfqbng.splash.QfqSplashConfig;
import ran2.vnhox2.eomllbukfqbng.splash.QfqSplashManager;

import app.util.ConfigGate;
import sdkbase.lib.common.util.ActivityInitializer;
import app.util.ToastUtil;
import app.util.SdkBootstrap;
import app.util.LimitWindowTracker;
import ad.callback.AdListener;
import app.update.config.BoolCallback;
import sdkbase.lib.common.wechat.WeChatUtil;

import sdkupdate.lib.common.core.PermissionPrompt;
import ads.callback.UpdateServiceHolder;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.AnimationUtil;
import vip.qqf.common.utils.QfqPreferencesUtil;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * 开屏页面基类.
 * <p>
 * 通过 intent 的 "code" 参数指定开屏广告代码, 缺省为 "splash".
 */
public abstract class QfqBaseSplashActivity extends AppCompatActivity {


    /** 开屏广告代码 */
    public String mSplashCode;
    /** 标志此页面当前是否处于开启状态 */
    public static boolean isOnCreate = false;
    public final String TAG = "QfqSplashActivity";
    /** 开屏广告的容器 */
    public ViewGroup mAdContainer;
    /**
     * Registered with QfqManager at most once per activity: the null check in initSplash keeps
     * retries and permission results from adding duplicate init callbacks.
     */
    private BoolCallback mCallback;
    /**
     * Set by the animator's cancel listener so onAnimationEnd, which Android also fires after a
     * cancel, can tell a cancel from a real timeout.
     */
    private boolean isCancel;

    private View llProgressContainer;
    private ProgressBar pbSplash;
    private TextView tvStatus;
    public ValueAnimator progressAnim;
    /**
     * Count of automatic retries after a timeout, only incremented, from 0 up to 2. Any nonzero
     * value makes initSplash call initAdSdk again and switches the progress text to the retry
     * wording.
     */
    private int reloadSplashTimes;
    /**
     * Stored in the default MMKV instance. Once true, checkPermission returns null and the
     * permission prompt is skipped on later launches.
     */
    private static final String REQUESTED_PERMISSION_KEY = "REQUESTED_PERMISSION";
    private static final int PERMISSION_REQ_CODE = 70;

    /**
     * Set by a manual retry tap and consumed by the next initSplash call, which then re-runs
     * initAdSdk.
     */
    private boolean retryInit;
    private ImageView btnWxLogin;

    public abstract void onInitSplash();

    @Override
    public void onBackPressed() {
        //禁用返回键
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key here, together with the empty onBackPressed, keeps the user on
        // the splash screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //拦截返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 布局 id
     */
    public int getContentLayoutId() {
        return R.layout.activity_qfq_splash;
    }

    public void initLayoutView() {
        mAdContainer = (ViewGroup) findViewById(R.id.splash_container);
        llProgressContainer = findViewById(R.id.ll_progress_container);
        pbSplash = (ProgressBar) findViewById(R.id.pb_splash);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        initWechatLoginView();
    }
    /**
     * 初始化 sdk
     *
     * @param needCheckPermission 是否先检查权限
     */
    public void initSplash(boolean needCheckPermission) {
        // When something still needs asking, the flow stops here. It resumes through
        // onPermissionResult, which opens the system dialog or re-enters this method with false.
        if (needCheckPermission) {
            String[] permissions = checkPermission();
            if (permissions != null) {
                PermissionPrompt.show((granted) -> {
                    onPermissionResult(permissions, granted);
                });
                return;
            }

        }

        // Only the default code gets the progress bar and its timeout or retry behaviour.
        if ("splash".equals(mSplashCode)) {
            startProgressAnimation();
        }
        if (mCallback == null) {
            mCallback = (success) -> {
                handleSdkInitResult(success);
            };
            QfqManager.getInstance().addInitCallback(mCallback);
        }

        // A retry, whether a manual tap or an automatic timeout, forces a fresh SDK init. A first
        // pass only calls grantPermission when isLoggedIn is false.
        if (retryInit || reloadSplashTimes > 0){
            retryInit = false;
            QfqManager.getInstance().initAdSdk(getApplication());
        }else{
            if (!QfqManager.getInstance().isLoggedIn()) {
                QfqManager.getInstance().grantPermission(this);
            }
        }


        // Runs on every pass that gets past the permission check, including each retry, so
        // subclass code must tolerate repeated calls.
        onInitSplash();
    }

    /**
     * 初始化登陆View
     */
    private void initWechatLoginView(){
        btnWxLogin = findViewById(R.id.btn_wx_login);
        if (btnWxLogin != null){
            btnWxLogin.setOnClickListener(this::onWechatLoginClick);
        }

        // In full-screen mode both the top image and the ad container lose their padding.
        if(QfqManager.getInstance().getConfig().isFullScreen()){
            findViewById(R.id.iv_splash_top).setPadding(0, 0, 0, 0);
            findViewById(R.id.splash_container).setPadding(0, 0, 0, 0);
        }

    }


    /**
     * sdk 初始化的结果
     *
     */
    public abstract void onSdkInitResult(boolean success);

    /**
     * 已经同意了隐私协议
     */
    public abstract void onConsentToPrivacyAgreement();

    private String[] checkPermission() {
        // decodeBool yields false when the key was never written, so a first launch goes on to
        // check permissions.
        boolean shown = MMKV.defaultMMKV().decodeBool(REQUESTED_PERMISSION_KEY);
        if (shown) {
            return null;
        }

        ArrayList<String> permissions = new ArrayList<>();


        // Storage is always requested as a pair. For example, with write granted but read missing,
        // the else branch still adds both, so they share one dialog.
        if (shouldRequestPermission(WRITE_EXTERNAL_STORAGE)) {
            permissions.add(WRITE_EXTERNAL_STORAGE);
            permissions.add(READ_EXTERNAL_STORAGE);
        } else if (shouldRequestPermission(READ_EXTERNAL_STORAGE)) {
            permissions.add(WRITE_EXTERNAL_STORAGE);
            permissions.add(READ_EXTERNAL_STORAGE);
        }
        // Phone state is left out entirely while ConfigGate reports blocked.
        if (!ConfigGate.isBlocked() && shouldRequestPermission(Manifest.permission.READ_PHONE_STATE)) {
            permissions.add(READ_PHONE_STATE);
        }
        // Null signals that there is nothing to ask, and initSplash carries on directly.
        return permissions.isEmpty() ? null : permissions.toArray(new String[0]);
    }

    /**
     * After a system dialog has run once for this group, the preference flag is true. A permission
     * is then asked again only if the system would show a rationale, meaning it was denied without
     * "don't ask again". Otherwise the only test is whether it is currently granted.
     */
    private boolean shouldRequestPermission(String permission) {
        String permissionRef;
        if (READ_PHONE_STATE.equals(permission)) {
            permissionRef = "request_phone_permission";
        } else {
            permissionRef = "request_storage_permission";
        }
        if (QfqPreferencesUtil.getBoolean(this, permissionRef, false)) {
            if (!shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * isAllow is the answer to the custom prompt. True tracks the storage group once, even with
     * two storage entries, and opens the system dialog. False persists the asked flag and
     * continues the splash without asking.
     */
    private void onPermissionResult(String[] permissions, boolean isAllow) {

        if (isAllow) {
            boolean isStorage = false;
            for (String permission : permissions) {
                if (!isStorage && (WRITE_EXTERNAL_STORAGE.equals(permission) || READ_EXTERNAL_STORAGE.equals(permission))) {
                    LimitWindowTracker.trackWindowShown("存储权限");
                    isStorage = true;
                }
                if (READ_PHONE_STATE.equals(permission)) {
                    LimitWindowTracker.trackWindowShown("读手机信息权限");
                }
            }

            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQ_CODE);
        } else {
            MMKV.defaultMMKV().encode(REQUESTED_PERMISSION_KEY, true);
            initSplash(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInitializer.attach(this);
        super.onCreate(savedInstanceState);

        isOnCreate = true;
        setContentView(getContentLayoutId());
        QfqStatistics.create("app_init_w").params("init_state_w", "启动页展示").send();
        initLayoutView();
        // A missing intent, missing extra or empty string all fall back to "splash".
        mSplashCode = (getIntent() != null) ? getIntent().getStringExtra("code") : null;
        if (TextUtils.isEmpty(mSplashCode)) {
            mSplashCode = "splash";
        }


        // Without a prior privacy screen nothing starts here. Startup then hinges on
        // onActivityResult receiving PERMISSION_REQ_CODE.
        if (QfqPrivacyActivity.hasShow(this)) {
            initSplash(true);
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the static flag and cancelling the animator keeps the end listener from calling
        // initSplash on a destroyed activity.
        isOnCreate = false;
        stopProgressAnimation();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The same request code 70 serves activity results and permission results. Cancel exits
        // the app, while OK runs the three SDK bootstrap steps in order before the subclass
        // consent hook.
        if (requestCode == PERMISSION_REQ_CODE) {
            if (resultCode == RESULT_CANCELED) {
                exitApp();
            } else if (resultCode == RESULT_OK) {
                SdkBootstrap.initSensorsAnalytics(getApplication());
                SdkBootstrap.configureVivoDevice();
                SdkBootstrap.init(getApplication());
                onConsentToPrivacyAgreement();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQ_CODE) {
            // Written before the empty check, so an interrupted request with empty arrays still
            // suppresses future prompts. That path returns without calling initSplash.
            MMKV.defaultMMKV().encode(REQUESTED_PERMISSION_KEY, true);

            if (permissions.length == 0) {
                return;
            }

            // isWrite makes the storage vote tracked once per result, even though both storage
            // permissions appear in the arrays.
            boolean isWrite = false;
            for (int i = 0; i < permissions.length; i++) {
                boolean isGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                if (READ_PHONE_STATE.equals(permissions[i])) {
                    QfqPreferencesUtil.putBoolean(this, "request_phone_permission", true);
                    LimitWindowTracker.trackWindowVote("读手机信息权限", isGranted);
                }
                else if (!isWrite && (WRITE_EXTERNAL_STORAGE.equals(permissions[i]) || READ_EXTERNAL_STORAGE.equals(permissions[i]))) {
                    QfqPreferencesUtil.putBoolean(this, "request_storage_permission", true);

                    LimitWindowTracker.trackWindowVote("存储权限", isGranted);
                    isWrite = true;
                }
            }


            // Only a granted WRITE_EXTERNAL_STORAGE marks storage as granted for the update
            // requester. A granted read alone does not.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (WRITE_EXTERNAL_STORAGE.equals(permission) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    UpdateServiceHolder.getRequester().setStorageGranted(true);
                }
                if (READ_PHONE_STATE.equals(permission) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    UpdateServiceHolder.getRequester().setPhoneStateGranted(true);
                }
            }

            // Passing false continues the splash without re-checking permissions.
            initSplash(false);
        }
    }

    /**
     * 广播退出应用
     */
    private void exitApp() {
        // Other components that listen for this action can close as well; this activity then
        // finishes itself.
        sendBroadcast(new Intent("EXIT_APP"));
        finish();
    }

    /**************************************开屏页面展示**************************************************/
    private void startSplash() {

        // Non-default codes fill the container edge to edge, and the last showSplash argument is
        // true for them.
        if (!"splash".equals(mSplashCode)) {
            mAdContainer.setPadding(0, 0, 0, 0);
        }
        // Each call adds another listener. Ad display hides the progress UI, and ad completion
        // closes the activity with a fade.
        QfqSplashManager.getInstance().addAdCallback(new AdListener() {
            @Override
            public void onAdShow(String uuid) {
                stopProgressAnimation();
            }

            @Override
            public void onAdFinished(int adStatus) {
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

        });

        QfqSplashManager.getInstance().showSplash(this, mAdContainer, mSplashCode, !"splash".equals(mSplashCode));
    }

    /**************************************状态页面展示**************************************************/
    private boolean isSdkInitSuccess=false;
    /**
     * Success sets isSdkInitSuccess so the animator's end handler stops retrying, then shows the
     * ad. On failure with a login button present, the button appears only when isLoggedIn is true,
     * with the error text for state 3.
     */
    private void handleSdkInitResult(boolean success) {
        if (success) {
            isSdkInitSuccess = true;
            startSplash();
            QfqManager.getInstance().bindShareCode(getApplicationContext());
        }else if(btnWxLogin != null){
            if(QfqManager.getInstance().isLoggedIn()){
                stopProgressAnimation();
                // 登录状态 3 表示微信登录失败
                if(3 == QfqManager.getInstance().getLoginState()){

                    wechatLoginError();
                }

                btnWxLogin.setVisibility(View.VISIBLE);
            }
            else{
                btnWxLogin.setVisibility(View.GONE);
            }
        }
        onSdkInitResult(success);
    }

    /**
     * Makes the whole progress container clickable. onRetryClick removes the listener again, so
     * one tap triggers one retry.
     */
    private void sdkInitError() {

        if (progressAnim != null && progressAnim.isRunning()) {
            progressAnim.cancel();
        }

        String errorTips = QfqSplashManager.getInstance().getConfig().getLoadSplashErrorTips();
        if (TextUtils.isEmpty(errorTips)) {
            errorTips = "加载失败，点击重试";
        }
        tvStatus.setText(errorTips);

        llProgressContainer.setOnClickListener(this::onRetryClick);
    }

    private void startProgressAnimation() {
        if (progressAnim != null) {
            progressAnim.cancel();
            progressAnim = null;
        }
        // The range stops at 99, so the bar never reads 100 on its own; wechatLoginError sets 100
        // explicitly.
        progressAnim = ValueAnimator.ofInt(1, 99);
        QfqSplashConfig config = QfqSplashManager.getInstance().getConfig();

        llProgressContainer.setVisibility(View.VISIBLE);

        progressAnim.addUpdateListener((val) -> {
            updateProgressText(config, val);
        });
        progressAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                isCancel = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Example with three timeouts: the first end moves reloadSplashTimes from 0 to 1
                // and retries, the second moves it from 1 to 2 and retries, and the third finds 2
                // and shows the tap-to-retry text.
                if(QfqManager.getInstance().isLoggedIn()){
                    wechatLoginError();
                }else if (!isCancel && !isSdkInitSuccess) {
                    // 最多自动重试两次, 之后提示点击重试
                    if (reloadSplashTimes == 2){
                        sdkInitError();
                    }
                    else{
                        reloadSplashTimes++;
                        initSplash(true);
                    }
                }
            }
        });
        progressAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        // Defaults to 15000 ms unless the config supplies a positive timeout, which the animator
        // uses directly as milliseconds.
        long totalDuration = 15 * 1000L;//开屏总时长
        if (config != null && config.getLoadSplashTimeout() > 0) {
            totalDuration = config.getLoadSplashTimeout();
        }

        progressAnim.setDuration(totalDuration);
        AnimationUtil.fixDurationScale();
        progressAnim.start();

        // Reset after start because cancelling the previous animator above fired its listener and
        // set the flag to true.
        isCancel = false;
    }

    private void wechatLoginError(){
        // Acts only in login state 3. Other states leave the animator and text untouched.
        if(QfqManager.getInstance().getLoginState() != 3){
            return;
        }

        if (progressAnim != null && progressAnim.isRunning()) {
            progressAnim.cancel();
        }

        pbSplash.setProgress(100);
        String errorTips = "微信登录失败, 点击重试";

        tvStatus.setText(errorTips);
    }

    private void stopProgressAnimation() {
        if (progressAnim != null && progressAnim.isRunning()) {
            progressAnim.cancel();
        }
        llProgressContainer.setVisibility(View.GONE);
    }

    private void updateProgressText(QfqSplashConfig config, ValueAnimator animation) {
        int val = (int) animation.getAnimatedValue();
        pbSplash.setProgress(val);

        String progressTips;
        // Text priority is login, then retry count, then the normal loading text.
        if(QfqManager.getInstance().isLoggedIn()){
            progressTips = String.format("微信登录中…%d%%", val);
        }
        else if (reloadSplashTimes > 0) {
            // A configured tip is used as a format pattern with two ints, the retry count then the
            // percent; a malformed pattern throws and falls back to the default. Example: retry 1
            // at value 40 yields the default text with 1 and 40%.
            try {// 配置文案无效时使用默认文案
                progressTips = String.format(Locale.getDefault(), TextUtils.isEmpty(config.getReloadSplashTips()) ? "正在重试加载第%d次…%d%%" : config.getReloadSplashTips(), reloadSplashTimes, val);
            } catch (Exception e) {
                progressTips = String.format(Locale.getDefault(), "正在重试加载第%d次…%d%%", reloadSplashTimes, val);
            }
        } else {
            try {// 配置文案无效时使用默认文案
                // The configured loading tip receives only the percent as its single argument.
                progressTips = String.format(Locale.getDefault(), TextUtils.isEmpty(config.getLoadSplashTips()) ? "正在加载资源…%d%%" : config.getLoadSplashTips(), val);
            } catch (Exception e) {
                progressTips = String.format(Locale.getDefault(), "正在加载资源…%d%%", val);
            }
        }

        tvStatus.setText(progressTips);
    }

    private void onRetryClick(View view) {
        llProgressContainer.setOnClickListener(null);
        // retryInit makes the next initSplash call re-run initAdSdk even while reloadSplashTimes
        // is still 0.
        retryInit = true;
        initSplash(true);
    }

    private void onWechatLoginClick(View view) {
        // 登录状态 2 表示微信登录中
        if(QfqManager.getInstance().getLoginState() == 2){
            return;
        }

        QfqStatistics.create("wechatLogin").params("login_state", "登陆点击").send();

        // State 2 is set before the checks, so extra taps are ignored, and each early exit below
        // resets it through setLoginFailed.
        QfqManager.getInstance().setLoginState((byte) 2);

        String appId = QfqManager.getInstance().getWeChatAppId(getApplicationContext());

        if(TextUtils.isEmpty(appId)){
            QfqManager.getInstance().setLoginFailed();
            ToastUtil.showShort(getApplicationContext(), "请联系客服绑定微信APPId");
            QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,缺少APPID").send();
            return;
        }

        // A null result from queryWeChat aborts the login without a toast.
        if(null == WeChatUtil.queryWeChat(getApplicationContext(), appId)){
            QfqManager.getInstance().setLoginFailed();
            QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,没有微信").send();
            return;
        }

        // The logout_close_account preference blocks login and shows the string resource message.
        if(QfqPreferencesUtil.getBoolean(getApplicationContext(), "logout_close_account", false)){

            QfqManager.getInstance().setLoginFailed();
            ToastUtil.showShort(getApplicationContext(), getResources().getString(R.string.qfq_logout));

            QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,账户已注销").send();
            return;
        }

        btnWxLogin.setVisibility(View.GONE);
        WeChatUtil.startWeChatLogin(getApplicationContext(), appId);

        // A running animator is left alone, so the login progress joins an ongoing countdown
        // rather than restarting it.
        if (progressAnim == null || !progressAnim.isRunning()) {

            startProgressAnimation();
        }
    }


}
