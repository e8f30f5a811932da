/*
 * Declares five GET endpoints of a separate service, each taking one query parameter: country for
 * the legality, banner and splash lookups, and phone for checking or registering a number. The
 * phone calls return raw JSON instead of a model.
 */
package betting.tips.probet.network.mobsports;

import betting.tips.probet.models.mobsports.Banner;
import betting.tips.probet.models.mobsports.CountryLegal;
import betting.tips.probet.models.mobsports.Splash;
import betting.tips.probet.network.APIConstants;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MobsportsAPIInterface {

    @GET(APIConstants.CHECK_COUNTRY)
    Call<CountryLegal> getLegalDetails(@Query("country") String country);

    @GET(APIConstants.BANNER)
    Call<Banner> getBanner(@Query("country") String country);

    @GET(APIConstants.CHECK_PHONE)
    Call<JsonElement> checkPhoneNumber(@Query("phone") String phone);

    @GET(APIConstants.REGISTER_PHONE)
    Call<JsonElement> registerPhoneNumber(@Query("phone") String phone);

    @GET(APIConstants.SPLASH)
    Call<Splash> getSplash(@Query("country") String country);

}
