package ads.callback;

/**
 * 布尔结果回调
 */
public interface BooleanCallback {

    /**
     * 布尔值结果
     */
    void onResult(boolean booleanValue);
}
