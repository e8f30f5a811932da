/*
 * Attaches a VideoView holder to its title, match name and thumbnail views by looking each one up
 * by id in source, and detaches them in unbind, which nulls the fields and may run only once.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoView_ViewBinding implements Unbinder {
  private VideoView target;

  public VideoView_ViewBinding(VideoView target, View source) {
    this.target = target;

    // Fails if the id is missing or the view is not a TextView, naming the field in the error.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.matchNameTxt = Utils.findRequiredViewAsType(source, R.id.matchNameTxt, "field 'matchNameTxt'", TextView.class);
    target.thumbImg = Utils.findRequiredViewAsType(source, R.id.thumbImg, "field 'thumbImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.matchNameTxt = null;
    target.thumbImg = null;
  }
}
