package ran2.vnhox2.eomllbukfqbng.splash;

import ran2.vnhox2.eomllbukfqbng.splash.base_abstract.QfqBaseSplashActivity;

/**
 * Default splash activity, returned by QfqSplashConfig when no other class is set.
 */
public class QfqSplashActivity extends QfqBaseSplashActivity {

    @Override
    public void onSdkInitResult(boolean initSuccess) {

    }

    @Override
    public void onInitSplash() {

    }

    /**
     * Once consent is given, the splash flow starts through initSplash(true).
     */
    @Override
    public void onConsentToPrivacyAgreement() {
        initSplash(true);
        constantInt();
    }

    // Does nothing with the arguments.
    public static void ignore(String text, long value, String otherText, int number) {}

    // Returns a fixed value; the arguments are ignored.
    public static String constantString(double value, int number) {
        return "Lwrwv";
    }

    // Returns a fixed value; has no other effect.
    public static int constantInt() {
        return 1313599545;
    }

    // Returns a fixed value; the arguments are ignored.
    public static float constantFloat(double value, boolean flag, boolean secondFlag, boolean thirdFlag) {
        return 0.33680302F;
    }
}
