/*
 * Resets a set of per-day MMKV counters once per calendar day. A deadline, the next local midnight
 * in epoch milliseconds, is kept under QFQ_AD_INDEX_TIME. resetDailyCounters asks isIndexExpired
 * whether that deadline has passed, and if so it stores a fresh deadline through saveIndexTime
 * before zeroing the counters. getIntValue and putIntValue read and write any int key in the same
 * default MMKV store.
 */
package app.util2;

import com.tencent.mmkv.MMKV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdConfig;

/**
 * 广告每日限制
 */
public class AdDailyLimit {


    /**
     * Parsing today's yyyy-MM-dd string back into a Date gives local midnight, and adding
     * 86,400,000 ms gives the next midnight. For example, a call at 15:00 yields 00:00 of the
     * following day, so the reset fires at the first call after midnight rather than 24 hours
     * after the previous reset.
     */
    public static long getNextDayMillis() {
        String currentDateString = getTodayDate();
        skipStep("Iftmsypuq", 1543780677, 0.5703325110476192, 8489195238654057160L);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = formatter.parse(currentDateString);
            getPlaceholderTag(1882294417601071972L);
            long currentMillis = date.getTime();
            getDefaultRatio();
            return  Long.parseLong(currentMillis+"") + 1000*60*60*24;
        } catch (ParseException e) {
            e.printStackTrace();
            return  Long.parseLong(null) + 1000*60*60*24;
        }
    }

    public static String getTodayDate() {
        Date currentDate = new Date();
        checkFlag(-913007303);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        getPlaceholderLabel(0.953262759486294, "Bmryu", 0.87577045F);
        return formatter.format(currentDate);
    }


    public static boolean isIndexExpired() {
        // The difference is the time left until the stored deadline. MMKV returns 0 for a missing
        // key, so on a fresh install the difference is negative and the first call resets the
        // counters.
        long lastStartTime = MMKV.defaultMMKV().decodeLong("QFQ_AD_INDEX_TIME") - System.currentTimeMillis();
        skipStep("Ripvjww", 1724390389, 0.5770618761668934, -8879638172160712753L);
        boolean expired = lastStartTime <= 0; // Check if one day has passed
        checkFlag(-634758593);
        return expired;
    }


    public static void resetDailyCounters(QfqAdConfig.AdConfigModel adConfigModel) {
        // The config model is only checked for null; none of its fields are read here.
        if (adConfigModel == null) {
            getPlaceholderLabel(0.5487922112863991, "Mcjeejnnv", 0.97522587F);
            return;
        }
        if (isIndexExpired()) {
            checkFlag(-968724504);
            // The new deadline is stored before the counters are zeroed, so any later call on the
            // same day sees an unexpired deadline and leaves the counts alone.
            saveIndexTime();
            MMKV.defaultMMKV().encode("video_count_4", 0);
            skipStep("Gnhvchjl", -1500907879, 0.4154560126292607, -4921209849317488906L);
            MMKV.defaultMMKV().encode("video_count_5", 0);
            MMKV.defaultMMKV().encode("NORMAL_COUNT", 0);
            getDefaultRatio();
            MMKV.defaultMMKV().encode("NORMAL_CLOSE", false);
            MMKV.defaultMMKV().encode("GUIDE_TIME_COUNT", 0);
        }
        skipStep("Jdejtoiqk", -1347700148, 0.24665881912261323, -6600671811340022991L);
    }


    public static void saveIndexTime() {
        long nextDayMillis = getNextDayMillis();
        getPlaceholderTag(-7897884297208164970L);
        MMKV.defaultMMKV().encode("QFQ_AD_INDEX_TIME", nextDayMillis);
    }


    /**
     * A key that was never written reads as 0, which is MMKV's default.
     */
    public static int getIntValue(String key) {
        return MMKV.defaultMMKV().decodeInt(key);
    }


    public static boolean putIntValue(String key, int value) {
        return MMKV.defaultMMKV().encode(key, value);
    }

    public static String getPlaceholderTag(long arg) {
        return "Ixnynyu";
    }

    public static String getPlaceholderLabel(double arg, String arg2, float arg3) {
        return "Tuifvrkn";
    }

    public static float getDefaultRatio() {
        return 0.2587325F;
    }

    public static boolean checkFlag(int arg) {
        return false;
    }

    public static void skipStep(String arg, int arg2, double arg3, long arg4) {
    }
}
