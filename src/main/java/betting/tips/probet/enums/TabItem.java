/*
 * Wraps one of five tab codes, 0 to 4, and offers only an equality check and the raw code. Unlike
 * the other item classes, it maps nothing to resources, keys or addresses.
 */
package betting.tips.probet.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TabItem {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Item {
    }

    public static final int TIPS = 0;
    public static final int ODDS = 1;
    public static final int NEWS = 2;
    public static final int ALERTS = 3;
    public static final int SETTINGS = 4;


    @TabItem.Item
    private int item = TIPS;

    public TabItem(@TabItem.Item int item) {
        this.item = item;
    }

    public boolean isEqual(@TabItem.Item int item) {
        return this.item == item;
    }

    public @TabItem.Item int getItem() {
        return item;
    }
}
