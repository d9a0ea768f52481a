package app.util;

import vip.qqf.common.QfqStatistics;

/**
 * Statistics for the system's permission windows: when one is shown and what the user chose.
 */
public class LimitWindowTracker {

    public static void trackWindowShown(String window) {
        QfqStatistics.create("limit_window_show").params("window_name", window).send();
    }

    public static void trackWindowVote(String window, boolean granted) {
        QfqStatistics.create("limit_window_vote").params("window_name", window).params("granted", granted).send();
    }
}
