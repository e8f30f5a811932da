/*
 * Holds one match-highlight record that Gson fills from the JSON keys named on each field, and
 * lets it be passed between Android components as a Parcelable. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, so the two must always be edited
 * together. The two sides, the competition and the video list are handed to their own Parcelable
 * implementations.
 */
package betting.tips.probet.models.videos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MatchVideo implements Parcelable {

    public String getEmbed() {
        return embed;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<Video> getVideos() {
        return videos;
    }

    public Competition getCompetition() {
        return competition;
    }

    public Side getSide1() {
        return side1;
    }

    public Side getSide2() {
        return side2;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * Rebuilds the object in write order: four strings, then side1, side2, competition and the
     * video list. Swapping any two reads misaligns every field after them. Each nested read passes
     * that type's class loader so the framework can find its CREATOR.
     */
    protected MatchVideo(Parcel in) {
        title = in.readString();
        embed = in.readString();
        url = in.readString();
        thumbnail = in.readString();
        side1 = in.readParcelable(Side.class.getClassLoader());
        side2 = in.readParcelable(Side.class.getClassLoader());
        competition = in.readParcelable(Competition.class.getClassLoader());
        // A null list written by writeTypedList is stored as length -1, and createTypedArrayList
        // returns null for it, so a missing video list stays null after the round trip.
        videos = in.createTypedArrayList(Video.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(embed);
        dest.writeString(url);
        dest.writeString(thumbnail);
        // The flags received here are passed on to nested parcelables so they see the same write
        // context.
        dest.writeParcelable(side1, flags);
        dest.writeParcelable(side2, flags);
        dest.writeParcelable(competition, flags);
        dest.writeTypedList(videos);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * The Android framework looks up this static CREATOR field by name to rebuild instances and
     * arrays from a Parcel.
     */
    public static final Creator<MatchVideo> CREATOR = new Creator<MatchVideo>() {
        @Override
        public MatchVideo createFromParcel(Parcel in) {
            return new MatchVideo(in);
        }

        @Override
        public MatchVideo[] newArray(int size) {
            return new MatchVideo[size];
        }
    };

    @Expose
    @SerializedName("embed")
    private String embed;
    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("videos")
    private ArrayList<Video> videos;
    @Expose
    @SerializedName("competition")
    private Competition competition;
    @Expose
    @SerializedName("side1")
    private Side side1;
    @Expose
    @SerializedName("side2")
    private Side side2;
    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;


}
