/*
 * Binds the eleven views of an AuthActivity from its layout and nulls them on unbind. Each field
 * is looked up by resource id and cast to its declared type, and a missing or mistyped view makes
 * construction throw. The one-argument constructor uses the activity window's decor view as the
 * search root.
 */
package betting.tips.probet.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AuthActivity_ViewBinding implements Unbinder {
  private AuthActivity target;

  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target, View source) {
    this.target = target;

    // The id username maps to the LinearLayout holding the username field, not to the text field
    // itself.
    target.usernameLayout = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameLayout'", LinearLayout.class);
    target.usernameTxt = Utils.findRequiredViewAsType(source, R.id.usernameTxt, "field 'usernameTxt'", TextView.class);
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.emailTxt, "field 'emailTxt'", TextView.class);
    target.passTxt = Utils.findRequiredViewAsType(source, R.id.passTxt, "field 'passTxt'", TextView.class);
    target.changeAuthBtn = Utils.findRequiredViewAsType(source, R.id.changeAuthBtn, "field 'changeAuthBtn'", TextView.class);
    target.supportBtn = Utils.findRequiredViewAsType(source, R.id.supportBtn, "field 'supportBtn'", TextView.class);
    target.authBtn = Utils.findRequiredViewAsType(source, R.id.authBtn, "field 'authBtn'", TextView.class);
    // The id fbSignUpTxt fills the field named fbSignUpBtn.
    target.fbSignUpBtn = Utils.findRequiredViewAsType(source, R.id.fbSignUpTxt, "field 'fbSignUpBtn'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    // subscribeBtn is a LinearLayout row, and its checkbox image is bound separately as
    // subscribeImg.
    target.subscribeBtn = Utils.findRequiredViewAsType(source, R.id.subscribeBtn, "field 'subscribeBtn'", LinearLayout.class);
    target.subscribeImg = Utils.findRequiredViewAsType(source, R.id.subscribeImg, "field 'subscribeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    AuthActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameLayout = null;
    target.usernameTxt = null;
    target.emailTxt = null;
    target.passTxt = null;
    target.changeAuthBtn = null;
    target.supportBtn = null;
    target.authBtn = null;
    target.fbSignUpBtn = null;
    target.titleTxt = null;
    target.subscribeBtn = null;
    target.subscribeImg = null;
  }
}
