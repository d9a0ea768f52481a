/*
 * Holds SDK start-up settings as a mutable bean: string identifiers, a debug flag, open and
 * confirmation flags, three integer turn values, and three loader objects. Every setter stores its
 * argument as given. The static helpers that some setters call return fixed values and change no
 * state, so the order in which setters are called does not matter. The loader fields are
 * transient, so only the plain settings take part in serialization.
 */
package vip.qqf.common.bean;

import vip.qqf.common.loader.QfqAdLoader;
import vip.qqf.common.loader.QfqDataLoader;
import vip.qqf.common.loader.QfqNetworkLoader;

public class QfqSdkInfo {

    private String csjId;
    private String appId;
    private String appName;
    private String appChannel;
    private boolean debug;
    private String memberId;
    private boolean appOpen;
    private int turn;
    private int adTurn;
    private int exAdTurn;
    private boolean adPopConfirm;

    /**
     * Because these are transient, Java serialization skips all three loaders, and a deserialized
     * instance holds null for them until the setters run again.
     */
    private transient QfqNetworkLoader qfqNetworkLoader;
    private transient QfqDataLoader qfqDataLoader;
    private transient QfqAdLoader qfqAdLoader;

    public String getCsjId() {
        return csjId;
    }

    public void setCsjId(String csjId) {
        this.csjId = csjId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        // formatLabel returns a constant and changes nothing, and its result is dropped, so appId
        // is stored exactly as passed, null included.
        formatLabel(0.33424717f, "Twcpufu");
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        // checkArgs returns true whatever its arguments are, and the result is ignored, so no
        // check happens before the name is stored.
        checkArgs("Nwhujtsv", -1116145298, 254795222, "Vmixaem");
        this.appName = appName;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        formatLabel(0.26891488f, "Gbketast");
        this.debug = debug;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        checkArgs("Vwcexa", -1028636725, -193753530, "Bwbiqtobf");
        this.memberId = memberId;
    }

    public boolean isAppOpen() {
        return appOpen;
    }

    public void setAppOpen(boolean appOpen) {
        this.appOpen = appOpen;
    }

    public int getTurn() {
        return turn;
    }

    public void setTurn(int turn) {
        // defaultTag only returns a fixed string; turn accepts any int, negative values included,
        // with no range check.
        defaultTag();
        this.turn = turn;
    }

    public int getAdTurn() {
        return adTurn;
    }

    public void setAdTurn(int adTurn) {
        formatLabel(0.5066864f, "Fqhqy");
        this.adTurn = adTurn;
    }

    public int getExAdTurn() {
        return exAdTurn;
    }

    public void setExAdTurn(int exAdTurn) {
        defaultTag();
        this.exAdTurn = exAdTurn;
    }

    public QfqNetworkLoader getQfqNetworkLoader() {
        return qfqNetworkLoader;
    }

    public void setQfqNetworkLoader(QfqNetworkLoader qfqNetworkLoader) {
        this.qfqNetworkLoader = qfqNetworkLoader;
    }

    public QfqDataLoader getQfqDataLoader() {
        return qfqDataLoader;
    }

    public void setQfqDataLoader(QfqDataLoader qfqDataLoader) {
        checkArgs("Nbcjuprla", -1136521946, 1114809997, "Ixyrn");
        this.qfqDataLoader = qfqDataLoader;
    }

    public QfqAdLoader getQfqAdLoader() {
        return qfqAdLoader;
    }

    public void setQfqAdLoader(QfqAdLoader qfqAdLoader) {
        checkArgs("Fuqvasoua", -1102537225, 288061070, "Lrxnabndi");
        this.qfqAdLoader = qfqAdLoader;
    }

    public boolean isAdPopConfirm() {
        return adPopConfirm;
    }

    public void setAdPopConfirm(boolean adPopConfirm) {
        checkArgs("Ltwqbwimi", -817182428, -371722741, "Mcvpyykg");
        this.adPopConfirm = adPopConfirm;
    }

    public static String defaultTag() {
        return "Nxlnlfp";
    }

    /**
     * Returns true for any key, range or label; start and end are never compared.
     */
    public static boolean checkArgs(String key, int start, int end, String label) {
        return true;
    }

    public static String formatLabel(float ratio, String label) {
        return "Cjlonju";
    }
}
