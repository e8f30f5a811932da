/*
 * Holds the home, away and draw vote counts and whether the user has voted. Gson fills these from
 * the named JSON keys, and the object can be sent as a Parcel. The getters replace a missing count
 * with 0 and a missing flag with false, so callers and getTotal never unbox a null. In the Parcel,
 * each field is a flag byte (0 for null, 1 for present) followed by an int, with voted stored as 1
 * or 0.
 */
package betting.tips.probet.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Votes implements Parcelable {
    @Expose
    @SerializedName("home")
    private Integer home;
    @Expose
    @SerializedName("away")
    private Integer away;
    @Expose
    @SerializedName("draw")
    private Integer draw;
    @Expose
    @SerializedName("voted")
    private Boolean voted;

    /**
     * Adds through the getters, not the fields, so absent counts count as zero: home 3, away null
     * and draw 2 give 5.
     */
    public int getTotal(){
        return getHome() + getAway() + getDraw();
    }

    public void setAway(Integer away) {
        this.away = away;
    }

    public void setDraw(Integer draw) {
        this.draw = draw;
    }

    public void setHome(Integer home) {
        this.home = home;
    }

    public void setVoted(Boolean voted) {
        this.voted = voted;
    }

    /**
     * A null voted field, for example when the key is missing from the JSON, reads as false.
     */
    public Boolean getVoted() {
        return voted == null ? false : voted;
    }

    public Integer getAway() {
        return away == null ? 0 : away;
    }

    public Integer getDraw() {
        return draw == null ? 0 : draw;
    }

    public Integer getHome() {
        return home == null ? 0 : home;
    }


    /**
     * Reads home, away, draw and voted in the same order writeToParcel writes them; voted comes
     * back true only for the int 1.
     */
    protected Votes(Parcel in) {
        if (in.readByte() == 0) {
            home = null;
        } else {
            home = in.readInt();
        }
        if (in.readByte() == 0) {
            away = null;
        } else {
            away = in.readInt();
        }
        if (in.readByte() == 0) {
            draw = null;
        } else {
            draw = in.readInt();
        }
        if (in.readByte() == 0) {
            voted = null;
        } else {
            voted = in.readInt() == 1;
        }
    }

    /**
     * Writes the raw fields rather than the getters, so a null count stays null after a round trip
     * instead of becoming 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (home == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(home);
        }
        if (away == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(away);
        }
        if (draw == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(draw);
        }
        if (voted == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // The Boolean is stored as an int, 1 for true and 0 for false, after its presence
            // byte, matching the readInt() == 1 check on the read side.
            dest.writeInt(voted ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Votes> CREATOR = new Creator<Votes>() {
        @Override
        public Votes createFromParcel(Parcel in) {
            return new Votes(in);
        }

        @Override
        public Votes[] newArray(int size) {
            return new Votes[size];
        }
    };
}
