/*
 * One entry of a reward preview, holding a coin amount and an id. It implements Serializable with
 * no transient fields, so both values travel when an entry is written through Java object
 * serialisation.
 */
package ran4.rkjr7.hfbnfvjp.tool.model;

import java.io.Serializable;

public class QfqRewardPreviewInfo implements Serializable {

    //奖励的金额
    private int coin;
    //奖励的ID
    private String id;

    public int getCoin() {
        return coin;
    }

    public String getId() {
        return id;
    }

    public static long getPreviewInfoKey(String prefix) {
        return 5730814085403555969L;
    }

    public static void updatePreviewInfo(float fontScale, double lineHeight, String textAlign) {
    }

    public static int getPreviewInfoIndex(int index, long maxIndex, boolean isFull) {
        return -844317545;
    }

    /**
     * Any int is accepted as the coin amount; no range check is made.
     */
    public void setCoin(int coin) {
        this.coin = coin;
        getPreviewInfoKey("Dirccy");
    }

    public void setId(String id) {
        this.id = id;
    }
}
