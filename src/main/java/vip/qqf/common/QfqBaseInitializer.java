package vip.qqf.common;

import vip.qqf.common.bean.QfqSdkInfo;

/**
 * Keeps the SDK setup (values and ad/data/network loaders) that the host hands to the common
 * library once its SDK init succeeded.
 */
public class QfqBaseInitializer {

    private static QfqSdkInfo sdkInfo;

    public static void notifySdkInitSuccess(QfqSdkInfo info) {
        sdkInfo = info;
    }

    public static QfqSdkInfo getSdkInfo() {
        return sdkInfo;
    }
}
