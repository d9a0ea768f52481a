/*
 * The caller stores a callback in the static mCallback and then starts this activity. The activity
 * asks WallpaperHelper to open the picker and answers with isLiveWallpaperActive when the result
 * comes back.
 */
package ran4.rkjr7.hfbnfvjp.tool.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.wallpaper.ResultCallback;
import app.wallpaper.WallpaperHelper;

/**
 * Invisible step that opens the live-wallpaper picker and, when the user comes back, tells
 * mCallback whether the app's wallpaper is now set.
 */
public class QfqLiveWallpaperTempActivity extends Activity {
    private static final int REQUEST_WALLPAPER = 1;

    public static ResultCallback mCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped after a recreation, so that, for example, a rotation does not open the picker a
        // second time.
        if (savedInstanceState == null) {
            WallpaperHelper.getInstance().requestLiveWallpaper(this, REQUEST_WALLPAPER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WALLPAPER) {
            ResultCallback callback = mCallback;
            // Cleared before the call, so each callback gets one answer and the static field keeps
            // no stale reference.
            mCallback = null;
            if (callback != null) {
                callback.callback(WallpaperHelper.isLiveWallpaperActive(this));
            }
            finish();
        }
    }
}
