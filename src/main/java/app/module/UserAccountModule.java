/*
 * Tab module whose fragment is a new QfqUserAccountFragment, created each time createFragment is
 * called.
 */
package app.module;

import androidx.fragment.app.Fragment;

import vip.qqf.common_library.reward.QfqUserAccountFragment;

import vip.qqf.common.module.QfqFragmentModule;

/**
 * Tab with the coin account page.
 */
public class UserAccountModule extends QfqFragmentModule {
    @Override
    public Fragment createFragment() {
        return new QfqUserAccountFragment();
    }
}
