/*
 * Wraps the authentication endpoints in a lazily created singleton. getInstance builds the
 * Retrofit interface once. Each public method then checks its input locally, builds a map body,
 * enqueues the call asynchronously and reports back through AuthCallback with a user, an error
 * message, or both null. Email, registration and Facebook logins add the push token when one
 * exists. Config, logout and photo calls read the access token from CurrentUser and, on a
 * response, update or remove the locally stored user.
 */
package betting.tips.probet.network.auth;

import android.content.Context;

import betting.tips.probet.firebase.fcm.FCMToken;
import betting.tips.probet.models.user.CurrentUser;
import betting.tips.probet.models.user.User;
import betting.tips.probet.network.APIClient;
import betting.tips.probet.network.APIConstants;
import betting.tips.probet.utilities.UnlockTips;

import com.google.gson.JsonElement;

import java.io.File;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthAPIManager extends APIClient {


    /**
     * volatile makes double-checked locking work: no thread can see a non-null instance before its
     * construction has finished.
     */
    private static volatile AuthAPIManager _instance;
    /**
     * Written just before the volatile _instance, so any thread that sees a non-null _instance
     * also sees this interface.
     */
    private static AuthAPIInterface apiInterface;

    public static AuthAPIManager getInstance() {

        if(_instance == null) {
            synchronized (AuthAPIManager.class) {
                if(_instance == null) {
                    // Assigned before _instance is published; the reverse order would let another
                    // thread use the manager while apiInterface was still null.
                    apiInterface = AuthAPIManager.getClient(APIConstants.BASE_URL).create(AuthAPIInterface.class);
                    _instance = new AuthAPIManager();
                }
            }
        }
        return _instance;
    }


    /**
     * Checks fail synchronously, before any request, so the callback can run on the caller's
     * thread before this method returns.
     */
    public void login(String email, String password, final AuthCallback callback) {

        if(!isValidEmail(email)) {
            callback.authenticated(null, "Please enter a valid email address.");
            return;
        }

        // Six characters is the minimum: "abcde" is rejected here and never reaches the server.
        if(password.length() < 6) {
            callback.authenticated(null, "Your password must be at least 6 characters long.");
            return;
        }

        HashMap<String, Object> body = new HashMap<>();
        body.put("email", email);
        body.put("password", password);

        // platform and token are sent as a pair and only when a push token exists; otherwise the
        // body has just email and password.
        if(FCMToken.getInstance().getFcmToken() != null) {
            body.put("platform", "android");
            body.put("token", FCMToken.getInstance().getFcmToken());
        }

        Call<User> call = apiInterface.login(body);
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {

                // A non-2xx response carries an error body. Its JSON "message" becomes the error
                // text, and a missing key or unparsable body falls to the catch and its generic
                // text.
                if(response.errorBody() != null) {
                    try {
                        String error = new JSONObject(response.errorBody().string()).getString("message");
                        if(error != null) {
                            callback.authenticated(null, error);
                            return;
                        }
                    } catch (Exception ex) {
                        callback.authenticated(null, "Something went wrong, please try again.");
                        return;
                    }
                }

                // On success the body can still be null (for example a 204), in which case the
                // callback gets two nulls.
                callback.authenticated(response.body(), null);
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // Reached on network failure or when the response cannot be converted, so no
                // server message is available.
                callback.authenticated(null, "Something went wrong, please try again.");
            }
        });
    }


    /**
     * Runs the same checks as login plus a non-empty name; the first failing check decides the
     * message, in the order name, email, password.
     */
    public void register(String name, String email, String password, boolean news, final AuthCallback callback) {

        if(name.length() == 0) {
            callback.authenticated(null, "Please enter your name.");
            return;
        }

        if(!isValidEmail(email)) {
            callback.authenticated(null, "Please enter a valid email address.");
            return;
        }

        if(password.length() < 6) {
            callback.authenticated(null, "Your password must be at least 6 characters long.");
            return;
        }

        HashMap<String, Object> body = new HashMap<>();
        body.put("name", name);
        body.put("email", email);
        body.put("password", password);
        // The newsletter choice is sent as the integer 1 or 0, not as a boolean.
        body.put("subscribed", news ? 1 : 0);

        if(FCMToken.getInstance().getFcmToken() != null) {
            body.put("platform", "android");
            body.put("token", FCMToken.getInstance().getFcmToken());
        }

        Call<User> call = apiInterface.register(body);
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {

                if(response.errorBody() != null) {
                    try {
                        String error = new JSONObject(response.errorBody().string()).getString("message");
                        if(error != null) {
                            callback.authenticated(null, error);
                            return;
                        }
                    } catch (Exception ex) {
                        callback.authenticated(null, "Something went wrong, please try again.");
                        return;
                    }
                }

                callback.authenticated(response.body(), null);
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                callback.authenticated(null, "Something went wrong, please try again.");
            }
        });
    }


    /**
     * Checks nothing locally; the Facebook token goes to the server as given.
     */
    public void facebookLogin(String accessToken, final AuthCallback callback) {

        HashMap<String, Object> body = new HashMap<>();
        body.put("access_token", accessToken);

        if(FCMToken.getInstance().getFcmToken() != null) {
            body.put("platform", "android");
            body.put("token", FCMToken.getInstance().getFcmToken());
        }

        Call<User> call = apiInterface.facebookLogin(body);
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {

                if(response.errorBody() != null) {
                    try {
                        String error = new JSONObject(response.errorBody().string()).getString("message");
                        if(error != null) {
                            callback.authenticated(null, error);
                            return;
                        }
                    } catch (Exception ex) {
                        callback.authenticated(null, "Something went wrong, please try again.");
                        return;
                    }
                }

                callback.authenticated(response.body(), null);
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                callback.authenticated(null, "Something went wrong, please try again.");
            }
        });
    }


    /**
     * Both outcomes arrive with a null user; on success the second argument holds the fixed
     * confirmation sentence, so callers can only tell the two apart by the text.
     */
    public void resetPassword(String email, final AuthCallback callback) {

        HashMap<String, Object> body = new HashMap<>();
        body.put("email", email);

        Call<Object> call = apiInterface.resetPassword(body);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                if(response.errorBody() != null) {
                    try {
                        String error = new JSONObject(response.errorBody().string()).getString("message");
                        if(error != null) {
                            callback.authenticated(null, error);
                            return;
                        }
                    } catch (Exception ex) {
                        callback.authenticated(null, "Something went wrong, please try again.");
                        return;
                    }
                }

                callback.authenticated(null, "The password reset link has been sent to your email.");
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                callback.authenticated(null, "Something went wrong, please try again.");
            }
        });
    }


    /**
     * Calls back with two nulls whether the request succeeds or fails, so callers learn only that
     * it has finished.
     */
    public void setDevice(String token, final AuthCallback callback) {

        HashMap<String, Object> body = new HashMap<>();
        body.put("token", token);
        body.put("platform", "android");

        Call<JsonElement> call = apiInterface.setDevice(body);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                callback.authenticated(null, null);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                callback.authenticated(null, null);
            }
        });
    }

    /**
     * Passes null for country, so configureUser sends only the premium key.
     */
    public void makeUserPremium(Context context, Boolean premium, final AuthCallback callback) {
        configureUser(context, premium, null, callback);
    }

    /**
     * Passes null for premium, which also skips the premium short-circuit in configureUser.
     */
    public void changeUserCountry(Context context, String country, final AuthCallback callback) {
        configureUser(context, null, country, callback);
    }

    /**
     * callback may be null here, so each use below is guarded; the public wrappers pass theirs
     * through unchanged.
     */
    private void configureUser(final Context context, final Boolean premium, final String country, final AuthCallback callback) {

        // Once UnlockTips records that premium was set, later premium requests return at once
        // without a network call.
        if(premium != null && UnlockTips.premiumCreated(context)) {
            if(callback != null)
                callback.authenticated(null, null);
            return;
        }

        HashMap<String, Object> body = new HashMap<>();

        if(premium != null) {
            body.put("premium", premium);
        }

        if(country != null) {
            body.put("country", country);
        }

        // Needs a stored user, because the header is built from that user's access token.
        Call<User> call = apiInterface.config(body, "Bearer " + CurrentUser.getInstance().getUser(context).getAccessToken());
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {

                if(!response.isSuccessful() && response.errorBody() != null) {
                    try {
                        String error = new JSONObject(response.errorBody().string()).getString("message");
                        if (error != null) {
                            if (callback != null)
                                callback.authenticated(null, error);
                            return;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // premium is checked first; from the public wrappers exactly one of the two is
                // non-null, so exactly one branch runs.
                if(premium != null) {
                    // Stores the flag that the guard at the top of configureUser reads on the next
                    // premium request.
                    UnlockTips.createdPremium(context, premium);
                    CurrentUser.getInstance().updatePremium(context, premium);
                }
                else if(country != null) {
                    CurrentUser.getInstance().updateCountry(context, country);
                }

                if(callback != null)
                    callback.authenticated(response.body(), null);
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                if(callback != null)
                    callback.authenticated(null, "Something went wrong, please try again.");
            }
        });
    }

    /**
     * The local user is removed in both callbacks, so the app ends up logged out even when the
     * server cannot be reached; only the failure path reports an error text.
     */
    public void logout(Context context, final AuthCallback callback) {

        Call<Object> call = apiInterface.logout("Bearer " + CurrentUser.getInstance().getUser(context).getAccessToken());
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                CurrentUser.getInstance().removeUser(context);
                callback.authenticated(null, null);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                CurrentUser.getInstance().removeUser(context);
                callback.authenticated(null, "Something went wrong, please try again.");
            }
        });
    }

    public void changeProfilePicture(final Context context, File imageFile, final AuthCallback callback) {

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imageFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("profile_picture", imageFile.getName(), requestFile);

        Call<User> call = apiInterface.changeProfilePhoto(body, "Bearer " + CurrentUser.getInstance().getUser(context).getAccessToken());
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {

                // The stored picture changes only for a successful, non-empty reply; the callback
                // still receives the body (null on an error status) and a null error.
                if(response.isSuccessful() && response.body() != null)
                    CurrentUser.getInstance().updateProfilePicture(context, response.body().getProfilePicture());
                callback.authenticated(response.body(), null);
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                callback.authenticated(null, "Something went wrong, please try again.");
            }
        });
    }

    private boolean isValidEmail(String email) {
        final String EMAIL_PATTERN =
                "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,20}";

        Pattern pattern = Pattern.compile(EMAIL_PATTERN);

        Matcher matcher = pattern.matcher(email);

        return matcher.matches();
    }



    /**
     * A call can report a user with no error, an error with no user, or two nulls (for example
     * setDevice, or configureUser when it short-circuits).
     */
    public interface AuthCallback {
        void authenticated(User user, String error);
    }

}
