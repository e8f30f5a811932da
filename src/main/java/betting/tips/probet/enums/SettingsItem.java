/*
 * Describes one row of the settings screen by an int code from 0 to 11 and derives its title,
 * icon, layout, optional choice list, switch key and address through separate switches. Each
 * method covers a different subset. PROFILE and AUTH have no title or icon and get their own
 * layouts, and TRANSLATIONS alone has a choice list. REMEMBER_FILTERS alone has a switch and key,
 * and TERMS, PRIVACY and DISCLAIMER alone have an address. A caller building a row must handle the
 * empty title, a zero icon, and null lists, keys and addresses.
 */
package betting.tips.probet.enums;

import betting.tips.probet.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SettingsItem {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Item {
    }

    public static final int PROFILE = 0;
    public static final int REMEMBER_FILTERS = 1;
    public static final int SHARE_APP = 2;
    public static final int RATE_US = 3;
    public static final int LEAVE_FEEDBACK = 4;
    public static final int AUTH = 5;


    public static final int TWITTER = 6;

    public static final int TRANSLATIONS = 7;
    /**
     * COUNTRY has a title but no icon, choice list, key or address.
     */
    public static final int COUNTRY = 8;
    public static final int PRIVACY = 9;
    public static final int TERMS = 10;
    public static final int DISCLAIMER = 11;

    @SettingsItem.Item
    private int item = PROFILE;

    public SettingsItem(@SettingsItem.Item int item) {
        this.item = item;
    }

    public boolean isEqual(@SettingsItem.Item int item) {
        return this.item == item;
    }

    public @SettingsItem.Item int getItem() {
        return item;
    }

    public int title() {
        switch (item) {
            case REMEMBER_FILTERS:
                return R.string.remember_filters;
            case SHARE_APP:
                return R.string.share_app;
            case RATE_US:
                return R.string.rate_us;
            case LEAVE_FEEDBACK:
                return R.string.leave_feedback;
            case TWITTER:
                return R.string.follow_twitter;
            case COUNTRY:
                return R.string.select_country;
            case TERMS:
                return R.string.terms_and_conditions;
            case PRIVACY:
                return R.string.privacy_policy;

            case DISCLAIMER:
                return R.string.disclamer;

            case TRANSLATIONS:
                return R.string.choose_language;
        }

        return R.string.empty;
    }

    /**
     * Returns 0 for PROFILE, REMEMBER_FILTERS, AUTH, TRANSLATIONS and COUNTRY, and 0 is never a
     * valid Android resource id.
     */
    public int icon() {
        switch (item) {
            case SHARE_APP:
                return R.drawable.share_app;
            case RATE_US:
                return R.drawable.rate;
            case LEAVE_FEEDBACK:
                return R.drawable.feedback;
            case TWITTER:
                return R.drawable.twitter;
            case TERMS:
                return R.drawable.terms;
            case PRIVACY:
                return R.drawable.privacy;

            case DISCLAIMER:
                return R.drawable.disclaimer;

        }

        return 0;
    }

    /**
     * The fifteen names are fixed literals written in their own languages, so they do not follow
     * the app locale. A new array is built on every call.
     */
    public String[] items() {
        switch (item) {
            case TRANSLATIONS:
                return new String[] {
                    "English",
                    "Español",
                    "Deutsch",
                    "Français",
                    "Italiano",
                    "Nederlands",
                    "Русский",
                    "Português",
                    "Română",
                    "Українська",
                    "Polskie",
                    "Türk",
                    "Tiếng Việt",
                    "বাংলা",
                    "Indonesia"
                };
        }

        return null;
    }

    /**
     * AUTH and PROFILE get their own layouts. Every other code, including unknown ones, uses the
     * generic setting item layout, which is a different resource from the one PreferenceItem uses.
     */
    public int cellType() {
        switch (item) {
            case AUTH:
                return R.layout.view_group_auth;
            case PROFILE:
                return R.layout.view_group_profile;
        }

        return R.layout.view_group_setting_item;
    }

    public boolean hasSwitch() {
        return item == REMEMBER_FILTERS;
    }

    public String key() {
        switch (item) {
            case REMEMBER_FILTERS:
                return "REMEMBER_FILTERS";
        }

        return null;
    }

    /**
     * TERMS and PRIVACY return the same strings as PreferenceItem.url(), while DISCLAIMER has an
     * address only here.
     */
    public String url() {
        switch (item) {
            case TERMS:
                return "https://sportsapp.example/terms";
            case PRIVACY:
                return "https://sportsapp.example/privacy";
            case DISCLAIMER:
                return "https://sportsapp.example/disclaimer";
        }

        return null;
    }
}
