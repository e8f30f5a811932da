/*
 * Holds one team's name for a match video, read from JSON by Gson and parcelled as a single string
 * written by writeToParcel and read back by the Parcel constructor.
 */
package betting.tips.probet.models.videos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One team of a match video.
 */
public class Side implements Parcelable {

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * A null name survives the round trip, because writeString and readString carry null.
     */
    protected Side(Parcel in) {
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild a Side, or an array of them, from a Parcel.
     */
    public static final Creator<Side> CREATOR = new Creator<Side>() {
        @Override
        public Side createFromParcel(Parcel in) {
            return new Side(in);
        }

        @Override
        public Side[] newArray(int size) {
            return new Side[size];
        }
    };
}
