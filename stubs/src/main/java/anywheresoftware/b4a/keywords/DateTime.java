// Stand-in for B4J's anywheresoftware.b4a.keywords.DateTime (jCore): ticks are milliseconds since 1970 UTC.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class DateTime {
    private static String dateFormat = "MM/dd/yyyy", timeFormat = "HH:mm:ss";
    private static TimeZone zone = TimeZone.getDefault();

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static void setDateFormat(String f) {
        dateFormat = f;
    }

    public static void SetTimeZone(double hours) {
        zone = new SimpleTimeZone((int) Math.round(hours * 3600000), "GMT" + hours);
    }

    public static double GetTimeZoneOffsetAt(long ticks) {
        return zone.getOffset(ticks) / 3600000.0;
    }

    private static String format(String f, long ticks) {
        SimpleDateFormat s = new SimpleDateFormat(f);
        s.setTimeZone(zone);
        return s.format(ticks);
    }

    public static String Date(long ticks) {
        return format(dateFormat, ticks);
    }

    public static String Time(long ticks) {
        return format(timeFormat, ticks);
    }

    private static int field(long ticks, int f) {
        Calendar c = Calendar.getInstance(zone);
        c.setTimeInMillis(ticks);
        return c.get(f);
    }

    public static int GetHour(long ticks) {
        return field(ticks, Calendar.HOUR_OF_DAY);
    }

    public static int GetMinute(long ticks) {
        return field(ticks, Calendar.MINUTE);
    }

    public static int GetDayOfYear(long ticks) {
        return field(ticks, Calendar.DAY_OF_YEAR);
    }
}
