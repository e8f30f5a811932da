package betting.tips.probet.network.mobsports;

import betting.tips.probet.models.mobsports.Banner;
import betting.tips.probet.models.mobsports.CountryLegal;
import betting.tips.probet.models.mobsports.Splash;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MobsportsAPIInterface {

    @GET("legal/v2/get")
    Call<CountryLegal> getLegalDetails(@Query("country") String country);

    @GET("banner/v2/get")
    Call<Banner> getBanner(@Query("country") String country);

    /**
     * The manager reads a boolean "registered" field from this raw JSON.
     */
    @GET("betwayafrica-validate/v1/get")
    Call<JsonElement> checkPhoneNumber(@Query("phone") String phone);

    /**
     * Only whether a response arrives matters. The body is never read.
     */
    @GET("betwayafrica-used/v1/get")
    Call<JsonElement> registerPhoneNumber(@Query("phone") String phone);

    @GET("splash/v2/get")
    Call<Splash> getSplash(@Query("country") String country);

}
