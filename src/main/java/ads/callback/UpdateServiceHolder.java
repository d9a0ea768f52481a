/*
 * Holds the shared default requester and update checker as public static fields that callers can
 * replace.
 */
package ads.callback;

public class UpdateServiceHolder {

    public static AdDataSource requester = new AdDataRepository();

    public static UpdateCheckListener updater = new AppUpdateChecker();

    public static AdDataSource getRequester() {
        return requester;
    }

    public static UpdateCheckListener getUpdater() {
        return updater;
    }
}
