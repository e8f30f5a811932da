/*
 * Pairs a Votes object with the match id it belongs to. Both fields are package-visible, set by
 * the constructor and replaceable through setters, and matchId is a boxed Integer that may be
 * null.
 */
package betting.tips.probet.events;

import betting.tips.probet.models.Votes;

public class VotesEvent {

    Votes votes;
    Integer matchId;

    public VotesEvent(Votes votes, Integer matchId) {
        this.votes = votes;
        this.matchId = matchId;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public Votes getVotes() {
        return votes;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public void setVotes(Votes votes) {
        this.votes = votes;
    }

}
