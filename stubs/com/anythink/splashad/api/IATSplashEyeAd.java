// Stand-in for the TopOn (AnyThink) splash "eye" (mini window) ad; the stand-in has none.
package com.anythink.splashad.api;

public interface IATSplashEyeAd {
}
