/*
 * Reports whether external storage is mounted and how many bytes are free in the app's external
 * files directory and in the data partition. Both sizes come from one StatFs helper that turns
 * failures into 0.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/** Free space of the app's external and internal storage, for downloads. */
public class StorageUtil {

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static long getExternalAvailableBytes(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, and that case
        // reports 0 free bytes instead of throwing.
        return dir == null ? 0 : availableBytes(dir);
    }

    public static long getInternalAvailableBytes() {
        return availableBytes(Environment.getDataDirectory());
    }

    private static long availableBytes(File dir) {
        try {
            return new StatFs(dir.getPath()).getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
