/*
 * Holds the name of a video's competition, read from JSON by Gson and passed through a Parcel as
 * one string that writeToParcel writes and the Parcel constructor reads back.
 */
package betting.tips.probet.models.videos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The competition a match video belongs to.
 */
public class Competition implements Parcelable {

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * A null name survives the round trip, since writeString and readString both carry null.
     */
    protected Competition(Parcel in) {
        name = in.readString();
    }

    public String getName() {
        return name;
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
     * Android calls this to rebuild a Competition, or an array of them, from a Parcel.
     */
    public static final Creator<Competition> CREATOR = new Creator<Competition>() {
        @Override
        public Competition createFromParcel(Parcel in) {
            return new Competition(in);
        }

        @Override
        public Competition[] newArray(int size) {
            return new Competition[size];
        }
    };
}
