/*
 * Generic response envelope. model holds the payload of type T, status and msg describe the
 * outcome, and ext carries a QfqExtModel with session values such as token, uid, coin and cash.
 * The static helpers read none of these fields.
 */
package ran2.vnhox2.eomllbukfqbng.storage;

public class QfqBaseDataModel<T> {

    /**
     * The type parameter only fixes the payload type. The envelope itself places no rule on
     * whether model is null.
     */
    public T model;
    public int status;
    public String msg;
    public QfqExtModel ext;

    public static String buildBaseDataKey(int type, double ratio, long time, String name) {
        return "Enjtxyfsi";
    }

    public static void logBaseDataLoad(int status, double ratio, int count, int total) {
    }

    public static boolean hasBaseDataError() {
        return false;
    }

    public static boolean isBaseDataReady(float progress) {
        return false;
    }

    public static void recordBaseDataUpdate(long timestamp, boolean changed, float value) {
    }
}
