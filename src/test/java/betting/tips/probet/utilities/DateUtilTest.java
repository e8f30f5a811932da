/*
 * Runs DateUtil's parsing and formatting and the date strip from PredictionAPIManager under
 * Robolectric, with the JVM default time zone switched to zones on either side of UTC. Each test
 * sets the default zone itself, and tearDown puts back the zone captured when the test instance
 * was built.
 */
package betting.tips.probet.utilities;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import betting.tips.probet.AppRun;
import betting.tips.probet.models.CalendarDate;
import betting.tips.probet.network.predictions.PredictionAPIManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    /**
     * JUnit makes a new instance for each test method, so this holds the zone in force before that
     * test changed it.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(deviceZone);
    }

    /** The date strip asks for the same days the server gave, west and east of UTC. */
    @Test
    public void serverDaysStayTheSameDaysInAnyZone() {
        AppRun.startServer();
        Application app = ApplicationProvider.getApplicationContext();
        // Taken in UTC rather than the default zone, so the expected day does not move with the
        // zones set below; LocalDate.toString gives yyyy-MM-dd, e.g. 2024-05-02.
        String first = LocalDate.now(ZoneOffset.UTC).minusDays(2).toString();
        // Los Angeles is behind UTC and Kiritimati fourteen hours ahead, so for part of each day
        // their local dates differ from the UTC date.
        for (String zone : new String[]{"America/Los_Angeles", "Pacific/Kiritimati"}) {
            TimeZone.setDefault(TimeZone.getTimeZone(zone));
            ArrayList<CalendarDate> dates = new ArrayList<>();
            PredictionAPIManager.getInstance().getDates(app, null, null, dates::addAll);
            // getDates answers later through the callback, so the list is polled until it fills.
            assertTrue(AppRun.waitFor(() -> !dates.isEmpty()));
            assertEquals(zone, first, dates.get(0).getDateStr(app));
            // substring(8) of "2024-05-02" is "02", the day of the month.
            assertEquals(zone, first.substring(8), dates.get(0).getDate().substring(4));
        }
    }

    /** Start times carry no zone and are UTC; they show in the device's zone. */
    @Test
    public void startTimesAreUtcAndShowInTheDeviceZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("Africa/Johannesburg"));
        Date start = DateUtil.getDateFromStringWithFormat("yyyy-MM-dd HH:mm:ss ZZZ", "2024-05-02 15:00:00 +0000");
        // 2024-05-02 00:00 UTC is 1714608000000 ms, and adding 15 hours (54000000 ms) gives this
        // value.
        assertEquals(1714662000000L, start.getTime());
        // A date without a zone parses as UTC midnight; a Johannesburg (UTC+2) midnight would be
        // 7200000 ms less.
        assertEquals(1714608000000L, DateUtil.getDateFromStringWithFormat("yyyy-MM-dd", "2024-05-02").getTime());
        // 15:00 UTC plus Johannesburg's two-hour offset.
        assertEquals("17:00", DateUtil.getTime(start));
        // Null and unparseable text both give null instead of an exception.
        assertNull(DateUtil.getDateFromStringWithFormat("yyyy-MM-dd", null));
        assertNull(DateUtil.getDateFromStringWithFormat("yyyy-MM-dd", "tomorrow"));
    }

    /** Names follow the app language; no date gives an empty text and no format gives yyyy-MM-dd. */
    @Test
    public void formatsFollowTheAppLanguage() {
        Date start = DateUtil.getDateFromString("yyyy-MM-dd", "2024-05-02");
        assertEquals("THU May 02", DateUtil.getStringFromDateWithFormat("EEE", start, "en").toUpperCase()
                + " " + DateUtil.getStringFromDateWithFormat("MMM dd", start, "en"));
        // The Spanish names come out in lower case, unlike the English ones above.
        assertEquals("jue may 02", DateUtil.getStringFromDateWithFormat("EEE MMM dd", start, "es"));
        assertEquals("", DateUtil.getStringFromDateWithFormat("MMM dd", null, "en"));
        assertEquals("2024-05-02", DateUtil.getDateOnly(start, null, "en"));
        assertEquals("", DateUtil.getDateOnly(null, null, "en"));
    }
}
