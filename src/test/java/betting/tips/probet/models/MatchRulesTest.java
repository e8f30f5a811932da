/*
 * Robolectric tests of the model rules behind match details, polls, alerts and countdowns. Each
 * test works on objects parsed from small JSON strings with Gson, so only the fields under test
 * are set. Helpers build the JSON for tips, team stats and alert matches, build a PollVM from
 * three vote counts, and offset a Date by minutes. Alert is a singleton that keeps its matches
 * between calls, so the alert test adds matches and then removes them.
 */
package betting.tips.probet.models;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import betting.tips.probet.enums.PollItem;
import betting.tips.probet.models.poll.PollVM;
import betting.tips.probet.utilities.DateUtil;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules match details, the poll and the alerts rest on: bet tips and team facts from a
 * match, recent form, the alert time, poll shares, alert groups and the time left to a date.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchRulesTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void betTipsFollowThePredictedGoals() {
        // 2 : 0 totals 2 goals, so Under 2.5. Only home scores, so both-to-score is No and the
        // home side keeps a clean sheet.
        assertEquals(Arrays.asList("Main tip: 1", "Total goals: Under 2.5", "Both teams to score: No",
                "Home goals: 2+", "Home clean sheet: Yes", "Predicted score: 2 : 0"), tips(2, 0));
        // 1 : 2 totals 3, so Over 2.5 with both teams scoring.
        assertEquals(Arrays.asList("Main tip: 1", "Total goals: Over 2.5", "Both teams to score: Yes",
                "Home to score: Yes", "Away goals: 2+", "Predicted score: 1 : 2"), tips(1, 2));
        // 0 : 1 has only away scoring, so the away side keeps a clean sheet.
        assertEquals(Arrays.asList("Main tip: 1", "Total goals: Under 2.5", "Both teams to score: No",
                "Away clean sheet: Yes", "Away to score: Yes", "Predicted score: 0 : 1"), tips(0, 1));
    }

    @Test
    public void factsGiveEachTeamItsOwnOverOrUnderShareAndNeedBothTeams() {
        // Home: 11 of 13 is 84.6%, 9 of 13 is 69.2%, and under 58 beats over 42. Away: 6 of 8 is
        // 75.0%, 3 of 8 is 37.5%, and over 63 beats under 37.
        Match match = match("{\"home_team\":" + team(11, 9, 13, 42, 58) + ",\"away_team\":" + team(6, 3, 8, 63, 37) + "}");
        assertEquals(Arrays.asList(
                "\u2022 Scored in 84.6% of their matches\n\n\u2022 Conceded in 69.2% of their matches\n\n"
                        + "\u2022 58% of their matches ended under 2.5 goals",
                "\u2022 Scored in 75.0% of their matches\n\n\u2022 Conceded in 37.5% of their matches\n\n"
                        + "\u2022 63% of their matches ended over 2.5 goals"), match.getFacts(app));

        // An away team with every count at zero leaves no facts, even though the home team has
        // data.
        match = match("{\"home_team\":" + team(11, 9, 13, 42, 58) + ",\"away_team\":" + team(0, 0, 0, 0, 0) + "}");
        assertTrue(match.getFacts(app).isEmpty());
    }

    @Test
    public void recentFormIsTheLastFiveGamesNewestFirst() {
        // Home form W,W,D,L,W,L keeps its last five, W,D,L,W,L, reversed to L,W,L,D,W; away keeps
        // all three, reversed.
        Match match = match("{\"home_team\":{\"last_games\":\"W,W,D,L,W,L\"},\"away_team\":{\"last_games\":\"W,L,D\"}}");
        List<String[]> form = match.getLastGames();
        assertEquals(2, form.size());
        assertArrayEquals(new String[]{"L", "W", "L", "D", "W"}, form.get(0));
        assertArrayEquals(new String[]{"D", "L", "W"}, form.get(1));

        // A team with no last_games adds no entry, so the list can hold a single row.
        assertEquals(1, match("{\"home_team\":{},\"away_team\":{\"last_games\":\"W\"}}").getLastGames().size());
    }

    @Test
    public void alertIsAnHourBeforeKickOff() {
        Match match = match("{\"start_date\":\"2024-05-01 20:00:00\"}");
        // Kick-off at 20:00 gives an alert at 19:00 the same day.
        assertEquals(DateUtil.getDateFromStringWithFormat("yyyy-MM-dd HH:mm", "2024-05-01 19:00"), match.alertDate());
    }

    @Test
    public void pollSharesAreOfTheTotalAndAVoteCountsOnce() {
        // 3, 6 and 3 out of 12 give 25%, 50% and 25%.
        PollVM poll = poll(3, 6, 3);
        assertEquals(25f, poll.homePercentage(), 0.01f);
        assertEquals(50f, poll.drawPercentage(), 0.01f);
        assertEquals(25f, poll.awayPercentage(), 0.01f);
        assertTrue(poll.largestType().isEqual(PollItem.DRAW));

        // One away vote lifts the total to 13 and away to 4, so away is 400/13, about 30.77%, and
        // home is 300/13, about 23.08%.
        poll.increment(new PollItem(PollItem.AWAY));
        assertEquals(13, (int) poll.getTotal());
        assertTrue(poll.getVoted());
        assertEquals(400f / 13, poll.awayPercentage(), 0.01f);
        assertEquals(300f / 13, poll.homePercentage(), 0.01f);

        // A tie for the lead falls back to home
        assertTrue(poll(2, 5, 5).largestType().isEqual(PollItem.HOME));
        // A poll with no votes yet shows 0 for each share
        assertEquals(0f, poll(0, 0, 0).homePercentage(), 0f);
    }

    /** Unfinished matches first, finished ones after, each by kick-off; a second tap removes. */
    @Test
    public void alertsGroupIntoActiveThenPastByKickOff() {
        Alert alert = Alert.getInstance();
        alert.getMatches(app);
        Match late = alertMatch(1, "2024-05-03", null);
        // Matches are added out of order; a null ft_score puts a match in the active group and a
        // score puts it in the past group.
        alert.addMatch(app, alertMatch(3, "2024-04-20", "1 - 0"));
        alert.addMatch(app, late);
        alert.addMatch(app, alertMatch(4, "2024-04-10", "2 - 2"));
        alert.addMatch(app, alertMatch(2, "2024-05-01", null));

        ArrayList<AlertHeader> groups = alert.getAlerts(app);
        assertEquals("Active alerts", groups.get(0).getTitle());
        // Active matches run by kick-off: 2 on the 1st comes before 1 on the 3rd. Past matches do
        // the same: 4 on the 10th comes before 3 on the 20th.
        assertEquals(Arrays.asList(2, 1), ids(groups.get(0)));
        assertEquals("Past alerts", groups.get(1).getTitle());
        assertEquals(Arrays.asList(4, 3), ids(groups.get(1)));

        // Adding each active match again removes it, once with the same object and once with a new
        // one built with equal fields. The emptied active group is then left out.
        alert.addMatch(app, late);
        alert.addMatch(app, alertMatch(2, "2024-05-01", null));
        groups = alert.getAlerts(app);
        assertEquals(1, groups.size());
        assertEquals("Past alerts", groups.get(0).getTitle());
    }

    @Test
    public void timeLeftCountsDaysThenMinutesUpToNinetyThenHours() {
        Date now = new Date(1_700_000_000_000L);
        // 51 hours reads as 2 days, counting whole days only.
        assertEquals("2 days left", DateUtil.getTimeAgo(later(now, (2 * 24 + 3) * 60), now));
        assertEquals("1 day left", DateUtil.getTimeAgo(later(now, 24 * 60), now));
        // 190 minutes is 3 hours 10 minutes and reads as 3 hours; 90 is the largest count still
        // shown in minutes.
        assertEquals("3 hours left", DateUtil.getTimeAgo(later(now, 190), now));
        assertEquals("90 minutes left", DateUtil.getTimeAgo(later(now, 90), now));
        assertEquals("1 minute left", DateUtil.getTimeAgo(later(now, 1), now));
        // Thirty seconds, under a minute, already reads as Expired, as does any past time.
        assertEquals("Expired", DateUtil.getTimeAgo(new Date(now.getTime() + 30_000), now));
        assertEquals("Expired", DateUtil.getTimeAgo(later(now, -5), now));
    }

    private List<String> tips(int home, int away) {
        // Builds a match with tip 1 and the given predicted goals; the only other fields set are
        // the team names.
        Match match = match("{\"tip\":\"1\",\"home_goals_tip\":" + home + ",\"away_goals_tip\":" + away
                + ",\"home_team\":{\"name\":\"Home\"},\"away_team\":{\"name\":\"Away\"}}");
        List<String> rows = new ArrayList<>();
        for (Tip tip : match.getAllTips(app)) {
            rows.add(tip.getName() + ": " + tip.getTip());
        }
        return rows;
    }

    private static String team(int scoredIn, int concededIn, int games, int over, int under) {
        return "{\"scored_in\":" + scoredIn + ",\"conceded_in\":" + concededIn + ",\"total_games\":" + games
                + ",\"total_over\":" + over + ",\"total_under\":" + under + "}";
    }

    private static Match alertMatch(int id, String day, String score) {
        // A null score becomes the JSON literal null rather than a quoted string; every kick-off
        // is at 15:00.
        return match("{\"id\":" + id + ",\"start_date\":\"" + day + " 15:00:00\",\"ft_score\":"
                + (score == null ? "null" : "\"" + score + "\"") + "}");
    }

    private static Match match(String json) {
        return new Gson().fromJson(json, Match.class);
    }

    private static PollVM poll(int home, int draw, int away) {
        PollVM poll = new PollVM();
        poll.setTotalHome(home);
        poll.setTotalDraw(draw);
        poll.setTotalAway(away);
        // The total is set apart from the three counts, and the shares are computed against it.
        poll.setTotal(home + draw + away);
        return poll;
    }

    private static List<Integer> ids(AlertHeader group) {
        List<Integer> ids = new ArrayList<>();
        for (Match match : group.getMatches()) {
            ids.add(match.getId());
        }
        return ids;
    }

    private static Date later(Date date, int minutes) {
        // The long constant keeps the product in long arithmetic, so large minute counts do not
        // overflow int.
        return new Date(date.getTime() + minutes * 60_000L);
    }
}
