/*
 * Persists the OAID from AdSdkManager in default MMKV under qfq_oaid. The context argument is not
 * used.
 */
package adsdk.core.lib.base.service;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import ads.manager.AdSdkManager;

/**
 * Keeps the device's OAID across starts (read back by AdSdkManager.getOaid).
 */
public class AdBase {
    private static final AdBase INSTANCE = new AdBase();

    public static AdBase getInstance() {
        return INSTANCE;
    }

    public void setOaid(Context context) {
        String oaid = AdSdkManager.getInstance().getOaid();
        // A blank OAID is skipped, so an earlier stored value is not overwritten with an empty
        // one.
        if (!app.util2.JsonUtil.isBlank(oaid)) {
            MMKV.defaultMMKV().encode("qfq_oaid", oaid);
        }
    }
}
