/*
 * Home-screen settings bean covering auto check-in, the auto-eject window, a first-entry title,
 * countdown, status and reward, check-in counters and coin list, and a notice list. Most setters
 * store the argument and then call one of three static track helpers. Those helpers read no fields
 * and their results are dropped, so they never change what is stored. npVideoType and countdown
 * have no setters. Callers read them only through the derived checks isShowFullScreenVideo,
 * isNoVideo4NewCommer and getCountdown.
 */
package ran2.vnhox2.eomllbukfqbng.storage;

import java.util.List;

public class QfqHomeSettingModel {

    /**
     * Note the lowercase isautocheckin next to camel-case isAutoEjectWindow. Any name-based
     * mapping has to match each spelling exactly.
     */
    private boolean isautocheckin;
    private boolean isAutoEjectWindow;
    private String firstTitle;
    private int firstCountdown;
    private int firstStatus;
    private int firstReward;
    /**
     * Read only through the two type checks below. For example, 2 makes isShowFullScreenVideo
     * true, 3 makes isNoVideo4NewCommer true, and any other value, including the default 0, makes
     * both false.
     */
    private int npVideoType;
    private boolean isDisplayRPBtn;
    /**
     * Null until setCheckinCoinList is called. The getter hands out this same list reference, so a
     * caller that edits it edits this model.
     */
    private List<Integer> checkinCoinList;
    private boolean ischeckin;
    private int checkinCountdown;
    private int checkinTimes;
    private List<QfqNoticeModel> noticeList;
    /**
     * Stored as an int rather than a boolean. The class gives no meaning to particular values.
     */
    private int checkinCloseAble;
    /**
     * The raw value may be zero or negative. getCountdown is the only reader and substitutes a
     * default for those cases.
     */
    private int countdown;
    private boolean isAutoGetVideo;
    private int checkinFromGeneral;
    /**
     * ischeckin, checkinIsOpen and the counters below are independent fields. The class keeps no
     * rule linking, for example, checkinTimes, checkinRemain and checkinKeepDays.
     */
    private boolean checkinIsOpen;
    private int checkinRemain;
    private int checkinKeepDays;

    public boolean isShowFullScreenVideo() {
        // Exactly 2 gives true. Since 2 and 3 differ, this and isNoVideo4NewCommer are never both
        // true.
        return npVideoType == 2;
    }

    public boolean isNoVideo4NewCommer() {
        // Exactly 3 gives true. For example, npVideoType 3 means isShowFullScreenVideo returns
        // false.
        return npVideoType == 3;
    }

    public boolean isIsautocheckin() {
        return isautocheckin;
    }

    public void setIsautocheckin(boolean isautocheckin) {
        this.isautocheckin = isautocheckin;
        // The track call comes after the assignment and leaves every field as set.
        trackVideoChange(-930779633, 0.8709664f, 0.32742202f, true);
    }

    public String getFirstTitle() {
        return firstTitle;
    }

    public void setFirstTitle(String firstTitle) {
        this.firstTitle = firstTitle;
        trackCheckinChange(0.6285263f, 6783959220101139258L);
    }

    public int getFirstCountdown() {
        return firstCountdown;
    }

    public void setFirstCountdown(int firstCountdown) {
        this.firstCountdown = firstCountdown;
        trackWindowChange(247572188333732511L);
    }

    public int getFirstStatus() {
        return firstStatus;
    }

    public void setFirstStatus(int firstStatus) {
        this.firstStatus = firstStatus;
        trackCheckinChange(0.076685786f, -2561453238724910241L);
    }

    public int getFirstReward() {
        return firstReward;
    }

    public void setFirstReward(int firstReward) {
        this.firstReward = firstReward;
        trackVideoChange(-720896704, 0.7366569f, 0.768429f, false);
    }

    public boolean isAutoEjectWindow() {
        return isAutoEjectWindow;
    }

    public void setAutoEjectWindow(boolean autoEjectWindow) {
        isAutoEjectWindow = autoEjectWindow;
        trackWindowChange(-5617595950236124222L);
    }

    public boolean isDisplayRPBtn() {
        return isDisplayRPBtn;
    }

    public void setDisplayRPBtn(boolean displayRPBtn) {
        isDisplayRPBtn = displayRPBtn;
        trackVideoChange(-831470856, 0.42296946f, 0.2436369f, false);
    }

    public int getCheckinKeepDays() {
        return checkinKeepDays;
    }

    public void setCheckinKeepDays(int checkinKeepDays) {
        this.checkinKeepDays = checkinKeepDays;
    }

    public List<Integer> getCheckinCoinList() {
        return checkinCoinList;
    }

    public void setCheckinCoinList(List<Integer> checkinCoinList) {
        this.checkinCoinList = checkinCoinList;
        trackCheckinChange(0.32556593f, -6433774716732626081L);
    }

    public boolean isIscheckin() {
        return ischeckin;
    }

    public void setIscheckin(boolean ischeckin) {
        this.ischeckin = ischeckin;
    }

    public int getCheckinCountdown() {
        return checkinCountdown;
    }

    public void setCheckinCountdown(int checkinCountdown) {
        this.checkinCountdown = checkinCountdown;
        trackCheckinChange(0.32177204f, -4443846071639506424L);
    }

    public int getCheckinTimes() {
        return checkinTimes;
    }

    public void setCheckinTimes(int checkinTimes) {
        this.checkinTimes = checkinTimes;
        trackCheckinChange(0.42142826f, -4468277249971056702L);
    }

    public int getCheckinRemain() {
        return checkinRemain;
    }

    public void setCheckinRemain(int checkinRemain) {
        this.checkinRemain = checkinRemain;
    }

    public boolean isCheckinIsOpen() {
        return checkinIsOpen;
    }

    public void setCheckinIsOpen(boolean checkinIsOpen) {
        this.checkinIsOpen = checkinIsOpen;
    }

    public int getCheckinFromGeneral() {
        return checkinFromGeneral;
    }

    public void setCheckinFromGeneral(int checkinFromGeneral) {
        this.checkinFromGeneral = checkinFromGeneral;
    }

    public boolean isAutoGetVideo() {
        return isAutoGetVideo;
    }

    public void setAutoGetVideo(boolean autoGetVideo) {
        isAutoGetVideo = autoGetVideo;
        trackCheckinChange(0.013029456f, 3703842648273514367L);
    }

    // Falls back to 8 when no positive countdown is set
    public int getCountdown() {
        // Zero also counts as unset. For example, countdown 5 returns 5, while 0 or -2 returns 8.
        return countdown > 0 ? countdown : 8;
    }

    public int getCheckinCloseAble() {
        return checkinCloseAble;
    }

    public void setCheckinCloseAble(int checkinCloseAble) {
        this.checkinCloseAble = checkinCloseAble;
        trackWindowChange(7974030791913257390L);
    }

    public List<QfqNoticeModel> getNoticeList() {
        // Same reference semantics as the coin list: null until set, and edits through the
        // returned list land in this model.
        return noticeList;
    }

    public void setNoticeList(List<QfqNoticeModel> noticeList) {
        this.noticeList = noticeList;
        trackVideoChange(66833114, 0.6532409f, 0.4201154f, true);
    }

    /**
     * Name and value pair used for entries in noticeList. setName calls isNoticeNameValid but
     * ignores its result, so any name, null included, is stored.
     */
    public static class QfqNoticeModel {
        private String name;
        private String value;

        /**
         * Reads neither name nor value, so the call from setName cannot reject or change the name.
         */
        public static boolean isNoticeNameValid(float score, String tag, boolean flag) {
            return true;
        }

        public static long computeNoticeKey(String name, String value, int index, int count) {
            return 5219454884951907919L;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
            isNoticeNameValid(0.42652255f, "Lqbwnrv", true);
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Static and field-free. The setters discard its return value, so it has no effect on the
     * model.
     */
    public static double trackCheckinChange(float ratio, long id) {
        return 0.6149443856698982;
    }

    /**
     * Like trackCheckinChange, it uses no instance state. The window-related setters ignore what
     * it returns.
     */
    public static long trackWindowChange(long id) {
        return -3014114742341571440L;
    }

    /**
     * Field-free as well. Its result is dropped by every caller in this class.
     */
    public static float trackVideoChange(int type, float x, float y, boolean flag) {
        return 0.4816652f;
    }
}
