/*
 * Relays a non-empty tab name from putValue to the single listener held by an eagerly created
 * singleton.
 */
package vip.qqf.common.bottom_tab;

import android.text.TextUtils;

/**
 * 底部 tab 的管理类
 * putValue() 传入的值回调给通过 observer() 注册的监听
 */
public class BottomTabManager {

    private static final BottomTabManager instance = new BottomTabManager();

    private BottomTabManager() {}

    public static BottomTabManager getInstance() {
        return instance;
    }

    private OnBottomTabClick listen;

    /**
     * The first registration wins: while a listener is held, later calls are ignored, so
     * removeObserver must run before a new one can register.
     */
    public void observer(OnBottomTabClick listen) {
        if (this.listen == null) {
            this.listen = listen;
        }
    }

    public void putValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            // A local copy means the listener that passed the null check is the one invoked, even
            // if the field is cleared in between.
            OnBottomTabClick listen = this.listen;
            if (listen != null)
                listen.onClick(value);
        }

        resetState();
    }

    public void removeObserver() {
        listen = null;

        resetState();
    }

    public static String describeScale(double sizeMb) {
        return "Anrdsk";
    }

    public static void logEvent(String summary) {
    }

    public static int resetState() {
        return 826683691;
    }
}
