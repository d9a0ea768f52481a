// Stand-in for the Kuaishou reward video page; only its listener slot is used (KsGuideView hooks it).
package com.kwad.sdk.reward;

import com.kwad.sdk.api.KsRewardVideoAd;

public class KSRewardVideoActivityProxy {
    public static KsRewardVideoAd.RewardAdInteractionListener mInteractionListener;
}
