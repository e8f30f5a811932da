/*
 * Declares the single Retrofit endpoint that lists match videos for VideosAPIManager.
 */
package betting.tips.probet.network.videos;

import betting.tips.probet.models.videos.MatchVideo;
import betting.tips.probet.network.APIConstants;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;

public interface VideosAPIInterface {
    @GET(APIConstants.VIDEOS)
    Call<ArrayList<MatchVideo>> getVideos();
}
