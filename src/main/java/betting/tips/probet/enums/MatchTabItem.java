/*
 * Wraps one of three match-screen tab codes, 0 to 2, and maps it to a title string resource. Any
 * other code gets R.string.empty.
 */
package betting.tips.probet.enums;

import betting.tips.probet.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MatchTabItem {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Item {
    }

    public static final int PREDICTIONS = 0;
    public static final int FACTS = 1;
    public static final int COMMENTS = 2;

    @MatchTabItem.Item
    private int item = PREDICTIONS;

    public MatchTabItem(@MatchTabItem.Item int item) {
        this.item = item;
    }

    /**
     * Compares only the stored code, and equals() is not overridden, so two instances with the
     * same code are not equal under equals().
     */
    public boolean isEqual(@MatchTabItem.Item int item) {
        return this.item == item;
    }

    public @MatchTabItem.Item int getItem() {
        return item;
    }

    public int getTitle() {
        switch (item) {
            case PREDICTIONS:
                return R.string.predictions;
            case FACTS:
                return R.string.team_facts;
            case COMMENTS:
                return R.string.comments;
        }

        return R.string.empty;
    }

    /**
     * Returns false for every tab, whatever its code.
     */
    public boolean isNew() {
        return false;
    }
}
