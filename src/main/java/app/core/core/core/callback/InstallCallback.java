package app.core.core.core.callback;

/**
 * Result of an APK install started by the app.
 */
public interface InstallCallback {
    void onResult(int code);
}
