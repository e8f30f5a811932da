/*
 * Holds one football match as Gson fills it from JSON and turns it into text for display and
 * sharing. The start time string is parsed again on every call to getStartDate, which feeds the
 * day, date, hour, alert and date-only helpers. The two predicted goal counts drive tip(),
 * getAllTips and the predicted score, and the two Team objects drive the last-games, facts and
 * share helpers. tip() and tipFontSize switch on the same FilterStore.betType() value with
 * matching cases 0, 1 and 2. The object moves between Android components as a Parcelable whose
 * write and read orders match field for field.
 */
package betting.tips.probet.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import betting.tips.probet.R;
import betting.tips.probet.utilities.DateUtil;
import betting.tips.probet.utilities.FilterStore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

public class Match implements Parcelable {

    private static final long serialVersionUID = 3684468513131389016L;

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("start_date")
    private String startDateStr;
    @Expose
    @SerializedName("home_win_percentage")
    private Integer homeWinPercentage;
    @Expose
    @SerializedName("draw_percentage")
    private Integer drawPercentage;
    @Expose
    @SerializedName("away_win_percentage")
    private Integer awayWinPercentage;
    @Expose
    @SerializedName("tip")
    private String tip;
    @Expose
    @SerializedName("home_goals_tip")
    private Integer homeGoalsTip;
    @Expose
    @SerializedName("away_goals_tip")
    private Integer awayGoalsTip;
    @Expose
    @SerializedName("home_team")
    private Team homeTeam;
    @Expose
    @SerializedName("away_team")
    private Team awayTeam;
    @Expose
    @SerializedName("ht_score")
    private String htScore;
    @Expose
    @SerializedName("ft_score")
    private String ftScore;
    @Expose
    @SerializedName("odds")
    private Odds odds;
    @Expose
    @SerializedName("aff_link")
    private String affLink;
    @Expose
    @SerializedName("votes")
    private Votes votes;
    @Expose
    @SerializedName("leagueName")
    private String leagueName;

    /**
     * Not JSON-mapped and not written to the parcel, so it is false on every object rebuilt from a
     * Parcel.
     */
    private boolean hideSeparator;

    /**
     * Local vote count that starts at 0 and, unlike hideSeparator, is carried through the parcel.
     */
    private Integer totalUpvotes= 0;

    private Boolean upvoted = false;

    public Match() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, including totalUpvotes and
     * upvoted between awayTeam and htScore. Adding a field therefore means inserting it at the
     * same position in both methods, or every later value is read into the wrong field.
     */
    protected Match(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        startDateStr = (String) in.readValue(String.class.getClassLoader());
        homeWinPercentage = (Integer) in.readValue(Integer.class.getClassLoader());
        drawPercentage = (Integer) in.readValue(Integer.class.getClassLoader());
        awayWinPercentage = (Integer) in.readValue(Integer.class.getClassLoader());
        tip = (String) in.readValue(String.class.getClassLoader());
        homeGoalsTip = (Integer) in.readValue(Integer.class.getClassLoader());
        awayGoalsTip = (Integer) in.readValue(Integer.class.getClassLoader());
        homeTeam = (Team) in.readValue(Team.class.getClassLoader());
        awayTeam = (Team) in.readValue(Team.class.getClassLoader());
        totalUpvotes = (Integer) in.readValue(Integer.class.getClassLoader());
        upvoted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        htScore = (String) in.readValue(String.class.getClassLoader());
        ftScore = (String) in.readValue(String.class.getClassLoader());
        odds = (Odds) in.readValue(Odds.class.getClassLoader());
        affLink = (String) in.readValue(String.class.getClassLoader());
        votes = (Votes) in.readValue(Votes.class.getClassLoader());
        leagueName = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Formats the parsed start date with the weekday pattern EEE in the given language, then
     * upper-cases the result.
     */
    public String getDayName(String lang){
        return DateUtil.getStringFromDateWithFormat("EEE", getStartDate(), lang).toUpperCase();
    }

    public String getDate(String lang){
        return DateUtil.getStringFromDateWithFormat("MMM dd", getStartDate(), lang);
    }

    /**
     * Text of the tip cell depends on the bet type. Type 0 shows the stored tip as is, type 1 an
     * over/under 2.5 verdict built from the predicted goals, type 2 the two predicted goal counts
     * stacked, and any other value an empty string.
     */
    public CharSequence tip(){
        switch (FilterStore.betType()) {
            case 0:
                return this.tip;
            case 1:
                // The predicted total decides the side of the 2.5 line: 2 and 1 give 3, so "Over";
                // 1 and 1 give 2, so "Under".
                String tip = (homeGoalsTip + awayGoalsTip >= 3) ? "Over" : "Under";
                SpannableString s1 = new SpannableString(tip);
                s1.setSpan(new AbsoluteSizeSpan(35), 0, tip.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                SpannableString s2 = new SpannableString("2.5");
                s2.setSpan(new AbsoluteSizeSpan(55), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                return TextUtils.concat(s1, "\n", s2);
            case 2:
                // Integer concatenation with a newline puts home above away, for example 2 and 1
                // give "2\n1".
                return homeGoalsTip
                        + "\n" + awayGoalsTip;
            default:
                return "";
        }
    }

    /**
     * True when the Alert singleton holds this match's id, since indexOfMatch returns -1 when it
     * is absent.
     */
    public boolean hasAlert(){
        return Alert.getInstance().indexOfMatch(this.id) != -1;
    }

    /**
     * Size per bet type, matching the cases of tip(). Type 1 returns -1 because its text from
     * tip() already carries its own sizes through spans.
     */
    public int tipFontSize(){
        switch (FilterStore.betType()) {
            case 0:
                return 22;
            case 1:
                return -1;
            case 2:
                return 20;
            default:
                return 22;
        }
    }

    /**
     * Builds the detail tip rows in a fixed order: main tip, total goals, both teams to score, one
     * row per team and the predicted score. Every row except the first is derived from
     * homeGoalsTip and awayGoalsTip, so both must be set, because unboxing a null Integer throws.
     */
    public ArrayList<Tip> getAllTips(Context context) {
        ArrayList<Tip> tips = new ArrayList<>();

        String main = context.getResources().getString(R.string.main_tip);
        tips.add(new Tip(main, this.tip, false));

        String yes = context.getResources().getString(R.string.yes);
        String homeName = getHomeTeam().getName();
        String awayName = getAwayTeam().getName();

        String ou = context.getResources().getString(R.string.total_goals);
        tips.add(new Tip(ou, (homeGoalsTip + awayGoalsTip >= 3) ?
                context.getResources().getString(R.string.over)
                : context.getResources().getString(R.string.under), true));

        String bts = context.getResources().getString(R.string.both_teams);
        // Both teams score only if neither predicted count is zero, so 2 and 0 gives the "no"
        // string and 1 and 1 gives "yes".
        tips.add(new Tip(bts, (homeGoalsTip == 0
                || awayGoalsTip == 0)
                ? context.getResources().getString(R.string.no) : yes, true));

        // Two or more home goals give a "2+" row, exactly one a "yes" to scoring, and zero a clean
        // sheet row for the away team, since the home side not scoring means the away side
        // concedes nothing.
        if (homeGoalsTip > 1) {
            String tip = context.getResources()
                    .getString(R.string.goals_to_score).replace("%s", homeName);
            tips.add(new Tip(tip, "2+", true));
        } else if (homeGoalsTip == 1){
            String tip = context.getResources()
                    .getString(R.string.score_goal).replace("%s", homeName);
            tips.add(new Tip(tip, yes, true));
        } else {
            String tip = context.getResources()
                    .getString(R.string.clean_sheet).replace("%s", awayName);
            tips.add(new Tip(tip, yes, true));
        }

        // Mirror of the home rows, with a zero away count giving the clean sheet row to the home
        // team.
        if (awayGoalsTip > 1) {
            String tip = context.getResources()
                    .getString(R.string.goals_to_score).replace("%s", awayName);
            tips.add(new Tip(tip, "2+", true));
        } else if (awayGoalsTip == 1){
            String tip = context.getResources()
                    .getString(R.string.score_goal).replace("%s", awayName);
            tips.add(new Tip(tip, yes, true));
        } else {
            String tip = context.getResources()
                    .getString(R.string.clean_sheet).replace("%s", homeName);
            tips.add(new Tip(tip, yes, true));
        }

        String incase = context.getResources().getString(R.string.predicted_score);
        Tip incaseTip = new Tip(incase, getPredictedScore(), true);
        // The predicted score row is the last in the list, so its separator is hidden.
        incaseTip.setHideSeparator(true);
        tips.add(incaseTip);

        return tips;
    }

    /**
     * Returns home, draw and away percentages as strings plus the tip, in that order. A null
     * percentage becomes the text "null" through string concatenation.
     */
    public String[] getWinPercentages() {
        return new String[]{homeWinPercentage + "", drawPercentage + "",
                awayWinPercentage + "", tip};
    }

    /**
     * Adds each team's last-games array only when it is non-empty, so the list holds 0, 1 or 2
     * entries. With one entry the position alone does not tell which team it belongs to. Both
     * teams must be non-null.
     */
    public ArrayList<String[]> getLastGames() {
        ArrayList<String[]> games = new ArrayList<>();

        if (homeTeam.getFiveLastGames().length != 0){
            games.add(homeTeam.getFiveLastGames());
        }

        if (awayTeam.getFiveLastGames().length != 0){
            games.add(awayTeam.getFiveLastGames());
        }

        return games;
    }

    /**
     * Each team's facts form one block of bullet lines separated by blank lines. Each block is
     * computed once for the emptiness test and again for the add.
     */
    public ArrayList<String> getFacts(Context context) {
        ArrayList<String> facts = new ArrayList<>();
        if (homeTeamFacts(context).length() != 0){
            facts.add(homeTeamFacts(context));
        }

        if (awayTeamFacts(context).length() != 0){
            facts.add(awayTeamFacts(context));
        }

        // Facts are only shown when both teams have some
        return (facts.size() == 1) ? new ArrayList<String>() : facts;
    }

    /**
     * Predicted goals joined with spaced colon, e.g. 2 and 1 give "2 : 1".
     */
    private String getPredictedScore() {
        return homeGoalsTip + " : " + awayGoalsTip;
    }

    public void setHideSeparator(boolean value) {
        this.hideSeparator = value;
    }

    public boolean isHideSeparator() {
        return this.hideSeparator;
    }

    /**
     * Yields "Home - Away | TIP: tip" and falls back to an empty string when either team or the
     * tip is missing.
     */
    public String getShareQuote() {
        if (homeTeam != null && awayTeam != null && tip != null){
            return homeTeam.getName() + " - "
                    + awayTeam.getName() + " | "
                    + "TIP: " + tip;
        } else {
            return "";
        }
    }

    /**
     * Appends the scored, conceded and over/under lines in that order, leaving out any that come
     * back empty.
     */
    private String homeTeamFacts(Context context){
        String facts = "";

        if (homeScoredIn(context).length() != 0){
            facts += homeScoredIn(context);
        }

        if (homeReceivedIn(context).length() != 0){
            facts += "\n\n" + homeReceivedIn(context);
        }

        if (homeOverUnder(context).length() != 0){
            facts += "\n\n" + homeOverUnder(context);
        }

        return facts;
    }

    private String awayTeamFacts(Context context){
        String facts = "";

        if (awayScoredIn(context).length() != 0){
            facts += awayScoredIn(context);
        }

        if (awayReceivedIn(context).length() != 0){
            facts += "\n\n" + awayReceivedIn(context);
        }

        if (awayOverUnder(context).length() != 0){
            facts += "\n\n" + awayOverUnder(context);
        }

        return facts;
    }

    /**
     * Reports whichever of the over and under shares is larger, putting the value and a percent
     * sign into the matching template. A tie goes to the under branch. For example, over 60 and
     * under 40 give the over template filled with "60%". Both zero means no data and gives an
     * empty string.
     */
    private String homeOverUnder(Context context){
        if (homeTeam.getTotalOver() == 0 && homeTeam.getTotalUnder() == 0){
            return "";
        }

        if (homeTeam.getTotalOver() > homeTeam.getTotalUnder()) {
            String scoredIn = context.getResources().getString(R.string.matches_ended_over);
            return "\u2022 " + scoredIn.replace("%s", homeTeam.getTotalOver() + "%");
        } else {
            String scoredIn = context.getResources().getString(R.string.matches_ended_under);
            return "\u2022 " + scoredIn.replace("%s", homeTeam.getTotalUnder() + "%");
        }
    }

    private String awayOverUnder(Context context){
        if (awayTeam.getTotalOver() == 0 && awayTeam.getTotalUnder() == 0){
            return "";
        }

        if (awayTeam.getTotalOver() > awayTeam.getTotalUnder()) {
            String scoredIn = context.getResources().getString(R.string.matches_ended_over);
            return "\u2022 " + scoredIn.replace("%s", awayTeam.getTotalOver() + "%");
        } else {
            String scoredIn = context.getResources().getString(R.string.matches_ended_under);
            return "\u2022 " + scoredIn.replace("%s", awayTeam.getTotalUnder() + "%");
        }
    }

    /**
     * Share of games in which the home team scored, with one decimal: scored in 7 of 10 gives
     * "70.0%". String.format uses the default locale, so the decimal mark can be a comma. Only the
     * case where both counts are zero is treated as no data.
     */
    private String homeScoredIn(Context context){
        float games = (float) homeTeam.getScoredIn();
        float total = (float) homeTeam.getTotalGames();

        if (games == 0 && total == 0){
            return "";
        }

        String percentage = String.format("%.1f", (games / total) * 100) + "%";
        String scoredIn = context.getResources().getString(R.string.scored_in);
        return "\u2022 " + scoredIn.replace("%s", percentage);
    }

    /**
     * Same calculation as homeScoredIn, using the games in which the home team conceded and the
     * conceded template.
     */
    private String homeReceivedIn(Context context){
        float games = (float) homeTeam.getConcededIn();
        float total = (float) homeTeam.getTotalGames();

        if (games == 0 && total == 0){
            return "";
        }

        String percentage = String.format("%.1f", (games / total) * 100) + "%";
        String scoredIn = context.getResources().getString(R.string.conceded_in);
        return "\u2022 " + scoredIn.replace("%s", percentage);
    }

    /**
     * Same calculation as homeScoredIn for the away team.
     */
    private String awayScoredIn(Context context){
        float games = (float) awayTeam.getScoredIn();
        float total = (float) awayTeam.getTotalGames();

        if (games == 0 && total == 0){
            return "";
        }

        String percentage = String.format("%.1f", (games / total) * 100) + "%";
        String scoredIn = context.getResources().getString(R.string.scored_in);
        return "\u2022 " + scoredIn.replace("%s", percentage);
    }

    /**
     * Same calculation as homeReceivedIn for the away team.
     */
    private String awayReceivedIn(Context context){
        float games = (float) awayTeam.getConcededIn();
        float total = (float) awayTeam.getTotalGames();

        if (games == 0 && total == 0){
            return "";
        }

        String percentage = String.format("%.1f", (games / total) * 100) + "%";
        String scoredIn = context.getResources().getString(R.string.conceded_in);
        return "\u2022 " + scoredIn.replace("%s", percentage);
    }

    /**
     * Multi-line share message with the match name, the tip, a promotional line and a download
     * link. Unlike getShareQuote, it does not guard against missing teams.
     */
    public String shareBody() {
        return "Match: " + getFullMatchName()+"\n" +
                "Tip: "+tip+"\n" +
                "\n" +
                "Download ProBet and enjoy hundreds of football betting tips each day for FREE! \n" +
                "\n" +
                "https://app-link.example/share\n";
    }

    /**
     * Requires both teams to be non-null.
     */
    public String getFullMatchName(){
        return homeTeam.getName() + " - " + awayTeam.getName();
    }

    /**
     * The alert time is one hour before kick-off, so a 20:00 start gives 19:00. Returns null
     * whenever getStartDate gives null.
     */
    public Date alertDate(){
        if (getStartDate() != null){
            return addMinutesToDate(-60, getStartDate());
        } else {
            return null;
        }
    }

    /**
     * A match counts as finished as soon as a full-time score is present, whatever its content.
     */
    public boolean isFinished(){
        return this.ftScore != null;
    }

    /**
     * Shifts a date by whole minutes; a negative value moves it earlier.
     */
    private static Date addMinutesToDate(int minutes, Date date) {
        long curTime = date.getTime();
        // The long factor keeps the multiplication in long arithmetic, so -60 becomes -3,600,000
        // ms without int overflow.
        return new Date(curTime + (minutes * 60000L));
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Removes every period from the stored name, so "F.C. Home" becomes "FC Home". The stored name
     * must be non-null.
     */
    public String getName() {
        return name.replace(".", "");
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartDateStr() {
        return startDateStr;
    }

    // The start date string carries no zone; it is read as UTC
    public Date getStartDate(){
        return DateUtil.getDateFromStringWithFormat("yyyy-MM-dd HH:mm:ss ZZZ", startDateStr + " +0000");
    }

    /**
     * Formats the start date to a yyyy-MM-dd string in the given language and parses it back,
     * which drops the time of day.
     */
    public Date getStartDateOnly(String lang){
        return DateUtil.getDateFromStringWithFormat("yyyy-MM-dd",
                DateUtil.getDateOnly(getStartDate(), "yyyy-MM-dd", lang));
    }

    public String getFormattedStartDate(String format, String lang){
        return DateUtil.getStringFromDateWithFormat(format, getStartDate(), lang);
    }

    public String getHours(){
        return DateUtil.getTime(getStartDate());
    }

    /**
     * Picks the short time-only format for matches less than a day ahead, or already started, that
     * are not finished. Other matches get the day and month as well.
     */
    public String getAlertHours(String lang){
        // Milliseconds until kick-off reduced to whole days. Integer division truncates toward
        // zero, so 23 hours ahead and 23 hours ago both give 0, while 30 hours ahead gives 1 and
        // selects the date format.
        long different = (getStartDate().getTime() - (new Date()).getTime()) / 1000 / 60 / 60 / 24;
        if (different <= 0 && !isFinished()) {
            return DateUtil.getTime(getStartDate());
        } else {
            return DateUtil.getStringFromDateWithFormat("dd MMM, HH:mm", getStartDate(), lang);
        }
    }

    public void setStartDateStr(String startDate) {
        this.startDateStr = startDate;
    }

    public Integer getHomeWinPercentage() {
        return homeWinPercentage;
    }

    public void setHomeWinPercentage(Integer homeWinPercentage) {
        this.homeWinPercentage = homeWinPercentage;
    }

    public Integer getDrawPercentage() {
        return drawPercentage;
    }

    public void setDrawPercentage(Integer drawPercentage) {
        this.drawPercentage = drawPercentage;
    }

    public Integer getAwayWinPercentage() {
        return awayWinPercentage;
    }

    public void setAwayWinPercentage(Integer awayWinPercentage) {
        this.awayWinPercentage = awayWinPercentage;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public Integer getHomeGoalsTip() {
        return homeGoalsTip;
    }

    public void setHomeGoalsTip(Integer homeGoalsTip) {
        this.homeGoalsTip = homeGoalsTip;
    }

    public Integer getAwayGoalsTip() {
        return awayGoalsTip;
    }

    public String getAffLink() {
        return affLink;
    }

    public void setAwayGoalsTip(Integer awayGoalsTip) {
        this.awayGoalsTip = awayGoalsTip;
    }

    public Team getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(Team homeTeam) {
        this.homeTeam = homeTeam;
    }

    public Team getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(Team awayTeam) {
        this.awayTeam = awayTeam;
    }

    public Integer getTotalUpvotes() {
        return totalUpvotes;
    }

    public void setTotalUpvotes(Integer totalUpvotes) {
        this.totalUpvotes = totalUpvotes;
    }

    public void setUpvoted(Boolean isVoted) {
        this.upvoted = isVoted;
    }

    public Boolean getUpvoted() {
        return upvoted;
    }

    public String getHtScore() {
        return htScore;
    }

    public String getFtScore() {
        return ftScore;
    }

    public Odds getOdds() {
        return odds;
    }

    public Votes getVotes() {
        return votes;
    }

    public void setVotes(Votes votes) {
        this.votes = votes;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order that the Parcel constructor mirrors exactly. writeValue tags each value with its
     * type, so nulls survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(startDateStr);
        dest.writeValue(homeWinPercentage);
        dest.writeValue(drawPercentage);
        dest.writeValue(awayWinPercentage);
        dest.writeValue(tip);
        dest.writeValue(homeGoalsTip);
        dest.writeValue(awayGoalsTip);
        dest.writeValue(homeTeam);
        dest.writeValue(awayTeam);
        dest.writeValue(totalUpvotes);
        dest.writeValue(upvoted);
        dest.writeValue(htScore);
        dest.writeValue(ftScore);
        dest.writeValue(odds);
        dest.writeValue(affLink);
        dest.writeValue(votes);
        dest.writeValue(leagueName);
    }

    /**
     * Android looks up this static field by name to rebuild Match objects from a Parcel.
     */
    public static final Parcelable.Creator<Match> CREATOR = new Parcelable.Creator<Match>() {
        @Override
        public Match createFromParcel(Parcel in) {
            return new Match(in);
        }

        @Override
        public Match[] newArray(int size) {
            return new Match[size];
        }
    };
}
