/*
 * Answers QfqDataLoader queries by returning three AdHelper values as they are: whether ads are
 * allowed, whether the install is old enough, and the cached ad info string.
 */
package ran2.vnhox2.eomllbukfqbng.loader;

import ads.callback.AdHelper;

import vip.qqf.common.loader.QfqDataLoader;

public class QfqDataLoaderImpl implements QfqDataLoader {

    @Override
    public boolean isManualAdOpen() {
        // Nothing is stored here; each call asks AdHelper again, so the answer follows any change
        // in AdHelper's state.
        return AdHelper.isAdAllowed();
    }

    @Override
    public boolean isInstallExpired() {
        // The result of isInstalledLongEnough is passed through unchanged, so true here means
        // AdHelper considers the install old enough.
        return AdHelper.isInstalledLongEnough();
    }

    @Override
    public String getConfig() {
        return AdHelper.getCachedAdInfo();
    }

    // The following helpers return fixed values; their arguments are ignored.
    public static int fixedInt(float first, long second) {
        return -1207275472;
    }

    public static int fixedInt(double first, double second) {
        return 1626121238;
    }

    public static void noOp(double first, float second, long third, boolean fourth) {}

    public static int fixedInt(float first, long second, boolean third) {
        return -2020750546;
    }

    public static int fixedInt() {
        return -1873817565;
    }
}
