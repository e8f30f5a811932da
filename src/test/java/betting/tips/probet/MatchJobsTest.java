/*
 * Robolectric tests that open a match from the main tips list and check what its details screen
 * does: the alert bell and the notice it schedules, the header, tips and facts pages, voting, and
 * the comments page with its paging and sending. openMatch taps a day in the calendar strip,
 * scrolls the tips list until the row of the given home team is attached, taps it and follows the
 * MatchDetailsActivity it starts. page then taps a details tab (0 tips and poll, 1 facts, 2
 * comments) and returns its view once the paged list has settled on it. setUp puts the shared
 * singletons back to a known state before each test, so counts such as the comment pages hold
 * whatever order the tests run in. Every wait goes through AppRun.waitFor, which polls a
 * condition; waitWithClock also moves the main looper's clock so that animated scrolls can finish.
 */
package betting.tips.probet;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import betting.tips.probet.activities.AuthActivity;
import betting.tips.probet.activities.MainActivity;
import betting.tips.probet.activities.MatchDetailsActivity;
import betting.tips.probet.activities.SplashActivity;
import betting.tips.probet.activities.UnlockPremiumActivity;
import betting.tips.probet.models.Alert;
import betting.tips.probet.models.Match;
import betting.tips.probet.models.user.CurrentUser;
import betting.tips.probet.models.user.User;
import betting.tips.probet.network.auth.AuthAPIManager;
import betting.tips.probet.network.comments.CommentsAPIManager;
import betting.tips.probet.network.predictions.PredictionAPIManager;
import betting.tips.probet.utilities.CountryStore;
import betting.tips.probet.utilities.NotificationPublisher;
import betting.tips.probet.utilities.UnlockTips;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 8 (alerts and their notification), 9 (match details), 10 (vote) and 11 (comments), each
 * started from a match in the tips or alerts list, and the paging of comments. A tall screen lays
 * out every row of a day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MatchJobsTest {

    /**
     * Positions among the calendar strip's attached children, passed to getChildAt in openMatch:
     * the strip shows two days before today, so today sits at index 2 and the finished matches of
     * two days ago at index 0.
     */
    private static final int DAY_MINUS_2 = 0;
    private static final int TODAY = 2;

    /**
     * Used for system services, strings and colours, and through shadowOf(app) to read the next
     * activity the app started.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        AppRun.freshInstall();
        // Alert and the comments manager live on across tests: reload the alerts from the fresh
        // preferences and start comments from the first page
        Alert.getInstance().getMatches(app);
        // Without this reset, a test that loaded comments would leave the next one starting on a
        // later page, and the paging test's sizes 5, 2, 0 would not hold.
        CommentsAPIManager.getInstance().resetPagination();
        // ng has no splash offer to cover the main screen
        CountryStore.getInstance().setCountry(app, new Locale("", "NG"), true);
    }

    @Test
    public void bellSchedulesTheNoticeAnHourBeforeKickOffAndAlertsTabListsTheMatch() {
        // Match 107, which the notification id and the alerts-list check below both rely on.
        MatchDetailsActivity details = openMatch(AppRun.startMain(), TODAY, "Eastport United");
        Match match = details.getIntent().getParcelableExtra("match");
        ImageView bell = details.findViewById(R.id.alertBtn);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        // The first tap turns the alert on; the bell is tinted red with SRC_IN, which is compared
        // as a whole filter object.
        bell.performClick();
        assertTrue(match.hasAlert());
        assertEquals(new PorterDuffColorFilter(ContextCompat.getColor(app, R.color.red), PorterDuff.Mode.SRC_IN),
                bell.getColorFilter());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // One hour is 60 × 60 × 1000 = 3,600,000 ms, so a 15:00 kick-off gives a trigger time of
        // 14:00 in epoch milliseconds.
        assertEquals(match.getStartDate().getTime() - 3_600_000L, alarm.triggerAtTime);

        // The system delivers the alarm's broadcast to NotificationPublisher
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        // The alarm's PendingIntent must be a broadcast aimed at NotificationPublisher for the
        // system to deliver it.
        assertTrue(shadowOf(alarm.operation).isBroadcast());
        assertEquals(NotificationPublisher.class.getName(), fired.getComponent().getClassName());
        // Nothing here fires the alarm, so the receiver is called directly with the intent the
        // alarm would carry.
        new NotificationPublisher().onReceive(app, fired);
        // The notice is posted under the match's id, 107.
        Notification notice = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(107);
        assertEquals("ALERT: Eastport United - Kingsford City", notice.extras.getString(Notification.EXTRA_TITLE));
        // Tapping the notice starts the app from SplashActivity, not straight into the match.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());

        // A second tap removes the alert and cancels its alarm, so nothing stays scheduled.
        bell.performClick();
        assertFalse(match.hasAlert());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // A third tap sets the alert again, so the alerts tab below has the match to list.
        bell.performClick();

        // A new MainActivity loads the alerts list from the stored state instead of from the
        // details screen's copy.
        MainActivity main = AppRun.startMain();
        main.findViewById(R.id.alertBtn).performClick();
        RecyclerView alerts = main.findViewById(R.id.alertsRecyclerView);
        // The alerts list fills in asynchronously, so the check waits instead of reading it once.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(alerts).contains("Eastport United")));
        // The list opens with its "active alerts" heading before any match row.
        assertTrue(AppRun.texts(alerts).startsWith(app.getString(R.string.active_alerts)));
        row(alerts, "Eastport United").performClick();
        MatchDetailsActivity fromAlerts = AppRun.follow(MatchDetailsActivity.class);
        // Tapping the row in the alerts list opens the same match, id 107.
        assertEquals(107, (int) ((Match) fromAlerts.getIntent().getParcelableExtra("match")).getId());
    }

    @Test
    public void detailsShowHeaderLockedTipsFactsAndShare() {
        MatchDetailsActivity details = openMatch(AppRun.startMain(), TODAY, "Eastport United");
        Match match = details.getIntent().getParcelableExtra("match");
        // Reading from the bell's root view collects every text in the details window in layout
        // order: league, home team, date, kick-off hour, "Bet now", away team.
        String header = AppRun.texts(details.findViewById(R.id.alertBtn).getRootView());
        assertTrue(header.startsWith("England: Premier Division\nEastport United\n"
                + match.getFormattedStartDate("dd, MMM yyyy", "en") + "\n" + match.getHours() + "\nBet now\nKingsford City\n"));

        View tips = page(details, 0);
        String shown = AppRun.texts(tips);
        // Poll open, odds, then the main tip shown and the others locked
        assertTrue(shown.startsWith("Who will win?\nEastport United\nDraw\nKingsford City\n"));
        assertTrue(shown.contains("2.05"));
        // Only the main tip is shown; the others show "Unlock", and that button leads to
        // UnlockPremiumActivity.
        assertTrue(shown.contains("Main tip\n1\nTotal goals\nUnlock"));
        tips.findViewById(R.id.unlockBtn).performClick();
        assertEquals(UnlockPremiumActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        View facts = page(details, 1);
        shown = AppRun.texts(facts);
        assertTrue(shown.startsWith("Home win\n52%\nDraw\n26%\nAway win\n22%\n"));
        // Recent form, newest first: Eastport "L,D,W,L,L,D", Kingsford "W,D,W,W,L,W"
        assertTrue(shown.contains("D\nL\nL\nW\nD\nW\nL\nW\nW\nD\n"));
        assertTrue(shown.contains("51% of their matches ended under 2.5 goals"));
        assertTrue(shown.contains("56% of their matches ended over 2.5 goals"));
        // Sharing starts an ACTION_SEND intent whose text starts with the match and the main tip.
        facts.findViewById(R.id.shareBtn).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Match: Eastport United - Kingsford City\nTip: 1\n"));
    }

    @Test
    public void voteShowsNewCountsClosesPollAndUpdatesTipsList() {
        MainActivity main = AppRun.startMain();
        // A finished match shows "Full time" and the score where an upcoming one shows its date
        // and hour, and it shows no poll.
        MatchDetailsActivity finished = openMatch(main, DAY_MINUS_2, "Highveld Stars");
        assertEquals("Full time", ((TextView) finished.findViewById(R.id.dateTxt)).getText().toString());
        assertEquals("0 - 2", ((TextView) finished.findViewById(R.id.hoursTxt)).getText().toString());
        assertEquals(View.GONE, page(finished, 0).findViewById(R.id.pollLayout).getVisibility());

        MatchDetailsActivity details = openMatch(main, TODAY, "Ashworth Rovers");
        View poll = page(details, 0);
        // Results stay hidden until the user votes.
        assertEquals(View.GONE, poll.findViewById(R.id.resultsLayout).getVisibility());
        // Voting home hides the poll and shows the counts that include this vote.
        poll.findViewById(R.id.homeBtn).performClick();
        assertEquals(View.GONE, poll.findViewById(R.id.pollLayout).getVisibility());
        // 108 had 5 home, 6 draw and 12 away votes
        assertEquals("25.0%", ((TextView) poll.findViewById(R.id.homeCountTxt)).getText().toString());
        assertEquals("Total votes: 24", ((TextView) poll.findViewById(R.id.totalTxt)).getText().toString());

        // The main screen is still alive behind the details screen, and its tips row must show the
        // new total of 24 without a reload.
        RecyclerView tips = main.findViewById(R.id.predictionsRecyclerView);
        assertTrue(AppRun.waitFor(() -> ((TextView) row(tips, "Ashworth Rovers").findViewById(R.id.votesTxt))
                .getText().toString().equals("24")));
    }

    /** A vote that cannot reach the server still reports back, with no counts. */
    @Test
    public void voteThatCannotReachTheServerReportsBack() {
        // A one-element array lets the callback write a result the polling lambda can read.
        boolean[] answered = new boolean[1];
        AppRun.withServerDown(() -> {
            // The callback receives null votes when the request fails; answered becomes true only
            // in that case, so a callback with counts would leave the wait to fail.
            PredictionAPIManager.getInstance().setVote(app, "108", "1", votes -> answered[0] = votes == null);
            assertTrue(AppRun.waitFor(() -> answered[0]));
        });
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void commentsPageInAndSendNeedsUnlockedTipsAndALogin() {
        // The shorter screen keeps only some comments on screen, so scrolling to the top is what
        // asks for the older page.
        MatchDetailsActivity details = openMatch(AppRun.startMain(), TODAY, "Eastport United");
        RecyclerView comments = page(details, 2).findViewById(R.id.detailsRecyclerView);
        // The first page holds 5 of match 107's 7 comments.
        assertTrue(AppRun.waitFor(() -> comments.getAdapter().getItemCount() == 5));
        // Newest last; scrolling to the top brings the older page above
        assertTrue(AppRun.texts(comments).contains("Home side look sharp this season, easy 1 for me."));
        // The smooth scroll is animated, so the checks that follow use waitWithClock to let it run
        // and the list load the older page.
        comments.smoothScrollToPosition(0);
        // 5 + 2 = 7 once the second page has been added above the first.
        assertTrue(waitWithClock(() -> comments.getAdapter().getItemCount() == 7));
        // After the insert the list is moved to position 0 again, so the oldest comment is the
        // first row read.
        comments.scrollToPosition(0);
        assertTrue(waitWithClock(() -> AppRun.texts(comments).startsWith("Lerato Mokoena\nBig match, can't wait!")));

        EditText text = details.findViewById(R.id.commentLayout).findViewById(R.id.commentTxt);
        View send = details.findViewById(R.id.sendCommentBtn);
        text.setText("Eastport by two");
        // Sending with tips locked opens the unlock screen instead of sending.
        send.performClick();
        assertEquals(UnlockPremiumActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        UnlockTips.unlockTips(app, true);
        // With tips unlocked but no user signed in, sending opens sign-in.
        send.performClick();
        assertEquals(AuthActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Tips are locked again, so the sends below go through on the premium account alone.
        UnlockTips.unlockTips(app, false);
        login("premium@example.com");
        text.setText("");
        // An empty comment is not sent and the button stays clickable; the count of 8 below shows
        // that no row was added.
        send.performClick();
        assertTrue(send.isClickable());
        text.setText("Eastport by two");
        send.performClick();
        // 7 loaded comments plus the new one.
        assertTrue(AppRun.waitFor(() -> comments.getAdapter().getItemCount() == 8));
        // Row 7 may not be bound yet, so the wait lets the clock run until it is.
        assertTrue(waitWithClock(() -> comments.findViewHolderForAdapterPosition(7) != null));
        assertTrue(AppRun.texts(comments.findViewHolderForAdapterPosition(7).itemView)
                .startsWith("PU\nPremium User\nEastport by two\n"));
        // A comment that is sent clears the input box.
        assertEquals("", text.getText().toString());
    }

    @Test
    public void matchWithoutCommentsShowsThePlaceholder() {
        MatchDetailsActivity details = openMatch(AppRun.startMain(), TODAY, "Ashworth Rovers");
        View page = page(details, 2);
        // Match 108 has no comments, so the list shows a placeholder row.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(page).contains("No comments yet")));
    }

    /**
     * A comment that cannot be sent shows the error and keeps the typed text, adding no row. The
     * user's token holds a character no header may carry, so the request fails before it leaves.
     */
    @Test
    public void commentThatFailsToSendShowsTheErrorAndKeepsTheText() {
        MatchDetailsActivity details = openMatch(AppRun.startMain(), TODAY, "Ashworth Rovers");
        RecyclerView comments = page(details, 2).findViewById(R.id.detailsRecyclerView);
        // The placeholder is the list's single item.
        assertTrue(AppRun.waitFor(() -> comments.getAdapter().getItemCount() == 1));
        CurrentUser.getInstance().setUser(app, new Gson().fromJson(
                "{\"id\":2,\"premium\":true,\"access_token\":\"\u00e9\"}", User.class));
        EditText text = details.findViewById(R.id.commentLayout).findViewById(R.id.commentTxt);
        text.setText("Ashworth to win");
        details.findViewById(R.id.sendCommentBtn).performClick();
        assertTrue(AppRun.waitFor(() -> "Something went wrong, please try again.".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("Ashworth to win", text.getText().toString());
        // The placeholder is still there, so no row was added.
        assertTrue(AppRun.texts(comments).contains("No comments yet"));
    }

    /** 107 has 7 comments in pages of 5: page 1, page 2, then the end without asking again. */
    @Test
    public void commentPagesComeInTurnUntilTheLast() {
        // Each call's list size and last-page flag are recorded in call order.
        List<Integer> sizes = new ArrayList<>();
        List<Boolean> last = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            CommentsAPIManager.getInstance().getComments(107, (list, lastPage) -> {
                sizes.add(list.size());
                last.add(lastPage);
            });
            // A fresh copy of i, because the lambda can only capture an effectively final value.
            int expected = i + 1;
            assertTrue(AppRun.waitFor(() -> sizes.size() == expected));
        }
        // 7 comments in pages of 5 split into 5 and 2; the third call gets an empty list flagged
        // as the last page.
        assertEquals(List.of(5, 2, 0), sizes);
        assertEquals(List.of(false, false, true), last);
    }

    /** Signs in as the app does after AuthActivity: the account from the server is stored. */
    private void login(String email) {
        // The error argument is ignored; a failed login leaves user[0] null, so the wait fails and
        // the assertion reports it.
        User[] user = new User[1];
        AuthAPIManager.getInstance().login(email, "secret123", (u, error) -> user[0] = u);
        assertTrue(AppRun.waitFor(() -> user[0] != null));
        CurrentUser.getInstance().setUser(app, user[0]);
    }

    /**
     * Taps the day in the tips strip, scrolls to the match of this home team, taps it and opens its
     * details.
     */
    private MatchDetailsActivity openMatch(MainActivity main, int day, String home) {
        ((RecyclerView) main.findViewById(R.id.calendarRecyclerView)).getChildAt(day).performClick();
        RecyclerView tips = main.findViewById(R.id.predictionsRecyclerView);
        assertTrue(AppRun.waitFor(() -> {
            // While the progress dialog shows, or once the row is attached, the list is not
            // scrolled; the wait ends only when the row is there and loading has finished.
            if (main.pd.isShowing() || row(tips, home) != null) {
                return !main.pd.isShowing();
            }
            // The row is not attached yet, so move the list 200 px down and look again on the next
            // poll.
            tips.scrollBy(0, 200);
            return false;
        }));
        // A row found before loading ended is looked up again, since the list may have rebound its
        // children.
        row(tips, home).performClick();
        MatchDetailsActivity details = AppRun.follow(MatchDetailsActivity.class);
        assertNotNull(details);
        return details;
    }

    /** The row of the list whose home team is this one, or null. */
    private static View row(RecyclerView list, String home) {
        // Only attached children are searched, so a row scrolled out of view is not found;
        // openMatch scrolls for that reason.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView homeTxt = list.getChildAt(i).findViewById(R.id.homeTeamTxt);
            if (homeTxt != null && homeTxt.getText().toString().equals(home)) {
                // The first attached row with this home team is returned.
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the tab and returns its page once laid out. */
    private static View page(MatchDetailsActivity details, int tab) {
        ((RecyclerView) details.findViewById(R.id.tabsRecyclerView)).getChildAt(tab).performClick();
        RecyclerView pages = details.findViewById(R.id.detailsRecyclerView);
        // The page counts as shown once its holder exists and its left edge is at 0, that is once
        // the paging scroll has stopped on it.
        assertTrue(AppRun.waitFor(() -> pages.findViewHolderForAdapterPosition(tab) != null
                && pages.findViewHolderForAdapterPosition(tab).itemView.getLeft() == 0));
        return pages.findViewHolderForAdapterPosition(tab).itemView;
    }

    /** Like AppRun.waitFor, letting the clock run so that scrolls end. */
    private static boolean waitWithClock(BooleanSupplier condition) {
        return AppRun.waitFor(() -> {
            // Each poll moves the paused main looper 50 ms ahead so that animated scrolls make
            // progress between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }
}
