/*
 * Base main screen that keeps its content hidden until the splash ad reports back, then builds a
 * QfqPager of tabs and marks the home page shown once both the ad has finished and the pager is
 * ready. The activity registers itself with QfqSplashManager as the AdListener. onAdShow or
 * onAdFinished leads to onAdLoaded, which inserts the pager, and onAdFinished also wires tab
 * clicks, the optional install check loop, share-code binding and an optional risk check. While
 * the home page is shown and the activity is resumed, a main-thread handler polls home settings
 * about once a minute, carrying elapsed time across pauses in refreshSettingTime and passTime. A
 * matching home-settings result starts the newcomer reward flow: a video ad, a server claim and a
 * reward pop-up. An EXIT_APP broadcast closes the activity, and a second Back press within one
 * second sends the task to the background.
 */
package ran2.vnhox2.eomllbukfqbng;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import ads.AdManager;
import ads.callback.AdDataSource;
import ads.callback.AdHelper;
import ads.callback.UpdateServiceHolder;
import app.data.AdLabels;
import ads.platform.library.ab.ABTestConfig;
import ran2.vnhox2.eomllbukfqbng.ad.QfqAdLoaderUtil;
import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;
import ran2.vnhox2.eomllbukfqbng.splash.QfqSplashManager;
import ran2.vnhox2.eomllbukfqbng.splash.base_abstract.QfqBaseSplashActivity;
import ran2.vnhox2.eomllbukfqbng.storage.QfqBaseDataModel;
import ran2.vnhox2.eomllbukfqbng.storage.QfqHomeSettingModel;
import ran2.vnhox2.eomllbukfqbng.storage.app.ThreeDayNoInstallListItemModel;
import ran2.vnhox2.eomllbukfqbng.storage.app.ThreeDayNoInstallListModel;
import ran2.vnhox2.eomllbukfqbng.user.QfqCheckInDialog;
import ran2.vnhox2.eomllbukfqbng.user.VideoRewardTempActivity;
import ran2.vnhox2.eomllbukfqbng.util.QfqHttpUtil;
import ran2.vnhox2.eomllbukfqbng.view.QfqPager;
import config.abtest.AbTestManager;
import ads.nativeview.RewardDialogConfig;
import ad.callback.AdListener;
import app.update.checker.UpdateCheckerHolder;
import app.user.ApiHosts;
import app.user.UserCenterViewModel;
import app.util.ConfigGate;
import common.base.core.util.PackageUtil;
import app.util.ToastUtil;
import app.util.WebNavigator;
import common.base.core.web.model.PageConfigModel;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.module.IQfqModule;
import vip.qqf.common.utils.QfqPreferencesUtil;
import vip.qqf.common.utils.QfqStringUtil;

/**
 * 主Activity基类，负责闪屏广告、Tab 管理、设置轮询等。
 */
public abstract class QfqBaseMainActivity extends AppCompatActivity implements AdListener {
    /**
     * 日志 TAG
     */
    private static final String TAG = QfqBaseMainActivity.class.getSimpleName();

    /**
     * Rebuilt by initPager each time onAdLoaded runs, and null until then, which is why
     * getCurModule and switchTab check it first.
     */
    public QfqPager qfqPager;
    /**
     * Set by onAdShow so that the following onAdFinished does not run onAdLoaded a second time;
     * cleared when the ad finishes.
     */
    private boolean isAdOnShow;
    /**
     * One of the two conditions onPagerShow needs; the other is a pager that is ready.
     */
    private boolean isAdFinished;
    /**
     * Turns true once in onPagerShow and from then on lets onResume poll settings and load
     * withdraw data.
     */
    private boolean isPagerShow;
    /**
     * Content root that holds the QfqPager; it stays invisible from creation until onAdLoaded.
     */
    private ViewGroup container;
    /**
     * Time of the last Back press that showed the exit toast, compared against a one-second
     * window.
     */
    private long exitTime;

    /**
     * Request code passed to fetchHomeSetting and matched in onActivityResult to start the
     * newcomer reward flow.
     */
    private static final int REQ_HOME_SETTINGS = 70;
    /**
     * Main-looper handler shared by the delayed reward claim, settings polling, manager init and
     * the install check loop; onDestroy removes only installAppRunnable from it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * 用于刷新首页配置的延时任务
     */
    private Runnable refreshSettingRunnable;
    /**
     * 是否首次 onResume，首次不重新加载闪屏
     */
    private boolean firstOnResume = true;
    /**
     * tab点击次数，达到 AB 配置的间隔后加载 Tab 插屏广告
     */
    private int clickTabTimes = 0;
    /**
     * 三日未安装应用列表
     */
    private List<ThreeDayNoInstallListItemModel> notInstallAppList;
    /**
     * 三日未安装应用检测任务
     */
    private Runnable installAppRunnable;

    /**
     * Layout inflated in onMainActivityCreate; if its root view is a ViewGroup it becomes the
     * container that the pager is added to.
     */
    public abstract int getLayoutId();

    /**
     * 是否拉取三日未安装应用列表，默认不拉取
     */
    public boolean needLoadThreeDayNoInstallList() {
        // Subclasses return true to make onAdFinished start the three-day install check loop.
        return false;
    }

    /**
     * tab 点击次数达到 AB 配置的间隔时调用，默认空实现
     */
    public void loadTabInteractionAd() {

    }


    // region 生命周期

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-root instance closes before any layout, splash or receiver setup, so
        // finishBroadcast stays null and onDestroy skips unregistering.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        onMainActivityCreate(savedInstanceState);
    }

    /**
     * 创建页面布局并加载闪屏
     */
    public void onMainActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(getLayoutId());//设置Activity的布局
        // The first child of the framework content view is the layout's root; when it is missing
        // or not a ViewGroup, the content view itself serves as container.
        ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
        if (root.getChildCount() > 0) {
            View view = root.getChildAt(0);//根据布局文件中的根控件返回页面容器
            if (view instanceof ViewGroup) {
                container = (ViewGroup) view;
            }
        }
        if (container == null) {
            container = root;
        }
        // The splash starts before the container is hidden; content reappears only when onAdShow
        // or onAdFinished reaches onAdLoaded.
        loadingSplash();
        // 隐藏下面的的容器，等待闪屏显示之后在显示
        container.setVisibility(View.INVISIBLE);
        registerFinishReceiver();
    }

    /**
     * 注册广播
     */
    private void registerFinishReceiver() {
        // 注册广播：接收退出App的指令
        IntentFilter intentFilter = new IntentFilter("EXIT_APP");
        // The receiver reaches the activity only through a WeakReference and is unregistered in
        // onDestroy.
        finishBroadcast = new FinishBroadcast(this);
        registerReceiver(finishBroadcast, intentFilter);
    }

    public static class FinishBroadcast extends BroadcastReceiver {
        public final WeakReference<Activity> activityRef;

        public FinishBroadcast(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the EXIT_APP action finishes the activity, and nothing happens if the activity
            // has already been collected.
            if (intent != null && "EXIT_APP".equals(intent.getAction())) {
                Activity activity = activityRef.get();
                if (activity != null) {
                    activity.finish();       // 关闭当前 Activity
                    // Passing 0 for both animations closes the screen without a transition.
                    activity.overridePendingTransition(0, 0);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only onAdLoaded makes the container visible, so a hidden container on a later resume
        // means the splash flow never revealed the content; the splash is reloaded unless
        // QfqBaseSplashActivity reports it is being created.
        if (!firstOnResume && container != null && container.getVisibility() != View.VISIBLE) {
            if (!QfqBaseSplashActivity.isOnCreate) {//闪屏页未在创建中时重新加载闪屏
                loadingSplash();
            }
        }
        firstOnResume = false;
        // Before the home page has been shown, resuming neither polls settings nor loads withdraw
        // data.
        if (isPagerShow) {
            // 开始轮询首页设置更新
            if (autoRefreshSettings) {
                startRefreshRunnable();
            }
            //进入此页面后才请求data
            UserCenterViewModel.getInstance().loadWithdrawData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        clearRefreshRunnable();//暂停Activity轮询刷新
        // Time since the last refresh is added to passTime, which startRefreshRunnable subtracts
        // from 60 seconds. Example: a refresh at T and a pause at T+20 s give passTime 20000, so
        // resuming schedules the next refresh in 40000 ms.
        passTime += (System.currentTimeMillis() - refreshSettingTime);//计算时间差
    }

    @Override
    public void onBackPressed() {
        // A first press, or one more than 1000 ms after the last, shows a toast and stores the
        // time; a second press within 1000 ms moves the task back and keeps the activity alive.
        if (System.currentTimeMillis() - exitTime > 1000) {
            // 被拦截 尝试再次退出
            ToastUtil.showShort(this, "再按一次退出");
            exitTime = System.currentTimeMillis();
        } else {
            // 退到后台 而不是 finish
            // finish() 会销毁 Activity，并导致 Activity 重新初始化
            moveTaskToBack(true);
        }
    }

    @Override
    public void onDestroy() {
        unregisterFinishReceiver();  // 取消注册，避免内存泄漏
        // Only the install check runnable is removed here; settings polling was already stopped in
        // onPause.
        if (installAppRunnable != null && mHandler != null) {
            //取消三日未安装应用的检测任务
           mHandler.removeCallbacks(installAppRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs RESULT_OK and non-null data; count defaults to 0.0 when the extra is absent, and
        // unit may be null.
        if (requestCode == REQ_HOME_SETTINGS && resultCode == RESULT_OK && data != null) {
            float count = data.getFloatExtra("count", 0.0F);
            String unit = data.getStringExtra("unit");
            // 延时展示新人奖励
            mHandler.postDelayed(() -> showNewcomerReward(count, unit), 2000);
            Intent rewardIntent = new Intent(this, VideoRewardTempActivity.class);
            rewardIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // Example: count 0.5 with unit "x" gives "+0.5x"; the default locale chooses the
            // decimal separator.
            rewardIntent.putExtra("data", String.format(Locale.getDefault(), "+%.1f%s", count, unit));
            startActivity(rewardIntent);
            QfqCheckInDialog.cacheCheckinFeed(this);
        }
    }

    // endregion

    // region 工具方法

    /**
     * 如果是被闪屏页覆盖，等闪屏广告消失的时候调用此方法
     */
    @Override
    public void onAdFinished(int adAppStatus) {
        // When the splash ends without onAdShow, the pager is built here; otherwise onAdShow has
        // already built it.
        if (!isAdOnShow) {
            onAdLoaded();
        }
        isAdOnShow = false;
        isAdFinished = true;
        if (qfqPager != null) {
            // If pages already exist, the home page can be shown now; otherwise onPagerReady shows
            // it once QfqManager reports success.
            if (qfqPager.getPageSize() > 0) {
                onPagerShow();
            }
            // Tab clicks are handled only from here on, after the splash has finished.
            qfqPager.setOnTabSelectedListener(index -> QfqBaseMainActivity.this.onTabSelected(index));
        }
        // 初始化拉取未安装列表
        if (needLoadThreeDayNoInstallList()) {
            getThreeDayNoInstallList();
        }
        // 初始化接口工具类
        mHandler.postDelayed(() -> initManager(), 200);
        // The default shouldCheckRisk returns false, so the risk check runs only in subclasses
        // that override it.
        if (shouldCheckRisk()) {
            AdManager.getInstance().checkRisk(getApplicationContext(), "YOUR_RISK_APP_KEY");
        }
    }



    /**
     * 当tab切换时,关闭键盘
     */
    private void onTabSelected(int index) {
        KeyboardUtils.hideSoftInput(this);
        // 服务可用时按 AB 配置统计 tab 点击次数
        if (UpdateServiceHolder.getRequester().isAvailable()) {
            AbTestManager.addListener(testConfig -> applyAbConfig(testConfig));
        }
    }


    /**
     * 请求设置信息，保持首页数据的最新
     */
    private void refreshSettings() {
        // After the fetch, passTime is reset and the time recorded, so startRefreshRunnable
        // computes 60000 - 0 = 60000 ms and the poll repeats every minute while resumed.
        UserCenterViewModel.getInstance().fetchHomeSetting(this, REQ_HOME_SETTINGS);
        // 重置时间差
        passTime = 0;
        // 记录刷新时间
        refreshSettingTime = System.currentTimeMillis();
        startRefreshRunnable();
    }

    /**
     * 处理 AB 测试配置 - 插屏广告间隔控制
     */
    private void applyAbConfig(ABTestConfig testConfig) {
        if (testConfig != null) {
            int interval = testConfig.getTabClickInterval();
            // An interval of 0 or less turns counting off. Example: with interval 3, the third
            // counted click resets the count to 0 and calls loadTabInteractionAd.
            if (interval > 0) {
                clickTabTimes++;
                if (clickTabTimes >= interval) {
                    clickTabTimes = 0;
                    loadTabInteractionAd();
                }
            }
        }
    }

    /**
     * Broadcast Receiver：关闭 Activity 的退出广播
     */
    private FinishBroadcast finishBroadcast;

    /**
     * 取消注册广播，防止内存泄漏
     */
    private void unregisterFinishReceiver() {
        // Null when onCreate closed a non-root instance early, so no unregister is attempted for a
        // receiver that was never registered.
        if (finishBroadcast != null) {
            unregisterReceiver(finishBroadcast);
        }
    }

    /**
     * 新人奖励：按首页配置直接领取，或先播放视频再领取
     */
    private void showNewcomerReward(final float count, final String unit) {
        // Current value of the home setting LiveData, which is null if settings have not arrived
        // yet.
        QfqHomeSettingModel setting = (QfqHomeSettingModel) UserCenterViewModel.getInstance().getHomeSettingLiveData().getValue();
        // A null setting falls through to the video branch with isFull false, so it plays the
        // np_reward video.
        if (setting != null && setting.isNoVideo4NewCommer()) {
            postNewcomerReward(count, unit);
        } else {
            // 加载广告
            boolean isFull = setting != null && setting.isShowFullScreenVideo();
            //按钮类型（np_reward弹窗，np_fullscreen积分页按钮和广告）
            final String videoIcon = isFull ? "np_fullscreen" : "np_reward";
            QfqAdLoaderUtil.loadVideo(this, isFull, videoIcon, false, (success1, msg) -> {
                // On failure placeholderLiveData is set to TRUE, the same signal the claim sends
                // on failure and after its pop-up.
                if (success1) {
                    postNewcomerReward(count, unit);
                } else {
                    UserCenterViewModel.getInstance().placeholderLiveData.setValue(Boolean.TRUE);
                }
            });
        }
    }

    /**
     * 申请新人奖励
     */
    public void postNewcomerReward(final float count, final String unit) {
        QfqHttpUtil httpUtil = QfqHttpUtil.newPost();
        httpUtil.setUrl(ApiHosts.getBaseUrl());
        // The claim is a POST to the base URL under Home/DoFirst.
        httpUtil.setPath("Home/DoFirst");
        httpUtil.execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        UserCenterViewModel.getInstance().placeholderLiveData.setValue(Boolean.TRUE);
                    }

                    @Override
                    public void onSuccess(JSONObject result) {
                        super.onSuccess(result);
                        int coin = 0;
                        // coin stays 0 if the response lacks an integer coin field; the exception
                        // is printed and the reward flow continues.
                        try {
                            coin = result.getInt("coin");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // 统计新人礼完成
                        QfqStatistics.create("npWindows")
                                .params("gold_number", coin)
                                .params("first_time", QfqPreferencesUtil.getBoolean(QfqBaseMainActivity.this, "is_first_show_newcomer_reward_dialog", true))
                                .params("np_event", "新人礼完成")
                                .send();
                        // 拉取新人弹窗
                        RewardDialogConfig config = new RewardDialogConfig();
                        config.setTitle("新人奖励");
                        config.setAdCode("np_feed");
                        // 倒计时 秒
                        config.setTime(3);
                        config.setData("inherit");
                        config.setVisible(true);
                        // 金币数量
                        config.setRewardCountText(String.format(Locale.getDefault(), "%.1f", count));
                        // 单位
                        config.setRewardUnit(unit);
                        config.setNoCache(true);
                        // Whatever isLoaded reports, placeholderLiveData is set to TRUE once the
                        // pop-up slot answers.
                        QfqAdLoaderUtil.loadPopWindowForSlot(QfqBaseMainActivity.this, "newcomer", config, isLoaded -> {
                            UserCenterViewModel.getInstance().placeholderLiveData.setValue(Boolean.TRUE);
                        });
                        // 新人 Feed 不再需要缓存
                        MMKV.defaultMMKV().encode("need_cache_newcommer_feed", false);
                    }

                    @Override
                    public void onFinish(boolean success) {
                        super.onFinish(success);
                        // Runs after success or failure; a zero refreshSettingTime makes the next
                        // startRefreshRunnable use a delay of 0.
                        refreshSettingTime = 0; //下次启动轮询时立即刷新
                    }
                });
    }

    /**
     * 闪屏广告的初始化
     */
    public void loadingSplash() {
        // This activity is registered as callback before the splash starts, so onAdShow and
        // onAdFinished reach it.
        QfqSplashManager.getInstance().addAdCallback(this);
        QfqSplashManager.start(this);
    }

    /**
     * 闪屏广告加载成功直接调用此方法
     */
    public void onAdLoaded() {
        // initPager replaces an existing QfqPager, so running onAdLoaded again after a splash
        // reload on resume leaves a fresh pager in the container.
        initPager();
        container.setVisibility(View.VISIBLE);
        // 布局完成后再设置透明背景
        container.post(this::makeWindowTransparent);
        // 启动自动检测
        UpdateCheckerHolder.getChecker().check(this, false);
    }


    @Override
    public void onAdShow(String type) {
        // Marks the ad as shown before building content, so the later onAdFinished does not call
        // onAdLoaded again.
        isAdOnShow = true;
        onAdLoaded();
    }

    /**
     * 切换到指定 Tab，若不存在则尝试打开对应的 H5 游戏页
     */
    public boolean switchTab(String code) {
        boolean isSwitch = false;
        if (qfqPager != null) {
            int index = qfqPager.getTabIndex(code);
            // Only indices from 0 to pageSize-1 switch tabs. Anything else falls
            // through to the H5 lookup.
            if (index >= 0 && index < qfqPager.getPageSize()) {
                qfqPager.setCurPage(index);
                isSwitch = true;
            }
        }
        // Unknown codes leave the URL empty and return false; the three known codes open an H5
        // page under ApiHosts' H5 URL, and the turntable gets no title.
        if (!isSwitch) {
            PageConfigModel configModel = new PageConfigModel();
            if ("qfq_web_idiom".equals(code)) {
                configModel.setTitle("猜成语");
                configModel.setUrl(ApiHosts.getH5Url() + "game/idiom");
                configModel.setStatusBar("#4e01d3");
                configModel.setHasRefresh(false);
            } else if ("qfq_web_scrapcard".equals(code)) {
                configModel.setTitle("刮刮卡");
                configModel.setUrl(ApiHosts.getH5Url() + "game/scratchcard");
                configModel.setStatusBar("#f76a1a");
                configModel.setHasRefresh(false);
            } else if ("qfq_web_lucky_turntable".equals(code)) {
                configModel.setUrl(ApiHosts.getH5Url() + "game/turntable");
                configModel.setStatusBar("#ffffff");
                configModel.setHasRefresh(false);
            }
            if (!TextUtils.isEmpty(configModel.getUrl())) {
                WebNavigator.openPageConfig(this, configModel);
                return true;
            }
            return false;
        }
        return true;
    }

    public void showQfqWelcomeAndSignIn() {
        // Turns settings polling on, which starts a refresh right away.
        setAutoRefreshSettings(true);
    }

    private void initManager() {
        QfqManager.getInstance().bindShareCode(getApplicationContext());
    }

    // endregion

    /**
     * 设置窗口背景透明
     */
    private void makeWindowTransparent() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }


    /**
     * 返回当前页对应的模块，pager 未初始化时返回 null
     */
    public IQfqModule getCurModule() {
        if (qfqPager != null) {
            return qfqPager.getModule(qfqPager.getCurPageIndex());
        }
        return null;
    }

    /**
     * 初始化页面容器
     */
    private void initPager() {
        qfqPager = new QfqPager(this);
        // QfqPager children left by an earlier call are removed before the new pager is added at
        // full size.
        int childCent = container.getChildCount();
        if (childCent > 0) {
            for (int i = 0; i < childCent; i++) {
                View view = container.getChildAt(i);
                if (view instanceof QfqPager) {
                    container.removeViewAt(i);
                }
            }
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        qfqPager.setLayoutParams(params);
        container.addView(qfqPager);
        // onPagerReady receives QfqManager's init result, and only success binds the pager and
        // shows the home page.
        QfqManager.getInstance().addInitCallback(isSuccess -> onPagerReady(isSuccess));
    }


    /**
     * 请求三日未安装应用列表，按间隔（默认180秒）检测并拉起应用安装的激励视频
     */
    public void getThreeDayNoInstallList() {
        // Returns early once the activity is destroyed or finishing, which also ends the refetch
        // chain posted on the handler.
        if (this.isDestroyed() || this.isFinishing()) {
            return;
        }
        UpdateServiceHolder.getRequester().request(null, "GetThreeDayNoInstallList", null, new AdDataSource.Callback() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A null response passes null to fromJson; any exception from parsing lands in
                    // the outer catch.
                    String result = response != null ? response.toString() : null;
                    QfqBaseDataModel<ThreeDayNoInstallListModel> dataModel = (QfqBaseDataModel<ThreeDayNoInstallListModel>) QfqStringUtil.fromJson(result, new TypeToken<QfqBaseDataModel<ThreeDayNoInstallListModel>>() {
                    }.getType());
                    // Only status 0 with a model continues; otherwise nothing is rescheduled and
                    // the check loop stops.
                    if (dataModel != null && dataModel.status == 0 && dataModel.model != null) {
                        List<ThreeDayNoInstallListItemModel> notInstallAppList = dataModel.model.list;
                        //远程没有配置 及未拿到数据 默认为3分钟
                        if (dataModel.model.awakenSeconds == 0) dataModel.model.awakenSeconds = 180;
                        //获取检测时间间隔
                        int awakenSeconds = dataModel.model.awakenSeconds * 1000;
                        //获取当前外联未安装列表，若应用已安装，则从集合中移除
                        if (notInstallAppList != null && !notInstallAppList.isEmpty()) {
                            // Iterating from the end lets remove(i) drop installed apps without
                            // shifting entries not yet visited.
                            for (int i = notInstallAppList.size() - 1; i >= 0; i--) {
                                if (PackageUtil.isInstalled(getApplicationContext(), notInstallAppList.get(i).Package)) {
                                    notInstallAppList.remove(i);
                                }
                            }
                            if (notInstallAppList.size() > 0) {
                                // The shared list is replaced with the apps still missing, and the
                                // runnable reads from it.
                                if (QfqBaseMainActivity.this.notInstallAppList == null) {
                                    QfqBaseMainActivity.this.notInstallAppList = new ArrayList<>();
                                }
                                QfqBaseMainActivity.this.notInstallAppList.clear();
                                QfqBaseMainActivity.this.notInstallAppList.addAll(notInstallAppList);
                                // The runnable is built only once, so its delays keep the interval
                                // of the response that created it; later responses set only the
                                // delay of the first post below.
                                if (installAppRunnable == null) {
                                    installAppRunnable = () -> {
                                        if (QfqBaseMainActivity.this.isDestroyed() || QfqBaseMainActivity.this.isFinishing()) {
                                            return;
                                        }
                                        // When ConfigGate disallows, the runnable only reposts
                                        // itself after the interval.
                                        if (ConfigGate.isAllowed(getApplicationContext())) {
                                            try {
                                                boolean flag = false;
                                                //遍历外联未安装应用，检测过的应用从列表中移除
                                                Iterator<ThreeDayNoInstallListItemModel> iterator = QfqBaseMainActivity.this.notInstallAppList.iterator();
                                                // Each visited entry is removed; the walk stops at
                                                // the first app not installed, which is offered
                                                // through a reward video, and installed entries
                                                // before it are dropped without action.
                                                while (iterator.hasNext() && !flag) {
                                                    ThreeDayNoInstallListItemModel model = iterator.next();
                                                    if (!PackageUtil.isInstalled(getApplicationContext(), model.Package)) {
                                                        flag = true;
                                                        //设置激励视频模型
                                                        AdLabels adLabels = new AdLabels();
                                                        adLabels.second = model.Name;//应用名称
                                                        adLabels.third = model.File_Address;//应用下载地址
                                                        adLabels.first = model.Package;
                                                        //拉起广告
                                                        AdHelper.loadRewardVideo(QfqBaseMainActivity.this, adLabels, code -> {
                                                            // A callback code of -1 cancels the pending run and
                                                            // posts the runnable at once, moving on to the next
                                                            // entry.
                                                            if (code == -1) {
                                                                QfqBaseMainActivity.this.mHandler.removeCallbacks(installAppRunnable);
                                                                QfqBaseMainActivity.this.mHandler.post(installAppRunnable);
                                                            }
                                                        });
                                                    }
                                                    iterator.remove();
                                                }
                                                // 所有应用都已安装 重新拉取列表
                                                if (!flag && QfqBaseMainActivity.this.notInstallAppList.isEmpty()) {
                                                    QfqBaseMainActivity.this.mHandler.postDelayed(() -> getThreeDayNoInstallList(), awakenSeconds);
                                                } else { //再次循环
                                                    QfqBaseMainActivity.this.mHandler.postDelayed(QfqBaseMainActivity.this.installAppRunnable, awakenSeconds);
                                                }
                                            } catch (Exception e) {
                                                // 检测失败时停止本轮循环
                                            }
                                        } else {
                                            QfqBaseMainActivity.this.mHandler.postDelayed(QfqBaseMainActivity.this.installAppRunnable, awakenSeconds);
                                        }
                                    };
                                }
                                // 正式循环校验应用安装 安装成功停止循环
                                QfqBaseMainActivity.this.mHandler.postDelayed(QfqBaseMainActivity.this.installAppRunnable, awakenSeconds);
                            }
                        }
                        //最终校验
                        if (QfqBaseMainActivity.this.notInstallAppList == null || QfqBaseMainActivity.this.notInstallAppList.isEmpty()) {
                            QfqBaseMainActivity.this.mHandler.postDelayed(() -> getThreeDayNoInstallList(), awakenSeconds);
                        }
                    }
                } catch (Exception ex){
                    // 解析失败时忽略
                }
            }

            // Errors schedule nothing, so the loop stops until getThreeDayNoInstallList is called
            // again.
            @Override
            public void onErrorResponse(String errorMsg) {

            }
        });
    }

    //是否需要检查风险信息
    public boolean shouldCheckRisk() {
        // Subclasses return true to make onAdFinished run AdManager's risk check.
        return false;
    }

    /// region 首页设置轮询刷新

    // 是否自动刷新首页设置
    private boolean autoRefreshSettings = true;
    //上次刷新时间
    private long refreshSettingTime;
    //已过时间
    private long passTime;

    public void setAutoRefreshSettings(boolean auto) {
        autoRefreshSettings = auto;
        // Turning polling on schedules a refresh with the remaining delay; turning it off removes
        // the pending refresh.
        if (autoRefreshSettings) {
            startRefreshRunnable();
        } else {
            // 清除刷新延时
            clearRefreshRunnable();
        }
    }

    private void startRefreshRunnable() {
        // 清除轮询任务
        clearRefreshRunnable();
        if (refreshSettingRunnable == null) {
            refreshSettingRunnable = () -> refreshSettings();
        }
        // 已经过去多久了？
        long delay = 0;
        // A zero refreshSettingTime, from never refreshing or from the reset after a newcomer
        // claim, means no wait. Example: passTime 75000 gives max(0, -15000) = 0, so the refresh
        // runs at once.
        if (refreshSettingTime != 0) {
            // 一分钟离开回来的时候再请求一次，否则再倒计时一分钟
            delay = Math.max(0, 60000 - passTime);
        }
        mHandler.postDelayed(refreshSettingRunnable, delay);
    }

    private void clearRefreshRunnable() {
        if (refreshSettingRunnable != null) {
            mHandler.removeCallbacks(refreshSettingRunnable);
        }
    }

    /// endregion

    /**
     * 首页初始化回调
     *
     * @param isSuccess 是否成功
     */
    private void onPagerReady(boolean isSuccess) {
        // On failure nothing is bound, and the home page is not shown through this path.
        if (isSuccess) {
            // 在添加后初始化配置
            UserCenterViewModel.getInstance().buildMenuItems(this);
            qfqPager.bindActivity(this);
            onPagerShow();
        }
    }

    /**
     * 展示首页，保证闪屏广告展示完成+首页tab初始化完毕
     */
    public void onPagerShow() {
        // Whichever of onAdFinished or onPagerReady meets these conditions second does the work,
        // and only once.
        if (isAdFinished && !isPagerShow) {
            this.isPagerShow = true;
            // The app_first_show flag is cleared and the home page statistic is sent.
            QfqPreferencesUtil.putBoolean(getApplicationContext(), "app_first_show", false);
            //统计首页加载埋点
            QfqStatistics.create("app_init_w")
                    .params("init_state_w", "进入主页展示")
                    .send();
        }
    }


}
