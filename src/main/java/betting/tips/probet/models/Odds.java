/*
 * Holds old and new home, draw and away betting odds read from JSON, and reports for each outcome
 * whether the odd has risen. Each value is a boxed Float that may be null. The Parcel form writes
 * a presence byte before every field, so the reader and writer follow the same seven-field order.
 */
package betting.tips.probet.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Odds implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("home_odd_old")
    private Float homeOddOld;
    @Expose
    @SerializedName("home_odd_new")
    private Float homeOddNew;
    @Expose
    @SerializedName("draw_odd_old")
    private Float drawOddOld;
    @Expose
    @SerializedName("draw_odd_new")
    private Float drawOddNew;
    @Expose
    @SerializedName("away_odd_old")
    private Float awayOddOld;
    @Expose
    @SerializedName("away_odd_new")
    private Float awayOddNew;

    public Integer getId() {
        return id;
    }

    public Float getAwayOddNew() {
        return awayOddNew;
    }

    public Float getAwayOddOld() {
        return awayOddOld;
    }

    public Float getDrawOddNew() {
        return drawOddNew;
    }

    public Float getDrawOddOld() {
        return drawOddOld;
    }

    public Float getHomeOddNew(){
        return homeOddNew;
    }

    public Float getHomeOddOld(){
        return homeOddOld;
    }

    /**
     * Unboxes both values, so an equal pair gives false and a null in either field throws. The
     * draw and away versions below work the same way.
     */
    public boolean homeIncreased(){
        return homeOddOld < homeOddNew;
    }

    public boolean drawIncreased(){
        return drawOddOld < drawOddNew;
    }

    public boolean awayIncreased(){
        return awayOddOld < awayOddNew;
    }

    /**
     * For each field in writer order, a 0 byte means null and a 1 byte means the int or float
     * value follows. Reordering a field here without changing writeToParcel shifts every later
     * read.
     */
    protected Odds(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            homeOddOld = null;
        } else {
            homeOddOld = in.readFloat();
        }
        if (in.readByte() == 0) {
            homeOddNew = null;
        } else {
            homeOddNew = in.readFloat();
        }
        if (in.readByte() == 0) {
            drawOddOld = null;
        } else {
            drawOddOld = in.readFloat();
        }
        if (in.readByte() == 0) {
            drawOddNew = null;
        } else {
            drawOddNew = in.readFloat();
        }
        if (in.readByte() == 0) {
            awayOddOld = null;
        } else {
            awayOddOld = in.readFloat();
        }
        if (in.readByte() == 0) {
            awayOddNew = null;
        } else {
            awayOddNew = in.readFloat();
        }
    }

    /**
     * Writes id, then home old/new, draw old/new and away old/new, each as a 0 byte when null or a
     * 1 byte followed by the value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(id);
        }
        if (homeOddOld == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeFloat(homeOddOld);
        }
        if (homeOddNew == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeFloat(homeOddNew);
        }
        if (drawOddOld == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeFloat(drawOddOld);
        }
        if (drawOddNew == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeFloat(drawOddNew);
        }
        if (awayOddOld == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeFloat(awayOddOld);
        }
        if (awayOddNew == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeFloat(awayOddNew);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static creator that Android uses to rebuild Odds objects from a Parcel, for example when
     * Match reads its odds field back.
     */
    public static final Parcelable.Creator<Odds> CREATOR = new Parcelable.Creator<Odds>() {
        @Override
        public Odds createFromParcel(Parcel in) {
            return new Odds(in);
        }

        @Override
        public Odds[] newArray(int size) {
            return new Odds[size];
        }
    };
}
