/*
 * Tests browsing from the launcher under Robolectric: the filters screen, the odds tab, the news
 * tab and the paging of a league's news. The class-level tall-screen qualifier lets each list lay
 * out every row, so tests can reach rows through getChildAt. setUp does a fresh install and stores
 * the country NG, so AppRun.startMain reaches the tips list with no offer covering it. Some tests
 * start the whole app, and others build one activity or fragment directly. filterRow finds a
 * filter row by its title string, settle idles the looper for half a second so that any extra
 * server request would show, and cancelPicker taps a dialog's negative button.
 */
package betting.tips.probet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import betting.tips.probet.activities.BrowserActivity;
import betting.tips.probet.activities.FiltersActivity;
import betting.tips.probet.activities.LeagueNewsActivity;
import betting.tips.probet.activities.MainActivity;
import betting.tips.probet.activities.MatchDetailsActivity;
import betting.tips.probet.fragments.NewsFragment;
import betting.tips.probet.models.League;
import betting.tips.probet.models.Match;
import betting.tips.probet.models.news.Article;
import betting.tips.probet.utilities.CountryStore;
import betting.tips.probet.utilities.FilterStore;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 5 (filters), 6 (odds tab) and 7 (news tab), run from the launcher, and the paging of a
 * league's news. A tall screen lays out every row of a day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class BrowseJobsTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        // Restarts from a clean state: server up, location allowed, no signed-in user and no
        // pending notification match or URL.
        AppRun.freshInstall();
        // ng has no splash offer to cover the main screen
        CountryStore.getInstance().setCountry(app, new Locale("", "NG"), true);
    }

    @Test
    public void filtersDoneReloadsTipsAndCancelLeavesThem() {
        MainActivity main = AppRun.startMain();
        View tips = main.findViewById(R.id.predictionsRecyclerView);
        // Day -2: 103 (tip 2) of the favourite league first, then 101 (tip 1)
        assertTrue(AppRun.waitFor(() -> AppRun.texts(tips).contains("Highveld Stars")));

        // The right toolbar button opens FiltersActivity, which follow then builds from the queued
        // intent.
        main.findViewById(R.id.rightBtn).performClick();
        FiltersActivity filters = AppRun.follow(FiltersActivity.class);
        // The away-win switch is toggled, then Cancel is pressed; the tips must be the same when
        // the day reloads.
        filterRow(filters, R.string.away_win).findViewById(R.id.filterSwitch).performClick();
        filters.findViewById(R.id.cancelBtn).performClick();
        assertTrue(filters.isFinishing());
        // Tapping the day reloads it with the filters Cancel left
        ((RecyclerView) main.findViewById(R.id.calendarRecyclerView)).getChildAt(0).performClick();
        // main.pd is the progress dialog shown while the day reloads; the list is read only after
        // it closes.
        AppRun.waitFor(() -> !main.pd.isShowing());
        assertTrue(AppRun.texts(tips).contains("Highveld Stars"));

        main.findViewById(R.id.rightBtn).performClick();
        filters = AppRun.follow(FiltersActivity.class);
        filterRow(filters, R.string.away_win).findViewById(R.id.filterSwitch).performClick();
        // Done applies the toggled switch, so the reloaded tips drop the earlier match and show a
        // different one.
        filters.findViewById(R.id.doneBtn).performClick();
        assertTrue(AppRun.waitFor(() -> !AppRun.texts(tips).contains("Highveld Stars")));
        assertTrue(AppRun.texts(tips).contains("Northbridge FC\nEastport United"));
    }

    @Test
    public void filterPickerCancelKeepsChoiceAndLockedBetTypeAsksToUnlock() {
        // Loads the stored filters into FilterStore first, because the activity is built on its
        // own, without the launcher.
        FilterStore.getInstance().getFilters(app);
        FiltersActivity filters = Robolectric.buildActivity(FiltersActivity.class).setup().get();

        filterRow(filters, R.string.sort_leagues).performClick();
        cancelPicker();
        // Cancelling the sort picker must keep index 0, and the row's right-hand text must stay on
        // the top-leagues label.
        assertEquals(0, FilterStore.sortLeagues());
        assertEquals(app.getString(R.string.top_leagues),
                ((TextView) filterRow(filters, R.string.sort_leagues).findViewById(R.id.rightTxt)).getText().toString());

        filterRow(filters, R.string.bet_type).performClick();
        cancelPicker();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        filterRow(filters, R.string.bet_type).performClick();
        // Item 1 of the bet-type picker is locked for this signed-out device; picking it opens the
        // Premium Feature dialog, and the stored bet type stays at 0.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Premium Feature", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(0, FilterStore.betType());
    }

    /** On a short screen a switch row can reuse a list row's view: tapping it opens no picker. */
    @Test
    @Config(qualifiers = "w360dp-h200dp")
    public void switchRowInARecycledListRowOpensNoPicker() {
        FilterStore.getInstance().getFilters(app);
        FiltersActivity filters = Robolectric.buildActivity(FiltersActivity.class).setup().get();
        RecyclerView list = filters.findViewById(R.id.filtersRecyclerView);
        // Forty scrolls of 20 pixels move through the short list, clicking every row that shows a
        // switch; no picker may open, so the latest dialog must stay null.
        for (int i = 0; i < 40; i++) {
            list.scrollBy(0, 20);
            for (int row = 0; row < list.getChildCount(); row++) {
                View filterSwitch = list.getChildAt(row).findViewById(R.id.filterSwitch);
                if (filterSwitch != null && filterSwitch.getVisibility() == View.VISIBLE) {
                    list.getChildAt(row).performClick();
                }
            }
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void oddsTabShowsMatchesWithOddsPerDateAndOpensDetails() {
        MainActivity main = AppRun.startMain();
        main.findViewById(R.id.oddsBtn).performClick();
        RecyclerView odds = main.findViewById(R.id.oddsRecyclerView);
        // Days with odds: -1 (104), today (107, 108, 109, 112, 114), +1, +3
        assertTrue(AppRun.waitFor(() -> AppRun.texts(odds).contains("Kingsford City")));
        // The first odds day has a single match, and the date strip holds the four days that have
        // odds.
        assertEquals(1, odds.getAdapter().getItemCount());
        RecyclerView strip = (RecyclerView) ((View) odds.getParent().getParent()).findViewById(R.id.calendarRecyclerView);
        assertEquals(4, strip.getAdapter().getItemCount());

        // The second day in the strip is today, which the comment above lists with five matches.
        strip.getChildAt(1).performClick();
        assertTrue(AppRun.waitFor(() -> odds.getAdapter().getItemCount() == 5));
        assertTrue(AppRun.texts(odds).contains("Valle Verde CF"));

        // Tapping the first odds row starts MatchDetailsActivity with that match as a parcel.
        odds.getChildAt(0).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(MatchDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(107, (int) ((Match) details.getParcelableExtra("match")).getId());
    }

    @Test
    public void newsTabOpensArticlesAndLeagueNews() {
        MainActivity main = AppRun.startMain();
        main.findViewById(R.id.newsBtn).performClick();
        RecyclerView news = main.findViewById(R.id.newsRecyclerView);
        assertTrue(AppRun.waitFor(() -> AppRun.texts(news).contains("ENGLAND: PREMIER DIVISION")));
        // Reads the whole pager's text: one article appears, another does not, and the empty-state
        // text is absent.
        String shown = AppRun.texts(main.findViewById(R.id.customviewpager));
        assertTrue(shown.contains("Ashworth Rovers coach praises young squad"));
        assertFalse(shown.contains("Ashworth Rovers and Northbridge FC share the points"));
        assertFalse(shown.contains("No news right now"));

        // Each league section has its own nested news list; tapping its first article opens
        // BrowserActivity with that article as a parcel.
        View england = news.getChildAt(0);
        ((RecyclerView) england.findViewById(R.id.newsRecyclerView)).getChildAt(0).performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://news.example/1/northbridge-fc-beat-eastport-united-to-climb-the-table",
                ((Article) browser.getParcelableExtra("article")).getLink());

        // Read more opens LeagueNewsActivity for that league, which shows the league's title and
        // loads its articles.
        england.findViewById(R.id.readMoreBtn).performClick();
        LeagueNewsActivity leagueNews = AppRun.follow(LeagueNewsActivity.class);
        assertNotNull(leagueNews);
        assertTrue(AppRun.texts(leagueNews.getWindow().getDecorView()).contains("ENGLAND: PREMIER DIVISION"));
        assertTrue(AppRun.waitFor(() -> AppRun.texts(leagueNews.findViewById(R.id.newsRecyclerView))
                .contains("Northbridge FC beat Eastport United to climb the table")));
    }

    /** A news tab made visible before its view exists fetches once the view is made. */
    @Test
    public void newsTabShownBeforeItsViewFetchesWhenTheViewIsMade() {
        MainActivity main = AppRun.startMain();
        NewsFragment tab = new NewsFragment();
        // Marks the fragment visible before it is attached, then settles so that any early fetch
        // attempt has passed, before the view is created by commitNow.
        tab.setUserVisibleHint(true);
        settle();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(tab.getView()).contains("ENGLAND: PREMIER DIVISION")));
    }

    /**
     * League 1 has 12 articles in pages of 5 and the screen shows about three: the next page comes
     * once the last row shows, and none after page 3.
     */
    @Test
    @Config(qualifiers = "w360dp-h200dp")
    public void leagueNewsLoadsNextPageAtTheEndAndStopsAtTheLast() {
        // Gson builds the League from JSON, and it is passed as the "league" extra that
        // LeagueNewsActivity reads.
        League league = new Gson().fromJson("{\"id\":1,\"name\":\"England: Premier Division\"}", League.class);
        Intent intent = new Intent(app, LeagueNewsActivity.class).putExtra("league", league);
        LeagueNewsActivity activity = Robolectric.buildActivity(LeagueNewsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.newsRecyclerView);
        assertTrue(AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5));
        // After the first five arrive, settling and still counting five shows that no second page
        // was fetched without a scroll.
        settle();
        assertEquals(5, list.getAdapter().getItemCount());

        // Each scroll to the last row triggers the next page: 12 articles in pages of 5 give
        // counts of 5, then 10, then 12.
        for (int expected : new int[]{10, 12}) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            assertTrue(AppRun.waitFor(() -> list.getAdapter().getItemCount() == expected));
        }
        // Scrolling to index 11, the last article, and settling again must leave the count at 12,
        // so no fourth page is requested.
        list.scrollToPosition(11);
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(AppRun.texts(list).contains("Preview: Ashworth Rovers host Northbridge FC"));
    }

    /** The filter row whose title is this string. */
    private View filterRow(Activity filters, int title) {
        RecyclerView list = filters.findViewById(R.id.filtersRecyclerView);
        // Waits until the list has bound some rows; only laid-out rows are searched, so a row off
        // screen raises the AssertionError.
        AppRun.waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleTxt = list.getChildAt(i).findViewById(R.id.titleTxt);
            if (titleTxt != null && titleTxt.getText().toString().equals(filters.getString(title))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no filter row " + filters.getString(title));
    }

    /** Gives the app time to ask the server for more, if it does. */
    private void settle() {
        long end = System.currentTimeMillis() + 500;
        // The condition turns true only once the half second has passed, so waitFor keeps idling
        // the looper the whole time.
        AppRun.waitFor(() -> System.currentTimeMillis() > end);
    }

    private void cancelPicker() {
        // Presses the negative button of the latest dialog, then idles once so the dismissal runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppRun.waitFor(() -> true);
    }
}
