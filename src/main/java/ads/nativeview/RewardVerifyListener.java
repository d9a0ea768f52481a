/*
 * Declares one callback that reports whether a rewarded video passed verification, along with a
 * message.
 */
package ads.nativeview;

/**
 * 激励视频验证回调
 */
public interface RewardVerifyListener {
    void onRewardVerify(boolean rewardVerify, String msg);
}
