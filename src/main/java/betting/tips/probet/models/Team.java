/*
 * Holds a team's record and scoring statistics, which Gson fills from the JSON keys named in the
 * annotations, and carries them between Android components as a Parcel. The Parcel form stores
 * every field through writeValue/readValue, and each value carries its own type tag, so nulls come
 * back as null. Because of this, the read order in the Parcel constructor and the write order in
 * writeToParcel must match field for field. getFiveLastGames turns the comma-separated lastGames
 * string into at most five results for display, and getLastGames keeps the raw string.
 */
package betting.tips.probet.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Team implements Parcelable{

	@Expose
	@SerializedName("id")
	private Integer id;
	@Expose
	@SerializedName("name")
	private String name;
	@Expose
	@SerializedName("badge")
	private String badge;
	@Expose
	@SerializedName("total_won")
	private Integer totalWon;
	@Expose
	@SerializedName("total_lost")
	private Integer totalLost;
	@Expose
	@SerializedName("total_drawn")
	private Integer totalDrawn;
	@Expose
	@SerializedName("conceded")
	private Integer conceded;
	@Expose
	@SerializedName("conceded_in")
	private Integer concededIn;
	@Expose
	@SerializedName("scored")
	private Integer scored;
	@Expose
	@SerializedName("scored_in")
	private Integer scoredIn;
	@Expose
	@SerializedName("total_over")
	private Integer totalOver;
	@Expose
	@SerializedName("total_under")
	private Integer totalUnder;
	/**
	 * Results joined by commas, with the most recent last; getFiveLastGames relies on this order
	 * when it reverses the list.
	 */
	@Expose
	@SerializedName("last_games")
	private String lastGames;
	@Expose
	@SerializedName("total_games")
	private Integer totalGames;
	@Expose
	@SerializedName("link")
	private String link;

	/**
	 * Reads the 15 fields in the same order writeToParcel writes them: id, name, badge, the
	 * won/lost/drawn totals, conceded, concededIn, scored, scoredIn, totalOver, totalUnder,
	 * lastGames, totalGames, link.
	 */
	protected Team(Parcel in) {
		id = (Integer) in.readValue(Integer.class.getClassLoader());
		name = (String) in.readValue(String.class.getClassLoader());
		badge = (String) in.readValue(String.class.getClassLoader());
		totalWon = (Integer) in.readValue(Integer.class.getClassLoader());
		totalLost = (Integer) in.readValue(Integer.class.getClassLoader());
		totalDrawn = (Integer) in.readValue(Integer.class.getClassLoader());
		conceded = (Integer) in.readValue(Integer.class.getClassLoader());
		concededIn = (Integer) in.readValue(Integer.class.getClassLoader());
		scored = (Integer) in.readValue(Integer.class.getClassLoader());
		scoredIn = (Integer) in.readValue(Integer.class.getClassLoader());
		totalOver = (Integer) in.readValue(Integer.class.getClassLoader());
		totalUnder = (Integer) in.readValue(Integer.class.getClassLoader());
		lastGames = (String) in.readValue(String.class.getClassLoader());
		totalGames = (Integer) in.readValue(Integer.class.getClassLoader());
		link = (String) in.readValue(String.class.getClassLoader());
	}

	/**
	 * Gives Gson and callers a way to build an empty Team and fill it through the setters.
	 */
	public Team() {}

	/**
	 * Returns an empty array rather than null when there is no data. The split does not trim
	 * spaces, so "W, L" yields "W" and " L".
	 */
	public String[] getFiveLastGames(){
		if(lastGames == null)
			return new String[0];

		String[] _lastGames = lastGames.split(",");
		// Only the last five are kept, newest first. Example: "W,L,D,W,W,L" becomes [L,W,W,D,L].
		List<String> listLastGames = new ArrayList<>(Arrays.asList(_lastGames));
		int _length = listLastGames.size();
		// The start index is clamped at 0 so shorter histories are kept whole: with 3 entries the
		// start is max(-2, 0) = 0, and all three are reversed.
		listLastGames = listLastGames.subList(Math.max(_length - 5, 0), _length);
		Collections.reverse(listLastGames);
		// Copies the reversed subList view into a new array, so the result does not depend on the
		// backing list.
		_lastGames = listLastGames.toArray(new String[listLastGames.size()]);
		return _lastGames;
	}


	/**
	 * 
	 * @return
	 *     The id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * 
	 * @param id
	 *     The id
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * 
	 * @return
	 *     The name
	 */
	public String getName() {
		return name;
	}

	/**
	 * 
	 * @param name
	 *     The name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 
	 * @return
	 *     The badge
	 */
	public String getBadge() {
		return badge;
	}

	/**
	 * 
	 * @param badge
	 *     The badge
	 */
	public void setBadge(String badge) {
		this.badge = badge;
	}

	/**
	 * 
	 * @return
	 *     The totalWon
	 */
	public Integer getTotalWon() {
		return totalWon;
	}

	/**
	 * 
	 * @param totalWon
	 *     The total_won
	 */
	public void setTotalWon(Integer totalWon) {
		this.totalWon = totalWon;
	}

	/**
	 * 
	 * @return
	 *     The totalLost
	 */
	public Integer getTotalLost() {
		return totalLost;
	}

	/**
	 * 
	 * @param totalLost
	 *     The total_lost
	 */
	public void setTotalLost(Integer totalLost) {
		this.totalLost = totalLost;
	}

	/**
	 * 
	 * @return
	 *     The totalDrawn
	 */
	public Integer getTotalDrawn() {
		return totalDrawn;
	}

	/**
	 * 
	 * @param totalDrawn
	 *     The total_drawn
	 */
	public void setTotalDrawn(Integer totalDrawn) {
		this.totalDrawn = totalDrawn;
	}

	/**
	 * 
	 * @return
	 *     The conceded
	 */
	public Integer getConceded() {
		return conceded;
	}

	/**
	 * 
	 * @param conceded
	 *     The conceded
	 */
	public void setConceded(Integer conceded) {
		this.conceded = conceded;
	}

	/**
	 * 
	 * @return
	 *     The concededIn
	 */
	public Integer getConcededIn() {
		return concededIn;
	}

	/**
	 * 
	 * @param concededIn
	 *     The conceded_in
	 */
	public void setConcededIn(Integer concededIn) {
		this.concededIn = concededIn;
	}

	/**
	 * 
	 * @return
	 *     The scored
	 */
	public Integer getScored() {
		return scored;
	}

	/**
	 * 
	 * @param scored
	 *     The scored
	 */
	public void setScored(Integer scored) {
		this.scored = scored;
	}

	/**
	 * 
	 * @return
	 *     The scoredIn
	 */
	public Integer getScoredIn() {
		return scoredIn;
	}

	/**
	 * 
	 * @param scoredIn
	 *     The scored_in
	 */
	public void setScoredIn(Integer scoredIn) {
		this.scoredIn = scoredIn;
	}

	/**
	 * 
	 * @return
	 *     The totalOver
	 */
	public Integer getTotalOver() {
		return totalOver;
	}

	/**
	 * 
	 * @param totalOver
	 *     The total_over
	 */
	public void setTotalOver(Integer totalOver) {
		this.totalOver = totalOver;
	}

	/**
	 * 
	 * @return
	 *     The totalUnder
	 */
	public Integer getTotalUnder() {
		return totalUnder;
	}

	/**
	 * 
	 * @param totalUnder
	 *     The total_under
	 */
	public void setTotalUnder(Integer totalUnder) {
		this.totalUnder = totalUnder;
	}

	/**
	 * 
	 * @return
	 *     The lastGames
	 */
	public String getLastGames() {
		// The unprocessed string, in the original oldest-first order with no limit on its length.
		return lastGames;
	}

	/**
	 * 
	 * @param lastGames
	 *     The last_games
	 */
	public void setLastGames(String lastGames) {
		this.lastGames = lastGames;
	}

	/**
	 * 
	 * @return
	 *     The totalGames
	 */
	public Integer getTotalGames() {
		return totalGames;
	}

	/**
	 * 
	 * @param totalGames
	 *     The total_games
	 */
	public void setTotalGames(Integer totalGames) {
		this.totalGames = totalGames;
	}

	/**
	 * 
	 * @return
	 *     The link
	 */
	public String getLink() {
		return link;
	}

	/**
	 * 
	 * @param link
	 *     The link
	 */
	public void setLink(String link) {
		this.link = link;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * writeValue tags each value with its type, so a null Integer or String is restored as null;
	 * the order must match the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(id);
		dest.writeValue(name);
		dest.writeValue(badge);
		dest.writeValue(totalWon);
		dest.writeValue(totalLost);
		dest.writeValue(totalDrawn);
		dest.writeValue(conceded);
		dest.writeValue(concededIn);
		dest.writeValue(scored);
		dest.writeValue(scoredIn);
		dest.writeValue(totalOver);
		dest.writeValue(totalUnder);
		dest.writeValue(lastGames);
		dest.writeValue(totalGames);
		dest.writeValue(link);
	}

	/**
	 * Android calls this to rebuild a Team from a Parcel.
	 */
	public static final Parcelable.Creator<Team> CREATOR = new Parcelable.Creator<Team>() {
		@Override
		public Team createFromParcel(Parcel in) {
			return new Team(in);
		}

		@Override
		public Team[] newArray(int size) {
			return new Team[size];
		}
	};

	private static final long serialVersionUID = -8432703238087758640L;
}
