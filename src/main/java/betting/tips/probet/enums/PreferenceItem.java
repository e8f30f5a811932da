/*
 * Describes one row of the preferences screen by an int code from 0 to 3 and supplies its title
 * resource, layout resource, optional address, and whether it has a switch with a storage key.
 * Only REMEMBER_FILTERS has a switch and key, and only TERMS and PRIVACY have an address.
 * CHANGE_PHOTO alone uses its own layout, and it gets R.string.empty as its title.
 */
package betting.tips.probet.enums;

import betting.tips.probet.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PreferenceItem {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Item {
    }

    public static final int CHANGE_PHOTO = 0;
    public static final int REMEMBER_FILTERS = 1;
    public static final int TERMS = 2;
    public static final int PRIVACY = 3;

    @PreferenceItem.Item
    private int item = CHANGE_PHOTO;

    public PreferenceItem(@PreferenceItem.Item int item) {
        this.item = item;
    }

    public boolean isEqual(@PreferenceItem.Item int item) {
        return this.item == item;
    }

    public @PreferenceItem.Item int getItem() {
        return item;
    }

    public int title() {
        switch (item) {
            case REMEMBER_FILTERS:
                return R.string.remember_filters;
            case TERMS:
                return R.string.terms_and_conditions;
            case PRIVACY:
                return R.string.privacy_policy;
        }

        return R.string.empty;
    }

    public String url() {
        switch (item) {
            case TERMS:
                return "https://sportsapp.example/terms";
            case PRIVACY:
                return "https://sportsapp.example/privacy";
        }

        return null;
    }

    public int cellType() {
        switch (item) {
            case CHANGE_PHOTO:
                return R.layout.view_group_change_photo;
        }

        return R.layout.view_group_setting;
    }

    public boolean hasSwitch() {
        return item == REMEMBER_FILTERS;
    }

    /**
     * Returns the same key string as SettingsItem.key(). It returns null for every row where
     * hasSwitch() is false.
     */
    public String key() {
        switch (item) {
            case REMEMBER_FILTERS:
                return "REMEMBER_FILTERS";
        }

        return null;
    }
}
