/*
 * Tab module whose fragment comes from NetworkConnectingFragmentV2.newInstance on each
 * createFragment call.
 */
package app.module;

import androidx.fragment.app.Fragment;

import vip.qqf.wifi.core.NetworkConnectingFragmentV2;

import vip.qqf.common.module.QfqFragmentModule;

/**
 * Tab with the Wi-Fi home page.
 */
public class WifiModule extends QfqFragmentModule {
    @Override
    public Fragment createFragment() {
        return NetworkConnectingFragmentV2.newInstance();
    }
}
