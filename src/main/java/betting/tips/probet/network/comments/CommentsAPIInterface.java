/*
 * Declares the Retrofit endpoints for a match's comment thread: a paged GET that fills the "id"
 * path segment and "page" query parameter, and a POST that sends a map body with an Authorization
 * header.
 */
package betting.tips.probet.network.comments;

import betting.tips.probet.models.Pagination;
import betting.tips.probet.models.comments.Comment;
import betting.tips.probet.network.APIConstants;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CommentsAPIInterface {

    @GET(APIConstants.COMMENTS)
    Call<Pagination> fetchComments(@Path("id") Integer id, @Query("page") Integer page);

    @POST(APIConstants.SEND_COMMENT)
    Call<Comment> sendComment(@Body HashMap<String,Object> body, @Header("Authorization") String authorization);
}
