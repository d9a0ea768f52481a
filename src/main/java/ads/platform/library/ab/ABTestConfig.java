/*
 * Getter-only holder. Nothing in this class writes the fields, so unless they are filled from
 * elsewhere they keep the Java defaults 0, false and null, except nativeWithdraw.
 */
package ads.platform.library.ab;

/**
 * A/B switches for ads and reward screens. Unset fields keep the defaults below: no tab
 * interstitial, no extra interstitials, no calendar reminders, no float packet.
 */
public class ABTestConfig {
    /**
     * Zero when unset.
     */
    private int tabClickInterval;
    private boolean hideInteractionAfterSigning;
    private boolean showInteractionAfterDialogClose;
    private boolean showInteractionAfterSplash;
    private boolean supportWriteCalendar;
    private boolean showFloatPacket;
    /**
     * The only field that defaults to true. The other booleans start false.
     */
    private boolean nativeWithdraw = true;
    /**
     * Zero when unset.
     */
    private int maxPacketTimes;
    /**
     * Null when unset, so callers must handle a missing code.
     */
    private String newcomerAdCode;

    public int getTabClickInterval() {
        return tabClickInterval;
    }

    public boolean isHideInteractionAfterSigning() {
        return hideInteractionAfterSigning;
    }

    public boolean isShowInteractionAfterDialogClose() {
        return showInteractionAfterDialogClose;
    }

    public boolean isShowInteractionAfterSplash() {
        return showInteractionAfterSplash;
    }

    public boolean isSupportWriteCalendar() {
        return supportWriteCalendar;
    }

    public boolean isShowFloatPacket() {
        return showFloatPacket;
    }

    public boolean isNativeWithdraw() {
        return nativeWithdraw;
    }

    public int getMaxPacketTimes() {
        return maxPacketTimes;
    }

    public String getNewcomerAdCode() {
        return newcomerAdCode;
    }
}
