// Stand-in for the Kuaishou full-screen video page; only its listener slot is used (KsGuideView hooks it).
package com.kwad.sdk.fullscreen;

import com.kwad.sdk.api.KsFullScreenVideoAd;

public class KsFullScreenVideoActivityProxy {
    public static KsFullScreenVideoAd.FullScreenVideoAdInteractionListener mInteractionListener;
}
