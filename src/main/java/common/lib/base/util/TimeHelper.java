package common.lib.base.util;

import java.util.Calendar;

/** Time before which a "hidden for today" answer is not asked again: the start of tomorrow. */
public class TimeHelper {
    public static long getRequestTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
