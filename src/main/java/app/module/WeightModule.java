package app.module;

import androidx.fragment.app.Fragment;

import vip.qqf.common_library.review.weight.WeightFragment;

import vip.qqf.common.module.QfqFragmentModule;

/**
 * Tab with the weight tracker (review mode).
 */
public class WeightModule extends QfqFragmentModule {
    @Override
    public Fragment createFragment() {
        return new WeightFragment();
    }
}
