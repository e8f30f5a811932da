/*
 * Static helpers that convert between strings and Dates with SimpleDateFormat, plus a countdown
 * label. The parsers return null for null input, and they log and return null when the text
 * doesn't fit the pattern. The formatters return an empty string for a null date.
 * getDateFromStringWithFormat reads the text as UTC, while getDateFromString uses the device's
 * time zone.
 */
package betting.tips.probet.utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtil {

    public static Date getDateFromStringWithFormat(String format, String string) {
        if (string == null) {
            return null;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // With pattern HH:mm, "12:00" means noon UTC, which formats as 14:00 on a device two hours
        // ahead of UTC.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date = null;
        try {
            date = sdf.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Reads the string in the device's time zone, so a day read here formats back as the same day.
     */
    public static Date getDateFromString(String format, String string) {
        if (string == null) {
            return null;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(format);

        Date date = null;
        try {
            date = sdf.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    public static String getStringFromDateWithFormat(String format, Date date, String language) {
        if (date == null) {
            return "";
        }

        // The language tag affects only names such as months and weekdays; the time zone stays the
        // device's.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.forLanguageTag(language));

        return sdf.format(date);
    }

    public static String getTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String time = sdf.format(date).toUpperCase();

        return time;
    }

    public static String getDateOnly(Date date, String format, String language) {
        if (date == null) {
            return "";
        }

        // A null format falls back to a year-month-day pattern.
        if (format == null)
            format = "yyyy-MM-dd";

        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.forLanguageTag(language));
        return sdf.format(date);
    }

    public static String getTimeAgo(Date expiryDate, Date date) {
        String value_s = "left";
        long diff = expiryDate.getTime() - date.getTime();

        // Splits the gap into whole days and the hours and minutes left over after those days.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(diff) % 60;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(diff) % 60;
        long hours = TimeUnit.MILLISECONDS.toHours(diff) % 24;
        long days = TimeUnit.MILLISECONDS.toDays(diff);

        String value = "";
        // Example: a gap of 1 h 20 min gives days 0 and minutesFinal 80, so "80 minutes left". A
        // gap of 2 h 5 min gives 125, which is over 90, so the label is "2 hours left" and the 5
        // minutes are dropped. A gap of a day or more shows only days.
        long minutesFinal = hours * 60 + minutes;
        if (days != 0) {
            value = days + " day" + ((days != 1) ? "s " : " ") + value_s;
        } else if (minutesFinal <= 90 && minutesFinal > 0) {
            value = minutesFinal + " minute" + ((minutesFinal > 1) ? "s " : " ") + value_s;
        } else if (hours > 0) {
            value = hours + " hour" + ((hours > 1) ? "s " : " ") + value_s;
        } else if (minutes > 0) {
            value = minutes + " minute" + ((minutes > 1) ? "s " : " ") + value_s;
        } else {
            // Reached when no whole day is left and the remaining hours and minutes are zero, such
            // as a gap under one minute.
            value = "Expired";
        }

        return value;
    }

}
