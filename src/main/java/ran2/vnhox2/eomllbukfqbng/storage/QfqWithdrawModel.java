/*
 * One withdraw option: a status code, a message, a coin amount and the isMeetViewCount flag. It is
 * held in the list of QfqWithdrawListModel. The static helpers ignore these fields.
 */
package ran2.vnhox2.eomllbukfqbng.storage;

public class QfqWithdrawModel {

    public int status;
    public String message;
    /**
     * Stored as received. The class never derives it from status or coin.
     */
    public boolean isMeetViewCount;
    public int coin;

    public static long computeWithdrawMessageKey(String message) {
        return 5477131814112362169L;
    }

    public static long getWithdrawDefaultId() {
        return -3510774565931931950L;
    }
}
