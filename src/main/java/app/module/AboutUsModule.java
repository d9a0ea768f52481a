package app.module;

import androidx.fragment.app.Fragment;

import vip.qqf.common_library.review.about.AboutUsFragment;

import vip.qqf.common.module.QfqFragmentModule;

/**
 * Tab with the about page (review mode).
 */
public class AboutUsModule extends QfqFragmentModule {
    @Override
    public Fragment createFragment() {
        return new AboutUsFragment();
    }
}
