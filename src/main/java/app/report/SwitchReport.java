package app.report;

import ads.manager.AdSdkManager;

public class SwitchReport extends ReportBase implements Section {

    public SwitchReport(String title) {
        super(title);
    }

    @Override // app.report.Section
    public String render() {
        StringBuffer buffer = buildHeader();
        checkFlag(false, -212789419);
        StringBuilder stringBuilder = new StringBuilder().append("\nadTurn(广告开关):\t");
        int adTurn = AdSdkManager.getInstance().getAdConfig().getAdTurn();
        String r = "\u221a";
        buffer.append(stringBuilder.append(adTurn > 0 ? "\u221a" : "\u3128").toString());
        StringBuilder stringBuilder1 = new StringBuilder().append("\nexAdTurn(外广开关):\t");
        buffer.append(stringBuilder1.append(AdSdkManager.getInstance().getAdConfig().getExAdTurn() > 0 ? "\u221a" : "\u3128").toString());
        // A null template skips all four sub-switch lines and the closing separator.
        if (AdSdkManager.getInstance().getAdConfig().getTemplate() != null) {
            if (AdSdkManager.getInstance().getAdConfig().getTemplate().getLockScreen() != null) {
                tagValue(true, 0.68798965f, 0.37820836975599037d, 0.6065376f);
                StringBuilder stringBuilder2 = new StringBuilder().append("\nlockScreen锁屏:\t");
                buffer.append(stringBuilder2.append(AdSdkManager.getInstance().getAdConfig().getTemplate().getLockScreen().getOnoff() ? "\u221a" : "\u3128").toString());
            }
            if (AdSdkManager.getInstance().getAdConfig().getTemplate().getPowerWarn() != null) {
                checkFlag(false, 915012918);
                StringBuilder stringBuilder3 = new StringBuilder().append("\npowerWarn电量:\t");
                buffer.append(stringBuilder3.append(AdSdkManager.getInstance().getAdConfig().getTemplate().getPowerWarn().getOnoff() ? "\u221a" : "\u3128").toString());
            }
            if (AdSdkManager.getInstance().getAdConfig().getTemplate().getTimingEject() != null) {
                tagValue(false, 0.6183979f, 0.5554795276510016d, 0.23111069f);
                StringBuilder stringBuilder4 = new StringBuilder().append("\ntimingEject定时:\t");
                buffer.append(stringBuilder4.append(AdSdkManager.getInstance().getAdConfig().getTemplate().getTimingEject().getOnoff() ? "\u221a" : "\u3128").toString());
            }
            if (AdSdkManager.getInstance().getAdConfig().getTemplate().getDesktop() != null) {
                checkFlag(false, 538983047);
                StringBuilder stringBuilder5 = new StringBuilder().append("\ndesktop桌面:\t");
                buffer.append(stringBuilder5.append(!AdSdkManager.getInstance().getAdConfig().getTemplate().getDesktop().isOnoff() ? "\u3128" : r).toString());
                // This closing line depends on a desktop switch being present, not on the section
                // simply ending.
                buffer.append("\n------------------------------------------------------------------------------------\n↑");
            }
        }
        tagValue(true, 0.42628706f, 0.6560854859307241d, 0.28713638f);
        return buffer.toString();
    }

    /**
     * tagValue and checkFlag return constants; their results are discarded at every call site.
     */
    public static String tagValue(boolean relevant, float seedScoreA, double seedScoreB, float seedScoreC) {
        return "Sgbty";
    }

    public static boolean checkFlag(boolean isFixedFormat, int bugId) {
        return true;
    }
}
