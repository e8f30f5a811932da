/*
 * Turns a raw map of poll data into vote counts for home, away and draw. It also records whether
 * the current Firebase user's uid appears in the map's "users" list. All parsing happens in the
 * constructor, and any failure falls back to an empty poll with no votes.
 */
package betting.tips.probet.models.poll;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Map;

public class Poll {
    private ArrayList<String> users;
    private Integer home;
    private Integer away;
    private Integer draw;
    private Boolean voted;

    @SuppressWarnings("unchecked")
    public Poll(Map<String, Object> data) {
        try {
            this.users = data == null ? new ArrayList<>() : (ArrayList<String>) data.get("users");
            this.home = data == null ? 0 : ((Long) data.get("home")).intValue();
            this.away = data == null ? 0 : ((Long) data.get("away")).intValue();
            this.draw = data == null ? 0 : ((Long) data.get("draw")).intValue();
            this.voted = this.users.contains(FirebaseAuth.getInstance().getUid());
        } catch (Exception e) {
            this.users = new ArrayList<>();
            this.home = 0;
            this.away = 0;
            this.draw = 0;
            this.voted = false;

            e.printStackTrace();
        }
    }

    /**
     * Adds the three counts, for example 3 + 2 + 1 = 6. This is safe to unbox because the
     * constructor always leaves all three counts non-null.
     */
    public Integer getTotal() {
        return this.home + this.away + this.draw;
    }

    public Boolean getVoted() {
        return voted;
    }

    public Integer getDraw() {
        return draw;
    }

    public Integer getHome() {
        return home;
    }

    public ArrayList<String> getUsers() {
        return users;
    }

    public Integer getAway() {
        return away;
    }
}
