/*
 * Wraps the comment endpoints in a lazily created singleton that turns Retrofit's asynchronous
 * results into two callback interfaces. getComments walks through the pages for one match and
 * keeps the last received Pagination as state shared between calls, so resetPagination has to be
 * called before paging another match or starting over. sendComment posts a comment with the
 * current user's bearer token and hands back the created Comment with that user attached, or an
 * error message. Failures reach callers as empty lists or a fallback message, not as exceptions.
 */
package betting.tips.probet.network.comments;

import android.content.Context;

import betting.tips.probet.models.Pagination;
import betting.tips.probet.models.comments.Comment;
import betting.tips.probet.models.user.CurrentUser;
import betting.tips.probet.network.APIClient;
import betting.tips.probet.network.APIConstants;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentsAPIManager extends APIClient {

    private static volatile CommentsAPIManager _instance;

    private static CommentsAPIInterface apiInterface;

    public interface CommentsAPIManagerCallback {
        void fetchedComments(ArrayList<Comment> comments, boolean lastPage);
    }
    public interface SendCommentsAPIManagerCallback {
        void commentSent(Comment comment);
        void errorMessage(String message);
    }

    /**
     * Last page of results received. Null means the next getComments call requests page 1; because
     * the manager is a singleton, this state is shared by every caller.
     */
    private Pagination commentPagination;

    /**
     * Double-checked locking. apiInterface is created inside the lock before the instance is
     * published, so both are set once, on first access.
     */
    public static CommentsAPIManager getInstance() {
        if (_instance == null) {
            synchronized (CommentsAPIManager.class) {
                if (_instance == null) {
                    apiInterface = getClient(APIConstants.BASE_URL).create(CommentsAPIInterface.class);
                    _instance = new CommentsAPIManager();
                }
            }
        }
        return _instance;
    }

    public void getComments(Integer matchId,  final CommentsAPIManagerCallback callback) {

        // With no previous response the request starts at page 1; otherwise the page number comes
        // from the stored response's nextPage().
        int page = 1;
        if (commentPagination != null) {
            if (commentPagination.lastPageReached()) {
                // Once the last page has been reached, no request is made and the caller gets an
                // empty list with lastPage true.
                callback.fetchedComments(new ArrayList<Comment>(), true);
                return;
            }
            page = commentPagination.nextPage();
        }

        Call<Pagination> call = apiInterface.fetchComments(matchId, page);
        call.enqueue(new Callback<Pagination>() {
            @Override
            public void onResponse(Call<Pagination> call, Response<Pagination> response) {
                // Stored before the null check, so an empty body clears the paging state and the
                // following call starts again from page 1.
                commentPagination = response.body();
                if (response.body() == null) {
                    callback.fetchedComments(new ArrayList<Comment>(), true);
                    return;
                }
                // lastPage is false here even when this was the final page; the end is reported on
                // the next call, through the early return above.
                callback.fetchedComments(response.body().getComments(), false);
            }

            @Override
            public void onFailure(Call<Pagination> call, Throwable t) {
                call.cancel();
                // A network failure is reported as an empty, final page, while the stored
                // pagination is left as it was.
                callback.fetchedComments(new ArrayList<Comment>(), true);
            }
        });
    }

    public void sendComment(Context context, Integer matchId, String message, SendCommentsAPIManagerCallback callback) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("match_id", matchId);
        body.put("comment", message);
        // The header value is "Bearer " followed by the stored current user's access token.
        Call<Comment>call = apiInterface.sendComment(body, "Bearer " + CurrentUser.getInstance().getUser(context).getAccessToken());

        call.enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                if (response.isSuccessful()) {

                    final Comment comment = response.body();
                    try {
                        // The returned comment is given the local user so the caller can show its
                        // author without another request; an exception here is only logged, and
                        // the comment is still delivered.
                        comment.setUser(CurrentUser.getInstance().getUser(context));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (callback != null) {
                        callback.commentSent(comment);
                    }
                } else if (response.errorBody() != null) {
                    try {
                        ResponseBody errorBody = response.errorBody();
                        // Error bodies are expected to be JSON with a "message" field. If reading
                        // or parsing fails, the general error is reported.
                        JSONObject jObjError = new JSONObject(errorBody.string());
                        if (callback != null) {
                            callback.errorMessage(jObjError.getString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.errorMessage("Something went wrong, please try again.");
                        }
                    }
                } else {
                    // An unsuccessful response with no error body falls back to the generic
                    // message.
                    if (callback != null) {
                        callback.errorMessage("Something went wrong, please try again.");
                    }
                }
            }

            @Override
            public void onFailure(Call<Comment> call, Throwable t) {
                call.cancel();
                if (callback != null) {
                    callback.errorMessage("Something went wrong, please try again.");
                }
            }
        });


    }

    /**
     * Call this before loading comments for another match or reloading; otherwise paging continues
     * from the previous thread's state.
     */
    public void resetPagination() {
        commentPagination = null;
    }
}
