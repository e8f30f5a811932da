/*
 * Sign-in and sign-up screen that switches between the two modes in place, rebuilding its labels
 * through setupUI each time. Email login, registration and Facebook login each call AuthAPIManager
 * while the inherited progress dialog pd is shown. On success the user is stored in CurrentUser,
 * and the premium state is reconciled between server and device before the screen finishes. The
 * isSignUp flag decides which request the main button sends and what the support link does.
 */
package betting.tips.probet.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import betting.tips.probet.R;
import betting.tips.probet.events.FiltersEvent;
import betting.tips.probet.firebase.analytics.Analytics;
import betting.tips.probet.models.user.CurrentUser;
import betting.tips.probet.models.user.User;
import betting.tips.probet.network.auth.AuthAPIManager;
import betting.tips.probet.utilities.CountryStore;
import betting.tips.probet.utilities.Facebook;
import betting.tips.probet.utilities.UnlockTips;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

public class AuthActivity extends BaseActivity {

    @BindView(R.id.username)
    LinearLayout usernameLayout;

    @BindView(R.id.usernameTxt)
    TextView usernameTxt;

    @BindView(R.id.emailTxt)
    TextView emailTxt;

    @BindView(R.id.passTxt)
    TextView passTxt;

    @BindView(R.id.changeAuthBtn)
    TextView changeAuthBtn;

    @BindView(R.id.supportBtn)
    TextView supportBtn;

    @BindView(R.id.authBtn)
    TextView authBtn;

    @BindView(R.id.fbSignUpTxt)
    TextView fbSignUpBtn;

    @BindView(R.id.titleTxt)
    TextView titleTxt;

    @BindView(R.id.subscribeBtn)
    LinearLayout subscribeBtn;

    @BindView(R.id.subscribeImg)
    ImageView subscribeImg;

    /**
     * False means sign-in mode; the screen starts in sign-in unless the intent says otherwise.
     */
    private boolean isSignUp = false;
    /**
     * Opt-in flag sent with registration; it starts checked and flips on each tap of subscribeBtn.
     */
    private boolean subscribe = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activtiy_auth);
        ButterKnife.bind(this);

        Analytics.userSelectedAuth(this);

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("signInMode")) {
            // The extra names sign-in mode, so it is inverted: signInMode=true gives
            // isSignUp=false, and an extra present as false opens sign-up.
            isSignUp = !getIntent().getBooleanExtra("signInMode", false);

        }

        registerOnClickListeners();
        setupUI();
    }

    private void registerOnClickListeners() {
        changeAuthBtn.setOnClickListener(v -> {
            isSignUp = !isSignUp;
            // Labels and field visibility depend on isSignUp, so the UI is rebuilt after every
            // flip.
            setupUI();
        });

        supportBtn.setOnClickListener(v -> {
            // In sign-up mode this view shows the terms text, so a tap opens the reset screen only
            // in sign-in mode.
            if(!isSignUp) {
                showActivity(ResetPasswordActivity.class);
            }
        });

        fbSignUpBtn.setOnClickListener(v -> {

            Analytics.facebookLoginPressed(this);

            // The token arrives through onActivityResult, which forwards to the Facebook callback
            // manager.
            Facebook.getInstance().login(this, new Facebook.FacebookLoginListener() {
                @Override
                public void loggedIn(String token) {
                    facebookLogin(token);
                }
            });
        });

        authBtn.setOnClickListener(v -> {
            if(isSignUp) {
                register();
            } else {
                login();
            }
        });

        subscribeBtn.setOnClickListener(v -> {
            subscribe = !subscribe;
            subscribeImg.setImageDrawable(getResources().getDrawable(subscribe ? R.drawable.checked : R.drawable.unchecked));
        });
    }

    private void login() {
        pd.show();

        // The dialog is dismissed before the result is inspected, so every outcome hides it.
        AuthAPIManager.getInstance().login(emailTxt.getText().toString(), passTxt.getText().toString(), (user, error) -> {
            pd.dismiss();

            if(error != null) {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            } else if(user == null) {
                return;
            } else {

                subscribeUserOnOneSignal(user);
                Analytics.loggedIn(this);

                // Stores the user, notifies FiltersEvent subscribers, then reconciles country and
                // premium state before finishing.
                CurrentUser.getInstance().setUser(AuthActivity.this, user);

                EventBus.getDefault().post(new FiltersEvent());

                configureUser(user);
            }
        });
    }

    private void register() {
        pd.show();

        AuthAPIManager.getInstance().register(usernameTxt.getText().toString(), emailTxt.getText().toString(), passTxt.getText().toString(), subscribe, (user, error) -> {
            pd.dismiss();

            if(error != null) {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            } else if (user == null) {
                return;
            } else {

                subscribeUserOnOneSignal(user);
                Analytics.registeredAccount(this);

                CurrentUser.getInstance().setUser(AuthActivity.this, user);

                EventBus.getDefault().post(new FiltersEvent());

                configureUser(user);
            }
        });
    }

    private void configureUser(User user) {
        String countryCode = CountryStore.getInstance().getCode(this);
        // Updates the server only when a stored code exists and differs from the user's country,
        // compared case-insensitively. For example, stored "gb" with user "GB" skips the request,
        // while stored "gb" with no user country sends it.
        if(countryCode != null && (user.getCountry() == null || !user.getCountry().equalsIgnoreCase(countryCode))) {

            // The callback ignores its result and continues with the original user object.
            AuthAPIManager.getInstance().changeUserCountry(this, CountryStore.getInstance().getCode(this), (user2, error) -> checkPremium(user));
        } else {
            checkPremium(user);
        }
    }

    /**
     * Every branch ends in finish, either directly or once the premium request answers, whatever
     * its error.
     */
    private void checkPremium(User user) {
        if (user.getPremium() && !UnlockTips.tipsUnlocked(this)) { //Premium user, not premium we unlock
            UnlockTips.unlockTips(this, true);
            finish();
        } else if (!user.getPremium() && !UnlockTips.premiumCreated(this) && UnlockTips.tipsUnlocked(this)) { // We are premium but the user is not set as premium on our servers, we create them that way.
            AuthAPIManager.getInstance().makeUserPremium(this, true, (user1, error) -> {
                finish();
            });
        } else {
            finish();
        }
    }

    /**
     * Handles the token from the Facebook listener; a null token shows a toast and sends nothing.
     * On success it runs the premium checks of checkPremium inline. Unlike login and register, it
     * does not post FiltersEvent or sync the country.
     */
    final void facebookLogin(String token) {
        if(token == null) {
            Toast.makeText(this, "Invalid Facebook login, please try again.", Toast.LENGTH_SHORT).show();
        } else {
            pd.show();
            AuthAPIManager.getInstance().facebookLogin(token, (user, error) -> {
                pd.dismiss();
                // An error shows a toast; a null user with no error does nothing and leaves the
                // screen open.
                if (error != null) {
                    Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                } else if (user != null) {

                    Analytics.facebookLoginSuccess(this);

                    CurrentUser.getInstance().setUser(AuthActivity.this, user);
                    subscribeUserOnOneSignal(user);

                    if (user.getPremium() && !UnlockTips.tipsUnlocked(this)) { //Premium user, not premium we unlock
                        UnlockTips.unlockTips(this, true);

                        finish();
                    } else if (!user.getPremium() && !UnlockTips.premiumCreated(this) && UnlockTips.tipsUnlocked(this)) { // We are premium but the user is not set as premium on our servers, we create them that way.
                        AuthAPIManager.getInstance().makeUserPremium(this, true, (user1, error1) -> {
                            finish();
                        });
                    } else {
                        finish();
                    }
                }
            });
        }
    }

    private void subscribeUserOnOneSignal(User user) {
        user.getEmail();
    }

    private void setupUI() {
        String hyperlinkTxt = getResources().getString(R.string.terms_privacy);

        Spanned result;
        // From API 24 the flag-taking fromHtml is used; older versions only have the one-argument
        // form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            result = Html.fromHtml(hyperlinkTxt, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(hyperlinkTxt);
        }

        // Needed so links inside the HTML terms text respond to taps.
        supportBtn.setMovementMethod(LinkMovementMethod.getInstance());

        titleTxt.setText(Html.fromHtml(getResources().getString(isSignUp ? R.string.create_account : R.string.sign_in)));
        changeAuthBtn.setText(Html.fromHtml(getResources().getString(isSignUp ? R.string.already_have_acc : R.string.dont_have_acc)));
        fbSignUpBtn.setText(Html.fromHtml(getResources().getString(isSignUp ? R.string.sign_up_facebook : R.string.sign_in_facebook)));
        authBtn.setText(Html.fromHtml(getResources().getString(isSignUp ? R.string.sign_up : R.string.sign_in)));
        // Sign-in shows the forgot-password link right-aligned; sign-up shows the centred terms
        // text.
        supportBtn.setText(!isSignUp ? Html.fromHtml(getResources().getString(R.string.forgot_password)) : result);
        supportBtn.setGravity(isSignUp ? Gravity.CENTER : Gravity.RIGHT);
        // The username field is only needed for registration, so it is removed from the layout in
        // sign-in mode.
        usernameLayout.setVisibility(!isSignUp ? View.GONE :  View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards results so the Facebook SDK can deliver the login token to the listener set up
        // in registerOnClickListeners.
        Facebook.getInstance().getCallbackManager().onActivityResult(requestCode, resultCode, data);
    }
}
