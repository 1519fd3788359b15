package cn.commonlibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for the pickers: a whole date, or its year, month or day alone (numbers the
 * callers parse back to ints).
 */
public class DateUtils {

    public static String dateToString(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static String dateToYearString(Date date) {
        return format("yyyy", date);
    }

    public static String dateMonthString(Date date) {
        return format("MM", date);
    }

    public static String dateToDayString(Date date) {
        return format("dd", date);
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
