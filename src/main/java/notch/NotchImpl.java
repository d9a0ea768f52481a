package notch;

/**
 * @Description:刘海屏适配抽象基类
 */
public abstract class NotchImpl implements NotchProvider {

}
