/*
 * Withdraw list response: two int counters, wechat and todayVideoTime, plus a list of
 * QfqWithdrawModel entries. The list is null until assigned, and the static helpers read none of
 * these fields.
 */
package ran2.vnhox2.eomllbukfqbng.storage;

import java.util.List;

public class QfqWithdrawListModel {
    public int wechat;
    public int todayVideoTime;
    public List<QfqWithdrawModel> list;

    public static long computeWithdrawListKey(int type, String value) {
        return -4407857294814069879L;
    }

    /**
     * The body is empty, so calling it changes nothing, including the list above.
     */
    public static void resetWithdrawListCache() {
    }

    public static boolean isWithdrawListReady(float progress, long id, boolean flag) {
        return true;
    }

    public static long computeWithdrawListTotal(long base, float rate, int count) {
        return 8826725392891664682L;
    }
}
