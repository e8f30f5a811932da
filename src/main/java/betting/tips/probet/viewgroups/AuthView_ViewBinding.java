/*
 * Binds an AuthView to its row by finding the sign-up and sign-in text views by id, each required
 * to exist as a TextView. unbind nulls both fields and throws IllegalStateException if called
 * again.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.TextView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AuthView_ViewBinding implements Unbinder {
  private AuthView target;

  public AuthView_ViewBinding(AuthView target, View source) {
    this.target = target;

    target.signUpTxt = Utils.findRequiredViewAsType(source, R.id.signUpTxt, "field 'signUpTxt'", TextView.class);
    target.signInTxt = Utils.findRequiredViewAsType(source, R.id.signInTxt, "field 'signInTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signUpTxt = null;
    target.signInTxt = null;
  }
}
