/*
 * A view model for one match's poll: team names, vote tallies, the overall total, whether the user
 * has voted, and a link. Percentages are computed from each tally against the total that was
 * stored separately. increment records a local vote, and largestType picks the leading outcome.
 * The caller must set every tally and the total before calling increment or largestType.
 */
package betting.tips.probet.models.poll;

import betting.tips.probet.enums.PollItem;

public class PollVM {
    private String matchId;
    private String homeTeam;
    private String awayTeam;
    private Integer totalHome;
    private Integer totalAway;
    private Integer totalDraw;
    private Integer total;
    private Boolean voted;
    private String affLink;

    /**
     * A tally that was never set counts as 0 percent. Otherwise its share comes from
     * calculatePercentage.
     */
    public float homePercentage() {
        if(totalHome == null) return 0f;

        return calculatePercentage(this.totalHome).floatValue();
    }

    public float awayPercentage() {
        if(totalAway == null) return 0f;

        return calculatePercentage(this.totalAway).floatValue();
    }

    public float drawPercentage() {
        if(totalDraw == null) return 0f;

        return calculatePercentage(this.totalDraw).floatValue();
    }

    /**
     * Every tally and the total must be non-null here, because each ++ unboxes an Integer.
     */
    public void increment(PollItem pollItem) {
        // Any item other than HOME or AWAY counts as a draw. The total and voted are updated
        // together so the percentages stay consistent.
        if (pollItem.isEqual(PollItem.HOME)) {
            this.totalHome++;
        } else if (pollItem.isEqual(PollItem.AWAY)) {
            this.totalAway++;
        } else {
            this.totalDraw++;
        }

        this.total++;
        this.voted = true;
    }

    private Double calculatePercentage(Integer data) {
        // Share of the overall total as a percent. For example, 3 home votes out of 12 gives 25.0.
        // With no votes yet every share is 0.
        if (this.total == 0) return 0d;
        return (data.doubleValue() / this.total.doubleValue()) * 100;
    }

    /**
     * Returns an outcome only when its share is strictly greater than both others. Any tie falls
     * through to HOME: for example, 40/40/20 gives HOME, and 30/30/40 gives DRAW. Each comparison
     * recomputes the percentages.
     */
    public PollItem largestType() {
        if (homePercentage() > awayPercentage() && homePercentage() > drawPercentage()) return new PollItem(PollItem.HOME);
        if (awayPercentage() > homePercentage() && awayPercentage() > drawPercentage()) return new PollItem(PollItem.AWAY);
        if (drawPercentage() > homePercentage() && drawPercentage() > awayPercentage()) return new PollItem(PollItem.DRAW);

        return new PollItem(PollItem.HOME);
    }

    /**
     * total is not derived from the tallies, so the caller must keep it equal to their sum.
     * Otherwise the three percentages will not add up to 100.
     */
    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getTotal() {
        return total;
    }

    public Boolean getVoted() {
        return voted;
    }

    public Integer getTotalAway() {
        return totalAway;
    }

    public Integer getTotalDraw() {
        return totalDraw;
    }

    public Integer getTotalHome() {
        return totalHome;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setAwayTeam(String awayTeam) {
        this.awayTeam = awayTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setTotalAway(Integer totalAway) {
        this.totalAway = totalAway;
    }

    public void setTotalDraw(Integer totalDraw) {
        this.totalDraw = totalDraw;
    }

    public void setTotalHome(Integer totalHome) {
        this.totalHome = totalHome;
    }

    public void setVoted(Boolean voted) {
        this.voted = voted;
    }

    public void setAffLink(String affLink) {
        this.affLink = affLink;
    }

    public String getAffLink() {
        return affLink;
    }
}
