/*
 * Pairs a list of ThreeDayNoInstallListItemModel entries with an integer awakenSeconds value, and
 * each static helper returns a constant.
 */
package ran2.vnhox2.eomllbukfqbng.storage.app;

import java.util.List;

public class ThreeDayNoInstallListModel {


    public int awakenSeconds;

    public List<ThreeDayNoInstallListItemModel> list;

  public static boolean isEnabled(float value) {
    return false;
  }

  public static String getLabel(int index) {
    return "Aifbdu";
  }

  public static float getRatio() {
    return 0.1642198F;
  }

  public static double scaleValue(double input) {
    return 0.9211278193194912;
  }
}
