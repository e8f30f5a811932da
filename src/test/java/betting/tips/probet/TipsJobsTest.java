/*
 * Robolectric tests that drive the tips tab of MainActivity end to end. Each test stores a country
 * and launches the app through startTips, then taps dates, leagues, banners and rows while polling
 * the list text with AppRun until the expected answer shows. started drains the activities the app
 * has launched to find a given one, and refresh fires the pull-to-refresh listener directly.
 * predictions calls PredictionAPIManager with no screen, so its item layout can be checked on its
 * own. FilterStore and CurrentUser are singletons shared by every test, so setUp and tearDown
 * reload the stored filters around each one.
 */
package betting.tips.probet;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import betting.tips.probet.activities.AuthActivity;
import betting.tips.probet.activities.BrowserActivity;
import betting.tips.probet.activities.MainActivity;
import betting.tips.probet.enums.SettingsItem;
import betting.tips.probet.fragments.PredictionsFragment;
import betting.tips.probet.models.CalendarDate;
import betting.tips.probet.models.League;
import betting.tips.probet.models.user.CurrentUser;
import betting.tips.probet.models.user.User;
import betting.tips.probet.network.predictions.PredictionAPIManager;
import betting.tips.probet.network.videos.VideosAPIManager;
import betting.tips.probet.utilities.CountryStore;
import betting.tips.probet.utilities.FilterStore;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tall screen, so the whole tips list is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class TipsJobsTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Set by startTips; the tests that pause, destroy or inspect the activity use it, so it holds
     * a value only after startTips has run.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        AppRun.freshInstall();
        // Reloads the stored filters into the singleton, so filter changes an earlier test left in
        // memory do not reach this one.
        FilterStore.getInstance().getFilters(app);
    }

    /** The filters live on in memory: leave them as stored. */
    @After
    public void tearDown() {
        FilterStore.getInstance().getFilters(app);
    }

    @Test
    public void tipsTabShowsDatesLeaguesAndMatches() throws Exception {
        View tips = startTips("za");
        RecyclerView dates = tips.findViewById(R.id.calendarRecyclerView);
        RecyclerView list = tips.findViewById(R.id.predictionsRecyclerView);
        // The strip's first date is two days before today in UTC. Each date cell reads as the
        // upper-cased English weekday, then month and day on the next line.
        LocalDate first = LocalDate.now(ZoneOffset.UTC).minusDays(2);
        assertEquals(5, dates.getAdapter().getItemCount());
        assertTrue(AppRun.texts(dates).startsWith(first.format(DateTimeFormatter.ofPattern("EEE", Locale.ENGLISH)).toUpperCase()
                + "\n" + first.format(DateTimeFormatter.ofPattern("MMM dd", Locale.ENGLISH)) + "\n"));
        assertTrue(AppRun.texts(list).startsWith("SOUTH AFRICA: PREMIERSHIP\nHighveld Stars\nCape Coast FC\nFT\n"));

        // Tapping the third date loads that day's tips; the wait polls until a team listed only on
        // that day appears.
        dates.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(list).contains("Durban Tide")));
        String shown = AppRun.texts(list);
        // (?s) lets . cross newlines, so the pattern fixes only the order: the sign-in row after
        // the first league and the Highlights block after the third, as
        // createItemsPlacesAuthRowAndVideoBlocks checks at model level.
        assertTrue(shown, shown.matches("(?s)SPAIN: PRIMERA LIGA\n.*Sign in\n.*SOUTH AFRICA.*ENGLAND.*Highlights.*GERMANY.*"));
        list.findViewById(R.id.signInTxt).performClick();
        // Tapping the auth row opens AuthActivity with signInMode set to true.
        assertTrue(started(AuthActivity.class).getBooleanExtra("signInMode", false));

        // A day the server has nothing for, as a date of the strip gives it, then pulled again.
        Date empty = Date.from(LocalDate.now(ZoneOffset.UTC).plusDays(2).atStartOfDay(ZoneOffset.UTC).toInstant());
        ((PredictionsFragment) FragmentManager.findFragment(tips)).didPressedDate(new CalendarDate("", "", empty, false));
        // The refresh fetches that empty day; the checks below expect the no-tips layout, a
        // stopped spinner and no row text.
        refresh(tips);
        assertTrue(AppRun.waitFor(() -> tips.findViewById(R.id.noTipsLayout).getVisibility() == View.VISIBLE));
        assertFalse(((SwipeRefreshLayout) tips.findViewById(R.id.pullToRefresh)).isRefreshing());
        assertEquals("", AppRun.texts(list));
    }

    @Test
    public void leagueDrawerFiltersTipsAndShowsBanner() {
        View tips = startTips("za");
        // The tips view's context is the hosting MainActivity, whose left button opens the league
        // list.
        MainActivity main = (MainActivity) tips.getContext();
        main.findViewById(R.id.leftBtn).performClick();
        RecyclerView leagues = main.findViewById(R.id.leaguesRecyclerView);
        View banner = main.findViewById(R.id.bannerView);
        // The test waits for the banner, since it turns visible some time after the list opens.
        assertTrue(AppRun.waitFor(() -> banner.getVisibility() == View.VISIBLE));
        // All games carries the total of the five leagues: 5 + 4 + 3 + 3 + 4 = 19.
        assertEquals("All games\n19\nEngland: Premier Division\n5\nSpain: Primera Liga\n4\nGermany: Erste Liga\n3\n"
                + "Italy: Lega Calcio\n3\nSouth Africa: Premiership\n4\n", AppRun.texts(leagues));

        // Position 0 is All games, so position 5 is the sixth row, South Africa.
        leagues.findViewHolderForAdapterPosition(5).itemView.performClick();
        RecyclerView list = tips.findViewById(R.id.predictionsRecyclerView);
        // With a single league left, that league is also the last one, so Sign up and then the
        // Highlights block follow it.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(list).contains("Sign up\nHighlights\n")));
        assertTrue(AppRun.texts(list).startsWith("SOUTH AFRICA: PREMIERSHIP\nHighveld Stars\n"));
        // An England pairing from the full list must be gone once the list is filtered.
        assertFalse(AppRun.texts(list).contains("Northbridge FC\nEastport United"));
        // Picking one league cuts the date strip from five dates to three.
        assertEquals(3, ((RecyclerView) tips.findViewById(R.id.calendarRecyclerView)).getAdapter().getItemCount());

        banner.performClick();
        // The banner tap opens BrowserActivity with the country's offer address in its url extra.
        Intent browser = started(BrowserActivity.class);
        assertEquals("https://bet.example/za/offer", browser.getStringExtra("url"));
    }

    @Test
    public void offlineTipsShowTheLastFetched() {
        View tips = startTips("za");
        RecyclerView list = tips.findViewById(R.id.predictionsRecyclerView);
        // A null active network makes the device read as offline for the next tap.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ((RecyclerView) tips.findViewById(R.id.calendarRecyclerView)).findViewHolderForAdapterPosition(2).itemView.performClick();
        // Waits for the list to leave its online form; the outcome is decided by the assertion
        // below, not by this wait.
        AppRun.waitFor(() -> !AppRun.texts(list).contains("Sign in"));
        String shown = AppRun.texts(list);
        // Offline, the tap on the third date keeps the tips fetched at start, with both teams
        // present, and that day's Durban Tide never appears.
        assertTrue(shown, shown.contains("Highveld Stars") && shown.contains("Northbridge FC") && !shown.contains("Durban Tide"));
    }

    /** Back while a pull-to-refresh loads: the answer still arrives and ends the refresh. */
    @Test
    public void leavingWhileTipsLoadDoesNotCrash() throws Exception {
        View tips = startTips("za");
        refresh(tips);
        // Pause, stop and destroy run while the refresh request is still pending, so its answer
        // lands on a destroyed activity.
        main.pause().stop().destroy();
        // The test passes if the answer still arrives and turns the spinner off without throwing.
        assertTrue(AppRun.waitFor(() -> !((SwipeRefreshLayout) tips.findViewById(R.id.pullToRefresh)).isRefreshing()));
    }

    /** Today Spain's tips are x and 2: with Draw and Away win off, Spain shows no bare header. */
    @Test
    public void leagueWithAllTipsFilteredOutIsHidden() {
        View tips = startTips("za");
        // FilterStore is a singleton, so these changes reach the list already on screen; tearDown
        // reloads the stored filters afterwards.
        FilterStore.getInstance().updateFilter("DRAW", false);
        FilterStore.getInstance().updateFilter("AWAY_WIN", false);
        ((RecyclerView) tips.findViewById(R.id.calendarRecyclerView)).findViewHolderForAdapterPosition(2).itemView.performClick();
        AppRun.waitFor(() -> !main.get().pd.isShowing());
        String shown = AppRun.texts(tips.findViewById(R.id.predictionsRecyclerView));
        // South Africa, not Spain, now heads the list, since all of Spain's tips today are
        // filtered out.
        assertTrue(shown, shown.startsWith("SOUTH AFRICA: PREMIERSHIP\n") && !shown.contains("SPAIN"));
    }

    /**
     * A logged-out user gets the auth row after the first league; five videos follow the third
     * league, or the last one when there are fewer than three; no videos, no block.
     */
    @Test
    public void createItemsPlacesAuthRowAndVideoBlocks() {
        // Today's date in UTC, as yyyy-MM-dd.
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        ArrayList<Object> videos = new ArrayList<>();
        // Loads the videos first and waits for the callback, so the list read below is filled.
        VideosAPIManager.getInstance().getVideos(v -> videos.add(v));
        assertTrue(AppRun.waitFor(() -> !videos.isEmpty()));
        // A copy of the first five videos, so clearing the manager's list later does not change
        // what is compared.
        Object firstFive = new ArrayList<>(VideosAPIManager.getInstance().getVideos().subList(0, 5));

        // Logged out with no league id, there are five leagues: the auth row closes the first, the
        // video block closes the third, and there is one of each in all.
        ArrayList<League> leagues = predictions(today, null);
        assertEquals(5, leagues.size());
        assertTrue(last(leagues.get(0)) instanceof SettingsItem);
        assertEquals(firstFive, last(leagues.get(2)));
        assertEquals(1, count(leagues, SettingsItem.class));
        assertEquals(1, count(leagues, ArrayList.class));

        // League 200 alone leaves one league, fewer than three, so the video block follows that
        // last league.
        leagues = predictions(today, 200);
        assertEquals(1, leagues.size());
        assertEquals("South Africa: Premiership", leagues.get(0).getName());
        assertEquals(firstFive, last(leagues.get(0)));

        // Signing a user in and emptying the video list must remove both extras.
        CurrentUser.getInstance().setUser(app, new Gson().fromJson("{\"id\":1,\"name\":\"Test User\"}", User.class));
        VideosAPIManager.getInstance().getVideos().clear();
        leagues = predictions(today, null);
        assertEquals(5, leagues.size());
        assertEquals(0, count(leagues, SettingsItem.class));
        assertEquals(0, count(leagues, ArrayList.class));
        // Fetches the videos again after the clear above and waits for the callback, which empties
        // the local list, so the fetch is done before the test ends.
        VideosAPIManager.getInstance().getVideos(v -> videos.clear());
        assertTrue(AppRun.waitFor(videos::isEmpty));
    }

    /** Launches the app with this stored country and returns the tips tab once it shows tips. */
    private View startTips(String country) {
        // Stores the country as a Locale with an empty language and only the region set.
        CountryStore.getInstance().setCountry(app, new Locale("", country), true);
        AppRun.launch();
        // Takes the MainActivity intent that the launch starts and builds that activity from it;
        // setup runs it through create, start and resume.
        Intent intent = started(MainActivity.class);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        View tips = null;
        // Picks the PredictionsFragment among the attached fragments. Without one, tips stays null
        // and the lookup below throws.
        for (Object fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PredictionsFragment) {
                tips = ((PredictionsFragment) fragment).getView();
            }
        }
        View list = tips.findViewById(R.id.predictionsRecyclerView);
        // A row showing FT marks that the first tips have been drawn.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(list).contains("FT")));
        return tips;
    }

    /** Waits for the app to start an activity of this class, passing over the others it starts. */
    private Intent started(Class<?> expected) {
        // A one-slot array, so the lambda can hand back the intent.
        Intent[] found = new Intent[1];
        AppRun.waitFor(() -> {
            // Each check drains every started activity. Activities of other classes are taken off
            // the queue and dropped, so a later call cannot find them.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (expected.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        // Fails when the wait ends without a match.
        assertNotNull(found[0]);
        return found[0];
    }

    /** Pulls the list down, as the user does to refresh it. */
    private void refresh(View tips) throws Exception {
        SwipeRefreshLayout pull = tips.findViewById(R.id.pullToRefresh);
        // SwipeRefreshLayout keeps its listener in a private field; reflection fetches it so
        // onRefresh runs as it would after a real swipe.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is set on first, as a swipe does, so tests can check that the load turns it
        // off.
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
    }

    /**
     * Asks PredictionAPIManager for one day in country za, optionally narrowed to one league id,
     * and waits for the list the callback hands back.
     */
    private ArrayList<League> predictions(String date, Integer leagueId) {
        ArrayList<League>[] out = new ArrayList[1];
        PredictionAPIManager.getInstance().getPredictions(app, date, "za", leagueId, leagues -> out[0] = leagues);
        assertTrue(AppRun.waitFor(() -> out[0] != null));
        return out[0];
    }

    private static Object last(League league) {
        // Returns the last item of a league; throws on a league with no items.
        return league.getItems().get(league.getItems().size() - 1);
    }

    private static int count(ArrayList<League> leagues, Class<?> kind) {
        int count = 0;
        for (League league : leagues) {
            for (Object item : league.getItems()) {
                // isInstance also counts subclasses, so any ArrayList item counts as a video
                // block.
                count += kind.isInstance(item) ? 1 : 0;
            }
        }
        return count;
    }
}
