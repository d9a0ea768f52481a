/*
 * Shows a daily check-in popup as a transparent activity that draws a seven-day calendar, a
 * red-packet button and a normal check-in button from home settings observed through
 * UserCenterViewModel. onCreate binds views, starts a looping fake-broadcast ticker, then waits
 * for a settings emission; applySettings stores it in the shared field value and calls fillData,
 * which redraws every widget and schedules the countdown timer and optional auto-open. A normal
 * check-in posts to the server, shows a reward dialog, and may play a rewarded video whose
 * verification triggers a second request that doubles the reward. Every exit goes through the
 * overridden finish, and one Handler carries both the ticker and the auto-click task.
 */
package ran2.vnhox2.eomllbukfqbng.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.mmkv.MMKV;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import com.reward.checkin.R;
import ran2.vnhox2.eomllbukfqbng.ad.QfqAdLoaderUtil;
import ran2.vnhox2.eomllbukfqbng.storage.QfqHomeSettingModel;
import ran2.vnhox2.eomllbukfqbng.util.QfqHttpUtil;

import lib.ui.common.tool.view.round.widget.GeneralRoundFrameLayout;

import app.core.core.util.WindowHelper;
import app.util.ToastUtil;
import app.util.AdLoader;
import app.util.TimeFormatter;
import app.util2.DisplayUtil;
import ads.nativeview.AdEventListener;
import ads.nativeview.RewardDialogConfig;
import app.user.UserCenterViewModel;
import app.user.ApiHosts;

import ads.callback.AdDataSource;
import ads.callback.UpdateServiceHolder;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common.utils.QfqPreferencesUtil;
import vip.qqf.common.utils.QfqStringUtil;

/**
 * 签到弹窗
 */
public class QfqCheckInDialog extends AppCompatActivity {
    /**
     * Seconds until the next broadcast refresh, drawn by randomBroast from 2 to 5.
     */
    private int mNextDelay = 0;
    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * activity; onCloseClicked and onDestroy clear it with removeCallbacksAndMessages(null).
     */
    private Handler handler = new Handler();
    /**
     * mRunnable re-runs randomBroast and mClickRunnable runs autoOpenPacket; each is kept so it
     * can be removed before a new one is posted, leaving at most one pending copy of each.
     */
    private Runnable mRunnable, mClickRunnable;
    /**
     * Latest settings, null until applySettings accepts an emission; isCheckEnable, the update
     * methods and sendStatistics all read it, so the click listeners that reach them are only
     * attached inside fillData.
     */
    private QfqHomeSettingModel value;
    private TextView broastTv, nextCheckInInfoTv;
    private ImageButton btn_red_packet, iv_close;
    private Button btn_normal;
    private GeneralRoundFrameLayout ad_container;
    private ImageView[] dayIvArr;
    private TextView[] dayBottomTvArr;
    private LottieAnimationView[] dayLvArr;
    private CountDownTimer countDownTimer;
    /**
     * True when the settings ask for the red-packet button, which then becomes the main action and
     * the normal button turns secondary.
     */
    private boolean mRedPackageCheckEnable;
    /**
     * False means the cached settings may be stale: onCreate then requests a fetch and
     * applySettings skips the first emission.
     */
    private boolean isLatestData = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the window setup is in place before the content view is
        // attached.
        WindowHelper.setupWindow(this, Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_check_in_3);
        initView();
        // 初始化数字滚动数据
        randomBroast();
        // 获取上个界面传来的标识位
        Intent intent = getIntent();
        if (intent != null) {
            // The caller passes true when it has just loaded fresh settings; otherwise the field
            // default of false is kept.
            isLatestData = intent.getBooleanExtra("isLatestData", isLatestData);
        }
        // 判断数据
        if (!isLatestData) {
            UserCenterViewModel.getInstance().fetchHomeSetting(null, 0);
        }
        // LiveData hands the current value to a new observer, so this callback can fire at once
        // with the cached model and again after the fetch completes.
        UserCenterViewModel.getInstance().getHomeSettingLiveData().observe(this, qfqHomeSettingModel -> {
            applySettings(qfqHomeSettingModel);
        });
    }

    /**
     * Makes a view pulse: it scales between 1.0 and 1.1 around its center and fades between full
     * and 0.9 alpha, each leg lasting 500 ms and reversing without end; a null view is ignored.
     */
    public static void animScaleIn(View view) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.9f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setRepeatCount(1);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setFillAfter(true);
        // Passing true makes both animations share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        if (view != null) {
            view.startAnimation(animationSet);
        }
    }

    private void applySettings(QfqHomeSettingModel value) {
        // With stale data, the first emission is the cached model, so it is dropped and the flag
        // set; the next emission, from the fetch, is drawn. Example: isLatestData false, cached
        // model then fetched model, and only the fetched one reaches fillData.
        if (!isLatestData) {
            isLatestData = true;
            return;
        }
        if (value != null) {
            this.value = value;
            // When check-in is closed on the server side the popup leaves without drawing
            // anything.
            if (!this.value.isCheckinIsOpen()) {
                finish();
                return;
            }
            mRedPackageCheckEnable = this.value.isDisplayRPBtn();
            fillData();
        }
    }

    /**
     * Redraws the whole popup from value and can run more than once, from applySettings and again
     * when the countdown ends, so each step replaces earlier state instead of adding to it.
     */
    private void fillData() {
        if (value == null) {
            return;
        }
        // 加载广告
        QfqAdLoaderUtil.loadFeedAd(this, ad_container, "checkin_feed", null);
        // A close-able value of 1 shows the close button; any other value hides it.
        iv_close.setVisibility(value.getCheckinCloseAble() == 1 ? View.VISIBLE : View.GONE);
        iv_close.setOnClickListener(this::onCloseClicked);
        // 更新日历数据
        updateCoinState(value.getCheckinKeepDays());
        // 更新红包按钮
        updatePacketBtn();
        // 更新间隔时间
        updateWaitingState();
        // 更新普通签到按钮
        updateNormalBtn();
        // 开启自动点击红包
        if (value.isIsautocheckin()) {
            // 移除原有的自动点击任务
            if (mClickRunnable != null) {
                handler.removeCallbacks(mClickRunnable);
            }
            mClickRunnable = this::autoOpenPacket;
            // After 5 s with no click, autoOpenPacket tries to open the red packet; the removal
            // above keeps a redraw from queuing a second attempt.
            handler.postDelayed(mClickRunnable, 5000);
        }
        // app相关信息统计
        sendStatistics(0, "签到弹窗展示");
        // Preloads the feed slot that the reward dialogs use, so it is ready before a check-in
        // succeeds.
        if (!AdLoader.isFeedCached(this, feedAdCode)) {
            AdLoader.loadFeedAd(this, feedAdCode);
        }
    }

    /**
     * 关闭弹窗
     */
    private void onCloseClicked(View view) {
        // Clears every pending task, including the broadcast loop and the auto-open, before the
        // activity finishes.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        sendStatistics(0, "关闭按钮点击");
        finish();
    }

    /**
     * 红包签到点击
     */
    private void onPacketClicked(View view) {
        // When check-in is not available yet the button only closes the popup.
        if (!isCheckEnable()) {
            finish();
            return;
        }
        if (mClickRunnable != null) {
            handler.removeCallbacks(mClickRunnable);
        }
        if (isCheckEnable()) {
            sendStatistics(0, "红包签到点击");
            Intent intent = new Intent();
            // Both the opening of the packet dialog and this popup's finish run without transition
            // animations, so the swap looks instant.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.setClass(this, QfqCheckInPacketDialog.class);
            startActivity(intent);
        } else {
            sendStatistics(0, "赚取更多金币点击");
        }
        finish();
    }

    /**
     * 普通签到点击
     */
    private void onNormalClicked() {
        // Goes on only in red-packet mode or when check-in is available; in any other case the
        // button simply closes the popup.
        if (mRedPackageCheckEnable || isCheckEnable()) {
            if (mClickRunnable != null) {
                handler.removeCallbacks(mClickRunnable);
            }
            // 设置普通签到标记
            QfqPreferencesUtil.putBoolean(this, "normal_red_package", true);
            sendStatistics(0, "普通签到点击");
            // 预加载激励视频
            if (!AdLoader.isVideoCached(this, videoCode)) {
                AdLoader.loadVideoAd(this, videoCode);
            }
            // 普通签到
            QfqHttpUtil httpUtil = QfqHttpUtil.createPost(ApiHosts.getBaseUrl(), "Home/Checkin");
            // Type 0 marks a normal check-in on the Home/Checkin endpoint.
            httpUtil.putParam("checkinType", 0);
            httpUtil.execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {
                @Override
                public void onFailure(String msg) {
                    ToastUtil.showShort(getApplicationContext(), TextUtils.isEmpty(msg) ? "签到失败，请稍后再试" : msg);
                    finish();
                }

                @Override
                public void onSuccess(JSONObject result) {
                    if (result != null) {
                        // 得到奖励
                        int coin = result.optInt("coin");
                        JSONObject mutiple = result.optJSONObject("mutiple");
                        // A missing multiple object gives a doubled amount of 0 and an empty key,
                        // and that key is later sent to Charge/MultipleDo.
                        int mutipleCoin = mutiple != null ? mutiple.optInt("mutiple") : 0;
                        String mutipleKey = mutiple != null ? mutiple.optString("key") : "";
                        sendStatistics(coin, "签到成功");
                        // 展示弹窗
                        String notificationName = qfqNotificationName();
                        RewardDialogConfig rewardDialogConfig = new RewardDialogConfig();
                        rewardDialogConfig.setTitle("获得奖励");
                        rewardDialogConfig.setRewardCount(coin);
                        rewardDialogConfig.setAdCode(feedAdCode);
                        // Shows the user's total coins and cash from the view model, such as
                        // 1200≈0.12元.
                        rewardDialogConfig.setCoinDesc(String.format("%d≈%.2f元", UserCenterViewModel.getInstance().getCoin(), UserCenterViewModel.getInstance().getCash()));
                        rewardDialogConfig.setMultipleText("奖励翻倍");
                        rewardDialogConfig.setMultipleCount(mutipleCoin);
                        rewardDialogConfig.setClickType("double");
                        rewardDialogConfig.setTopCloseButton(true);
                        rewardDialogConfig.setVisible(true);
                        QfqAdLoaderUtil.loadPopWindowForSlot(QfqCheckInDialog.this, notificationName, rewardDialogConfig, clickType -> {
                            // The double option plays the rewarded video and keeps the popup open
                            // until multipleDo ends; any other choice closes it.
                            if ("double".equals(clickType)) {
                                showVideo(mutipleKey, videoCode, feedAdCode);
                                sendStatistics(coin, "普通签到-翻倍奖励点击");
                            } else {
                                finish();
                            }
                        });
                        // Stores false under need_cache_checkin_feed in the default MMKV store
                        // once a check-in has succeeded.
                        MMKV.defaultMMKV().encode("need_cache_checkin_feed", false);
                    } else {
                        ToastUtil.showShort(getApplicationContext(), "签到失败，请稍后再试");
                        finish();
                    }
                }
            });
            return;
        }
        finish();
    }

    private void showVideo(String mutipleKey, String videoCode, String adCode) {
        // 加载视频广告
        QfqAdLoaderUtil.loadRewardedVideoSimple(this, videoCode, true, false, new AdEventListener() {

            @Override
            public void onRewardVerify(boolean rewardVerify, String msg) {
                if (rewardVerify) {
                    multipleDo(mutipleKey, adCode);
                }
            }

            @Override
            public void notifyUpdate() {
                // Refills the feed cache for the follow-up reward dialog if the ad SDK reports an
                // update.
                if (!AdLoader.isFeedCached(QfqCheckInDialog.this, adCode)) {
                    AdLoader.loadFeedAd(QfqCheckInDialog.this, adCode);
                }
            }
        });
    }

    /**
     * 视频观看结束后的操作
     */
    private void multipleDo(String mutipleKey, String adCode) {
        // The request body is just the key from the check-in response; put only throws for an
        // invalid key name, so the catch only logs.
        JSONObject requester = new JSONObject();
        try {
            requester.put("code", mutipleKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UpdateServiceHolder.getRequester().postJson(ApiHosts.getBaseUrl(), "Charge/MultipleDo", requester, new AdDataSource.Callback() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (jsonObject == null) {
                    finish();
                    return;
                }
                // 解析
                int status = jsonObject.optInt("status");
                JSONObject modelObj = jsonObject.optJSONObject("model");
                int coin = 0;
                if (modelObj != null) {
                    coin = modelObj.optInt("coin");
                }
                // The doubled-reward dialog appears only for status 0 with a model holding a
                // positive coin; for example, status 0 with coin 0 ends in finish.
                if (status == 0 && modelObj != null && coin > 0) {
                    try {
                        // 展示弹窗
                        JSONObject ext = jsonObject.optJSONObject("ext");
                        String notificationName = qfqNotificationName();
                        RewardDialogConfig rewardDialogConfig = new RewardDialogConfig();
                        rewardDialogConfig.setTitle("获得奖励");
                        rewardDialogConfig.setRewardCount(coin);
                        rewardDialogConfig.setAdCode(adCode);
                        // getInt throws if ext or its coin field is missing, and the catch below
                        // then closes the popup instead of showing the dialog.
                        rewardDialogConfig.setCoinDesc(String.format("%d≈%.2f元", ext.getInt("coin"), ext.optDouble("cash")));
                        // Asks the dialog not to reuse a cached ad for this second display.
                        rewardDialogConfig.setNoCache(true);
                        rewardDialogConfig.setVisible(true);
                        QfqAdLoaderUtil.loadPopWindowForSlot(QfqCheckInDialog.this, notificationName, rewardDialogConfig, clickType -> finishDialog(clickType));
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                    return;
                }
                finish();
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                finish();
            }
        });
    }

    private void finishDialog(String clickType) {
        finish();
    }

    /**
     * The slot name is the class's simple name, so both reward dialogs share the name
     * QfqCheckInDialog.
     */
    private String qfqNotificationName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero transition resources turn off the exit animation for every path that closes the
        // popup.
        overridePendingTransition(0, 0);
    }

    private void autoOpenPacket() {
        // Only a zero countdown opens the packet dialog; remaining check-ins are not checked here,
        // and a nonzero countdown just logs an event and leaves the popup open.
        if (value.getCheckinCountdown() == 0) {
            sendStatistics(0, "红包签到点击");
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.setClass(this, QfqCheckInPacketDialog.class);
            startActivity(intent);
            finish();
        } else {
            sendStatistics(0, "赚取更多金币点击");
        }
    }

    /**
     * Marks each day up to the current streak: earlier days are grey with a claimed label, and the
     * current day is highlighted with a looping Lottie icon while check-ins remain today. Example:
     * keep days 3 with 2 remaining greys days 1 and 2 and gives day 3 the label 可领2次; with 0
     * remaining, day 3 is grey as well.
     */
    private void updateCheckInStateWithDay(int checkinKeepDays) {
        int remain = value.getCheckinRemain();
        boolean todayChecked = (remain == 0);
        // Capped at the seven day views so a streak past seven cannot index outside the arrays.
        int length = checkinKeepDays > dayBottomTvArr.length ? dayBottomTvArr.length : checkinKeepDays;
        for (int i = 0; i < length; i++) {
            int index = i + 1;
            boolean isTick = index == 7;
            TextView tv = dayBottomTvArr[i];
            if (index == checkinKeepDays && !todayChecked) {
                tv.setBackgroundResource(isTick ? R.drawable.ten_green_big : R.drawable.tian_green_bottom);
                tv.setText("可领" + value.getCheckinRemain() + "次");
                LottieAnimationView lv = dayLvArr[i];
                lv.setVisibility(View.VISIBLE);
                lv.playAnimation();
                lv.setRepeatCount(Animation.INFINITE);
                continue;
            }
            // Day 3 and day 7 have their own grey artwork; the other days share one dark
            // background.
            dayIvArr[i].setBackgroundResource(index == 3 ? R.drawable.five_gray : (isTick ? R.drawable.ten_gray : R.drawable.tian_dark));
            tv.setBackgroundResource(isTick ? R.drawable.ten_gray_big : R.drawable.tian_gray_bottom);
            tv.setText("已领取");
        }
    }

    /**
     * 更新金币数量显示
     */
    private void updateCoin() {
        if (value.getCheckinCoinList() != null) {
            // Fills in only when the server sends exactly seven amounts, and only for days 1, 2,
            // 4, 5 and 6; days 3 and 7 keep their layout content.
            if (value.getCheckinCoinList().size() == 7) {
                setTextView(R.id.tv_day1_coin, String.valueOf(value.getCheckinCoinList().get(0)));
                setTextView(R.id.tv_day2_coin, String.valueOf(value.getCheckinCoinList().get(1)));
                setTextView(R.id.tv_day4_coin, String.valueOf(value.getCheckinCoinList().get(3)));
                setTextView(R.id.tv_day5_coin, String.valueOf(value.getCheckinCoinList().get(4)));
                setTextView(R.id.tv_day6_coin, String.valueOf(value.getCheckinCoinList().get(5)));
            }
        }
    }

    private void updateCoinState(int checkinKeepDays) {
        if (value == null) {
            return;
        }
        // 更新金币
        updateCoin();
        // 根据当前天更新
        updateCheckInStateWithDay(checkinKeepDays);
    }

    /**
     * 更新正常签到
     */
    private void updateNormalBtn() {
        // Hidden altogether when the settings turn normal check-in off.
        if (!value.isIscheckin()) {
            btn_normal.setVisibility(View.GONE);
            return;
        }
        if (mRedPackageCheckEnable) {
            if (!isCheckEnable()) {
                btn_normal.setVisibility(View.GONE);
            } else {
                // In red-packet mode the normal button becomes a plain text link 2 dp under the
                // packet button; a general reward of 50, for example, reads 普通签到(50金币).
                btn_normal.setBackground(null);
                if (value.getCheckinFromGeneral() > 0) {
                    btn_normal.setText("普通签到(" + value.getCheckinFromGeneral() + "金币)");
                } else {
                    btn_normal.setText("普通签到");
                }
                btn_normal.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btn_normal.getLayoutParams();
                layoutParams.topMargin = DisplayUtil.dpToPx(this, 2.0f);
                btn_normal.setLayoutParams(layoutParams);
            }
        } else {
            if (!isCheckEnable()) {
                // In normal-only mode the button is the main action: it pulses with the check-in
                // art when available and shows the earn-more art otherwise, with its text cleared
                // so only the image is seen.
                btn_normal.setBackgroundResource(R.drawable.sign_more_btn);
            } else {
                animScaleIn(btn_normal);
                btn_normal.setBackgroundResource(R.drawable.normal_btn);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btn_normal.getLayoutParams();
            layoutParams.topMargin = DisplayUtil.dpToPx(this, 18.0f);
            btn_normal.setLayoutParams(layoutParams);
            btn_normal.setVisibility(View.VISIBLE);
            btn_normal.setText(null);
        }
        // 设置监听
        QfqFunctionUtil.setClickEvent(btn_normal, this::onNormalClicked);
    }

    /**
     * 更新红包
     */
    private void updatePacketBtn() {
        if (mRedPackageCheckEnable) {
            if (!isCheckEnable()) {
                btn_red_packet.setBackgroundResource(R.drawable.sign_more_btn);
            } else {
                animScaleIn(btn_red_packet);
                btn_red_packet.setBackgroundResource(R.drawable.sign_red_btn_bg);
            }
        } else {
            btn_red_packet.setVisibility(View.GONE);
        }
        btn_red_packet.setOnClickListener(this::onPacketClicked);
    }

    /**
     * 判断是否可以点击签到
     */
    public boolean isCheckEnable() {
        // Available only when no countdown remains and at least one check-in is left; a null value
        // counts as unavailable.
        return value != null && value.getCheckinCountdown() == 0 && value.getCheckinRemain() > 0;
    }

    /**
     * 等待签到
     */
    private void updateWaitingState() {
        if (!isCheckEnable()) {
            nextCheckInInfoTv.setVisibility(View.VISIBLE);
            // Zero remaining means today is used up, so a fixed message replaces the timer.
            if (value.getCheckinRemain() == 0) {
                nextCheckInInfoTv.setText("明日再来吧");
            } else {
                nextCheckInInfoTv.setText("距离下次签到：" + TimeFormatter.getInstance(getApplicationContext()).formatDuration(value.getCheckinCountdown()));
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // The countdown is in seconds and is scaled to milliseconds with one tick per
                // second; the old timer is cancelled first so redraws never leave two running.
                countDownTimer = new CountDownTimer(value.getCheckinCountdown() * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        nextCheckInInfoTv.setText("距离下次签到：" + TimeFormatter.getInstance(getApplicationContext()).formatDuration(((int) (millisUntilFinished)) / 1000));
                    }

                    @Override
                    public void onFinish() {
                        // Clearing the countdown makes isCheckEnable true once check-ins remain,
                        // and fillData then redraws the buttons as available and re-arms the
                        // auto-open.
                        value.setCheckinCountdown(0);
                        fillData();
                    }
                }.start();
            }
        } else {
            nextCheckInInfoTv.setVisibility(View.GONE);
        }
    }

    /**
     * 设置textview文案
     */
    private TextView setTextView(@IdRes int resId, CharSequence content) {
        // The id must exist in this layout, because the lookup result is used without a null
        // check.
        TextView tv = findViewById(resId);
        tv.setText(content);
        return tv;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        broastTv = findViewById(R.id.broastTv);
        iv_close = findViewById(R.id.iv_close);
        dayIvArr = new ImageView[]{findViewById(R.id.iv_day1_bg), findViewById(R.id.iv_day2_bg), findViewById(R.id.iv_day3_bg), findViewById(R.id.iv_day4_bg)
                , findViewById(R.id.iv_day5_bg), findViewById(R.id.iv_day6_bg), findViewById(R.id.iv_day7_bg)};
        dayLvArr = new LottieAnimationView[]{findViewById(R.id.lv_day1), findViewById(R.id.lv_day2), findViewById(R.id.lv_day3), findViewById(R.id.lv_day4)
                , findViewById(R.id.lv_day5), findViewById(R.id.lv_day6), findViewById(R.id.lv_day7)};
        dayBottomTvArr = new TextView[]{findViewById(R.id.tv_day1_state), findViewById(R.id.tv_day2_state), findViewById(R.id.tv_day3_state), findViewById(R.id.tv_day4_state)
                , findViewById(R.id.tv_day5_state), findViewById(R.id.tv_day6_state), findViewById(R.id.tv_day7_state)};
        nextCheckInInfoTv = findViewById(R.id.tv_check_in_info);
        // Kept hidden until updateWaitingState knows whether a wait message is needed.
        nextCheckInInfoTv.setVisibility(View.GONE);
        btn_red_packet = findViewById(R.id.btn_red_packet);
        btn_normal = findViewById(R.id.btn_normal);
        ad_container = findViewById(R.id.ad_container);
    }

    /**
     * 随机广播
     */
    private void randomBroast() {
        // Builds a random six-letter lowercase name, a number from 100 to 998 and an amount picked
        // by a roll of 0 to 99, then reschedules itself after 2 to 5 seconds.
        Random random = new Random();
        String name = "";
        for (int i = 0; i < 6; i++) {
            int a = (int) (Math.random() * 26) + 97;
            name += (char) a;
        }
        int uId = random.nextInt(899) + 100;
        int money = random.nextInt(100);
        String showMoney = "1";
        // The int roll is compared with decimal bounds, so 20 gives 5.25, 50 gives 2.16, and
        // anything from 81 to 99 keeps the default of 1.
        if (money <= 15) {
            showMoney = "6";
        } else if (money <= 23.75) {
            showMoney = "5.25";
        } else if (money <= 32.5) {
            showMoney = "4.12";
        } else if (money <= 41.25) {
            showMoney = "3.88";
        } else if (money <= 61.25) {
            showMoney = "2.16";
        } else if (money <= 70) {
            showMoney = "2.24";
        } else if (money <= 80) {
            showMoney = "1.88";
        }
        String moneyText = "趣友" + name + uId + " 获得" + showMoney + "元红包";
        SpannableStringBuilder builder = new SpannableStringBuilder(moneyText);
        // ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FFB821"));
        String name2 = "趣友" + name + uId;
        // Colors only the amount: with a 6-letter name and 3-digit number the prefix is 11
        // characters, so the span covers from 14 up to 14 plus the amount's length.
        int end = name2.length() + " 获得".length();
        builder.setSpan(redSpan, name2.length() + " 获得".length(), end + showMoney.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        broastTv.setText(builder);
        mNextDelay = random.nextInt(4) + 2;
        if (mRunnable != null) {
            handler.removeCallbacks(mRunnable);
        }
        mRunnable = this::randomBroast;
        handler.postDelayed(mRunnable, mNextDelay * 1000);
    }

    private final String feedAdCode = "checkin_direct_feed";
    private final String videoCode = "checkin_multiple_reward";

    /**
     * 缓存签到信息流
     */
    public static void cacheCheckinFeed(Activity activity) {
        if (!AdLoader.isFeedCached(activity, "checkin_feed")) {
            AdLoader.loadFeedAd(activity, "checkin_feed");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the broadcast loop, the auto-open and the countdown so none of them touches views
        // after the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * app相关信息统计
     */
    private void sendStatistics(int data, String str) {
        QfqStatistics statistics = QfqStatistics.create("checkinWindows")
                .params("checkin_times", value.getCheckinTimes())
                .params("continuous_checkin_days", value.getCheckinKeepDays())
                .params("account_coins", UserCenterViewModel.getInstance().getCoin())
                .params("windows_type", value.getCheckinCountdown() != 0 ? "不可签到" : "可签到");
        if (data != 0) {
            statistics.params("checkin_goldearned_number", data);
        }
        if (!QfqStringUtil.isStringEmpty(str)) {
            statistics.params("checkin_event", str);
        }
        statistics.send();
    }
}
