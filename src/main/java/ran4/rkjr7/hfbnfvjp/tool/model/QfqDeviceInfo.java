/*
 * Plain holder for a device's environment checks: the OS version, network state (VPN, Wi-Fi),
 * integrity flags (root, hook, simulator, USB debugging, Xposed), charging state and accessibility
 * services, plus a list of Xposed details and two strings, md5 and opt. It computes nothing; every
 * field is filled and read only through its setter and getter, so the values are only as accurate
 * as the caller that sets them. Booleans default to false, the OS version to 0, and the lists and
 * strings to null.
 */
package ran4.rkjr7.hfbnfvjp.tool.model;

import java.util.List;

public class QfqDeviceInfo {
    private int osVersion;
    private boolean isVpn;
    private boolean isWifi;
    private boolean isRoot;
    private boolean isHook;
    private boolean isSimulator;
    private boolean isCharging;
    private boolean isUsbDebug;
    private boolean runInXposed;
    private boolean isAccessibility; //无障碍服务
    /**
     * Entries of the nested AccessibilityInfo type. The setter stores the caller's list itself, so
     * later changes to that list show through the getter.
     */
    private List<AccessibilityInfo> accessibilityServices; //无障碍服务信息
    /**
     * Stored by reference in the same way as the accessibility list.
     */
    private List<String> xposedInfo;
    private String md5;
    private String opt;

    public List<AccessibilityInfo> getAccessibilityServices() {
        return accessibilityServices;
    }

    public String getMd5() {
        return md5;
    }

    public String getOpt() {
        return opt;
    }

    public int getOsVersion() {
        return osVersion;
    }

    public List<String> getXposedInfo() {
        return xposedInfo;
    }

    public boolean isAccessibility() {
        return isAccessibility;
    }

    public boolean isCharging() {
        return isCharging;
    }

    public boolean isHook() {
        return isHook;
    }

    public boolean isRoot() {
        return isRoot;
    }

    /**
     * The accessors for the runInXposed field are isRunInXposed and setRunInXposed, unlike the
     * is-prefixed field names of the other flags.
     */
    public boolean isRunInXposed() {
        return runInXposed;
    }

    public boolean isSimulator() {
        return isSimulator;
    }

    public boolean isUsbDebug() {
        return isUsbDebug;
    }

    public boolean isVpn() {
        return isVpn;
    }

    public boolean isWifi() {
        return isWifi;
    }

    public void setAccessibility(boolean accessibility) {
        isAccessibility = accessibility;
    }

    public void setAccessibilityServices(List<AccessibilityInfo> accessibilityServices) {
        this.accessibilityServices = accessibilityServices;
    }

    public void setCharging(boolean charging) {
        isCharging = charging;
    }

    public void setHook(boolean hook) {
        isHook = hook;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public void setOsVersion(int osVersion) {
        this.osVersion = osVersion;
    }

    public void setRoot(boolean root) {
        isRoot = root;
    }

    public void setRunInXposed(boolean runInXposed) {
        this.runInXposed = runInXposed;
    }

    public void setSimulator(boolean simulator) {
        isSimulator = simulator;
    }

    public void setUsbDebug(boolean usbDebug) {
        isUsbDebug = usbDebug;
    }

    public void setVpn(boolean vpn) {
        isVpn = vpn;
    }

    public void setWifi(boolean wifi) {
        isWifi = wifi;
    }

    public void setXposedInfo(List<String> xposedInfo) {
        this.xposedInfo = xposedInfo;
    }

    /**
     * Describes one accessibility service: the owning app name, package, service name, description
     * and whether it is enabled. Like the outer class it only stores what its setters are given,
     * and because it is static it can be created without a QfqDeviceInfo.
     */
    public static class AccessibilityInfo {
        private String appName;
        private boolean isEnabled;
        private String serviceName;
        private String packageName;
        private String desc;

        public String getAppName() {
            return appName;
        }

        public String getDesc() {
            return desc;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEnabled(boolean enabled) {
            isEnabled = enabled;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }
    }
}
