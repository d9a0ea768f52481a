/*
 * Settings screen whose layout holds a container that init fills with the about-us fragment.
 */
package vip.qqf.common_library.setting;

import vip.qqf.common_library.R;
import vip.qqf.common_library.base.BaseActivity;
import vip.qqf.common_library.review.about.AboutUsFragment;

/** Settings page: shows the about-us panel (privacy, agreement, feedback, version). */
public class SettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public String getPageTitle() {
        return "设置";
    }

    @Override
    public void init() {
        // commitNow runs the replace at once, so the fragment is in place before init returns. The
        // replace also drops any fragment already in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new AboutUsFragment()).commitNow();
    }
}
