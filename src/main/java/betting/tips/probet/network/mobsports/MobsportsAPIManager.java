/*
 * Singleton client for that separate service, built on its own base URL instead of the main API
 * constant. Each method enqueues one call and reports through a small callback interface, with
 * null or false standing for missing data or failure, and every callback is optional.
 * getCountryLegalDetails is the only method that keeps state: it stores the response so isLegal
 * can answer later. Because of that, isLegal returns false until that request has completed with a
 * body.
 */
package betting.tips.probet.network.mobsports;

import betting.tips.probet.models.mobsports.Banner;
import betting.tips.probet.models.mobsports.CountryLegal;
import betting.tips.probet.models.mobsports.Splash;
import betting.tips.probet.network.APIClient;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobsportsAPIManager extends APIClient {

    private static volatile MobsportsAPIManager _instance;

    private static MobsportsAPIInterface apiInterface;

    public interface CountryLegalCallback {
        void fetchedCountryDetails();
    }

    public interface BannerCallback {
        void fetchedBanner(Banner banner);
    }

    public interface CheckPhoneCallback {
        void checkPhoneNumber(boolean registered);
    }

    public interface SplashCallback {
        void splash(Splash splash);
    }

    /**
     * Replaced by the body of each legality response, which may be null for an empty body. It
     * keeps its earlier value when the request fails on the network.
     */
    private CountryLegal country;

    public static MobsportsAPIManager getInstance() {
        if (_instance == null) {
            synchronized (MobsportsAPIManager.class) {
                if (_instance == null) {
                    apiInterface = getClient("https://sports-cms.example/wp-json/").create(MobsportsAPIInterface.class);
                    _instance = new MobsportsAPIManager();
                }
            }
        }
        return _instance;
    }

    public void getCountryLegalDetails(String country_code, final CountryLegalCallback callback) {
        // With no country code nothing is requested and the callback is never invoked.
        if (country_code == null) {
            return;
        }
        Call<CountryLegal> call = apiInterface.getLegalDetails(country_code);
        call.enqueue(new Callback<CountryLegal>() {
            @Override
            public void onResponse(Call<CountryLegal> call, Response<CountryLegal> response) {
                country = response.body();
                if (callback != null) {
                    // The callback carries no data; callers read the result through isLegal.
                    callback.fetchedCountryDetails();
                }
            }

            @Override
            public void onFailure(Call<CountryLegal> call, Throwable t) {
                call.cancel();
                if (callback != null) {
                    callback.fetchedCountryDetails();
                }
            }
        });
    }

    public void getBanner(String country, final BannerCallback callback) {
        // Unlike getCountryLegalDetails, a null country still answers the callback, with a null
        // banner.
        if (country == null) {
            if (callback != null) {
                callback.fetchedBanner(null);
            }
            return;
        }
        Call<Banner> call = apiInterface.getBanner(country);
        call.enqueue(new Callback<Banner>() {
            @Override
            public void onResponse(Call<Banner> call, Response<Banner> response) {
                if (callback != null) {
                    callback.fetchedBanner(response.body());
                }
            }

            @Override
            public void onFailure(Call<Banner> call, Throwable t) {
                call.cancel();
                if (callback != null) {
                    callback.fetchedBanner(null);
                }
            }
        });
    }

    public void checkPhoneNumber(String phone_number, final CheckPhoneCallback callback) {
        Call<JsonElement> call = apiInterface.checkPhoneNumber(phone_number);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                // Starts as false, so an error status, an empty body, non-object JSON or a missing
                // "registered" key all report not registered. Parsing exceptions are logged and
                // swallowed.
                boolean registered = false;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        JsonObject jObject = response.body().getAsJsonObject();
                        if (jObject.get("registered") != null) {
                            registered = jObject.get("registered").getAsBoolean();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {

                    callback.checkPhoneNumber(registered);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                call.cancel();
                if (callback != null) {
                    callback.checkPhoneNumber(false);
                }
            }
        });
    }

    public void registerPhoneNumber(String phone_number, final CheckPhoneCallback callback) {
        Call<JsonElement> call = apiInterface.registerPhoneNumber(phone_number);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                // Reuses CheckPhoneCallback. The response body is not inspected, so true here only
                // means that the server answered.
                if (callback != null) {

                    callback.checkPhoneNumber(true);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                call.cancel();
                if (callback != null) {
                    callback.checkPhoneNumber(false);
                }
            }
        });
    }

    public void getSplash(String country, final SplashCallback callback) {
        Call<Splash> call = apiInterface.getSplash(country);
        call.enqueue(new Callback<Splash>() {
            @Override
            public void onResponse(Call<Splash> call, Response<Splash> response) {

                // A splash is delivered only when the status is successful and the body's error
                // field is present and not 1; every other case gives null. For example, error 0
                // yields the splash, while error 1 or a missing error field yields null.
                if (response.isSuccessful()) {
                    if (response.body().getError() != null) {

                        if ((response.body().getError() == 1)) {
                            if (callback != null) {

                                callback.splash(null);
                            }
                        } else {
                            if (callback != null) {

                                callback.splash(response.body());
                            }
                        }
                    } else {
                        if (callback != null) {

                            callback.splash(null);
                        }
                    }
                } else {
                    if (callback != null) {

                        callback.splash(null);
                    }
                }


            }

            @Override
            public void onFailure(Call<Splash> call, Throwable t) {
                call.cancel();
                if (callback != null) {
                    callback.splash(null);
                }
            }
        });
    }

    /**
     * Returns false until a legality response with a body has been stored by
     * getCountryLegalDetails.
     */
    public boolean isLegal() {
        if (country == null) {
            return false;
        } else {
            return country.getLegal();
        }

    }
}
