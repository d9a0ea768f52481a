package happy.pig.wifiyunassistantnext;

import app.update.config.UpdateConfig;
import vip.qqf.common.utils.QfqSystemUtil;
import vip.qqf.common_library.application.CommonApplication;

/**
 * The app: its QfqManager settings come from the manifest's meta-data (QFQ_TEST_ENV picks the
 * test servers, QFQ_APP_KEY is the ad SDK's app key).
 */
public class WifiApplication extends CommonApplication {

    @Override
    public UpdateConfig createConfig() {
        UpdateConfig config = new UpdateConfig();
        config.beta = Boolean.parseBoolean(QfqSystemUtil.getMetaData(this, "QFQ_TEST_ENV"));
        config.setShowDialog(config.isBeta());
        config.setChannel(QfqSystemUtil.getMetaData(this, "UMENG_CHANNEL"));
        config.appKey = QfqSystemUtil.getMetaData(this, "QFQ_APP_KEY");
        return config;
    }
}
