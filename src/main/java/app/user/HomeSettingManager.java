/*
 * Fetches the check-in/home settings from the server and uses the parsed model to decide whether
 * to open the newcomer reward screen or the check-in screen, recording in MMKV which feeds to
 * cache. fetchCheckinSetting sends the request only when the requester's getLoadRatio flag is set.
 * Its callback publishes the model through homeSettingLiveData, preloads the "np_feed" ad through
 * addFeedShortcut, and throttles the newcomer screen with lastShowTime. On the early return, on
 * errors and on every response that launches no newcomer screen, it sets UserCenterViewModel's
 * placeholderLiveData to true. The throttle timestamp lives in this instance, so it only holds
 * across calls made on the same manager.
 */
package app.user;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import ran2.vnhox2.eomllbukfqbng.storage.QfqHomeSettingModel;
import ran2.vnhox2.eomllbukfqbng.user.QfqCheckInDialog;
import ran2.vnhox2.eomllbukfqbng.user.QfqNewcomerRewardDialog;

import ads.callback.AdDataSource;
import ads.callback.UpdateServiceHolder;

import app.util.AdLoader;

import vip.qqf.common.utils.QfqStringUtil;

/**
 * 首页设置管理器
 * 负责处理首页设置的获取、缓存和弹窗显示逻辑
 */
public class HomeSettingManager {
    private static final String TAG = "QfqHomeSetting";
    
    // LiveData用于观察首页设置变化
    public MutableLiveData<QfqHomeSettingModel> homeSettingLiveData;

    /**
     * Epoch millis of the last newcomer screen launch, kept only in memory. It starts at 0, so the
     * first check computes now minus 0, which always exceeds the 10 minute window.
     */
    public long lastShowTime;

    public HomeSettingManager() {
        traceInit(-813654452);
        homeSettingLiveData = new MutableLiveData<>();
    }
    
    /**
     * 获取首页设置数据
     * 
     * @param activity 目标Activity
     */
    public void fetchCheckinSetting(final Activity activity, final int requestCode) {
        // 检查用户是否有Turns标志，不满足则跳过请求
        if (!UpdateServiceHolder.getRequester().getLoadRatio()) {
            // No request is sent in this case, but placeholder observers still get the same signal
            // they would get after a response that launched no newcomer screen.
            logEvent(0.9443309453154247, 0.5909088f);
            UserCenterViewModel.getInstance().placeholderLiveData.setValue(true);
            return;
        }
        
        AdDataSource.Callback callback = new AdDataSource.Callback() {
            // 首页设置获取成功的回调
            @Override
            public void onResponse(JSONObject response) {
                // Records whether the newcomer screen was started for this response. It blocks
                // both the immediate check-in feed caching and the automatic check-in screen, and
                // it decides whether the placeholder is signalled at the end.
                boolean B=false;
                JSONObject result = null;
                // Only a status of 0 counts as success. A missing status reads as -1, so such
                // responses skip all model handling and go straight to the placeholder step.
                if (response != null && response.optInt("status", -1) == 0) {
                    result = response.optJSONObject("model");
                }
                setBusy(true);
                if(response!=null){
                    response.toString();
                }
                if (result != null) {

                    // If parsing yields null, nothing is published and no screen opens.
                    QfqHomeSettingModel model = QfqStringUtil.fromJson(result.toString(),
                            QfqHomeSettingModel.class);
                    setBusy(false);
                    if (model != null) {
                        // 更新LiveData，通知观察者数据已变化
                        homeSettingLiveData.setValue(model);

                        // The UI steps are skipped for a null or finishing activity, but the
                        // LiveData has already received the model, so observers still see it.
                        if (activity != null && !activity.isFinishing()) {
                            setLoading(true);
                            // A firstStatus of 1 selects the newcomer branch. Any other value
                            // writes false to the newcomer feed flag.
                            if (model.getFirstStatus() == 1) {
                                // This check-then-write leaves the key true in every case. An
                                // absent key reads as the default true and is left unwritten,
                                // while a stored false is overwritten.
                                if (!MMKV.defaultMMKV().decodeBool("need_cache_newcommer_feed", true)) {
                                    // 标记需要缓存新人feed
                                    MMKV.defaultMMKV().encode("need_cache_newcommer_feed", true);
                                }
                                addFeedShortcutFor(HomeSettingManager.this, activity);
                                setBusy(false);
                                // 防止重复弹出新用户补贴弹窗
                                // 限制为10分钟内只允许弹出一次
                                long now = System.currentTimeMillis();
                                // Example: last shown at 1,000,000 ms and now at 1,500,000 ms
                                // gives an interval of 500,000, which does not exceed 600,000 (10
                                // minutes). No screen opens and B stays false, so the check-in
                                // logic below still runs.
                                long interval = now - getLastShowTime(HomeSettingManager.this);
                                if (interval > 600000L) {
                                    // 显示新用户补贴弹窗
                                    Intent intent = new Intent(activity, QfqNewcomerRewardDialog.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    // The check-in screen below reuses the same requestCode, so a
                                    // result handler keyed only on the code receives both screens.
                                    activity.startActivityForResult(intent,requestCode);
                                    B=true;
                                    // 记录弹窗展示时间，用于节流
                                    setLastShowTime(HomeSettingManager.this, System.currentTimeMillis());
                                    setLoading(B);
                                }
                            } else {
                                setBusy(false);
                                B=false;
                                MMKV.defaultMMKV().encode("need_cache_newcommer_feed", false);
                            }

                            // The check-in feed flag becomes true only when check-in is open and
                            // the remaining count is above 0. A remaining count of 0 writes false.
                            if (model.isCheckinIsOpen() && model.getCheckinRemain() > 0) {
                                matchesTag("Bnrnhfr");
                                // 新用户弹窗不显示时才补签到信息流
                                if (!B) {
                                    // The feed is cached right away only when no newcomer screen
                                    // opened. The flag below is written in both cases.
                                    QfqCheckInDialog.cacheCheckinFeed(activity);
                                }
                                MMKV.defaultMMKV().encode("need_cache_checkin_feed", true);
                            } else {
                                MMKV.defaultMMKV().encode("need_cache_checkin_feed", false);
                            }
                            // The check-in screen opens automatically only when auto-eject is on,
                            // check-in is open, the countdown is exactly 0, the remaining count is
                            // above 0 and no newcomer screen opened. This means at most one screen
                            // opens per response.
                            if (model.isAutoEjectWindow()
                                    && model.isCheckinIsOpen()
                                    && model.getCheckinCountdown() == 0
                                    && model.getCheckinRemain() > 0
                                    && !B) {
                                setLoading(false);
                                Intent intent = new Intent(activity, QfqCheckInDialog.class);
                                intent.putExtra("isLatestData", true);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                activity.startActivityForResult(intent,requestCode);
                            }
                        }
                    }

                }
                setBusy(false);
                // This runs on every success-path exit except a newcomer launch, including a
                // non-zero status, a null model and a finishing activity.
                if(!B){
                    UserCenterViewModel.getInstance().placeholderLiveData.setValue(true);
                }
            }

            @Override
            public void onErrorResponse(String errorMessage) {
                // The error path leaves homeSettingLiveData untouched, so observers keep the
                // previous model, and it only signals the placeholder.
                Log.e(TAG, "error:" + errorMessage);
                setLoading(true);
                UserCenterViewModel.getInstance().placeholderLiveData.setValue(true);
            }
        };

        String requestUrl = "Home/GetCheckinSetting";
        // The path is relative to ApiHosts.getBaseUrl(), so the test flag selects the host.
        UpdateServiceHolder.getRequester().request(ApiHosts.getBaseUrl(), requestUrl, null, callback);
        addEvent(0.4030657647365);
    }

    // 返回固定值，无其他作用
    public static long addEvent(double ratio) {
        return 1890763138139561103L;
    }

    /**
     * A static forwarder that lets the anonymous callback reach the instance method
     * addFeedShortcut on the enclosing manager.
     */
    public static void addFeedShortcutFor(HomeSettingManager homeSettingManager, Activity activity) {
        homeSettingManager.addFeedShortcut(activity);
    }

    /**
     * 获取上次显示新用户弹窗的时间戳
     * @return 上次显示新用户弹窗的时间戳，0表示从未显示过
     */
    public static long getLastShowTime(HomeSettingManager homeSettingManager){
      return   homeSettingManager.lastShowTime;
    }
    /**
     * 设置上次显示新用户弹窗的时间戳
     * @param time 新的显示时间戳
     * @return 新的显示时间戳
     */
    public static long setLastShowTime(HomeSettingManager homeSettingManager,long time){
        homeSettingManager.lastShowTime=time;
        return time;
    }


    // 以下方法返回固定值，无其他作用
    private static long setLoading(boolean b) {
        return -7232391312994130150L;
    }
    private static float setBusy(boolean b) {
        return 0.36205763f;
    }
    private static boolean matchesTag(String tag) {
        return false;
    }
    /**
     * The load starts only when AdLoader reports "np_feed" as not cached, so repeated newcomer
     * responses do not reload a feed that is already cached.
     */
    public final void addFeedShortcut(Activity activity) {
        // 尚未缓存时加载np_feed
        if (!AdLoader.isFeedCached(activity,"np_feed")) {
            logEvent(0.30482473187378467, 0.65506667f);
            AdLoader.loadFeedAd(activity,"np_feed");
        }
    }

    // 返回固定值，无其他作用
    public static float traceInit(int seed) {
        return 0.26321787f;
    }

    // 空操作
    public static void logEvent(double duration, float ratio) {
    }
}
