package betting.tips.probet.models.comments;

import android.content.Context;
import android.text.format.DateUtils;

import betting.tips.probet.models.user.User;
import betting.tips.probet.utilities.DateUtil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A comment on a match with its author, read from JSON by Gson.
 */
public class Comment {

    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("user")
    private User user;
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    public String getComment() {
        return comment;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * created_at carries no zone and is read as UTC, like Match's start date. The text is the
     * platform's relative span ("5 minutes ago", "2 days ago"); it is empty when the date is
     * missing.
     */
    public String timeAgo(Context context) {
        Date date = DateUtil.getDateFromStringWithFormat("yyyy-MM-dd HH:mm:ss", createdAt);
        if (date == null) {
            return "";
        }
        return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
