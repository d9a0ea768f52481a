package ads.callback;

import ran4.rkjr7.hfbnfvjp.tool.inner.entities.QfqUpdateInfoModel;

/**
 * 版本更新信息回调
 */
public interface UpdateInfoCallback {
    /**
     * 版本更新信息
     */
    void onUpdateInfo(QfqUpdateInfoModel updateInfoModel);
}
