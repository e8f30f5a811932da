/*
 * Wires a CommentView's five fields to the views of its row: the constructor finds each by id and
 * type, failing with a message naming the field if one is missing. unbind drops the target first,
 * so a second call throws IllegalStateException, then nulls every field so the holder no longer
 * refers to the views.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CommentView_ViewBinding implements Unbinder {
  private CommentView target;

  public CommentView_ViewBinding(CommentView target, View source) {
    this.target = target;

    target.commentTxt = Utils.findRequiredViewAsType(source, R.id.commentTxt, "field 'commentTxt'", TextView.class);
    target.timeAgoTxt = Utils.findRequiredViewAsType(source, R.id.timeAgoTxt, "field 'timeAgoTxt'", TextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.avatarName = Utils.findRequiredViewAsType(source, R.id.avatarName, "field 'avatarName'", TextView.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profilePic, "field 'profilePic'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentTxt = null;
    target.timeAgoTxt = null;
    target.nameTxt = null;
    target.avatarName = null;
    target.profilePic = null;
  }
}
