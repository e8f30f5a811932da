/*
 * Holds one banner record that Gson fills from JSON keys such as "banner_url" and "link", and that
 * Android passes between components as a Parcel. The fields are set only by Gson or by the Parcel
 * constructor and are read through getters. The Parcel constructor reads the six strings in the
 * same order that writeToParcel writes them, and the framework rebuilds instances through CREATOR.
 */
package betting.tips.probet.models.mobsports;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Banner implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("banner_position")
    @Expose
    private String bannerPosition;

    @SerializedName("banner_name")
    @Expose
    private String bannerName;

    @SerializedName("banner_url")
    @Expose
    private String bannerUrl;

    @SerializedName("link")
    @Expose
    private String link;

    public String getCountry() {
        return country;
    }

    public String getBannerName() {
        return bannerName;
    }

    public String getBannerPosition() {
        return bannerPosition;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. Reordering either side
     * without the other would shift every value into the wrong field, for example putting the
     * country into id.
     */
    protected Banner(Parcel in) {
        id = in.readString();
        country = in.readString();
        bannerPosition = in.readString();
        bannerName = in.readString();
        bannerUrl = in.readString();
        link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(country);
        dest.writeString(bannerPosition);
        dest.writeString(bannerName);
        dest.writeString(bannerUrl);
        dest.writeString(link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static field, and the framework looks it up by name to rebuild
     * single Banners and arrays of them from a Parcel.
     */
    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel in) {
            return new Banner(in);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
}
