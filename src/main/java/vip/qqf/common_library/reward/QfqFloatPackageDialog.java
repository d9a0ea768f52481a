/*
 * Implements the floating red packet on top of the base package dialog. open() stores the caller's
 * callback in a static field, and the new instance copies it on creation. Opening plays a rewarded
 * video. Success posts the award request, then shows the reward pop-window, and the pop-window's
 * result marks success and finishes. onPacketClose reports success or failure to the static
 * callback. Under some ad settings, a shake detected by the accelerometer opens the packet instead
 * of a tap. Static counters alternate between two feed ad codes across instances.
 */
package vip.qqf.common_library.reward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;
import ran2.vnhox2.eomllbukfqbng.storage.QfqRewardModel;
import ran2.vnhox2.eomllbukfqbng.util.QfqHttpUtil;

import app.util.ToastUtil;

import app.util.device.RiskState;

import ads.callback.AdHelper;

import vip.qqf.common_library.R;

public class QfqFloatPackageDialog extends QfqBasePackageDialog implements SensorEventListener {

    public interface PacketResultListener {
        void onPacketResult(boolean openSuccess);
    }

    /**
     * Static because it carries the callback from open() to the activity instance; a second open()
     * before onCreate overwrites it.
     */
    private static PacketResultListener sCallback;

    /**
     * Persist across instances to alternate codes: count 0 uses home_envelope_feed, 1 uses
     * home1_envelope_feed, 2 uses the first again.
     */
    private static int homeEnvelopeFeedCount;
    private static int homeGetCoinFeedCount = 0;

    /**
     * On a risky device it returns without starting anything or touching sCallback, so the
     * callback is never called. A non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void open(Context context, PacketResultListener callback) {
        if (RiskState.checkRisk(context)) {
            return;
        }
        Intent intent = new Intent(context, QfqFloatPackageDialog.class);
        sCallback = callback;
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    private SensorManager sensorManager;
    private Sensor sensor;

    /**
     * Set by the first qualifying shake so later sensor events cannot open the packet again; taps
     * do not set it.
     */
    private boolean hasOpenPacket;
    private boolean openPacketSuccess;
    /**
     * Lets finish and onDestroy clear sCallback only when it still belongs to this instance.
     */
    private PacketResultListener ownCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ownCallback = sCallback;
        if (homeEnvelopeFeedCount % 2 == 0) {
            loadFeed("home_envelope_feed");
        } else {
            loadFeed("home1_envelope_feed");
        }
        homeEnvelopeFeedCount++;
        // 满足条件时改为摇一摇领取
        if (!AdHelper.isPopConfirmEnabled() && !TextUtils.equals("0", AdHelper.getChannel())) {
            findViewById(R.id.bg_dialog).setBackgroundResource(R.mipmap.bg_float_package_shake);
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            // sensor may be null on devices without an accelerometer; registering and
            // unregistering check for that.
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
    }

    /**
     * super.finish() runs onPacketClose, which reports the result, before the static callback is
     * cleared.
     */
    @Override
    public void finish() {
        super.finish();
        if (sCallback != null && sCallback == ownCallback) {
            sCallback = null;
        }
    }

    @Override
    public void onDestroy() {
        // Also cleared when destroyed without finish(), so the static field holds no callback of
        // this activity past it; a newer caller's callback is kept.
        if (sCallback != null && sCallback == ownCallback) {
            sCallback = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPacketOpen() {
        loadVideo("home_envelope_reward", (success, codeId) -> handleEnvelopeVideo(success, codeId));
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // All three axes must exceed 8 at once: (9, -9, 9) opens the packet, while (12, 0, 0)
            // does not.
            if (Math.abs(x) > 8 && Math.abs(y) > 8 && Math.abs(z) > 8) {
                if (hasOpenPacket) {
                    return;
                }
                hasOpenPacket = true;
                if (sensorManager != null && sensor != null) {
                    sensorManager.unregisterListener(this, sensor);
                }
                onPacketOpen();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * POSTs the award-float-hong-bao path on the environment's base URL with the ad code. A
     * failure shows its message and finishes with no success.
     */
    private void postReward(String codeId) {
        QfqHttpUtil httpUtil = QfqHttpUtil.newPost();
        httpUtil.setUrl(getBaseUrl());
        httpUtil.setPath("api/hong-bao-withdraw/award-float-hong-bao");
        httpUtil.putParam("adcode", codeId);
        httpUtil.execute(new QfqHttpUtil.HttpCallback<QfqRewardModel>(QfqRewardModel.class) {

            @Override
            public void onSuccess(QfqRewardModel qfqRewardModel) {
                super.onSuccess(qfqRewardModel);
                // A null model returns without finishing, so the popup stays open.
                if (qfqRewardModel == null) {
                    return;
                }
                String codeId;
                if (homeGetCoinFeedCount % 2 == 0) {
                    codeId = "home_get_coin_feed";
                } else {
                    codeId = "home1_get_coin_feed";
                }
                homeGetCoinFeedCount++;
                // The pop-window's result argument is ignored; any result marks success and
                // finishes.
                loadPopWindow(codeId, qfqRewardModel.coin, success -> markSuccessAndFinish(success));
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort(QfqFloatPackageDialog.this, msg);
                }
                QfqFloatPackageDialog.this.finish();
            }

            private void markSuccessAndFinish(String errorMsg) {
                openPacketSuccess = true;
                QfqFloatPackageDialog.this.finish();
            }
        });
    }

    @Override
    public void onStop() {
        // Paired with onResume, so shakes count only while the activity is in the foreground.
        super.onStop();
        if (sensorManager != null && sensor != null) {
            sensorManager.unregisterListener(this, sensor);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sensorManager != null && sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * Chooses the beta host when the SDK config says beta, and the production host otherwise.
     */
    private String getBaseUrl() {
        String baseUrl;
        boolean beta = QfqManager.getInstance().getConfig().isBeta();
        if (beta) {
            baseUrl = "http://beta.service.example/";
        } else {
            baseUrl = "https://service.example/";
        }
        return baseUrl;
    }

    @Override
    public void onPacketClose() {
        // isFinishing() is false during the first finish() call, so the result is reported once;
        // later finish() calls skip it.
        if (sCallback != null && !isFinishing()) {
            sCallback.onPacketResult(openPacketSuccess);
        }
    }

    /**
     * A failed reward verification finishes at once, reporting openSuccess as false.
     */
    private void handleEnvelopeVideo(boolean success, String codeId) {
        if (success) {
            postReward(codeId);
        } else {
            finish();
        }
    }
}
