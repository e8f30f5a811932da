package betting.tips.probet.network.news;

import betting.tips.probet.models.League;
import betting.tips.probet.models.Pagination;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewsAPIInterface {

    /**
     * Not paged: all leagues come back in one response.
     */
    @GET("news")
    Call<ArrayList<League>> getNews();

    /**
     * Paged per league. The manager tracks the page number.
     */
    @GET("news/{id}")
    Call<Pagination> getLeagueNews(@Path("id") Integer league_id, @Query("page") Integer page);


}
