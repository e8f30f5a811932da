/*
 * Fills ProfileView's six view fields from the inflated row by id when the holder is bound, and
 * sets them to null again on unbind. Each lookup fails at once if the id is missing or the view is
 * of another class. The target field records whether the binding is still live, so unbind works
 * once and throws on a repeat call.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProfileView_ViewBinding implements Unbinder {
  private ProfileView target;

  public ProfileView_ViewBinding(ProfileView target, View source) {
    this.target = target;

    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.emailTxt, "field 'emailTxt'", TextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.avatarName = Utils.findRequiredViewAsType(source, R.id.avatarName, "field 'avatarName'", TextView.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profilePic, "field 'profilePic'", ImageView.class);
    target.premiumImg = Utils.findRequiredViewAsType(source, R.id.premiumImg, "field 'premiumImg'", ImageView.class);
    target.preferencesBtn = Utils.findRequiredViewAsType(source, R.id.preferencesBtn, "field 'preferencesBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProfileView target = this.target;
    // target is set to null before the fields are, so a second unbind always reaches this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailTxt = null;
    target.nameTxt = null;
    target.avatarName = null;
    target.profilePic = null;
    target.premiumImg = null;
    target.preferencesBtn = null;
  }
}
