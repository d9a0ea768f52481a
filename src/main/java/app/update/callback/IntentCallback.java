/*
 * Callback that receives an Intent through its one onIntent method.
 */
package app.update.callback;

import android.content.Intent;

public interface IntentCallback {
    void onIntent(Intent intent);
}
