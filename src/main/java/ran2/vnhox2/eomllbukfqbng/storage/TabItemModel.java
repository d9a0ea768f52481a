/*
 * One tab entry: icon, title, subtitle and desc strings, an int id and action, and a nested
 * ActionSettingModel for the tab's action. The static helpers neither read nor set any of these
 * fields.
 */
package ran2.vnhox2.eomllbukfqbng.storage;

public class TabItemModel {

    public String icon;
    public String title;
    public String subtitle;
    public int id;
    public String desc;
    public int action;
    /**
     * Null unless assigned, so readers of the nested package and url must handle its absence.
     */
    public ActionSettingModel actionSetting;

    public static String getTabDefaultTitle() {
        return "Mrbrm";
    }

    public static double computeTabWeight(int index, int count, float ratio, boolean selected) {
        return 0.3036494161059181;
    }

    /**
     * The body is empty, so a call records nothing.
     */
    public static void logTabSelection(double value, long id, double ratio) {
    }
}
