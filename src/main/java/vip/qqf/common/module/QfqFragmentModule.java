package vip.qqf.common.module;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * A tab whose page is a fragment. A module whose createFragment gives null is not valid.
 */
public abstract class QfqFragmentModule extends IQfqModule {

    private Fragment fragment;

    public abstract Fragment createFragment();

    public Fragment getFragment() {
        if (fragment == null) {
            fragment = createFragment();
        }
        return fragment;
    }

    @Override
    public boolean isValid() {
        return getFragment() != null;
    }

    /**
     * The fragment is created now; QfqPager adds it to the screen.
     */
    @Override
    public void attachFragment(Context context, boolean hide) {
        getFragment();
    }
}
