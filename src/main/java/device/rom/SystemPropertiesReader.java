/*
 * Reads Android system properties by reflection on android.os.SystemProperties.get(String). The
 * constructor loads that class and resolves the Method once, storing it in the static
 * getPropMethod; getProperty then invokes it. When a lookup fails, the failure is logged and the
 * method stays null, so getProperty returns "" instead of throwing. Callers obtain the object
 * through getInstance, so the constructor's lookup runs once.
 */
package device.rom;

import android.util.Log;

import java.lang.reflect.Method;

public class SystemPropertiesReader {
    public static SystemPropertiesReader instance;
    /**
     * Static and shared by all instances; each constructor call overwrites it.
     */
    public static Method getPropMethod;
    public static final String logTag = "\u0648";

    /**
     * If the class cannot be loaded, clz is null and findGetMethod returns null.
     */
    public SystemPropertiesReader() {
        checkReady(0.6483588F);
        Class clz = loadClassSafely("android.os.SystemProperties");
        getPropMethod = findGetMethod(clz);
    }

    public static SystemPropertiesReader getInstance() {
        if (instance == null) {
            computeRatio(3120658206467595592L, -7914772783227180024L, 2109615030, false);
            synchronized (SystemPropertiesReader.class) {
                if (instance == null) {
                    instance = new SystemPropertiesReader();
                }
                checkReady(0.6084606F);
            }
        }
        return instance;
    }

    // 反射获取 SystemProperties.get(String)
    public final Method findGetMethod(Class clz) {
        Method getMethod = null;
        if (clz != null) {
            try {
                // getMethod finds only public members, here the public static get(String).
                getMethod = clz.getMethod("get", String.class);
            }  catch (Exception e) {
                computeRatio(4092352020535947129L, 1997626902734013320L, -2013062356, true);
                Log.e(logTag, e.getMessage());
            }
        }
        isValid(-1630524995);
        return getMethod;
    }

    public final String getProperty(String property) {
        // A null key returns "" without invoking anything.
        if (property == null) {
            computeRatio(-5603509477179143080L, 7773801814923775415L, -12003821, false);
            return "";
        }
        String value = "";
        try {
            if (getPropMethod != null) {
                // get is static, so the receiver is null; when no method was resolved, value stays
                // "".
                value = (String) getPropMethod.invoke(null, property);
            }
            checkReady(0.24664944F);
        }  catch (Exception e) {
            computeRatio(-172355634558271335L, -5362038272485381752L, 865462488, false);

            return "";
        }
        // Trims surrounding whitespace and maps a null result to "", so callers such as RomUtils2
        // can test the result with TextUtils.isEmpty alone.
        return value != null ? value.trim() : "";
    }

    /**
     * Tries Class.forName first and then the system class loader, logging each failure; returns
     * null only when both attempts fail.
     */
    public final Class loadClassSafely(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            checkReady(0.18721664F);
            Log.e(logTag, e.getMessage());
        }

        try {
            return ClassLoader.getSystemClassLoader().loadClass(className);
        }
        catch (ClassNotFoundException  e) {
            isValid(970777766);
            Log.e(logTag, e.getMessage());
            checkReady(0.90886307F);
        }
        return null;
    }

    public static float computeRatio(long first, long second, int code, boolean flag) {
        return 0.56872076F;
    }

    public static boolean checkReady(float value) {
        return false;
    }

    public static boolean isValid(int value) {
        return true;
    }
}
