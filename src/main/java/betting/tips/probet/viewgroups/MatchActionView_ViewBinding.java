/*
 * Finds the share button LinearLayout of a MatchActionView in the source view and stores it;
 * unbind clears it. A missing or mistyped view fails the lookup with an exception naming the
 * field.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MatchActionView_ViewBinding implements Unbinder {
  private MatchActionView target;

  @UiThread
  public MatchActionView_ViewBinding(MatchActionView target, View source) {
    this.target = target;

    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchActionView target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareBtn = null;
  }
}
