/*
 * Sends named user-action events to Firebase Analytics through static helpers, each fetching the
 * FirebaseAnalytics instance from the given Context at call time. Most helpers log a fixed event
 * name with no parameters. The few that take a string pass it through log(), which wraps it as the
 * single ITEM_NAME parameter. No state is kept between calls, so the helpers can be called in any
 * order.
 */
package betting.tips.probet.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Analytics {

    /**
     * Builds a new Bundle on every call. A null value, as betNowPressed passes, is still put under
     * ITEM_NAME.
     */
    private static void log(Context context, String key, String value) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, value);
        FirebaseAnalytics.getInstance(context).logEvent(key, params);
    }

    /**
     * The string literal is the event name that gets recorded, so changing it starts a separate
     * event rather than renaming this one.
     */
    public static void userRatedApp(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("RATED_APP", null);
    }

    public static void twitterFollowPressed(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("TWITTER_FOLLOW", null);
    }

    /**
     * Starting a share and completing one are logged as two separate events, SHARED_APP and
     * SHARED_APP_SUCCESS.
     */
    public static void userSharedApp(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("SHARED_APP", null);
    }

    public static void userSharedAppSuccess(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("SHARED_APP_SUCCESS", null);
    }

    public static void userPressedExternalShare(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("EXTERNAL_SHARE", null);
    }

    public static void userOpenedBrowser(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("BROWSER", null);
    }

    public static void userLeaveFeedback(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("FEEDBACK", null);
    }

    /**
     * The screen-selection helpers record event names with a SCREEN_ prefix, even though their
     * method names start with userSelected.
     */
    public static void userSelectedTips(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("SCREEN_TIPS", null);
    }

    public static void userSelectedNews(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("SCREEN_NEWS", null);
    }

    public static void userSelectedBrowser(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("SCREEN_BROWSER", null);
    }

    /**
     * The recorded name is the singular SCREEN_ALERT.
     */
    public static void userSelectedAlerts(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("SCREEN_ALERT", null);
    }

    public static void userSelectedHotOdds(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("SCREEN_HOT_ODDS", null);
    }

    public static void pressedAlertFromMatchDetails(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("ALERT_MATCH_DETAILS", null);
    }

    public static void userSelectedLeagueNews(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("SCREEN_LEAGUE_NEWS", null);
    }

    public static void userSelectedLeague(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("SELECTED_LEAGUE", null);
    }

    public static void userSelectedSettings(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("SCREEN_SETTINGS", null);
    }

    public static void userSelectedStandings(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("SCREEN_STANDINGS", null);
    }

    /**
     * The screen name goes into ITEM_NAME, so a single SCREEN_MATCH_DETAILS event covers every
     * match screen and the parameter tells them apart.
     */
    public static void userEnteredMatchDetails(Context context, String screenName) {
        log(context, "SCREEN_MATCH_DETAILS", screenName);
    }

    /**
     * Goes through log() with a null value instead of logging with a null Bundle as the
     * neighbouring helpers do.
     */
    public static void betNowPressed(Context context) {
        log(context, "BET_NOW_PRESSED", null);
    }

    public static void userSelectedLeftMenu(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("SCREEN_LEFT_MENU", null);
    }

    public static void userSelectedFilters(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("SCREEN_FILTERS", null);
    }

    public static void userSelectedPreferences(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("SCREEN_PREFERENCES", null);
    }

    public static void userSelectedAuth(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("SCREEN_AUTH", null);
    }

    public static void userSelectedForgotPassword(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("SCREEN_FORGOT_PASSWORD", null);
    }

    public static void userSelectedFiltersDone(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("SELECTED_FILTERS_DONE", null);
    }

    /**
     * Sends the match name as the ITEM_NAME of SHARED_MATCH, while the matching success event
     * below carries no name.
     */
    public static void userSharedMatch(Context context, String matchName) {
        log(context, "SHARED_MATCH",matchName);
    }

    public static void userSharedMatchSuccess(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("SHARED_MATCH_SUCCESS", null);
    }

    public static void facebookSharePressed(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("FACEBOOK_SHARE_PRESSED", null);
    }

    /**
     * The recorded name uses SHARED, FACEBOOK_SHARED_SUCCESS, unlike the SHARE spelling in the
     * other Facebook share events.
     */
    public static void facebookShareSuccess(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("FACEBOOK_SHARED_SUCCESS", null);
    }

    public static void facebookShareError(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("FACEBOOK_SHARE_ERROR", null);
    }

    public static void facebookShareCancelled(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("FACEBOOK_SHARE_CANCELLED", null);
    }

    public static void facebookLoginPressed(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("FACEBOOK_LOGIN_PRESSED", null);
    }

    public static void facebookLoginSuccess(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("FACEBOOK_LOGIN_SUCCESS", null);
    }

    /**
     * Like userSharedMatch, this records the match name under ITEM_NAME.
     */
    public static void upvoted(Context context, String matchName) {
        log(context, "UPVOTED", matchName);
    }

    public static void purchasedMoreTips(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("PURCHASED_MORE_TIPS", null);
    }

    public static void pressedUnlockBetTips(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("PRESSED_UNLOCK_BET_TIPS", null);
    }

    public static void loggedIn(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("LOGGED_IN", null);
    }

    public static void loggedOut(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("LOGGED_OUT", null);
    }

    public static void registeredAccount(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("REGISTERED_ACCOUNT", null);
    }

    public static void resetPassword(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("RESET_PASSWORD", null);
    }

    public static void userPressedAd(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("PRESSED_AD", null);
    }

    public static void affiliateLinkPressed(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("AFFILIATE_LINK_PRESSED", null);
    }

    public static void videoPressed(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("VIDEO_PRESSED", null);
    }

    public static void screenVideos(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("SCREEN_VIDEOS", null);
    }

    /**
     * Both affiliate helpers record names ending in _AFFILIATE_PRESSED, which their method names
     * do not show.
     */
    public static void hoursPressed(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("HOURS_AFFILIATE_PRESSED", null);
    }

    public static void oddsPressed(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("ODDS_AFFILIATE_PRESSED", null);
    }

    /**
     * MATCH_VOTE carries no match name, whereas upvoted sends one.
     */
    public static void userVotedForMatch(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("MATCH_VOTE", null);
    }

    public static void commentsPressed(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("PRESSED_COMMENTS", null);
    }

    public static void teamFactsPressed(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("PRESSED_TEAM_FACTS", null);
    }

    public static void predictionsPressed(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("PRESSED_PREDICTIONS", null);
    }

    /**
     * Chooses between LOCATION_GRANTED and LOCATION_DENIED, so each outcome is its own event and
     * neither has a parameter.
     */
    public static void locationPermissionGranted(Context context, boolean isGranted) {
        FirebaseAnalytics.getInstance(context).logEvent(isGranted ? "LOCATION_GRANTED" : "LOCATION_DENIED", null);
    }

    public static void commented(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("COMMENTED", null);
    }

    /**
     * The three splash helpers log separate fixed names with no parameters.
     */
    public static void splashDeeplink(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("SPLASH_DEEP_LINK", null);
    }

    public static void splashRegisterLink(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("SPLASH_REGISTER_LINK", null);
    }

    public static void userEnteredSplash(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("SCREEN_SPLASH", null);
    }

    /**
     * The value passed in is recorded as the ITEM_NAME of CHANGED_LANGUAGE.
     */
    public static void changedLanguage(Context context, String value) {
        log(context, "CHANGED_LANGUAGE", value);
    }

}
