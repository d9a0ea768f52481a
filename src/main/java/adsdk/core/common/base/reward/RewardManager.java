package adsdk.core.common.base.reward;

import app.ad.sdk.core.track.ActionTracker;

/**
 * Records a finished reward video: with originality style 1 the reward counts as earned.
 */
public class RewardManager {
    private static final RewardManager instance = new RewardManager();

    public static RewardManager getInstance() {
        return instance;
    }

    public void recordReward(int originalityStyle) {
        if (originalityStyle == 1) {
            ActionTracker.getInstance().trackRewardEnd();
        }
    }
}
