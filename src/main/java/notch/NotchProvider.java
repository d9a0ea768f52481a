package notch;

import android.view.Window;

/**
 * @Description:刘海屏判断以及刘海尺寸获取
 */
public interface NotchProvider {

    //判断刘海是否存在
    boolean hasNotch(Window window);

    //获取刘海高度
    int getNotchHeight(Window window);

}
