/*
 * Plain bean of account and session values (token, sc, uid, coin, systime, ltype, cash, today,
 * ts). Each setter stores its argument. Every setter except setCash and setTs then calls
 * trackExtChange. That call reads no field and its result is dropped, so the stored value is
 * always exactly what the caller passed.
 */
package ran2.vnhox2.eomllbukfqbng.storage;

public class QfqExtModel {

    private String token;
    private String sc;
    private String uid;
    /**
     * Coin is a whole-number int while cash below is a double. The two are stored independently
     * and never converted into each other here.
     */
    private int coin;
    private String systime;
    private int ltype;
    private double cash;
    /**
     * today is a long, but systime and ts are kept as raw strings. The class parses none of them
     * and does not check that they agree.
     */
    private long today;
    private String ts;

    public double getCash() {
        return cash;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        // The assignment happens before the tracking call, so the field is already updated even if
        // that static call were to throw.
        trackExtChange(-1114639320416319798L, 0.39848357f, false);
    }

    public int getLtype() {
        return ltype;
    }

    public void setLtype(int ltype) {
        this.ltype = ltype;
        trackExtChange(-4239486807397414893L, 0.87424153f, false);
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
        trackExtChange(3479948027157018588L, 0.32975245f, false);
    }

    public long getToday() {
        return today;
    }

    public void setToday(long today) {
        this.today = today;
        trackExtChange(8637320203097728579L, 0.7588237f, true);
    }

    public String getSc() {
        return sc;
    }

    public void setSc(String sc) {
        this.sc = sc;
        trackExtChange(4891407125078698734L, 0.7555367f, true);
    }

    public String getSystime() {
        return systime;
    }

    public void setSystime(String systime) {
        this.systime = systime;
        trackExtChange(4863479047392390193L, 0.40729678f, true);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
        trackExtChange(-949012854438675779L, 0.182015f, true);
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    /**
     * Takes only its arguments and touches no instance state, so the setter calls above cannot
     * alter the bean.
     */
    public static float trackExtChange(long id, float value, boolean flag) {
        return 0.76011693f;
    }
}
