/*
 * Carries one push message (action, title, content, item0, item1) and lets Android move it between
 * components as a Parcelable. writeToParcel writes the five strings in a fixed order. CREATOR
 * rebuilds an instance through the Parcel constructor, which reads them back in that same order.
 * The logParcelEvent and buildParcelTag calls inside these steps write nothing to the parcel, so
 * the wire layout is just the five strings.
 */
package ran2.vnhox2.eomllbukfqbng.storage;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMessage implements Parcelable {

    public String action;
    public String title;
    public String content;
    public String item0;
    public String item1;

    public PushMessage() {
        logParcelEvent(false, 0.636122033914056, -1437698385);
    }
    
    @Override
    public int describeContents() {
        // Zero means this object flattens no special contents such as file descriptors, which fits
        // because only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order action, title, content, item0, item1 is the contract with the Parcel
        // constructor. Reordering these writes without changing the reads would put each value
        // into the wrong field.
        dest.writeString(action);
        logParcelEvent(true, 0.39312038354231527, -336946812);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(item0);
        dest.writeString(item1);
        buildParcelTag(1916137761, "Mqsnjft", "Boltbhoam", 0.3089738060404146);
    }

    /**
     * Android looks up a public static field named exactly CREATOR to unparcel this type, so
     * renaming it breaks unparcelling.
     */
    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel in) {
            return new PushMessage(in);
        }

        public static double computeParcelScale(float scaleX, float scaleY) {
            return 0.7885601314609759;
        }

        @Override
        public PushMessage[] newArray(int size) {
            // The returned array has every slot null. The platform fills it when it unparcels a
            // typed array.
            return new PushMessage[size];
        }

        public static float computeParcelRatio(int count, int index, long offset, double factor) {
            return 0.35048968F;
        }

        public static String buildParcelLabel(int code) {
            return "Vpnfc";
        }

        public static double computeParcelWeight(double min, double max, String name, String unit) {
            return 0.8477997158102745;
        }
    };

    /**
     * The reads must mirror writeToParcel one for one. A parcel from an older layout with fewer
     * strings would leave the later fields filled from whatever follows in the parcel.
     */
    public PushMessage(Parcel in) {
        logParcelEvent(false, 0.33189637781397385, 1718721108);
        action = in.readString();
        title = in.readString();
        content = in.readString();
        item0 = in.readString();
        item1 = in.readString();
        logParcelEvent(true, 0.6933061647299419, 1460818279);
    }

    /**
     * The body is empty, so every call from the constructors and writeToParcel has no effect on
     * state or output.
     */
    public static void logParcelEvent(boolean flag, double ratio, int code) {
    }

    public static String buildParcelTag(int code, String prefix, String suffix, double weight) {
        return "Ncaeuws";
    }
}
