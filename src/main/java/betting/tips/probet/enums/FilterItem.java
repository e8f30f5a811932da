/*
 * Wraps one int code naming a row of the filter screen and maps it to a title string resource, a
 * storage key, an optional list of choice resources and a tip code. value() ties these together by
 * reading the stored setting from the FilterStore singleton under key(). Rows that have an items()
 * list are read as a chosen index, and every other row is read as an on/off value. A code outside
 * 0 to 7 is still accepted and falls through to the default branches, giving R.string.empty, an
 * empty key and tip, and no list.
 */
package betting.tips.probet.enums;

import betting.tips.probet.R;
import betting.tips.probet.utilities.FilterStore;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FilterItem {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Item {
    }

    /**
     * Codes run from 0 to 7. BET_TYPE and SORT_LEAGUES are the only rows with a choice list, and
     * DOUBLE_CHANCE is the one outcome row with no tip code.
     */
    public static final int BET_TYPE = 0;
    public static final int SORT_LEAGUES = 1;
    public static final int HOME_WIN = 2;
    public static final int DRAW = 3;
    public static final int AWAY_WIN = 4;
    public static final int DOUBLE_CHANCE = 5;
    public static final int OVER = 6;
    public static final int UNDER = 7;

    @FilterItem.Item
    private int item = BET_TYPE;

    /**
     * This is the only constructor, so the field initializer above is always replaced by the code
     * passed in.
     */
    public FilterItem(@FilterItem.Item int item) {
        this.item = item;
    }

    public boolean isEqual(@FilterItem.Item int item) {
        return this.item == item;
    }

    public @FilterItem.Item int getItem() {
        return item;
    }

    public int title() {
        switch (item) {
            case BET_TYPE:
                return R.string.bet_type;
            case SORT_LEAGUES:
                return R.string.sort_leagues;
            case HOME_WIN:
                return R.string.home_win;
            case DRAW:
                return R.string.draw_win;
            case AWAY_WIN:
                return R.string.away_win;
            case DOUBLE_CHANCE:
                return R.string.double_chance;
            case OVER:
                return R.string.over;
            case UNDER:
                return R.string.under;
            default:
                return R.string.empty;
        }
    }

    // Selected option for list filters, stored switch state for the others
    public Object value() {
        // items() is non-null only for BET_TYPE and SORT_LEAGUES, and it builds a new array on
        // each call, so this branch builds it twice. The stored number is cast to int and used as
        // an index, so it must lie inside the list. For BET_TYPE a stored 1 yields
        // R.string.over_under, while a stored 3 throws ArrayIndexOutOfBoundsException.
        if (items() != null) {
            return items()[(int) FilterStore.getInstance().getFilter(key(), 0)];
        } else {
            // Rows without a list pass true to getFilter, where list rows pass 0.
            return FilterStore.getInstance().getFilter(key(), true);
        }
    }

    public int[] items() {
        switch (item) {
            case BET_TYPE:
                return new int[]{
                        R.string.home_away_win,
                        R.string.over_under,
                        R.string.score_prediction
                };
            case SORT_LEAGUES:
                return new int[]{
                        R.string.top_leagues,
                        R.string.alphabetically
                };
            default:
                return null;
        }
    }

    /**
     * Each key spells out its constant's name. Changing a string here makes value() read under the
     * new key rather than whatever FilterStore already holds under the old one.
     */
    public String key() {
        switch (item) {
            case BET_TYPE:
                return "BET_TYPE";
            case SORT_LEAGUES:
                return "SORT_LEAGUES";
            case HOME_WIN:
                return "HOME_WIN";
            case DRAW:
                return "DRAW";
            case AWAY_WIN:
                return "AWAY_WIN";
            case DOUBLE_CHANCE:
                return "DOUBLE_CHANCE";
            case OVER:
                return "OVER";
            case UNDER:
                return "UNDER";
            default:
                return "";
        }
    }

    /**
     * Only the three result rows and the two goal-line rows return a code. DOUBLE_CHANCE, like
     * BET_TYPE and SORT_LEAGUES, returns "".
     */
    public String tipKey() {
        switch (item) {
            case HOME_WIN:
                return "1";
            case DRAW:
                return "x";
            case AWAY_WIN:
                return "2";
            case OVER:
                return "Over\n2.5";
            case UNDER:
                return "Under\n2.5";
            default:
                return "";
        }
    }
}
