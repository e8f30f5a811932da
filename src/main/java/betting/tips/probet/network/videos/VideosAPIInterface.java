package betting.tips.probet.network.videos;

import betting.tips.probet.models.videos.MatchVideo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;

public interface VideosAPIInterface {
    /**
     * An absolute URL here overrides the Retrofit base URL.
     */
    @GET("https://www.scorebat.com/video-api/v1/")
    Call<ArrayList<MatchVideo>> getVideos();
}
