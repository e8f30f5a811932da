/*
 * Gives a ChangePhotoView its title text, initials text and photo image view, each found by id in
 * the row and required to exist with the declared type. unbind drops the target before nulling the
 * three fields, so a repeated unbind throws IllegalStateException.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChangePhotoView_ViewBinding implements Unbinder {
  private ChangePhotoView target;

  public ChangePhotoView_ViewBinding(ChangePhotoView target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.avatarName = Utils.findRequiredViewAsType(source, R.id.avatarName, "field 'avatarName'", TextView.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profilePic, "field 'profilePic'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangePhotoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.avatarName = null;
    target.profilePic = null;
  }
}
