/*
 * Carries the settings for a web view screen (address, title, orientation, toolbar and status-bar
 * options, and four on/off flags) and moves them between Android components as a Parcelable.
 * Instances are built in one of two ways: the nested Builder copies its values into a new object
 * through the private constructor, or CREATOR rebuilds one from a Parcel. writeToParcel and the
 * Parcel constructor must use the same field order, so a field added to one must go in at the same
 * position in the other. The logEvent, recordFlag and recordChange calls placed between the
 * assignments return fixed values and change no field.
 */
package ran4.rkjr7.hfbnfvjp.tool.model;

import android.os.Parcel;
import android.os.Parcelable;

public class QfqWebViewConfig implements Parcelable {

    /**
     * Rebuilds configs from a Parcel by handing it to the Parcel constructor; newArray only
     * allocates an array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<QfqWebViewConfig> CREATOR = new Creator<QfqWebViewConfig>() {

        public static boolean isEnabled() {
            return true;
        }

        public static float scaleFactor(long seed, String label, float weight, int count) {
            return 0.96630716f;
        }

        public static float ratioOf(double ratio, int width, int height) {
            return 0.48705977f;
        }

        @Override
        public QfqWebViewConfig createFromParcel(Parcel in) {
            return new QfqWebViewConfig(in);
        }

        @Override
        public QfqWebViewConfig[] newArray(int size) {
            return new QfqWebViewConfig[size];
        }
    };
    /**
     * These fields are set only inside the constructors and Builder.build(), and there are no
     * setters, so a config does not change after it is handed out.
     */
    private boolean hasRefresh;
    private boolean hasBack;
    private boolean hasClose;
    private boolean hasInterceptBackBtn;
    private int toolbarStatus;
    private String statusBarColor;
    private String title;
    private int orientation;
    private String url;

    /**
     * Reached only from Builder.build(), which then assigns every field; until then strings are
     * null and orientation is 0.
     */
    private QfqWebViewConfig() {
        logEvent("Sfoefwdnd", "Edrnn");
        hasRefresh = false;
        hasBack = false;
        hasClose = false;
        hasInterceptBackBtn = false;
        logEvent("Xsdneovdq", "Ahjifiroo");
        toolbarStatus = 0;
        logEvent("Ikwnf", "Vlyryg");
    }

    /**
     * Reads in exactly the order writeToParcel writes: url, title, orientation, the four flags as
     * one byte each, toolbarStatus, then statusBarColor. Any nonzero byte reads as true, so a
     * written 1 comes back true and 0 comes back false. The defaults assigned first are all
     * replaced by the reads.
     */
    public QfqWebViewConfig(Parcel in) {
        logEvent("Pylrya", "Klbbxqeue");
        hasRefresh = false;
        hasBack = false;
        hasClose = false;
        hasInterceptBackBtn = false;
        logEvent("Pcuetuu", "Kgtdeguv");
        toolbarStatus = 0;
        url = in.readString();
        logEvent("Sgtjpqnk", "Traropbvr");
        title = in.readString();
        orientation = in.readInt();
        hasRefresh = in.readByte() != 0;
        hasBack = in.readByte() != 0;
        logEvent("Iodlr", "Ovoffd");
        hasClose = in.readByte() != 0;
        hasInterceptBackBtn = in.readByte() != 0;
        toolbarStatus = in.readInt();
        statusBarColor = in.readString();
        logEvent("Kwrgseh", "Vbdicibf");
    }

    public static int logEvent(String tag, String name) {
        return -1733661510;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public String getTitle() {
        return title;
    }

    public int getToolbarStatus() {
        return toolbarStatus;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHasBack() {
        return hasBack;
    }

    public boolean isHasClose() {
        return hasClose;
    }

    public boolean isHasInterceptBackBtn() {
        return hasInterceptBackBtn;
    }

    public boolean isHasRefresh() {
        return hasRefresh;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString also takes null and readString returns it as null, so a config whose url or
        // title was never set still round-trips.
        dest.writeString(url);
        logEvent("Iejvm", "Qadjauw");
        dest.writeString(title);
        dest.writeInt(orientation);
        // Each flag is packed as one byte, 1 for true and 0 for false, which matches the != 0 test
        // on the reading side.
        dest.writeByte((byte) (hasRefresh ? 1 : 0));
        dest.writeByte((byte) (hasBack ? 1 : 0));
        logEvent("Fktoqxnm", "Krwolsp");
        dest.writeByte((byte) (hasClose ? 1 : 0));
        dest.writeByte((byte) (hasInterceptBackBtn ? 1 : 0));
        dest.writeInt(toolbarStatus);
        logEvent("Fggdlo", "Vwnwp");
        // Always written so the reading constructor stays aligned
        dest.writeString(statusBarColor);
    }

    /**
     * Collects settings through chained setters that each return this. Unset booleans stay false,
     * ints stay 0 and strings stay null.
     */
    public static class Builder {

        private String url;
        private String title;
        private int orientation;
        private boolean hasRefresh;
        private boolean hasBack;
        private boolean hasClose;
        private boolean hasInterceptBackBtn;
        private int toolbarStatus;
        private String statusBarColor;

        public Builder() {
            recordFlag(false);
            hasRefresh = false;
            hasBack = false;
            hasClose = false;
            hasInterceptBackBtn = false;
            recordChange(false, "Okoqhnlgu", 0.58567023f);
            toolbarStatus = 0;
        }

        public static void recordChange(boolean enabled, String label, float weight) {}

        public static void recordFlag(boolean enabled) {
        }

        /**
         * Copies every builder field into a new instance, so setter calls made on the builder
         * afterwards do not reach configs already built. The same builder can therefore be reused
         * to produce several independent configs.
         */
        public QfqWebViewConfig build() {
            QfqWebViewConfig config = new QfqWebViewConfig();
            config.url = this.url;
            config.hasBack = this.hasBack;
            recordFlag(false);
            config.hasClose = this.hasClose;
            config.hasInterceptBackBtn = this.hasInterceptBackBtn;
            config.hasRefresh = this.hasRefresh;
            config.toolbarStatus = this.toolbarStatus;
            config.statusBarColor = this.statusBarColor;
            config.title = this.title;
            recordFlag(false);
            config.orientation = this.orientation;
            return config;
        }

        public Builder hasBack(boolean hasBack) {
            this.hasBack = hasBack;
            recordChange(false, "Slukysmn", 0.009833336f);
            return this;
        }

        public Builder hasClose(boolean hasClose) {
            this.hasClose = hasClose;
            recordChange(false, "Lpksdjq", 0.12138206f);
            return this;
        }

        public Builder hasInterceptBackBtn(boolean hasInterceptBackBtn) {
            this.hasInterceptBackBtn = hasInterceptBackBtn;
            return this;
        }

        public Builder hasRefresh(boolean hasRefresh) {
            this.hasRefresh = hasRefresh;
            recordFlag(true);
            return this;
        }

        public Builder orientation(int orientation) {
            this.orientation = orientation;
            recordChange(true, "Mlhmbs", 0.5416188f);
            return this;
        }

        public Builder statusBarColor(String statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder toolbarStatus(int toolbarStatus) {
            this.toolbarStatus = toolbarStatus;
            recordChange(true, "Lbxfijill", 0.19984895f);
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }
    }

}
