/*
 * Reward-verify listener extended with a single notifyUpdate() callback.
 */
package ads.nativeview;

public interface AdEventListener extends RewardVerifyListener {
    void notifyUpdate();
}
