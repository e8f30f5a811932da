/*
 * Attaches a WinPercentageView to its three CircleProgressBar children by id and releases them in
 * unbind.
 */
package betting.tips.probet.viewgroups;

import android.view.View;

import betting.tips.probet.R;
import betting.tips.probet.views.CircleProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WinPercentageView_ViewBinding implements Unbinder {
  private WinPercentageView target;

  public WinPercentageView_ViewBinding(WinPercentageView target, View source) {
    this.target = target;

    // Each bar must exist in source and be a CircleProgressBar, or the lookup fails with an error
    // naming the field.
    target.homeCircleBar = Utils.findRequiredViewAsType(source, R.id.homeCircleBar, "field 'homeCircleBar'", CircleProgressBar.class);
    target.awayCircleBar = Utils.findRequiredViewAsType(source, R.id.awayCircleBar, "field 'awayCircleBar'", CircleProgressBar.class);
    target.drawCircleBar = Utils.findRequiredViewAsType(source, R.id.drawCircleBar, "field 'drawCircleBar'", CircleProgressBar.class);
  }

  @Override
  public void unbind() {
    WinPercentageView target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeCircleBar = null;
    target.awayCircleBar = null;
    target.drawCircleBar = null;
  }
}
