/*
 * Holds one day entry: a day name, display date text, the day's Date, and a selection flag, which
 * is the only field with a setter. getDateStr formats the stored Date rather than reusing the date
 * text, so the two can differ in form.
 */
package betting.tips.probet.models;

import android.content.Context;

import betting.tips.probet.utilities.AppLocale;
import betting.tips.probet.utilities.DateUtil;

import java.util.Date;

public class CalendarDate {
    String dayName;
    String date;
    Date startDate;
    Boolean selected;

    public CalendarDate(String dayName, String date, Date startDate, Boolean selected) {
        this.dayName = dayName;
        this.date = date;
        this.startDate = startDate;
        this.selected = selected;
    }

    public String getDateStr(Context context) {
        String locale = AppLocale.getInstance().getLocale(context);
        // The pattern gives a four-digit year with zero-padded two-digit month and day, formatted
        // with the app's chosen locale instead of the device default.
        return DateUtil.getStringFromDateWithFormat("yyyy-MM-dd", startDate, locale);
    }

    public Boolean getSelected() {
        return selected;
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getDate() {
        return date;
    }

    public String getDayName() {
        return dayName;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
