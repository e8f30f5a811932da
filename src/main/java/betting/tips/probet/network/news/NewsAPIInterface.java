/*
 * Declares the news endpoints: one GET returning every league as a list, and one paged GET that
 * fills the league id path segment and the page query parameter.
 */
package betting.tips.probet.network.news;

import betting.tips.probet.models.League;
import betting.tips.probet.models.Pagination;
import betting.tips.probet.network.APIConstants;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewsAPIInterface {

    @GET(APIConstants.NEWS)
    Call<ArrayList<League>> getNews();

    @GET(APIConstants.LEAGUE_NEWS)
    Call<Pagination> getLeagueNews(@Path("id") Integer league_id, @Query("page") Integer page);


}
