/*
 * Fetches the list of match videos and caches the last successful result in a shared instance.
 * getVideos(callback) replaces the cache on success and reports through VideosCallback. The
 * no-argument getVideos returns the cache synchronously, and PredictionAPIManager reads it when
 * placing video blocks, so predictions built before a successful fetch get no videos.
 */
package betting.tips.probet.network.videos;

import betting.tips.probet.models.videos.MatchVideo;
import betting.tips.probet.network.APIClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideosAPIManager extends APIClient {

    private static volatile VideosAPIManager _instance;
    private static VideosAPIInterface apiInterface;
    /**
     * Empty until a fetch succeeds; a failed fetch leaves the previous list in place while the
     * callback receives an empty list.
     */
    private ArrayList<MatchVideo> videos = new ArrayList<>();

    public static VideosAPIManager getInstance() {
        if (_instance == null) {
            synchronized (VideosAPIManager.class) {
                if (_instance == null) {
                    // apiInterface is set before the volatile write of _instance, so a thread that
                    // sees the instance also sees the interface.
                    apiInterface = VideosAPIManager.getClient("https://tips.example/api/").create(VideosAPIInterface.class);
                    _instance = new VideosAPIManager();
                }
            }
        }
        return _instance;
    }

    public ArrayList<MatchVideo> getVideos() {
        return videos;
    }

    public void getVideos(final VideosCallback callback) {
        apiInterface.getVideos().enqueue(new Callback<ArrayList<MatchVideo>>() {
            @Override
            public void onResponse(Call<ArrayList<MatchVideo>> call, Response<ArrayList<MatchVideo>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    videos = response.body();
                    callback.fetchedVideos(response.body());
                } else
                    callback.fetchedVideos(new ArrayList<MatchVideo>());
            }

            @Override
            public void onFailure(Call<ArrayList<MatchVideo>> call, Throwable t) {
                call.cancel();
                callback.fetchedVideos(new ArrayList<MatchVideo>());
            }
        });
    }

    public interface VideosCallback {
        void fetchedVideos(ArrayList<MatchVideo> videos);
    }
}
