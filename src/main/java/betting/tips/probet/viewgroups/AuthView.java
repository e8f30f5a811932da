/*
 * Settings row with sign-in and sign-up texts whose taps are reported through AuthViewCallback,
 * true for sign in and false for sign up. bind ignores its argument because the row has no data to
 * show.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.TextView;

import betting.tips.probet.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class AuthView extends MainSettingsVH {

    public interface AuthViewCallback {
        void authPressed(boolean isSignIn);
    }

    @BindView(R.id.signInTxt) TextView signInTxt;
    @BindView(R.id.signUpTxt) TextView signUpTxt;


    private AuthViewCallback callback;

    public void setCallback(AuthViewCallback callback) {
        this.callback = callback;
    }

    public AuthView(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        // The listeners call the callback without a null check, so setCallback must run before the
        // row can be tapped.
        signInTxt.setOnClickListener(view -> {
            callback.authPressed(true);
        });

        signUpTxt.setOnClickListener(view -> {
            callback.authPressed(false);
        });
    }

    @Override
    public void bind(Object object) {

    }
}
