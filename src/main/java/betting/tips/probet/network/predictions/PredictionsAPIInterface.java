/*
 * Declares the Retrofit endpoints used by PredictionAPIManager, each returning an unexecuted Call
 * that the manager enqueues; paths come from APIConstants.
 */
package betting.tips.probet.network.predictions;

import betting.tips.probet.models.Category;
import betting.tips.probet.models.League;
import betting.tips.probet.models.Match;
import betting.tips.probet.models.Votes;
import betting.tips.probet.network.APIConstants;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PredictionsAPIInterface {
    @GET(APIConstants.DATES)
    Call<ArrayList<String>> getDates(@Query("league_id") Integer leagueId, @Query("odds") Boolean odds);

    /**
     * Retrofit omits null query values, so a null userId or country drops that parameter.
     */
    @GET(APIConstants.PREDICTIONS)
    Call<ArrayList<League>> getPredictions(@Query("country") String regionCode, @Query("user_id") String userId, @Query("date") String date);

    @GET(APIConstants.LEAGUES)
    Call<ArrayList<Category>> getCategories();

    /**
     * The MATCH path must contain an {id} placeholder, which Retrofit fills from this argument.
     */
    @GET(APIConstants.MATCH)
    Call<Match> getMatch(@Path("id") String id);

    @GET(APIConstants.MATCH_ODDS)
    Call<ArrayList<Match>> getOdds(@Query("date") String date);

    /**
     * The map is sent as the request body, serialized by the converter configured in APIClient.
     */
    @POST(APIConstants.MATCH_VOTE)
    Call<Votes> setVote(@Body HashMap<String, Object> vote);
}
