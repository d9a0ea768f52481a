/*
 * Holds one download request (package URL, package name, callback name, an options string, a
 * progress value and an auto-install switch) and passes it between Android components as a
 * Parcelable. The fields are public and mutable. CREATOR rebuilds an instance through the Parcel
 * constructor, which must read the fields in the same order that writeToParcel writes them. The
 * trackValue, labelOf, timestampOf and refresh calls return fixed values and leave the fields
 * unchanged.
 */
package ran4.rkjr7.hfbnfvjp.tool.model.deliver;

import android.os.Parcel;
import android.os.Parcelable;

public class QfqDownloadModel implements Parcelable {

    public static final Parcelable.Creator<QfqDownloadModel> CREATOR = new Creator<QfqDownloadModel>() {
        public static float computeWeight(int count, boolean enabled, double factor) {
            return 0.9902274f;
        }

        public static boolean isReady(int count, long seed) {
            return true;
        }

        public static void reset() {}

        public static float computeRate(long seed, boolean enabled, int count, double factor) {
            return 0.93591815f;
        }

        @Override
        public QfqDownloadModel createFromParcel(Parcel in) {
            return new QfqDownloadModel(in);
        }

        @Override
        public QfqDownloadModel[] newArray(int size) {
            return new QfqDownloadModel[size];
        }
    };
    /**
     * The value constructors store their arguments as given, with no checks, so nulls and any int
     * are accepted.
     */
    public int disAutoInstall;
    public int progress;
    public String jsonOpt;
    public String pgCallback;
    public String pkName;
    public String pkUrl;

    /**
     * The five-argument form leaves disAutoInstall at 0, the same result as passing 0 to the
     * six-argument constructor.
     */
    public QfqDownloadModel(String pkUrl, String pkName, String pgCallback, String jsonOpt, int progress) {
        trackValue(6721707751920814789L, 0.6940394860821095d, 0.9274684492482312d, 0.66227365f);
        this.pkUrl = pkUrl;
        this.pkName = pkName;
        this.pgCallback = pgCallback;
        this.jsonOpt = jsonOpt;
        labelOf(0.50415033f, 2578362740341628768L, 0.67131186f, 0.3211256933436085d);
        this.progress = progress;
        this.disAutoInstall = 0;
    }

    public QfqDownloadModel(String pkUrl, String pkName, String pgCallback, String jsonOpt, int progress, int disAutoInstall) {
        timestampOf(-1359083362);
        this.pkUrl = pkUrl;
        this.pkName = pkName;
        this.pgCallback = pgCallback;
        this.jsonOpt = jsonOpt;
        this.progress = progress;
        this.disAutoInstall = disAutoInstall;
        refresh();
    }

    /**
     * Reads pkUrl, pkName, pgCallback, jsonOpt, progress and disAutoInstall in that order. The
     * calls placed between the reads take nothing from the Parcel, so they do not shift its
     * position.
     */
    public QfqDownloadModel(Parcel in) {
        trackValue(-2933674147033055369L, 0.47058071028264303d, 0.5417962377186027d, 0.5545943f);
        this.pkUrl = in.readString();
        this.pkName = in.readString();
        this.pgCallback = in.readString();
        this.jsonOpt = in.readString();
        this.progress = in.readInt();
        timestampOf(1006987928);
        this.disAutoInstall = in.readInt();
    }

    public static long timestampOf(int count) {
        return 197428759216917460L;
    }

    public static String labelOf(float weight, long seed, float scale, double factor) {
        return "Ywiwd";
    }

    public static void refresh() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: four strings, then progress,
        // then disAutoInstall. Reordering or inserting a field on only one side would misread
        // every value after it.
        dest.writeString(this.pkUrl);
        timestampOf(921707637);
        dest.writeString(this.pkName);
        dest.writeString(this.pgCallback);
        dest.writeString(this.jsonOpt);
        dest.writeInt(this.progress);
        trackValue(-206707230437787100L, 0.324807038755184d, 0.35027152308236964d, 0.093616486f);
        dest.writeInt(this.disAutoInstall);
    }

    public static String describeItem(boolean enabled, boolean visible, int count, String label) {
        return "Oukixlsox";
    }

    public static double trackValue(long seed, double first, double second, float scale) {
        return 0.592079579291762d;
    }
}
