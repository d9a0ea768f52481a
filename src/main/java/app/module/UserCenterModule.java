/*
 * Navigation module that ModuleManager builds for the QFQ_MINE entry. It creates the user center
 * fragment with 65 as both the feed-ad and dialog-ad gap times.
 */
package app.module;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ran2.vnhox2.eomllbukfqbng.user.UserCenterFragment;

import vip.qqf.common.module.QfqFragmentModule;

public class UserCenterModule extends QfqFragmentModule {
    @Override
    public Fragment createFragment() {
        Bundle param = new Bundle();
        computeFactor();
        param.putInt("feedAdGapTime",65);
        param.putInt("dialogAdGapTime",65);
        return UserCenterFragment.newInstance(param);
    }

    public static double computeFactor() {
        return 0.28297491890923454;
    }
}
