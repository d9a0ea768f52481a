/*
 * Shows the newcomer reward from home settings with a feed ad below it. It returns the amount and
 * unit to the caller as an OK result when the user taps the action, or, with auto-get on, when a
 * countdown reaches zero. A preference flag records whether this is the first showing, and that
 * value goes with each statistics event. Back presses are ignored. Depending on a setting, either
 * a fullscreen ad or a reward video is preloaded.
 */
package ran2.vnhox2.eomllbukfqbng.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import com.coin.center.R;
import ran2.vnhox2.eomllbukfqbng.ad.QfqAdLoaderUtil;
import ran2.vnhox2.eomllbukfqbng.storage.QfqHomeSettingModel;

import app.core.core.util.ThemeUtil;
import app.util.AdLoader;

import ads.nativeview.AdClickAdapter;
import app.user.UserCenterViewModel;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqPreferencesUtil;

/**
 * 新人奖励弹框
 */
public class QfqNewcomerRewardDialog extends AppCompatActivity {

    /**
     * The default on read is true, so the first showing on a fresh install reads true and the flag
     * is then stored as false.
     */
    private static final String FIRST_KEY = "is_first_show_newcomer_reward_dialog";

    private final Handler handler = new Handler();
    private boolean isFirstShow;
    private QfqHomeSettingModel setting;
    private ViewGroup adContainer;
    private TextView tvAction;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ThemeUtil.applyTheme(this, 0);

        checkpoint(-3390238263501376553L, true);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_newcomer_reward);
        setting = UserCenterViewModel.getInstance().getHomeSettingLiveData().getValue();

        checkpoint(2642998450676676166L, true);
        if (setting == null) {
            finish();
            overridePendingTransition(0, 0);
            return;
        }

        checkpoint(8519320400662135229L, false);
        // The flag is read and cleared in the same step, so only the first creation ever sees
        // true. Later creations report first_time as false.
        isFirstShow = QfqPreferencesUtil.getBoolean(this, FIRST_KEY, true);
        if (isFirstShow) {
            QfqPreferencesUtil.putBoolean(this, FIRST_KEY, false);
        }
        traceValue(-8573605769482059502L, false);
        onStatistics(setting.getFirstReward(), "新人礼弹窗展示");

        adContainer = findViewById(R.id.ad_container);
        stepCode(false, 1821312386);
        QfqAdLoaderUtil.loadFeedAd(this, adContainer, "np_feed", new AdClickAdapter() {
            @Override
            public void onAdShow() {
                // The white background is applied only once an ad actually shows, so an empty
                // container stays unstyled.
                adContainer.setBackgroundResource(R.drawable.qfq_shape_dialog_white_bg);
                shownRatio();
            }

            public static float shownRatio() {
                return 0.48207444F;
            }
        });
        checkpoint(-5109714776079732385L, true);
        TextView tvContent = findViewById(R.id.tv_content);
        int coinCount = setting.getFirstReward();
        stepCode(false, 520978738);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        String unit;
        float count;
        // Amounts above 10000 coins are shown in yuan at 10000 coins per yuan with one decimal,
        // for example 25000 becomes "2.5元". Exactly 10000 stays "10000金币". The unit is drawn at
        // half size in both branches.
        if (coinCount > 10000) {
            unit = "元";
            count = coinCount / 10000.0f;
            builder.append(String.format(Locale.getDefault(), "%.1f", count)).
                    append(unit, new RelativeSizeSpan(0.5f), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            stepCode(false, -355411977);
        } else {
            unit = "金币";
            count = coinCount;
            builder.append(String.format(Locale.getDefault(), "%d", (int) count)).
                    append(unit, new RelativeSizeSpan(0.5f), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            checkpoint(7733745654293485474L, false);
        }
        tvContent.setText(builder);
        tvAction = findViewById(R.id.tv_action);
        // These copies are effectively final, so the click lambda can capture them.
        String finalUnit = unit;
        float finalCount = count;

        traceValue(8100648730615343798L, true);
        findViewById(R.id.ll_action).setOnClickListener((v) -> {
            onActionClicked(finalCount, finalUnit, v);
        });

        // Without auto-get, no countdown runs and the screen waits for a tap.
        if (setting.isAutoGetVideo()) {
            countdown(count, unit, setting.getCountdown());
        }

        checkpoint(5432784757566899636L, true);
        // Preloads the fullscreen ad when it is enabled, otherwise the reward video, in each case
        // only if it is not already cached.
        boolean hasFullscreen = setting != null && setting.isShowFullScreenVideo();
        if (hasFullscreen && !AdLoader.isFullscreenCached(this, "np_fullscreen")) {
            AdLoader.loadFullscreenAd(this, "np_fullscreen");
        }
        if (!hasFullscreen && !AdLoader.isVideoCached(this, "np_reward")) {
            traceValue(2002654775831431739L, false);
            AdLoader.loadVideoAd(this, "np_reward");
        }
    }

    /**
     * Each step updates the label and reschedules itself one second later with seconds minus 1,
     * and claims the reward at 0. Example: 3 shows "(3s)", "(2s)" and "(1s)", then claims about 3
     * s after the first call.
     */
    private void countdown(float count, String unit, int seconds) {
        if (seconds == 0) {
            stepCode(true, -593193927);
            tvAction.setText("领 取 奖 励");
            loadVideo(true, count, unit);
            return;
        }

        tvAction.setText(String.format(Locale.getDefault(), "领 取 奖 励(%ds)", seconds));
        checkpoint(-3747740522218162417L, false);
        handler.postDelayed(() -> countdown(count, unit, seconds - 1), 1000);
    }

    private void loadVideo(boolean autoGet, float count, String unit) {
        // Removes the next countdown tick, so a tap during the countdown cannot lead to a second
        // claim.
        handler.removeCallbacksAndMessages(null);
        String event = autoGet ? "按钮自动点击触发" : "新人礼按钮点击";
        onStatistics(setting.getFirstReward(), event);
        traceValue(-8859121068377897981L, true);
        Intent intent = new Intent();
        // The caller of this activity reads the float "count" and the string "unit" from the
        // result.
        intent.putExtra("count", count);
        intent.putExtra("unit", unit);
        setResult(RESULT_OK, intent);
        finish();
        checkpoint(7238384991629461039L, false);
        overridePendingTransition(0, 0);
    }

    private void onActionClicked(float count, String unit, View view) {
        loadVideo(false, count, unit);
    }


    @Override
    public void onBackPressed() {
    }

    /**
     * Sends "npWindows" with the reward amount, the first-show flag and the event name.
     */
    private void onStatistics(int count, String eventName) {
        QfqStatistics statistics = QfqStatistics.create("npWindows");
        traceValue(3344644024110523477L, false);
        statistics.params("gold_number", count)
                .params("first_time", isFirstShow)
                .params("np_event", eventName)
                .send();
    }

    public static double checkpoint(long id, boolean flag) {
        return 0.5427421561245968;
    }

    public static int stepCode(boolean flag, int code) {
        return -662657719;
    }

    public static double traceValue(long id, boolean flag) {
        return 0.9795963956502702;
    }
}
