/*
 * Wraps one of three poll choices, home, draw and away (codes 0 to 2), and gives each two string
 * forms: a lowercase key from totalKey() and a short tip code from tip(). Any other code maps both
 * forms to "".
 */
package betting.tips.probet.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PollItem {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Item {
    }

    public static final int HOME         = 0;
    public static final int DRAW         = 1;
    public static final int AWAY         = 2;

    @PollItem.Item
    private int item = HOME;

    public PollItem(@PollItem.Item int item) {
        this.item = item;
    }

    public boolean isEqual(@PollItem.Item int item) {
        return this.item == item;
    }

    public @PollItem.Item int getItem() {
        return item;
    }

    public String totalKey() {
        switch (item) {
            case HOME:
                return "home";
            case DRAW:
                return "draw";
            case AWAY:
                return "away";
            default:
                return "";
        }
    }

    /**
     * The codes "1", "x" and "2" are the same strings FilterItem.tipKey() returns for its home,
     * draw and away rows.
     */
    public String tip() {
        switch (item) {
            case HOME:
                return "1";
            case DRAW:
                return "x";
            case AWAY:
                return "2";
            default:
                return "";
        }
    }
}
