/*
 * Shows a floating red-packet widget that opens a reward dialog when tapped or when the device is
 * shaken hard. requestFloatPacketConfig starts the flow: it waits for the A/B config, obtains the
 * withdraw list (cached or loaded), runs local eligibility checks and then asks the server whether
 * to show the packet. The server answer picks either a static icon or a looping shake animation.
 * The dialogShowing flag is shared by the click, shake and dialog-result paths so only one dialog
 * is open at a time. The shake sensor is only listened to after bindLifecycle has attached a
 * lifecycle that reaches ON_RESUME.
 */
package vip.qqf.common_library.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

import ads.platform.library.ab.ABTestConfig;
import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;
import ran2.vnhox2.eomllbukfqbng.storage.QfqWithdrawListModel;
import ran2.vnhox2.eomllbukfqbng.util.QfqHttpUtil;

import app.util.AccessibilityHelper;
import config.abtest.AbTestManager;

import app.withdraw.WithdrawManager;

import ads.callback.AdHelper;
import ads.callback.UpdateServiceHolder;

import common.lib.base.util.TimeHelper;
import app.util2.DisplayUtil;

import vip.qqf.common_library.R;
import vip.qqf.common_library.reward.QfqFloatPackageDialog;

/**
 * 红包悬浮 view，自己可以相应自己的点击，自己的摇一摇。不需要使用者通知做过多事。
 *
 */
public class QfqFloatPacketView extends FrameLayout implements SensorEventListener {

    /**
     * Container for the static icon and the shake animation; hidden while the dialog is open and
     * shown again when the server confirms the packet.
     */
    public final QfqFloatLayout floatLayout;
    public SensorManager sensorManager;
    public Sensor accelerometerSensor;
    public LottieAnimationView shakeAnimationView;
    /**
     * Set only when the server answer arrives; onSensorChanged ignores shakes while it is false,
     * so the static-icon mode never reacts to shaking.
     */
    public boolean shakeEnabled;
    public LifecycleObserver lifecycleObserver;
    public LottieAnimationView closeAnimationView;
    /**
     * Re-entry guard for the dialog; cleared only after a failed dialog result or once the close
     * animation ends.
     */
    public boolean dialogShowing;
    /**
     * Stays null until a response is parsed; the boxed type lets onFinish tell "no answer" apart
     * from false.
     */
    public Boolean showFloatPacket;

    public QfqFloatPacketView(@NonNull Context context) {
        this(context, null);
    }

    public QfqFloatPacketView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfqFloatPacketView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public QfqFloatPacketView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context)
                .inflate(R.layout.view_qfq_float_packet, this);
        initCloseAnimation();

        // Starts hidden; the view becomes visible only through the server path in
        // showFloatPacketIfEligible.
        setVisibility(GONE);
        setTranslationZ(10);

        floatLayout = findViewById(R.id.float_view);
        floatLayout.setOnClickListener(this::onFloatViewClick);

        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // The sensor is only looked up here; the listener is registered in onLifecycleChanged, so
        // no shake events arrive before bindLifecycle.
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        AccessibilityHelper.installDelegate(findViewById(R.id.iv_float_view));
    }

    /**
     * Added to this view rather than to floatLayout, so the close animation can still play while
     * floatLayout is hidden during the dialog.
     */
    public final void initCloseAnimation() {
        closeAnimationView = new LottieAnimationView(getContext());
        closeAnimationView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(closeAnimationView);
    }

    private void onFloatViewClick(View view) {
        openPacketDialog();
    }

    private void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_RESUME == event) {
            // Registering on resume and unregistering on pause limits sensor events to when the
            // owner is in the foreground.
            sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME);
        } else if (Lifecycle.Event.ON_PAUSE == event) {
            sensorManager.unregisterListener(this, accelerometerSensor);
        }
    }

    public final void showFloatIcon() {
        if (shakeAnimationView != null) {
            shakeAnimationView.pauseAnimation();
        }
        findViewById(R.id.iv_float_view).setVisibility(VISIBLE);
    }

    /**
     * The shake animation is created once and reused on later calls; a repeat count of -1 makes it
     * loop until showFloatIcon pauses it.
     */
    public final void showShakePacket() {
        if (shakeAnimationView == null) {
            shakeAnimationView = new LottieAnimationView(getContext());
            shakeAnimationView.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtil.dpToPx(getContext(), 92), DisplayUtil.dpToPx(getContext(), 112)));
            shakeAnimationView.setRepeatCount(-1);
            shakeAnimationView.setAnimation("shake_packet.json");
            shakeAnimationView.setImageAssetsFolder("lottie/images_shake_packet/");
            floatLayout.addView(shakeAnimationView);
        }
        shakeAnimationView.playAnimation();
        findViewById(R.id.iv_float_view).setVisibility(GONE);
    }

    /**
     * Both the click and the shake paths end here. Sensor events arrive at game rate, so without
     * the flag one shake could open several dialogs.
     */
    public final void openPacketDialog() {
        if (dialogShowing) {
            return;
        }
        dialogShowing = true;
        floatLayout.setVisibility(GONE);
        QfqFloatPackageDialog.open(getContext(), this::onDialogResult);
    }

    /**
     * On success, reloading the config and clearing the flag wait for the close animation to end;
     * on failure, both happen at once so the packet can reappear.
     */
    private void onDialogResult(boolean success) {
        if (success) {
            playCloseAnimation();
        } else {
            requestFloatPacketConfig();
            dialogShowing = false;
        }
    }

    public final void playCloseAnimation() {
        closeAnimationView.setAnimation("close_float_packet.json");
        closeAnimationView.playAnimation();
        closeAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                closeAnimationView.removeAnimatorListener(this);
                closeAnimationView.cancelAnimation();
                // Clearing the drawable removes the last frame, leaving the overlay blank until
                // the next close animation.
                closeAnimationView.setImageDrawable(null);
                requestFloatPacketConfig();
                dialogShowing = false;
            }
        });
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (getVisibility() == View.VISIBLE && shakeEnabled) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // 获取三个方向值
                float xValue = event.values[0];
                float yValue = event.values[1];
                float zValue = event.values[2];
                // All three axes must exceed 8 in magnitude in the same event. For example, (9,
                // -9, 9) opens the dialog, but (12, 0, 9.8) does not because y is 0. A device at
                // rest reads about 9.8 on one axis only, so it never triggers.
                if (Math.abs(xValue) > 8 && Math.abs(yValue) > 8 && Math.abs(zValue) > 8) {
                    openPacketDialog();
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void requestFloatPacketConfig() {
        // Nothing is shown here directly; the work runs in the listener once the A/B config is
        // delivered.
        AbTestManager.addListener(config -> {
            loadAndShowFloatPacket(config);
        });
    }

    private void loadAndShowFloatPacket(ABTestConfig config) {
        // Uses the withdraw list already held by WithdrawManager if present; otherwise it loads
        // the list and continues in the callback.
        QfqWithdrawListModel withdrawModel = WithdrawManager.getWithdrawList().getValue();
        if (withdrawModel == null) {
            WithdrawManager.loadWithdrawList(model -> {
                refreshFloatPacket(config, model);
            });
        } else {
            showFloatPacketIfEligible(config, withdrawModel);
        }
    }

    private void refreshFloatPacket(ABTestConfig config, QfqWithdrawListModel model) {
        showFloatPacketIfEligible(config, model);
    }

    public final void showFloatPacketIfEligible(ABTestConfig config, QfqWithdrawListModel topWithdrawModel) {
        // Any failed check hides the whole view and skips the network request. The checks are: no
        // config or flag, load ratio false, an empty withdraw list, or no video time today.
        if (config == null || !config.isShowFloatPacket() || !UpdateServiceHolder.getRequester().getLoadRatio() || topWithdrawModel == null || topWithdrawModel.list == null || topWithdrawModel.list.isEmpty() || topWithdrawModel.todayVideoTime <= 0) {
            setVisibility(GONE);
            return;
        }
        long lastRequestTime = MMKV.defaultMMKV().decodeLong("REQUEST_SHOW_FLOAT_PACKET_TIME");
        // The server is asked only once the current time passes the stored time. That time is
        // written only after a successful "do not show" answer, so further calls do nothing until
        // it expires.
        if (System.currentTimeMillis() > lastRequestTime) {
            QfqHttpUtil
                    .createGet(getBaseUrl(), "api/hong-bao-withdraw/is-show-float-hong-bao")
                    .execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {
                        @Override
                        public void onSuccess(@Nullable JSONObject data) {
                            super.onSuccess(data);
                            if (data != null) {
                                try {
                                    showFloatPacket = data.getBoolean("isShowFloatHongBao");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFinish(boolean success) {
                            super.onFinish(success);
                            // Runs on both success and failure, and decides from whatever value
                            // showFloatPacket currently holds.
                            if (showFloatPacket != null && showFloatPacket) {
                                setVisibility(View.VISIBLE);
                                floatLayout.setVisibility(View.VISIBLE);
                                ImageView floatIconView = findViewById(R.id.iv_float_view);
                                ViewGroup.LayoutParams lp = floatIconView.getLayoutParams();
                                // With pop-confirm enabled or channel "0", the static icon is
                                // shown and shaking is disabled; otherwise the looping shake
                                // animation replaces the icon.
                                if (AdHelper.isPopConfirmEnabled() || TextUtils.equals("0", AdHelper.getChannel())) {
                                    shakeEnabled = false;
                                    showFloatIcon();
                                } else {
                                    shakeEnabled = true;
                                    showShakePacket();
                                }
                                floatIconView.setLayoutParams(lp);
                            } else {
                                setVisibility(GONE);
                                // Only a successful request stores the next allowed time; after a
                                // failed request the next call asks again.
                                if (success) {
                                    MMKV.defaultMMKV().encode("REQUEST_SHOW_FLOAT_PACKET_TIME", TimeHelper.getRequestTime());
                                }
                            }
                        }
                    });
        }
    }

    private String getBaseUrl() {
        return QfqManager.getInstance().getConfig().isBeta() ? "http://beta.service.example/" : "https://prod.service.example/";
    }

    /**
     * Removes the previous observer from the given lifecycle before adding a new one, so repeated
     * binds leave one observer on it; floatLayout receives the same lifecycle.
     */
    public void bindLifecycle(Lifecycle lifecycle) {
        if (floatLayout != null) {
            floatLayout.setLifecycle(lifecycle);
            if (lifecycle != null) {
                if (lifecycleObserver != null) {
                    lifecycle.removeObserver(lifecycleObserver);
                    lifecycleObserver = null;
                }
                lifecycleObserver = (LifecycleEventObserver) this::onLifecycleChanged;
                lifecycle.addObserver(lifecycleObserver);
            }
        }
    }
}
