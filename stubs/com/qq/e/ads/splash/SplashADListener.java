// Stand-in for the Tencent GDT (YLH) splash ad listener.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADExposure();

    void onADClicked();
}
