package com.solrevel.ajgwpt.model.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyTimeUtils {

    public static long getNowTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getOneDayTimeMills() {
        // 86,400,000 ms; long, so multiples of days stay in range.
        return 24 * 60 * 60 * 1000L;
    }

    /**
     * Display text of a day, e.g. "10月02日".
     */
    public static String getMMDD(long time) {
        // A new formatter each call, in the device's default zone, since SimpleDateFormat is not
        // safe to share between threads.
        return new SimpleDateFormat("MM月dd日").format(new Date(time));
    }

    /**
     * Value of a day, e.g. "2018-10-02".
     */
    public static String getYYMMDDL(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /**
     * True while the end time, in Unix seconds such as "1538755200", has not passed.
     */
    public static boolean notOutTime(String endTime) {
        // Seconds times 1000 to compare with millis: 1538755200 becomes 1538755200000. Null or
        // non-digit text throws NumberFormatException.
        return Long.parseLong(endTime) * 1000 > getNowTimeMillis();
    }
}
