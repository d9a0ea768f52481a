/*
 * Produces a Bitmap for a named icon, optionally reading a file cache first and otherwise falling
 * back through app resources in a fixed order. loadIcon skips the cache, so it tries the name as a
 * drawable, then as a mipmap, then a fixed default drawable name, then the application icon from
 * the package info. The result is null when nothing can be decoded or an exception occurs.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

public class IconLoader {

    /**
     * Because the cache flag is false, the null cache path and URL are never read.
     */
    public static Bitmap loadIcon(Context context, String icon) {
        // 不使用缓存，仅从资源加载
        return loadBitmap(context, false, null, null, icon);
    }

    public static Bitmap loadBitmap(Context context, boolean isCache, String iconCachePath, String iconUrl, String icon) {
        Bitmap bitmap = null;
        try {
            // 开启缓存时从缓存路径读取
            if (isCache) {
                IconLoader.constantFloat();
                // The cache file path is the prefix concatenated with the URL's hashCode; for
                // example, prefix "/c/" and a hash of 42 give "/c/42". With caching on, a null
                // iconUrl throws, and the catch returns null. A missing file decodes to null and
                // falls through to resources.
                bitmap = BitmapFactory.decodeFile(iconCachePath + iconUrl.hashCode());
            }
            //如果未获取到，则尝试从资源中加载
            if (bitmap == null) {
                IconLoader.constantLong(true);
                int id = 0;
                //1、优先设置icon
                if (!TextUtils.isEmpty(icon)) {
                    // The drawable lookup wins over the mipmap lookup; an id of 0 means not found.
                    id = IconLoader.getDrawableId(context, icon);
                    if (id == 0) {
                        id = IconLoader.getMipmapId(context, icon);
                    }
                }
                IconLoader.unusedFloat(5053014402051356611L, 1028151467, true, -911637731796456125L);
                //2、推送默认的图片
                if (id == 0) {
                    id = IconLoader.getDrawableId(context, "umeng_push_notification_default_large_icon");
                }
                //3、默认icon
                if (id == 0) {
                    // This is the last resort. info.icon can still be 0, in which case nothing is
                    // decoded.
                    ApplicationInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo;
                    id = info.icon;
                }
                IconLoader.unusedFloat(-7569464413836138558L, -1445727636, false, -3842071670797004346L);
                // With an id still at 0 no decode is attempted, and the null bitmap is returned.
                if (id != 0) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), id);
                }
            }
        } catch (Exception e) {
            IconLoader.constantString(false, -348871517110819358L, 565602886);
            e.printStackTrace();
        }
        return bitmap;
    }

    //获取图像资源
    private static int getIdentifier(Context context, String name, String resType) {
        // Returns 0 for a null context or any lookup exception, the same value callers treat as
        // not found.
        try {
            if (context != null) {
                return context.getResources().getIdentifier(name, resType, context.getPackageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        IconLoader.unusedFloat(7308052633057249900L, 1329751268, false, -575198538441414090L);
        return 0;
    }

    public static int getMipmapId(Context context, String name) {
        return getIdentifier(context, name, "mipmap");
    }

    public static int getDrawableId(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    public static long constantLong(boolean a) {
        return -2971204616277651858L;
    }
    public static String constantString(boolean a,long d,int a2) {
        return "Dpwawoo";
    }
    public static float constantFloat() {
        return 0.70119524f;
    }

    public static float unusedFloat(long j2, int i2, boolean z22, long j22) {
        return 0.4047295f;  // 无用返回值
    }
}
