/*
 * Resolves the host app's resource ids by name and type through Resources.getIdentifier, giving 0
 * when the name is unknown, the Context is null or the lookup throws. The notification icon
 * helpers build a fallback chain from those lookups: the named drawable, then the named mipmap,
 * then a fixed default drawable name, then the application icon. Styleable arrays and indexes are
 * read by reflection from the app package's generated R$styleable class. The note* methods return
 * fixed values, and their calls change no result.
 */
package vip.qqf.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.lang.reflect.Field;

/**
 * VIPC资源获取工具
 */

public class QfqResourceUtil {
    public static int getAnimId(Context context, String name) {
        return getIdentifier(context, name, "anim");
    }

    public static int getColorId(Context context, String name) {
        return getIdentifier(context, name, "color");
    }

    public static int getDimenId(Context context, String name) {
        return getIdentifier(context, name, "dimen");
    }

    public static int getDrawableId(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    /**
     * Every public *Id lookup comes through here and searches only the Context's own package name.
     * It returns 0 on a null Context, on no match or on an exception; Android never assigns 0 as a
     * resource id, so callers treat it as not found.
     */
    private static int getIdentifier(Context context, String name, String defType) {
        try {
            if (context != null) {
                return context.getResources().getIdentifier(name, defType, context.getPackageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getMipmapId(Context context, String name) {
        return getIdentifier(context, name, "mipmap");
    }

    /**
     * Skips the bitmap file cache and goes straight to the resource fallback chain.
     */
    public static Bitmap getNotificationLargeIcon(Context context, String iconName) {
        return getNotificationLargeIcon(context, false, null, null, iconName);
    }

    /**
     * Example: for "ic_x" with no drawable of that name but a mipmap, the mipmap id is returned,
     * and an empty name goes straight to the default drawable name. With a null Context every
     * lookup returns 0, then the application-icon step throws, the exception is caught, and 0
     * comes back.
     */
    public static int getNotificationSmallIconId(Context context, String iconName) {
        int smallIconId = 0;

        try {
            if (!TextUtils.isEmpty(iconName)) {
                smallIconId = getDrawableId(context, iconName);
                if (smallIconId == 0) {
                    smallIconId = getMipmapId(context, iconName);
                }
            }
            //设置默认
            if (smallIconId == 0) {
                smallIconId = getDrawableId(context, "umeng_push_notification_default_small_icon");
            }
            if (smallIconId == 0) {
                // Last resort: the icon declared for the application in its manifest.
                smallIconId = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.icon;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return smallIconId;
    }

    public static int getRawId(Context context, String name) {
        return getIdentifier(context, name, "raw");
    }

    public static int getStringId(Context context, String name) {
        return getIdentifier(context, name, "string");
    }

    public static int getStyleId(Context context, String name) {
        return getIdentifier(context, name, "style");
    }

    /**
     * The class name is built from the Context's package at run time, so the app's own generated
     * styleables are found. Any failure, such as a missing class, a missing field or a field that
     * is not an int[], returns null.
     */
    public static final int[] getStyleableIntArray(Context context, String name) {
        if (context == null) {
            return null;
        }

        try {
            Class<?> localClass = Class.forName(context.getPackageName() + ".R$styleable");
            Field localField = localClass.getDeclaredField(name);

            return (int[]) localField.get(null);
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Same reflective lookup as getStyleableIntArray, but the field value is unboxed as an int
     * index. Any failure returns 0, and 0 is also the index of a styleable's first attribute.
     */
    public static final int getStyleableIntArrayIndex(Context context, String name) {
        if (context == null) {
            return 0;
        }

        try {
            Class<?> localClass = Class.forName(context.getPackageName() + ".R$styleable");
            Field localField = localClass.getDeclaredField(name);
            return (int) localField.get(null);
        } catch (Throwable throwable) {
            return 0;
        }
    }

    /**
     * Ignores its arguments and returns a fixed value, as do noteEvent and noteTiming; no caller
     * uses the result.
     */
    public static String noteStatus(int i, long j, float f) {
        return "Yymaqfoql";
    }

    public static int noteEvent(String str, double d) {
        return -2008875189;
    }

    public static long noteTiming(double d, long j, boolean bool) {
        return -793525843407382575L;
    }

    /**
     * The cache path is cacheDir joined directly to cacheKey.hashCode(), so cacheDir needs its own
     * trailing separator; for example "/c/" and a key hashing to 42 read "/c/42". A missing or
     * undecodable file gives null and falls through to the resource chain.
     */
    public static Bitmap getNotificationLargeIcon(Context context, boolean useCache, String cacheDir, String cacheKey, String iconName) {
        Bitmap largeIcon = null;
        try {
            if (useCache) {
                largeIcon = BitmapFactory.decodeFile(cacheDir + cacheKey.hashCode());
            }
            if (largeIcon == null) {
                int largeIconId = 0;

                if (!TextUtils.isEmpty(iconName)) {
                    noteStatus(487615447, 1888217933794906498L, 0.9127016f);
                    largeIconId = getDrawableId(context, iconName);
                    if (largeIconId == 0) {
                        largeIconId = getMipmapId(context, iconName);
                    }
                }
                noteTiming(0.7986817576790879d, 380063212491412899L, true);
                if (largeIconId == 0) {
                    largeIconId = getDrawableId(context, "umeng_push_notification_default_large_icon");
                }
                if (largeIconId == 0) {
                    noteTiming(0.7764072643600911d, -1118856423016986378L, true);
                    largeIconId = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.icon;
                }
                // decodeResource returns null when the resource cannot be decoded as a bitmap, and
                // that null is what the method returns.
                if (largeIconId != 0) {
                    largeIcon = BitmapFactory.decodeResource(context.getResources(), largeIconId);
                }
            }
            return largeIcon;
        } catch (Exception e) {
            noteTiming(0.5833032462538901d, -7920878620666462072L, true);
            e.printStackTrace();
            return largeIcon;
        }
    }
}
