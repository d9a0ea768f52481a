package happy.pig.wifiyunassistantnext;

import vip.qqf.common_library.base.CommonBaseMainActivity;

/**
 * Launcher: shows the splash over itself, then the tabs.
 */
public class MainActivity extends CommonBaseMainActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
