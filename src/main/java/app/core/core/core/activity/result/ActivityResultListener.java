/*
 * Receives the result code and data intent delivered by ActivityLauncher.
 */
package app.core.core.core.activity.result;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int resultCode, Intent data);
}
