package betting.tips.probet.models;

import android.os.Parcel;
import android.os.Parcelable;

import betting.tips.probet.models.news.Article;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A league with its matches (predictions) or its articles (news), read from JSON by Gson.
 */
public class League implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("flag")
    private String flag;
    @Expose
    @SerializedName("is_favorite")
    private Boolean isFavorite;
    @Expose
    @SerializedName("matches")
    private ArrayList<Match> matches;
    @Expose
    @SerializedName("news")
    private ArrayList<Article> news;

    /**
     * The rows built by PredictionAPIManager (matches, the auth row, video lists). Transient, so
     * Gson neither writes nor reads it: a league read back from JSON has an empty list. Not
     * parcelled either.
     */
    private transient ArrayList<Object> items = new ArrayList<>();

    public League() {
    }

    /**
     * Reads must follow the order of writeToParcel.
     */
    protected League(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        flag = (String) in.readValue(String.class.getClassLoader());
        isFavorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
        matches = in.createTypedArrayList(Match.CREATOR);
        news = in.createTypedArrayList(Article.CREATOR);
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * An absent flag reads as false.
     */
    public Boolean getIsFavorite() {
        return isFavorite == null ? false : isFavorite;
    }

    public ArrayList<Match> getMatches() {
        return matches;
    }

    public ArrayList<Article> getNews() {
        return news;
    }

    public ArrayList<Object> getItems() {
        return items;
    }

    public void setItems(ArrayList<Object> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(flag);
        dest.writeValue(isFavorite);
        dest.writeTypedList(matches);
        dest.writeTypedList(news);
    }

    public static final Parcelable.Creator<League> CREATOR = new Parcelable.Creator<League>() {
        @Override
        public League createFromParcel(Parcel in) {
            return new League(in);
        }

        @Override
        public League[] newArray(int size) {
            return new League[size];
        }
    };
}
