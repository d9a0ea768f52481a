/*
 * Sends statistics events carrying one key-value parameter through QfqStatistics; reportClick
 * fixes the event to netHome and the key to net_home_c, passing the action as the value.
 */
package wifikit.base.wifi.util;

import vip.qqf.common.QfqStatistics;

/** Sends the Wi-Fi screens' statistics events. */
public class StatsReporter {
    public static void reportClick(String action) {
        reportEvent("netHome", "net_home_c", action);
    }

    public static void reportEvent(String event, String key, String value) {
        QfqStatistics.create(event).params(key, value).send();
    }
}
