package app.module;

import androidx.fragment.app.Fragment;

import vip.qqf.common_library.review.habit.HabitFragment;

import vip.qqf.common.module.QfqFragmentModule;

/**
 * Tab with the habit tracker (review mode).
 */
public class HabitModule extends QfqFragmentModule {
    @Override
    public Fragment createFragment() {
        return new HabitFragment();
    }
}
