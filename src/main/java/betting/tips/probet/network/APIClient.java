package betting.tips.probet.network;

import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the API managers, which build their Retrofit interfaces through getClient.
 */
public class APIClient {

    /**
     * Callbacks run on the main looper. When the JVM system property "probet.server" is set (e.g.
     * http://127.0.0.1:8080), every request, absolute @GET URLs included, goes to that server with
     * its path kept; otherwise the URLs stay as written.
     */
    public static Retrofit getClient(String baseUrl) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        String server = System.getProperty("probet.server");
        if (server != null) {
            HttpUrl target = HttpUrl.get(server);
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder()
                            .scheme(target.scheme()).host(target.host()).port(target.port()).build())
                    .build()));
        }

        Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(handler::post)
                .build();
    }
}
