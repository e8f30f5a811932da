/*
 * Offers two ways to unlock premium tips: a paid purchase through Billing, and a free route driven
 * by a phone number, shown only when LocationManager reports the country code "za". Both routes
 * end in makeUserPremium. It unlocks tips locally and, for a logged-in user who is not yet
 * premium, sets the premium flag on the server. It then posts a BillingEvent and closes the
 * screen. The free button toggles the phone panel, each check hides it again, and Back closes it
 * before leaving the activity.
 */
package betting.tips.probet.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import betting.tips.probet.R;
import betting.tips.probet.events.BillingEvent;
import betting.tips.probet.models.user.CurrentUser;
import betting.tips.probet.network.auth.AuthAPIManager;
import betting.tips.probet.network.mobsports.MobsportsAPIManager;
import betting.tips.probet.utilities.Billing;
import betting.tips.probet.utilities.LocationManager;
import betting.tips.probet.utilities.UnlockTips;
import betting.tips.probet.utilities.Util;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class UnlockPremiumActivity extends BaseActivity {

    @BindView(R.id.unlockBtn) LinearLayout unlockBtn;
    @BindView(R.id.unlockFreeBtn) TextView unlockFreeBtn;
    @BindView(R.id.enterPhoneLayout) FrameLayout enterPhoneLayout;
    @BindView(R.id.phoneTxt) EditText phoneTxt;
    @BindView(R.id.checkPhoneBtn) TextView checkPhoneBtn;
    @BindView(R.id.unlockFreeLayout) LinearLayout unlockFreeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock_premium);
        // Binding must follow setContentView, because each annotated view is looked up in the
        // layout set just above; a field used before this line is still null.
        ButterKnife.bind(this);

        unlockBtn.setOnClickListener(v -> unlockBetTips());

        unlockFreeBtn.setOnClickListener(v -> {
            enterPhoneLayout.setVisibility(enterPhoneLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        });

        String countryCode = LocationManager.getInstance(this).getCountryCode();
        // Case is ignored, so "ZA" also shows the free route; a null code hides it, since
        // equalsIgnoreCase returns false for null.
        unlockFreeLayout.setVisibility("za".equalsIgnoreCase(countryCode) ? View.VISIBLE : View.GONE);
        phoneTxt.setText("+27");

        // Keep the country prefix from being deleted
        phoneTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit that leaves fewer than three characters restores the prefix and moves
                // the cursor after it. The setText call runs this watcher again, but the restored
                // text has length 3, so it stops there.
                if (s.length() < 3) {
                    phoneTxt.setText("+27");
                    phoneTxt.setSelection(phoneTxt.getText().length());
                }
            }
        });

        checkPhoneBtn.setOnClickListener(v -> {
            // A logged-out user is sent to sign in and the panel stays open, because the return
            // skips the hide at the end of this listener.
            if (!CurrentUser.getInstance().isLoggedIn()) {
                showActivity(AuthActivity.class);
                return;
            }
            if (phoneTxt.getText().toString().length() != 0) {
                pd.show();
                // The prefix is rewritten before sending, e.g. "+27821234567" is sent as
                // "27-821234567".
                String phone = phoneTxt.getText().toString().replace("+27", "27-");
                // An unregistered number is registered, and only a true result grants premium;
                // Boolean.TRUE.equals treats null as false. A number that is already registered
                // opens a registration URL in the browser instead, carrying the number and today's
                // date.
                MobsportsAPIManager.getInstance().checkPhoneNumber(phone, registered -> {
                    if (!registered) {
                        MobsportsAPIManager.getInstance().registerPhoneNumber(phone, success -> {
                            pd.dismiss();
                            if (Boolean.TRUE.equals(success)) {
                                makeUserPremium();
                            }
                        });
                    } else {
                        pd.dismiss();
                        // The pattern gives day, month and four-digit year with no separators,
                        // eight digits in all.
                        SimpleDateFormat format = new SimpleDateFormat("ddMMyyyy");
                        String date = format.format(new Date());
                        Util.openUrlInBrowser(this, "https://www.betway.co.za/sport/soccer/?register=1&?btag=YOUR_AFFILIATE_TAG&phone=" + phone +"&date=" + date);
                    }
                });
            }

            // This runs as soon as the requests are started, not when they finish, so the panel
            // closes while the lookup is still pending.
            enterPhoneLayout.setVisibility(View.GONE);
        });
    }

    /**
     * The result arrives through the Billing callback; a false result leaves the screen open with
     * nothing changed.
     */
    private void unlockBetTips() {
        Billing.getInstance().purchaseBetTips(this, success -> {
            if (success) {
                makeUserPremium();
            }
        });
    }

    private void makeUserPremium() {
        // Tips are unlocked on the device before any server call. The server callback below
        // ignores unlocked and errorMsg, so the event is posted and the screen finishes whatever
        // the server answers.
        UnlockTips.unlockTips(this, true);

        // The server is called only for a logged-in user whose stored user is not yet premium; a
        // guest or an existing premium user goes straight to the event and finish.
        if (CurrentUser.getInstance().isLoggedIn() && !CurrentUser.getInstance().getUser(this).getPremium()) {
            AuthAPIManager.getInstance().makeUserPremium(this, true, (unlocked, errorMsg) -> {
                EventBus.getDefault().post(new BillingEvent());
                finish();
            });
        } else {
            EventBus.getDefault().post(new BillingEvent());
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Zero for both animations suppresses the transition when this screen leaves the
        // foreground.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // An open phone panel takes the first Back press, so the user returns to the unlock
        // buttons rather than leaving the screen.
        if (enterPhoneLayout.getVisibility() == View.VISIBLE) {
            enterPhoneLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
