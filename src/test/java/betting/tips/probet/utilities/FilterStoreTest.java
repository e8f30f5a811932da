/*
 * Exercises the store returned by FilterStore.getInstance. Changes go in through updateFilter,
 * keyed by FilterItem's key, and are read back through the static accessors availableTips, betType
 * and sortLeagues. League order is checked against predictions fetched from the local server.
 * setUp calls getFilters before each test, so every test starts from the filters stored at that
 * moment.
 */
package betting.tips.probet.utilities;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import betting.tips.probet.AppRun;
import betting.tips.probet.enums.FilterItem;
import betting.tips.probet.models.League;
import betting.tips.probet.models.Match;
import betting.tips.probet.network.predictions.PredictionAPIManager;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The filters the tips list is cut and ordered by: the tip set of each bet type, the sort modes,
 * and the reset at start unless the filters are remembered.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterStoreTest {

    /**
     * Robolectric's application context, used for both storage and the network calls.
     */
    private final Context context = ApplicationProvider.getApplicationContext();
    private final FilterStore store = FilterStore.getInstance();

    @Before
    public void setUp() {
        AppRun.startServer();
        store.getFilters(context);
    }

    @Test
    public void availableTipsFollowBetTypeAndSwitches() {
        // With the default bet type: home, away, draw and the two double-chance keys, in this
        // order.
        assertEquals(Arrays.asList("1", "2", "x", "1x", "x2"), FilterStore.availableTips());
        // The draw key is the one a match's tip carries
        assertTrue(FilterStore.availableTips().contains(match("{\"tip\":\"x\"}").tip().toString()));
        set(FilterItem.DRAW, false);
        set(FilterItem.DOUBLE_CHANCE, false);
        // Turning off DRAW and DOUBLE_CHANCE removes x, 1x and x2, so DOUBLE_CHANCE covers both
        // double-chance keys.
        assertEquals(Arrays.asList("1", "2"), FilterStore.availableTips());

        set(FilterItem.BET_TYPE, 1);
        assertEquals(1, FilterStore.betType());
        // Bet type 1 changes the list to over and under 2.5 goals, and each key contains a
        // newline.
        assertEquals(Arrays.asList("Over\n2.5", "Under\n2.5"), FilterStore.availableTips());
        // Goal tips of 2 and 1 make 3 goals, which is above 2.5, so the match's tip has to be the
        // Over key.
        assertTrue(FilterStore.availableTips().contains(
                match("{\"home_goals_tip\":2,\"away_goals_tip\":1}").tip().toString()));
        set(FilterItem.UNDER, false);
        assertEquals(Arrays.asList("Over\n2.5"), FilterStore.availableTips());

        // Score predictions filter nothing by tip
        set(FilterItem.BET_TYPE, 2);
        // Bet type 2 leaves the list empty.
        assertTrue(FilterStore.availableTips().isEmpty());
    }

    @Test
    public void sortModesPutFavouritesFirstOrSortByName() {
        assertEquals(0, FilterStore.sortLeagues());
        // Mode 0 gives this order, which is not alphabetical, for today's leagues served for "gb".
        assertEquals(Arrays.asList("Spain: Primera Liga", "South Africa: Premiership", "England: Premier Division",
                "Germany: Erste Liga", "Italy: Lega Calcio"), todaysLeagues());

        set(FilterItem.SORT_LEAGUES, 1);
        assertEquals(1, FilterStore.sortLeagues());
        // Mode 1 sorts by the whole "Country: League" name, so England comes first and Spain last.
        assertEquals(Arrays.asList("England: Premier Division", "Germany: Erste Liga", "Italy: Lega Calcio",
                "South Africa: Premiership", "Spain: Primera Liga"), todaysLeagues());
    }

    /**
     * Filters saved with Done come back at the next start only while "remember filters" is on,
     * including when it was turned off after this start loaded them.
     */
    @Test
    public void rememberFiltersKeepsThemAtStartAndOffResetsThem() {
        set(FilterItem.HOME_WIN, false);
        // Saved while remember filters is off.
        store.updateFilters(context);
        AppRun.launch();
        // The saved HOME_WIN=false does not survive the start.
        assertTrue(FilterStore.availableTips().contains("1"));

        FilterStore.setRememberFilters(context, true);
        set(FilterItem.HOME_WIN, false);
        store.updateFilters(context);
        AppRun.launch();
        // With remember on, the saved switch survives the start.
        assertFalse(FilterStore.availableTips().contains("1"));

        FilterStore.setRememberFilters(context, false);
        // Saved again after remember was switched off.
        store.updateFilters(context);
        AppRun.launch();
        // Having remember off at the next start is enough to reset the filters.
        assertTrue(FilterStore.availableTips().contains("1"));
    }

    /**
     * Looks up the key of FilterItem id item. The value is a Boolean for switches and an Integer
     * for BET_TYPE and SORT_LEAGUES.
     */
    private void set(int item, Object value) {
        store.updateFilter(new FilterItem(item).key(), value);
    }

    private static Match match(String json) {
        // Fields missing from the JSON keep Gson's defaults, so each call fills only the tip
        // fields under test.
        return new Gson().fromJson(json, Match.class);
    }

    private List<String> todaysLeagues() {
        List<String> names = new ArrayList<>();
        // Today's date in UTC, the same way DateUtilTest works out the server's days.
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        PredictionAPIManager.getInstance().getPredictions(context, today, "gb", null, leagues -> {
            for (League league : leagues) {
                names.add(league.getName());
            }
        });
        // The result of waitFor is ignored, so on a timeout an empty list is returned and the
        // caller's assertEquals fails.
        AppRun.waitFor(() -> !names.isEmpty());
        return names;
    }
}
