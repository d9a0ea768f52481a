/*
 * Holds a global configuration as mutable fields: top-level String settings plus one nested holder
 * object per feature area. Every getter returns its field as stored; every setter assigns first
 * and may then call a static helper whose body is empty or returns a fixed value the setter drops,
 * so the assignment is its only lasting effect. No setter checks, copies or cross-links its
 * argument, so calls may come in any order and unset fields keep Java defaults (null, 0, 0.0,
 * false). Except SplashOption, the nested holders are inner classes, so each instance needs an
 * enclosing QfqTemplate, as in template.new Desktop().
 */
package ran4.rkjr7.hfbnfvjp.tool.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 全局配置
 */

public class QfqTemplate implements Serializable {

    /**
     * Ignores all four arguments and returns nothing, so the top-level setters that end with this
     * call behave exactly like plain field assignments.
     */
    public static void logChange(String tag, long value, String key, String extra) {
    }

    /**
     * Returns the same int whatever d is; setTimingEject, setLockScreen and
     * setRequirePrivacyAgreement call it and discard the result.
     */
    public static int ratioCode(float d) {
        return -1856539464;
    }

    /**
     * Static nested class, so unlike the other holders it can be built on its own with new
     * QfqTemplate.SplashOption(); both positions are plain ints with no range check and default to
     * 0.
     */
    public static class SplashOption {
        /**
         * Returns one fixed string for any seed; the two position setters call it after assigning
         * and ignore the result.
         */
        public static String splashLabel(float seed) {
            return "Seykeo";
        }

        private int splashPosition1;
        private int splashPosition2;
        public int getSplashPosition1() {
            return splashPosition1;
        }

        public int getSplashPosition2() {
            return splashPosition2;
        }

        public void setSplashPosition1(int splashPosition1) {
            this.splashPosition1 = splashPosition1;

            splashLabel(0.03061533f);
        }

        public void setSplashPosition2(int splashPosition2) {
            this.splashPosition2 = splashPosition2;

            splashLabel(0.62726074f);
        }
    }

    /**
     * Stays null until setSplashOption is called, so a chain like
     * getSplashOption().getSplashPosition1() needs a null check first; the same holds for every
     * nested-holder field below.
     */
    private SplashOption splashOption;

    public SplashOption getSplashOption() {
        return splashOption;
    }

    public void setSplashOption(SplashOption splashOption) {
        this.splashOption = splashOption;

        logChange("Euihbvuwp", 530157441693643113L, "Uuxnt", "Skmjswi");
    }

    private String umengAppkey;

    public String getUmengAppkey() {
        return umengAppkey;
    }

    public void setUmengAppkey(String umengAppkey) {
        this.umengAppkey = umengAppkey;

        logChange("Ooyvhdp", 5283291829892859981L, "Altipgds", "Ixvtta");
    }

    /**
     * Held as text rather than a boolean; nothing here parses it, so readers decide which strings
     * mean enabled and must treat null, the default, as unset.
     */
    private String isWifiWarn;

    public String getIsWifiWarn() {
        return isWifiWarn;
    }

    public void setIsWifiWarn(String isWifiWarn) {
        this.isWifiWarn = isWifiWarn;

        logChange("Spoqqo", -5857436445143729320L, "Ogjxw", "Uepwiohx");
    }

    private String isChargeWarn;

    public String getIsChargeWarn() {
        return isChargeWarn;
    }

    /**
     * Plain assignment with no trailing helper call; the other String setters end with logChange,
     * which does nothing, so the two kinds behave the same.
     */
    public void setIsChargeWarn(String isChargeWarn) {
        this.isChargeWarn = isChargeWarn;
    }

    private String umengMessageSecret;

    public String getUmengMessageSecret() {
        return umengMessageSecret;
    }

    public void setUmengMessageSecret(String umengMessageSecret) {
        this.umengMessageSecret = umengMessageSecret;

        logChange("Ifvxy", 7690728643777728147L, "Wamydopqy", "Cvbsgmqia");
    }

    // 定时弹出
    public class TimingEject {
        /**
         * Fields of the timed pop-up holder all start at false, 0 or 0.0 until set; onoff is read
         * by both isOnoff and getOnoff, which return the same value.
         */
        private boolean onoff;


        private int ejectInterval;

        private int ejectCount;

        private boolean isSplash;

        /**
         * Any double is accepted, including negatives and NaN, since no setter bounds it; the same
         * holds for videoRatio in PowerWarn and LockScreen.
         */
        private double videoRatio;

        private boolean autoPlay;

        private boolean isOffOpen ;

        /**
         * This and the next three static helpers return fixed values whatever their arguments;
         * setOnoff, setEjectInterval, setVideoRatio and setOffOpen call them and drop the results,
         * so those setters act as plain assignments.
         */
        public static long lastEjectTime(double seed) {
            return 6240666577783529557L;
        }

        public static String tagFor(double volume, float level, String id) {
            return "Mtglksd";
        }

        public static float ejectFactor(long ts) {
            return 0.02145189f;
        }

        public static long scheduleEject(double drift, long ts, boolean armed, double skew) {
            return -8116270685710850310L;
        }

        public boolean isOnoff() {
            return onoff;
        }

        public boolean isSplash() {
            return isSplash;
        }

        /**
         * Writes field isSplash; under JavaBeans naming this isSplash/setSplash pair forms the
         * property splash, while the field itself is named isSplash.
         */
        public void setSplash(boolean splash) {
            isSplash = splash;
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;

            lastEjectTime(0.9779138803321902);
        }

        public int getEjectInterval() {
            return ejectInterval;
        }

        public void setEjectInterval(int ejectInterval) {
            this.ejectInterval = ejectInterval;

            tagFor(0.026516169643272747, 0.87790453f, "Oqcvn");
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
        }

        public boolean isAutoPlay() {
            return autoPlay;
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        public double getVideoRatio() {
            return videoRatio;
        }

        public void setVideoRatio(double videoRatio) {
            this.videoRatio = videoRatio;

            lastEjectTime(0.9680303437407916);
        }

        public boolean getOnoff() {
            return onoff;
        }



        public boolean isOffOpen() {
            return isOffOpen;
        }

        public void setOffOpen(boolean open) {
            isOffOpen = open;

            scheduleEject(0.43391860297871143, 1232718539618687564L, false, 0.6493694750634211);
        }
    }

    private TimingEject timingEject;

    public TimingEject getTimingEject() {
        return timingEject;
    }

    /**
     * Accepts any TimingEject, including null or one created through a different QfqTemplate; an
     * inner instance keeps its own enclosing reference whichever template stores it.
     */
    public void setTimingEject(TimingEject timingEject) {
        this.timingEject = timingEject;

        ratioCode(0.25195414f);
    }

    // 充电警告
    public class PowerWarn {
        /**
         * Fields of the power-warning holder are set independently; nothing combines
         * fallCoefficient with fallCount or reads onoff before other values.
         */
        private boolean onoff;


        private double videoRatio;

        private boolean autoPlay;


        /**
         * An int, so a fractional factor must be scaled or rounded by the caller before setting;
         * the double from defaultFallRate is never stored here.
         */
        private int fallCoefficient;//下降系数

        private int fallCount;

        /**
         * Returns a fixed double; setFallCoefficient and setFallCount call it after assigning but
         * neither stores the result, so an unset coefficient stays 0, not this rate.
         */
        public static double defaultFallRate() {
            return 0.7630600362982046;
        }

        public static long autoPlayStamp() {
            return 2649922196909573150L;
        }

        /**
         * Returns false for any arguments, while checkThreshold below returns true for any
         * arguments; neither reads instance state.
         */
        public static boolean shouldWarn(double battery, String device, boolean wasOpen) {
            return false;
        }

        public static double estimateDrop(String model, boolean adOn, long stamp, int year) {
            return 0.43689937473133655;
        }

        public static boolean checkThreshold(float memory, boolean skipped, double battery, double sensitivity) {
            return true;
        }

        public int getFallCoefficient() {
            return fallCoefficient;
        }

        public void setFallCoefficient(int fallCoefficient) {
            this.fallCoefficient = fallCoefficient;

            defaultFallRate();
        }

        public boolean getOnoff() {
            return onoff;
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;

            autoPlayStamp();
        }

        public int getFallCount() {
            return fallCount;
        }

        public void setFallCount(int fallCount) {
            this.fallCount = fallCount;

            defaultFallRate();
        }

        public boolean getAutoPlay() {
            return autoPlay;
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;

            autoPlayStamp();
        }

        public double getVideoRatio() {
            return videoRatio;
        }

        public void setVideoRatio(double videoRatio) {
            this.videoRatio = videoRatio;
        }
    }

    private PowerWarn powerWarn;

    public PowerWarn getPowerWarn() {
        return powerWarn;
    }

    public void setPowerWarn(PowerWarn powerWarn) {
        this.powerWarn = powerWarn;

        logChange("Dqxedxc", -5174760344352055224L, "Iaywtfnbb", "Sfppltn");
    }

    // 屏保弹窗
    public class LockScreen {

        /**
         * Fields of the lock-screen holder; interval and ejectCount are plain ints with no range
         * check, so 0 or negative values are kept as given.
         */
        private boolean onoff;

        private int interval;

        private int ejectCount;

        private double videoRatio;

        private boolean isAutoPullApp;

        /**
         * Empty body: setAutoAdOn and setInterval call it with literal arguments, so those calls
         * change no state.
         */
        public static void recordAdState(double amount, double volume, int count, long ts) {
        }

        /**
         * Returns a fixed float regardless of inputs; setAutoPullApp and setEjectCount discard it.
         */
        public static float scaleDelay(float level, long ts, String key, int fix) {
            return 0.33686733f;
        }

        public static long mixTimestamp(long ts, float volume, double channel, float level) {
            return -4388843759731102132L;
        }

        public boolean isAutoPullApp() {
            return isAutoPullApp;
        }

        public void setAutoPullApp(boolean autoPullApp) {
            isAutoPullApp = autoPullApp;

            scaleDelay(0.38397384f, -2769639638090690470L, "Gknakl", -1621964927);
        }

        /**
         * Declared between methods but initialised like the other fields: false until setAutoAdOn
         * runs.
         */
        private boolean isAutoAdOn;

        public boolean isAutoAdOn() {
            return isAutoAdOn;
        }

        public void setAutoAdOn(boolean autoAdOn) {
            isAutoAdOn = autoAdOn;

            recordAdState(0.6323511306929509, 0.9651384762288193, 464770515, 1483657516460636375L);
        }

        public boolean getOnoff() {
            return onoff;
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;

            scaleDelay(0.66344565f, -5114240282535533672L, "Nwyroq", -1017826737);
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;

            recordAdState(0.953221919732185, 0.8352922867279434, 1991267960, -559523650958912090L);
        }

        public double getVideoRatio() {
            return videoRatio;
        }

        public void setVideoRatio(double videoRatio) {
            this.videoRatio = videoRatio;

            mixTimestamp(3051310094653459610L, 0.6746324f, 0.20466935349002813, 0.7749869f);
        }
    }

    private LockScreen lockScreen;

    public LockScreen getLockScreen() {
        return lockScreen;
    }

    public void setLockScreen(LockScreen lockScreen) {
        this.lockScreen = lockScreen;

        ratioCode(0.63712305f);
    }

    /**
     * This field and verifyBottomNavigationList share a type but are independent, so setting one
     * leaves the other unchanged, and both may even hold the same instance.
     */
    private BottomNavigationList bottomNavigationList;

    /**
     * Inner class pairing a list of free-form tab maps with two default indexes; map keys and
     * value types are not fixed by this code, so readers must cast each Object themselves.
     */
    public class BottomNavigationList {

        /**
         * logTab and applyIndex have empty bodies, and indexFor and tabLabel return fixed values,
         * so none of them alters tab state.
         */
        public static void logTab(String name) {
        }

        public static void applyIndex(int index, float curve, boolean autoFix) {}

        public static int indexFor(float drift, long interval, long ts) {
            return -275849190;
        }

        public static String tabLabel(String name, boolean flag) {
            return "Amurcmmej";
        }

        /**
         * defaultIndex and defaultIndexV2 are independent and neither is checked against list: a
         * defaultIndex of 5 with a three-entry list is stored as 5, so readers must bound it
         * before indexing.
         */
        private int defaultIndex;

        private int defaultIndexV2;

        /**
         * Stored by reference, not copied, so later changes the caller makes to the same List or
         * its maps show through getList; null is accepted.
         */
        private List<Map<String, Object>> list;

        public int getDefaultIndex() {
            return defaultIndex;
        }

        public void setDefaultIndex(int defaultIndex) {
            this.defaultIndex = defaultIndex;

            logTab("Tnnkxqw");
        }

        public List<Map<String, Object>> getList() {
            return list;
        }

        public void setList(List<Map<String, Object>> list) {
            this.list = list;

            indexFor(0.7003761f, -4714517011710495071L, 1830122004293619297L);
        }

        public int getDefaultIndexV2() {
            return defaultIndexV2;
        }

        public void setDefaultIndexV2(int defaultIndexV2) {
            this.defaultIndexV2 = defaultIndexV2;

            indexFor(0.18122607f, -5308750927793152674L, 8967281961053374845L);
        }
    }

    private BottomNavigationList verifyBottomNavigationList;

    public BottomNavigationList getVerifyBottomNavigationList() {
        return verifyBottomNavigationList;
    }

    /**
     * Plain assignment with no helper call, unlike setBottomNavigationList, whose logChange call
     * does nothing, so both setters behave alike.
     */
    public void setVerifyBottomNavigationList(BottomNavigationList verifyBottomNavigationList) {
        this.verifyBottomNavigationList = verifyBottomNavigationList;
    }

    public BottomNavigationList getBottomNavigationList() {
        return bottomNavigationList;
    }

    public void setBottomNavigationList(BottomNavigationList bottomNavigationList) {
        this.bottomNavigationList = bottomNavigationList;

        logChange("Gdvifqtka", 3133775710302044842L, "Mexha", "Mdopidtx");
    }

    /**
     * Another text-valued switch: nothing here turns it into a boolean, and null means never set.
     */
    private String requirePrivacyAgreement;

    public String getRequirePrivacyAgreement() {
        return requirePrivacyAgreement;
    }

    public void setRequirePrivacyAgreement(String requirePrivacyAgreement) {
        this.requirePrivacyAgreement = requirePrivacyAgreement;

        ratioCode(0.6446794f);
    }

    /**
     * Inner class pairing a packageName with a url; Download.list holds these entries, and neither
     * field is checked for null or format.
     */
    public class GuideInfo {

        /**
         * Empty body, so setUrl's call to it triggers nothing after the url is stored.
         */
        public static void onUrlChanged() {}

        public static int scoreOf(double weight, boolean high, String name) {
            return -575660061;
        }

        public static String wrapKey(String key) {
            return "Lucmggylf";
        }

        public static String formatRatio(double ratio) {
            return "Xljfjja";
        }

        private String packageName;

        private String url;

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;

            onUrlChanged();
        }
    }

    /**
     * Inner class for download prompts: interval, ejectCount and autoTime are plain ints, onoff a
     * flag and list the GuideInfo entries, which also need an enclosing QfqTemplate.
     */
    public class Download {

        private int interval;

        private int ejectCount;

        private boolean onoff;

        private int autoTime;

        private List<GuideInfo> list;

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;

            refreshEjectState();
        }

        public boolean isOnoff() {
            return onoff;
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;

            refreshEjectState();
        }

        /**
         * Returns true for any arguments, and computeLimit returns a fixed int; neither reads an
         * instance field.
         */
        public static boolean isWithinWindow(float tick, long start, long end) {
            return true;
        }

        public static int computeLimit(double volume, int count, float scale) {
            return 1232348090;
        }

        /**
         * Returns a fixed string; setEjectCount, setOnoff and setList call it and drop the result,
         * so they act as plain assignments.
         */
        public static String refreshEjectState() {
            return "Qourkrcqv";
        }

        public int getAutoTime() {
            return autoTime;
        }

        public void setAutoTime(int autoTime) {
            this.autoTime = autoTime;

            resetAutoTime();
        }

        public List<GuideInfo> getList() {
            return list;
        }

        /**
         * Keeps the caller's List itself, not a copy; null and an empty list are both stored
         * unchanged.
         */
        public void setList(List<GuideInfo> list) {
            this.list = list;

            refreshEjectState();
        }

        /**
         * Returns a fixed string; setAutoTime calls it without using the result, so the stored
         * autoTime is not altered by it.
         */
        public static String resetAutoTime() {
            return "Bduhfwvtx";
        }
    }

    private Download download;

    public Download getDownload() {
        return download;
    }

    public void setDownload(Download download) {
        this.download = download;

        logChange("Xmtkpsn", 6256609545289344882L, "Kvhxk", "Lhxrifd");
    }

    // 桌面弹窗
    public class Desktop {

        /**
         * Returns true whatever the arguments; each Desktop setter calls it or ejectScore after
         * assigning and ignores the result.
         */
        public static boolean applyPlayFlag(boolean autoPlay, String name) {
            return true;
        }

        public static int ejectScore(double tick) {
            return -1175902557;
        }

        /**
         * Desktop pop-up flags and counts; ejectInterval and ejectCount have no range check, so 0
         * or negative values are kept.
         */
        private boolean onoff;


        private int ejectInterval;


        private int ejectCount;


        private boolean autoPlay;

        public boolean isOnoff() {
            return onoff;
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;

            applyPlayFlag(true, "Dhmtdsrc");
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;

            ejectScore(0.011367962511519059);
        }

        public boolean isAutoPlay() {
            return autoPlay;
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;

            applyPlayFlag(true, "Omldumytg");
        }

        public int getEjectInterval() {
            return ejectInterval;
        }

        public void setEjectInterval(int ejectInterval) {
            this.ejectInterval = ejectInterval;

            applyPlayFlag(true, "Wjpog");
        }
    }

    private Desktop desktop;

    public Desktop getDesktop() {
        return desktop;
    }

    public void setDesktop(Desktop desktop) {
        this.desktop = desktop;

        logChange("Onpol", 3735492159941179336L, "Wneveclm", "Jvxqoohh");
    }

    /**
     * Inner class for global switches: two int settings and a manual flag, each set independently
     * of the others.
     */
    public class MasterControl {
        private int freezeExAdMin;
        private int installActiveMin;

        private boolean isManualAdOpen;

        /**
         * Returns a fixed long whatever tag and volume are; setInstallActiveMin and
         * setManualAdOpen drop the result, while setFreezeExAdMin does not call it.
         */
        public static long activeWindowMs(String tag, float volume) {
            return 7672476962531461902L;
        }


        public int getFreezeExAdMin() {
            return freezeExAdMin;
        }

        public void setFreezeExAdMin(int freezeExAdMin) {
            this.freezeExAdMin = freezeExAdMin;
        }

        public int getInstallActiveMin() {
            return installActiveMin;
        }

        public void setInstallActiveMin(int installActiveMin) {
            this.installActiveMin = installActiveMin;

            activeWindowMs("Duxrg", 0.4978689f);
        }

        public boolean isManualAdOpen() {
            return isManualAdOpen;
        }

        public void setManualAdOpen(boolean manualAdOpen) {
            isManualAdOpen = manualAdOpen;

            activeWindowMs("Ufukuk", 0.23258764f);
        }
    }

    private MasterControl masterControl;

    public MasterControl getMasterControl() {
        return masterControl;
    }

    public void setMasterControl(MasterControl masterControl) {
        this.masterControl = masterControl;

        logChange("Judihy", 6592131055220451327L, "Khqebrsq", "Jcovtvhpn");
    }

    /**
     * Reads weChatAppID, whose declaration sits below its accessors; Java resolves fields by name
     * anywhere in the class, so the order has no effect.
     */
    public String getWeChatAppID() {
        return weChatAppID;
    }

    public void setWeChatAppID(String weChatAppID) {
        this.weChatAppID = weChatAppID;
    }

    private String weChatAppID;


    private String xiQuAppID;

    public String getXiQuAppID() {
        return xiQuAppID;
    }

    public void setXiQuAppID(String xiQuAppID) {
        this.xiQuAppID = xiQuAppID;
    }

    /**
     * Kept as raw text; nothing here parses or validates it.
     */
    private String ksDownloadGuide;


    public String getKsDownloadGuide() {
        return ksDownloadGuide;
    }

    public void setKsDownloadGuide(String ksDownloadGuide) {
        this.ksDownloadGuide = ksDownloadGuide;
    }
}
