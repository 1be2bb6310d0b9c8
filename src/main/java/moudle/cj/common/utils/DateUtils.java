package moudle.cj.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Times as milliseconds since the epoch and their display formats (in the device's time zone).
 */
public class DateUtils {

    /**
     * Time zone of the server's US dates.
     */
    private static final String US_TIME_ZONE = "America/New_York";

    private static final String PATTERN_DATE = "yyyy-MM-dd";
    private static final String PATTERN_DETAIL = "yyyy-MM-dd HH:mm:ss";
    private static final String PATTERN_NO_SECOND = "yyyy-MM-dd HH:mm";

    /**
     * Zone dates the server sends, such as "2021-06-01T08:30:00.000+0000".
     */
    private static final String[] ZONE_DATE_PATTERNS = new String[]{
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
    };

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Today at 00:00:00.000, device time.
     */
    public static long getTodayCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * "yyyy-MM-dd"
     */
    public static String getDateToString(long time) {
        return format(time, PATTERN_DATE, Locale.getDefault());
    }

    /**
     * A date text the server sends (milliseconds, "yyyy-MM-dd HH:mm:ss" or a zone date) as
     * "yyyy-MM-dd"; "" for an empty text, the text itself when it is none of these.
     */
    public static String getDefaultDateToStringYYYYMMDD(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        String trimmed = date.trim();
        if (trimmed.matches("[0-9]+")) {
            return format(Long.parseLong(trimmed), PATTERN_DATE, Locale.getDefault());
        }
        long time = getStringToCurrentTime(trimmed);
        if (time == 0) {
            time = getCurrentTimeFormZomDate(trimmed);
        }
        if (time == 0) {
            return trimmed;
        }
        return format(time, PATTERN_DATE, Locale.getDefault());
    }

    /**
     * "yyyy年MM月dd日 HH:mm:ss"
     */
    public static String getDateToStringCN(long time) {
        return format(time, "yyyy年MM月dd日 HH:mm:ss", Locale.CHINA);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    public static String getDateToStringDetail(long time) {
        return format(time, PATTERN_DETAIL, Locale.getDefault());
    }

    /**
     * "yyyy-MM-dd HH:mm"
     */
    public static String getDateToStringDetailNoSecond(long time) {
        return format(time, PATTERN_NO_SECOND, Locale.getDefault());
    }

    /**
     * "yyyy-MM-dd HH:mm"
     */
    public static String getDateToStringYYYYMMDD_HHMM(long time) {
        return format(time, PATTERN_NO_SECOND, Locale.getDefault());
    }

    /**
     * "MM-dd HH:mm"
     */
    public static String getDateToStringMDHm(long time) {
        return format(time, "MM-dd HH:mm", Locale.getDefault());
    }

    /**
     * English month name and time: "Jun 01, 2021 08:30:00".
     */
    public static String getDateToStringEnMonthHHmmSS(long time) {
        return format(time, "MMM dd, yyyy HH:mm:ss", Locale.ENGLISH);
    }

    /**
     * English week day and date: "Tue, Jun 01, 2021".
     */
    public static String getYearDateWeekEng(long time) {
        return format(time, "EEE, MMM dd, yyyy", Locale.ENGLISH);
    }

    /**
     * English week day, date and time of a time read from a zone date: "Tue, Jun 01, 2021 08:30".
     */
    public static String getYearDateWeekEngByZone(long time) {
        return format(time, "EEE, MMM dd, yyyy HH:mm", Locale.ENGLISH);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" (device time); 0 when the text is not such a date.
     */
    public static long getStringToCurrentTime(String date) {
        return parse(date, PATTERN_DETAIL, TimeZone.getDefault());
    }

    /**
     * Parses a server zone date (ISO 8601 with offset); 0 when the text is not such a date.
     */
    public static long getCurrentTimeFormZomDate(String zoneDate) {
        if (TextUtils.isEmpty(zoneDate)) {
            return 0;
        }
        for (String pattern : ZONE_DATE_PATTERNS) {
            long time = parse(zoneDate, pattern, TimeZone.getTimeZone("UTC"));
            if (time != 0) {
                return time;
            }
        }
        return 0;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" given in US (New York) time; 0 when the text is not such a date.
     */
    public static long getCurrentTimeFormUSDataString(String usDate) {
        return parse(usDate, PATTERN_DETAIL, TimeZone.getTimeZone(US_TIME_ZONE));
    }

    /**
     * The instant of a time the server counts as US (New York) wall-clock time in milliseconds
     * (as if that clock were UTC), so that formatting it shows device time.
     */
    public static long getCurrentTimeFormUSDataLong(long usTime) {
        TimeZone usZone = TimeZone.getTimeZone(US_TIME_ZONE);
        return usTime - usZone.getOffset(usTime);
    }

    private static String format(long time, String pattern, Locale locale) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        return format.format(new Date(time));
    }

    private static long parse(String date, String pattern, TimeZone timeZone) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(timeZone);
        format.setLenient(false);
        try {
            Date parsed = format.parse(date);
            return parsed == null ? 0 : parsed.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
