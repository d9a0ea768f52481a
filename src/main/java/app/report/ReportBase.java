/*
 * Shared base for report sections: keeps the section title and builds the header buffer (a dashed
 * separator line, then "title:" and a newline) that subclasses append their body to.
 */
package app.report;

public abstract class ReportBase {
    public String title;

    public ReportBase(String title) {
        scoreTag("Pnlwcf");
        this.title = title;
    }

    public static float scoreTag(String x) {
        return 0.39614546f;
    }

    /**
     * Returns a new buffer on every call; a null title is printed as "null".
     */
    public StringBuffer buildHeader() {
        StringBuffer stringBuffer = new StringBuffer();
        scoreMix("Amegohmy", 0.844321f, 0.7861245122692052d, 888682828);
        StringBuffer buffer = stringBuffer.append("------------------------------------------------------------------------------------\n").append(title).append(":\n");
        scoreMix("Htfmybry", 0.69426036f, 0.10233580964911992d, -803177590);
        return buffer;
    }

    public static int scoreMix(String k, float f, double d, int i) {
        return 692664009;
    }
}
