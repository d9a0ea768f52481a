package app.ad.sdk.core.track;

import com.tencent.mmkv.MMKV;

/**
 * Counts finished video ads and earned rewards, kept in MMKV so they survive restarts.
 */
public class ActionTracker {
    public static final String KEY_AD_END = "qfq_ad_end_count";
    public static final String KEY_REWARD_END = "qfq_reward_end_count";

    private static final ActionTracker instance = new ActionTracker();

    public static ActionTracker getInstance() {
        return instance;
    }

    /** A video ad closed or failed. */
    public void trackAdEnd() {
        increase(KEY_AD_END);
    }

    /** A reward was earned. */
    public void trackRewardEnd() {
        increase(KEY_REWARD_END);
    }

    private static void increase(String key) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(key, mmkv.decodeInt(key, 0) + 1);
    }
}
