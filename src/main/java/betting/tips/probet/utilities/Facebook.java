/*
 * Wraps the Facebook SDK for login and link sharing through one shared instance. When
 * getInstance() creates that instance, it registers a single login callback with the SDK's
 * LoginManager. login() stores the latest listener and activity, which that callback then uses.
 * The hosting activity must pass its activity results to getCallbackManager() for the callback to
 * fire. Every login outcome reaches the listener as a token string, or as null.
 */
package betting.tips.probet.utilities;

import android.app.Activity;
import android.net.Uri;

import betting.tips.probet.firebase.analytics.Analytics;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.Arrays;

public class Facebook {

    private static Facebook instance;

    private FacebookLoginListener listener;
    private CallbackManager callbackManager = CallbackManager.Factory.create();
    private Activity activity;

    public static Facebook getInstance() {
        if (instance == null) {
            synchronized (Facebook.class) {
                if (instance == null) {
                    instance = new Facebook();
                    // Registered once, at creation, so repeated logins add no callbacks; the
                    // callback reads listener and activity as they are when it runs.
                    instance.registerCallback();
                }
            }
        }

        return instance;
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    /**
     * Shows the share dialog with a fixed link and hashtag plus the caller's quote; AUTOMATIC lets
     * the SDK choose how the dialog is presented.
     */
    public void share(Activity activity, String quote) {

        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("https://app.example/share"))
                .setShareHashtag(new ShareHashtag.Builder().setHashtag("#bet").build())
                .setQuote(quote)
                .build();

        ShareDialog dialog = new ShareDialog(activity);
        dialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }

    public void login(Activity activity, FacebookLoginListener listener) {
        this.listener = listener;
        this.activity = activity;

        // An already active token goes straight back to the listener without opening the login
        // screen.
        if (isLoggedIn()) {
            listener.loggedIn(AccessToken.getCurrentAccessToken().getToken());
            return;
        }

        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    public static boolean isLoggedIn() {
        return AccessToken.isCurrentAccessTokenActive();
    }

    private void registerCallback() {
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Analytics.facebookLoginSuccess(activity);
                        listener.loggedIn(loginResult.getAccessToken().getToken());
                    }

                    @Override
                    public void onCancel() {
                        // Cancel and error both give null, so the listener can't tell them apart.
                        listener.loggedIn(null);
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        listener.loggedIn(null);
                    }
                });
    }

    public interface FacebookLoginListener {
        void loggedIn(String token);
    }

}
