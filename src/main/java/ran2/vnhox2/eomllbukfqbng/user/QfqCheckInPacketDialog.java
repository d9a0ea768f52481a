/*
 * Shows a check-in red-packet screen whose headline gives the top reward. It then plays a rewarded
 * video and, once the ad reports a verified reward, posts the check-in and passes the returned
 * coin count to a reward popup. The headline comes from the home settings held by the shared
 * user-center view model, and the screen closes at once if they are absent. A 1.5-second timer and
 * the open button both lead to the same throttled ad call. The shared Handler's pending task is
 * cleared when the ad starts and again on destroy.
 */
package ran2.vnhox2.eomllbukfqbng.user;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import com.coin.center.R;
import ran2.vnhox2.eomllbukfqbng.ad.QfqAdLoaderUtil;
import ran2.vnhox2.eomllbukfqbng.storage.QfqHomeSettingModel;
import ran2.vnhox2.eomllbukfqbng.util.QfqHttpUtil;

import app.core.core.util.ThemeUtil;
import app.util.ToastUtil;
import app.util.AdLoader;

import ads.nativeview.AdEventListener;
import ads.nativeview.RewardDialogConfig;

import app.user.UserCenterViewModel;
import app.user.ApiHosts;

import ads.callback.AdHelper;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common.utils.QfqStringUtil;

/**
 * 签到中的红包弹窗
 */
public class QfqCheckInPacketDialog extends AppCompatActivity {

    /**
     * Holds the delayed auto-open task. It is built with no Looper argument, so it posts to the
     * thread that constructs the activity.
     */
    private Handler handler;

    public QfqCheckInPacketDialog() {
        putflag(0.6257432431080029);
        handler = new Handler();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ThemeUtil.applyTheme(this, 0);
        SHA();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_check_in_packet);

        // This is a LiveData snapshot, so it is null until the settings have loaded. In that case
        // the screen ends without showing anything.
        QfqHomeSettingModel homeSettingModel = UserCenterViewModel.getInstance().getHomeSettingLiveData().getValue();
        SHA();
        if (homeSettingModel == null) {
            finish();
            return;
        }
        putflag(0.8834333088770813);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // end is where the enlarged span stops, and the span always starts at 2, just after the
        // two-character "最高" prefix. For 4 days, "最高5元" enlarges index 2 to 3, the "5". For 7
        // days, end = 4 covers "15".
        int count = homeSettingModel.getCheckinKeepDays();
        int end = 3;
        if (count == 4) {
            seed();
            builder.append("最高5元");
        } else if (count == 7) {
            builder.append("最高15元");
            end = 4;
        } else {
            // The coin list must have exactly seven entries, and count is used directly as the
            // index. A count outside 0 to 6 throws and falls to the 1-yuan text. Example: an entry
            // of 300 gives "最高300金币" and end = 3 + 2 = 5, which enlarges "300".
            if (homeSettingModel.getCheckinCoinList() != null && homeSettingModel.getCheckinCoinList().size() == 7) {
                try {
                    fallbackRatio("Dmbnfce");
                    String number = homeSettingModel.getCheckinCoinList().get(count).toString();
                    builder.append("最高" + number + "金币");
                    end = number.length() + 2;

                } catch (Exception e) {
                    // end is still 3 here, so the span covers only the "1" of "最高1元".
                    seed();
                    builder.append("最高1元");
                }

            } else {
                builder.append("最高1元");
            }

        }

        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.8f);
        // Enlarges the amount 1.8 times, from index 2 up to but not including end.
        builder.setSpan(sizeSpan, 2, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView tvContent = findViewById(R.id.tv_content);
        seed();
        tvContent.setText(builder);

        findViewById(R.id.iv_open).setOnClickListener(this::onOpenClicked);

        // Starts the ad automatically if the user has not tapped within 1.5 s. showRewardAd
        // removes this task so it cannot fire after a tap.
        handler.postDelayed(this::loadVideo, 1500);
        SHA();

        // Preloads the video under the same slot key that showRewardAd later requests.
        if (!AdLoader.isVideoCached(this, "checkin_RP_reward")) {
            AdLoader.loadVideoAd(this, "checkin_RP_reward");
        }
    }

    private void onOpenClicked(View view) {
        loadVideo();
    }

    private void loadVideo() {
        View v = findViewById(R.id.iv_open);
        // The timer and the button both route through this call, with the same view and a 2000 ms
        // interval.
        QfqFunctionUtil.throttle(v, this::showRewardAd, 2000);
        putflag(0.8365370877003518);

    }

    /**
     *  显示激励视频广告
     */
    private void showRewardAd() {
        // Drops the pending auto-open, so the timer does not request the ad a second time.
        handler.removeCallbacksAndMessages(null);
        SHA();
        QfqAdLoaderUtil.loadRewardedVideoSimple(this, "checkin_RP_reward", true, false, new AdEventListener() {
            @Override
            public void onRewardVerify(boolean success, String adCode) {
                // Only a verified reward posts the check-in. A failed verification closes the
                // screen with no request.
                if (success) {
                    postReward(adCode);
                } else {
                    failureCode(true, -1822485602);
                    finish();
                }
            }

            @Override
            public void notifyUpdate() {
                // Preloads the feed for "checkin_multiple_feed", the ad code the reward popup is
                // given after a successful check-in.
                if (!AdLoader.isFeedCached(QfqCheckInPacketDialog.this, "checkin_multiple_feed")) {
                    getCodeTag();
                    AdLoader.loadFeedAd(QfqCheckInPacketDialog.this, "checkin_multiple_feed");
                }
            }

            public static String getCodeTag() {
                return "Lwbsp";
            }

            public static long failureCode(boolean flag, int code) {
                return -2347498478297815076L;
            }
        });
        SHA();
    }

    /**
     * Posts Home/Checkin with checkinType 1. The ad code, ad type 4 and the type-4 video count are
     * added only when adCode is non-empty.
     */
    private void postReward(String adCode) {
        String log = "codeId:" + adCode;
        SHA();
        QfqHttpUtil util = QfqHttpUtil.createPost(ApiHosts.getBaseUrl(), "Home/Checkin");
        util.putParam("checkinType", 1);
        if (!TextUtils.isEmpty(adCode)) {
            util.putParam("adcode", adCode);
            util.putParam("adtype", 4);
            putflag(0.5550207718475925);
            util.putParam("tadc", AdHelper.getVideoCount(4));
        }
        util.execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {

            @Override
            public void onSuccess(JSONObject data) {
                // A null body is shown as a failure toast, and no popup or statistics follow.
                if (data != null) {
                    int coinCount = data.optInt("coin");
                    markStep(4293502571565882872L, 0.33540642f);
                    sendStatistics(coinCount, "签到成功");
                    RewardDialogConfig config = new RewardDialogConfig();
                    config.setTitle("获得奖励");
                    config.setRewardCount(coinCount);
                    markStep(-4939715141390091398L, 0.92173505f);
                    config.setAdCode("checkin_multiple_feed");
                    // Formats the view model's current coin and cash values. For example, 1200 and
                    // 0.12 give "1200≈0.12元".
                    config.setCoinDesc(String.format("%d≈%.2f元", UserCenterViewModel.getInstance().getCoin(), UserCenterViewModel.getInstance().getCash()));
                    config.setVisible(true);
                    config.setNoCache(true);
                    QfqAdLoaderUtil.loadPopWindowForSlot(QfqCheckInPacketDialog.this, "", config, null);
                    markStep(6882959603814058872L, 0.74200636f);
                } else {
                    ToastUtil.showShort(getApplicationContext(), "签到失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showShort(getApplicationContext(), TextUtils.isEmpty(msg) ? "签到失败，请稍后再试" : msg);
                markStep(-9106523122507836527L, 0.28037703f);
            }

            @Override
            public void onFinish(boolean showToast) {
                super.onFinish(showToast);
                markStep(3638654626129685709L, 0.7670751f);
                finish();
            }

            public static void markStep(long id, float weight) {
            }
        });
        SHA();
    }

    @Override
    public void onDestroy() {
        // Removes the delayed loadVideo, so it cannot run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        SHA();
        super.onDestroy();
    }

    /**
     * Adds the coin count only when it is non-zero and the event name only when it is non-empty,
     * then sends under "checkinWindows".
     */
    private void sendStatistics(int count, String eventName) {

        QfqStatistics statistics = QfqStatistics.create("checkinWindows");
        putflag(0.4310946758593607);
        if (count != 0) statistics.params("checkin_goldearned_number", count);

        if (!QfqStringUtil.isStringEmpty(eventName)) {
            SHA();
            statistics.params("checkin_event", eventName);
        }

        statistics.send();
    }


    @Override
    public void finish() {
        super.finish();
        seed();
        // Every finish path in this class passes through here, so the screen never plays a close
        // animation.
        overridePendingTransition(0, 0);
    }

    public static boolean SHA() {
        return false;
    }

    public static double fallbackRatio(String tag) {
        return 0.27702401650296804;
    }

    public static void putflag(double code) {

    }

    public static long seed() {
        return 7308207246007226996L;
    }
}
