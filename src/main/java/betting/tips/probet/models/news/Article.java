/*
 * Carries a news article's title and link between screens as a Parcelable: writeToParcel writes
 * title then link, and the Parcel constructor, reached through CREATOR, reads them back in that
 * order.
 */
package betting.tips.probet.models.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A news article: its title is listed and its link opens in the browser.
 */
public class Article implements Parcelable {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("link")
    private String link;

    /**
     * Reads must keep the order writeToParcel writes; swapping them would put the link into title.
     */
    protected Article(Parcel in) {
        title = in.readString();
        link = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(link);
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents hold no file descriptors.
        return 0;
    }

    /**
     * Android uses this to rebuild articles and arrays of them from a Parcel, as League does with
     * createTypedArrayList(Article.CREATOR).
     */
    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };
}
