package app.util2;

import android.content.Context;

/**
 * Looks up the device's OAID. The vendor OAID SDK is not part of this build, so nothing is looked
 * up and the ad config is requested without an OAID.
 */
public class OaidHelper {

    public void init(Context context) {
    }
}
