/*
 * Reports whether the device has a display notch and how tall it is, by choosing one NotchProvider
 * for the running API level and vendor and delegating to it. getInstance hands out one shared
 * helper. The provider is chosen lazily by initImpl the first time hasNotch or getNotchHeight
 * runs, and is then kept in impl. Status bar height is read directly, apart from the provider.
 */
package app.lib.core.common.kit.notch;

import android.os.Build;
import android.view.Window;

import notch.NotchProvider;
import app.lib.core.common.kit.notch.impl.DefaultNotchImpl;
import app.lib.core.common.kit.notch.impl.FtFeatureNotchImpl;
import app.lib.core.common.kit.notch.impl.HuaweiNotchImpl;
import app.lib.core.common.kit.notch.impl.OppoNotchImpl;
import app.lib.core.common.kit.notch.impl.PieCutoutImpl;
import app.lib.core.common.kit.notch.impl.PieNotchImpl;
import app.lib.core.common.kit.notch.impl.ResourceNotchImpl;
import app.lib.core.common.kit.notch.impl.XiaomiNotchImpl;
import device.rom.RomUtils2;
import device.rom.StatusBarUtils;

public class DisplayCutoutHelper {
    /**
     * Read once at class load; initImpl compares it with O (API 26) and P (API 28) to pick the
     * provider.
     */
    public static final int sdkInt = android.os.Build.VERSION.SDK_INT;
    /**
     * Shared helper created on the first getInstance call; it is public and writable, so it can
     * also be assigned directly.
     */
    public static DisplayCutoutHelper instance;
    /**
     * Last answer returned by hasNotch; it only means something after hasNotch has run.
     */
    public boolean hasNotch;
    /**
     * Set only in hasNotch's no-provider branch; while it stays false, each hasNotch call asks the
     * provider again.
     */
    public boolean checked;
    /**
     * Provider chosen by initImpl; null until the first hasNotch or getNotchHeight call, or a
     * direct initImpl call.
     */
    public NotchProvider impl = null;

    public DisplayCutoutHelper() {
        sampleFloat(2420114074827656868L, false, 7130454591598637694L, 0.0777802918411552);
    }

    /**
     * 获取实例
     */
    public static DisplayCutoutHelper getInstance() {
        // Sets the StatusBarUtils flag on every call, whether or not the instance already exists.
        StatusBarUtils.enabled = true;
        sampleFloat(1316474574830762349L, true, 851634702974469073L, 0.20100324913170353);
        if (instance == null) {
            // Double-checked creation: the inner null check stops two threads that both saw null
            // from each building an instance.
            synchronized (DisplayCutoutHelper.class) {
                if (instance == null) {
                    instance = new DisplayCutoutHelper();
                }
                sampleFloat(1610636183421593622L, false, 6721732664816371302L, 0.07181872344589635);
            }
        }
        return instance;
    }


    public static void traceEvent(double value, String tag, long id, String label) {
    }

    public static int sampleInt() {
        return 1244926282;
    }

    public static float sampleFloat(long id, boolean flag, long seed, double value) {
        return 0.9244773F;
    }

    /**
     * 是否有刘海屏
     * 刘海屏手机是否需要增加高度填充穹顶
     */
    public boolean hasNotch(Window window) {
        if (!checked) {
            traceEvent(0.13719192097810973, "Pbaxg", -2757408299037033356L, "Wiyllcs");
            // Lazy provider choice; initImpl takes the window but decides only from the API level
            // and the vendor checks.
            if (impl == null) {
                initImpl(window);
            }
            // Fallback when no provider is set: the answer is fixed at false, and checked stops
            // later lookups.
            if (impl == null) {
                checked = true;
                traceEvent(0.6711381665901426, "Jhoirks", 8763064759653834640L, "Qkmwmtwf");
                hasNotch = false;
            } else {
                // The provider's answer is stored, but checked stays false on this path, so the
                // next call queries the provider again.
                hasNotch = impl.hasNotch(window);
            }
        }
        return hasNotch;
    }

    /**
     * 获取状态栏高度
     * 刘海屏手机需要手动适配穹顶高度
     */
    public int getStatusBarHeight(Window win) {
        // Does not use impl, so it works before initImpl has run.
        return StatusBarUtils.getStatusBarHeight(win.getContext());
    }

    /**
     * 获取穹顶高度
     */
    public int getNotchHeight(Window window) {

        // Same lazy choice as hasNotch, so either method may be called first.
        if (impl == null) {
            initImpl(window);
        }

        // With no provider there is no known notch, so the height is 0.
        if (impl == null) {
            traceEvent(0.1418636980614434, "Nryyxe", 4925536430158097896L, "Uvgtd");
            return 0;
        }

        return impl.getNotchHeight(window);
    }

    /**
     * 初始化，按系统版本和厂商选择实现
     */
    public final void initImpl(Window window) {
        // An existing provider is kept, so a provider assigned to impl directly is never replaced.
        if (impl != null) {
            sampleInt();
            return;
        }
        // Below API 26 no notch lookup is tried; DefaultNotchImpl always answers false and 0.
        if (sdkInt < android.os.Build.VERSION_CODES.O) {
            impl = new DefaultNotchImpl();
            sampleFloat(-5763027866769241114L, false, 6986639826866438723L, 0.15094665761059378);
        } else {
            RomUtils2 instance = RomUtils2.getInstance();
            sampleFloat(7020197109685331327L, false, -4764698276932486506L, 0.7308025589367114);

            // API 26–27 use vendor checks in a fixed order, and the first RomUtils2 match wins.
            // For example, on API 27 a device reported as Vivo gets FtFeatureNotchImpl, and a
            // device matching no vendor gets DefaultNotchImpl.
            if (sdkInt < android.os.Build.VERSION_CODES.P) {
                if (instance.isHuawei()) {
                    impl = new HuaweiNotchImpl();
                } else if (instance.isMiui()) {
                    sampleFloat(-1223906117656630262L, true, 2315292703161385392L, 0.2501238550083408);
                    impl = new XiaomiNotchImpl();
                } else if (instance.isVivo()) {
                    impl = new FtFeatureNotchImpl();
                } else if (instance.isOppo()) {
                    sampleInt();
                    impl = new OppoNotchImpl();
                } else if (instance.isSamsung()) {
                    impl = new ResourceNotchImpl();
                } else {
                    traceEvent(0.9090609619847394, "Qbmhfdam", 6532000560757180399L, "Qinqqfnw");
                    impl = new DefaultNotchImpl();
                }
            } else {
                sampleFloat(5761859247446467932L, false, 4222479918203540305L, 0.6869963726941879);
                // API 28 and up read the platform DisplayCutout; Huawei gets PieCutoutImpl and
                // every other vendor gets PieNotchImpl.
                if (instance.isHuawei()) {
                    impl = new PieCutoutImpl();
                } else {
                    impl = new PieNotchImpl();
                }
                sampleFloat(-1601417136616019178L, false, 5647502246423201040L, 0.5513195405838514);
            }
        }
    }
}
