/*
 * Callback that reports one boolean result through onResult.
 */
package app.update.config;

public interface BoolCallback {
    void onResult(boolean result);
}
