/*
 * Sends a password reset for the typed email through AuthAPIManager. The base activity's progress
 * dialog stays up until the callback runs, which then logs the event and shows the returned
 * message in a toast.
 */
package betting.tips.probet.activities;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import betting.tips.probet.R;
import betting.tips.probet.firebase.analytics.Analytics;
import betting.tips.probet.models.user.User;
import betting.tips.probet.network.auth.AuthAPIManager;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.resetBtn)
    TextView resetBtn;

    @BindView(R.id.emailTxt)
    TextView emailTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);

        // Logged when the screen opens, separately from the reset event sent on success.
        Analytics.userSelectedForgotPassword(this);

        resetBtn.setOnClickListener(v -> resetPassword());
    }

    private void resetPassword() {
        pd.show();
        // The email text is sent as typed; the callback uses only the message and ignores the
        // user.
        AuthAPIManager.getInstance().resetPassword(emailTxt.getText().toString(), new AuthAPIManager.AuthCallback() {
            @Override
            public void authenticated(User user, String message) {
                pd.dismiss();
                Analytics.resetPassword(ResetPasswordActivity.this);
                Toast.makeText(ResetPasswordActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
