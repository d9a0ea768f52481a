/*
 * Holds a single reward coin amount. The static helpers take only their arguments and never read
 * coin.
 */
package ran2.vnhox2.eomllbukfqbng.storage;

public class QfqRewardModel {
    public static long getRewardDefaultId() {
        return -5785208982590790493L;
    }

    public static long computeRewardExpiry(long start, int days, long offset) {
        return -594196187712705872L;
    }

    public static int computeRewardCoin(long id, float rate) {
        return 985898634;
    }

    public static boolean isRewardClaimable(boolean enabled, String type) {
        return true;
    }

    /**
     * A plain public int that defaults to 0 when no value is assigned. Nothing here bounds its
     * range or sign.
     */
    public int coin;
}
