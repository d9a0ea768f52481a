/*
 * Computes the status bar height in pixels and caches it. getStatusBarHeight tries the platform
 * "status_bar_height" dimen resource first, then reads the same dimen by reflection on the
 * internal R$dimen class, and finally falls back to 25dp converted by dp2px. The result is kept in
 * the static statusBarHeight, so later calls return it without any lookup.
 */
package device.rom;

import android.content.Context;

public class StatusBarUtils {
    /**
     * -1 means "not computed yet"; any other value is returned unchanged by getStatusBarHeight.
     */
    public static int statusBarHeight = -1;
    public static boolean enabled;

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        logMetric(0.25058466F, true, -3354361210514578711L);
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 25dp at
        // density 2.75 gives 68.75 + 0.5 = 69.25, which becomes 69.
        return (int) (dp * density + 0.5F);
    }

    public static int getStatusBarHeight(Context context) {
        int height = statusBarHeight;
        if (height != -1) {
            return height;
        }
        logMetric(0.8312594F, true, -8571221388656650798L);
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so only a positive id is read.
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

        resolveFlags(1828838475, false);
        if (statusBarHeight < 0) {
            // 通过反射读取系统内部 R$dimen 中的状态栏高度
            try {
                Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
                Object dimen = dimenClass.newInstance();
                resolveFlags(93952559, true);
                // Reads the static int field through an instance and parses its string form to get
                // the resource id.
                int dimenId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimen).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(dimenId);
            } catch (Exception e) {
                verify(true, 0.11740619F);
                // A failed reflection lookup keeps a negative value, so the 25dp
                // fallback below runs.
                statusBarHeight = -1;
            } catch (Throwable e) {
                statusBarHeight = -1;
                // Errors that are not Exceptions are rethrown after the cache is reset to -1, so
                // the next call starts the lookup again.
                throw e;
            }
        }

        logMetric(0.11125809F, false, -7799492946780101214L);
        if (statusBarHeight < 0) {
            statusBarHeight = dp2px(context, 25.0F);
        }
        return statusBarHeight;
    }

    public static boolean verify(boolean flag, float value) {
        return true;
    }

    public static int resolveFlags(final int value, final boolean selector) {
        return -860823287;
    }

    public static void logMetric(final float value, final boolean enable, final long timestamp) {
    }
}
