/*
 * Declares the authentication calls as Retrofit methods, each bound to a path from APIConstants
 * and resolved against the base URL of the Retrofit instance that creates it. Request bodies are
 * plain string-keyed maps that the configured converter serializes. Calls that need a session take
 * the whole Authorization header value, so callers must prepend "Bearer " themselves.
 */
package betting.tips.probet.network.auth;

import betting.tips.probet.models.user.User;
import betting.tips.probet.network.APIConstants;

import com.google.gson.JsonElement;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface AuthAPIInterface {



    @POST(APIConstants.LOGIN)
    Call<User> login(@Body HashMap<String, Object> body);

    @POST(APIConstants.REGISTER)
    Call<User> register(@Body HashMap<String, Object> body);

    @POST(APIConstants.FACEBOOK_LOGIN)
    Call<User> facebookLogin(@Body HashMap<String, Object> body);

    @POST(APIConstants.FORGOT_PASS)
    Call<Object> resetPassword(@Body HashMap<String, Object> body);

    @POST(APIConstants.DEVICE)
    Call<JsonElement> setDevice(@Body HashMap<String, Object> body);

    /**
     * Logout is a GET that carries only the Authorization header and no body.
     */
    @GET(APIConstants.LOGOUT)
    Call<Object> logout(@Header("Authorization") String accessToken);

    @POST(APIConstants.CONFIG)
    Call<User> config(@Body HashMap<String, Object> body, @Header("Authorization") String accessToken);

    @Multipart
    @POST(APIConstants.CHANGE_PROFILE_PICTURE)
    Call<User> changeProfilePhoto(@Part MultipartBody.Part file, @Header("Authorization") String accessToken);
}
