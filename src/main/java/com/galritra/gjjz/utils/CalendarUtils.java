package com.galritra.gjjz.utils;

import java.util.Calendar;
import java.util.HashMap;

/**
 * This week's and this month's bounds in local time, as Long "startTime" and "endTime" (the last
 * millisecond of the period), and the weekday of a time.
 */
public class CalendarUtils {

    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** From Monday 00:00 of this week. */
    public static HashMap<String, Object> getWeekTimestamp() {
        // Worked example: a Wednesday is 4, so (4 + 5) % 7 = 2 days back. A Sunday is 1, so (1 +
        // 5) % 7 = 6 days back to Monday.
        Calendar calendar = today();
        // Calendar counts Sunday as 1 and Monday as 2
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        // Adding one WEEK_OF_YEAR to Monday 00:00 gives next Monday 00:00, and endTime is one
        // millisecond before that.
        return period(calendar, Calendar.WEEK_OF_YEAR);
    }

    /** From day 1 00:00 of this month. */
    public static HashMap<String, Object> getMonthTimestamp() {
        Calendar calendar = today();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return period(calendar, Calendar.MONTH);
    }

    public static String getWhatDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes WEEKDAYS.
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    private static Calendar today() {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY, not HOUR, so afternoon times also clear to midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static HashMap<String, Object> period(Calendar start, int length) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("startTime", start.getTimeInMillis());
        // Calendar.add rolls across month and year ends. It changes the passed calendar itself.
        start.add(length, 1);
        map.put("endTime", start.getTimeInMillis() - 1);
        return map;
    }
}
