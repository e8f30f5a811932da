/*
 * Gson fills title and embed from JSON, and the object crosses activities as a Parcelable:
 * writeToParcel writes title then embed, and CREATOR rebuilds it through the Parcel constructor.
 */
package betting.tips.probet.models.videos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video of a match in the video feed. embed is the HTML the player shows in its WebView.
 */
public class Video implements Parcelable {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("embed")
    private String embed;

    /**
     * Reads must follow the order of writeToParcel, or title and embed would swap.
     */
    protected Video(Parcel in) {
        title = in.readString();
        embed = in.readString();
    }

    public String getTitle() {
        return title;
    }

    /**
     * VideoPlayerActivity loads this string as HTML into its WebView.
     */
    public String getEmbed() {
        return embed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(embed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * VideoPlayerActivity's getParcelableExtra("video") rebuilds its Video through this.
     */
    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
