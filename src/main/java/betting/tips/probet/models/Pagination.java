/*
 * Holds one page of a paged server response: Gson fills the fields from the JSON keys named in the
 * annotations, and the object can travel between Android components as a Parcel. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order. Each Integer is
 * stored as a flag byte (0 for null, 1 for present) followed by an int, and Strings are written
 * directly. The data field is not parceled, so a rebuilt copy has null data and returns empty
 * lists from getArticles and getComments. getArticles and getComments turn the untyped data list
 * into typed lists, and nextPage moves currentPage forward in place.
 */
package betting.tips.probet.models;

import android.os.Parcel;
import android.os.Parcelable;

import betting.tips.probet.models.comments.Comment;
import betting.tips.probet.models.news.Article;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class Pagination implements Parcelable {
    @Expose
    @SerializedName("current_page")
    private Integer currentPage;
    @Expose
    @SerializedName("per_page")
    private Integer perPage;
    @Expose
    @SerializedName("to")
    private Integer to;
    @Expose
    @SerializedName("from")
    private Integer from;
    @Expose
    @SerializedName("total")
    private Integer total;
    @Expose
    @SerializedName("first_page_url")
    private String firstPageUrl;
    @Expose
    @SerializedName("last_page_url")
    private String lastPageUrl;
    @Expose
    @SerializedName("next_page_url")
    private String nextPageUrl;
    @Expose
    @SerializedName("last_page")
    private Integer lastPage;
    @Expose
    @SerializedName("path")
    private String path;
    @Expose
    @SerializedName("prev_page_url")
    private String prevPageUrl;
    @Expose
    @SerializedName("data")
    private Object data;

    /**
     * Reads in exactly the order writeToParcel writes: currentPage, the last, next, first and prev
     * URLs, then perPage, to, from, total, path and lastPage; any change to one side must be
     * mirrored in the other or every later field shifts.
     */
    protected Pagination(Parcel in) {
        if (in.readByte() == 0) {
            currentPage = null;
        } else {
            currentPage = in.readInt();
        }
        lastPageUrl = in.readString();
        nextPageUrl = in.readString();
        firstPageUrl = in.readString();
        prevPageUrl = in.readString();
        if (in.readByte() == 0) {
            perPage = null;
        } else {
            perPage = in.readInt();
        }
        if (in.readByte() == 0) {
            to = null;
        } else {
            to = in.readInt();
        }
        if (in.readByte() == 0) {
            from = null;
        } else {
            from = in.readInt();
        }
        if (in.readByte() == 0) {
            total = null;
        } else {
            total = in.readInt();
        }
        path = in.readString();
        if (in.readByte() == 0) {
            lastPage = null;
        } else {
            lastPage = in.readInt();
        }
    }

    /**
     * Android calls this to rebuild a Pagination from a Parcel, for example when it is passed in
     * an Intent extra.
     */
    public static final Creator<Pagination> CREATOR = new Creator<Pagination>() {
        @Override
        public Pagination createFromParcel(Parcel in) {
            return new Pagination(in);
        }

        @Override
        public Pagination[] newArray(int size) {
            return new Pagination[size];
        }
    };

    /**
     * Writes raw fields, so nulls survive as a 0 flag byte instead of turning into 0; data is
     * skipped entirely.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (currentPage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(currentPage);
        }
        dest.writeString(lastPageUrl);
        dest.writeString(nextPageUrl);
        dest.writeString(firstPageUrl);
        dest.writeString(prevPageUrl);
        if (perPage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(perPage);
        }
        if (to == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(to);
        }
        if (from == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(from);
        }
        if (total == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(total);
        }
        dest.writeString(path);
        if (lastPage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(lastPage);
        }
    }


    public Integer getCurrentPage() {
        return currentPage;
    }

    public Integer getFrom() {
        return from;
    }

    public Integer getLastPage() {
        return lastPage;
    }

    public Integer getPerPage() {
        return perPage;
    }

    public Integer getTo() {
        return to;
    }

    public Integer getTotal() {
        return total;
    }

    public String getFirstPageUrl() {
        return firstPageUrl;
    }

    public String getLastPageUrl() {
        return lastPageUrl;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public String getPath() {
        return path;
    }

    public String getPrevPageUrl() {
        return prevPageUrl;
    }

    public Object getData() {
        return data;
    }

    /**
     * Serializes the generic data list back to JSON and parses it again with a TypeToken, so each
     * map becomes a real Article; if data is null or not a list, an empty list is returned instead
     * of null.
     */
    public ArrayList<Article> getArticles(){
        ArrayList<Article> articles = new ArrayList<>();
        if(data != null && data instanceof ArrayList){
            Gson gson = new Gson();
            String json = gson.toJson(data);
            articles = gson.fromJson(json, new TypeToken<ArrayList<Article>>(){}.getType());
        }

        return articles;
    }

    /**
     * The same JSON round trip as getArticles, with Comment as the element type; the caller must
     * pick the method that matches what this page actually holds.
     */
    public ArrayList<Comment> getComments(){
        ArrayList<Comment> comments = new ArrayList<>();
        if(data != null && data instanceof ArrayList){
            Gson gson = new Gson();
            String json = gson.toJson(data);
            comments = gson.fromJson(json, new TypeToken<ArrayList<Comment>>(){}.getType());
        }
        return comments;
    }

    /**
     * Mutates state: with currentPage 3 it stores and returns 4, and a second call returns 5. A
     * null currentPage returns 1 but leaves the field null, so repeated calls keep returning 1.
     */
    public int nextPage() {
        if(currentPage == null)
            return 1;
        currentPage += 1;
        return currentPage;
    }

    /**
     * A null next_page_url, whether sent as null or absent from the JSON, is treated as the end of
     * the list.
     */
    public boolean lastPageReached(){
        return nextPageUrl == null;
    }

    /**
     * No file descriptors are written, so 0 is the correct flag value.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
