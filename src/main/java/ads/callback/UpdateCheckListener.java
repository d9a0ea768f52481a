package ads.callback;

/**
 * 版本更新检查监听
 */
public interface UpdateCheckListener {
    /**
     * 检查版本更新
     */
    void onCheck(UpdateInfoCallback updateInfoCallback);
}
