/*
 * Binds the home and away fact TextViews of a TeamStatsView by id, throwing during binding if
 * either is missing or is not a TextView. unbind sets both fields and the target to null, so a
 * second unbind fails with IllegalStateException.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.TextView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TeamStatsView_ViewBinding implements Unbinder {
  private TeamStatsView target;

  public TeamStatsView_ViewBinding(TeamStatsView target, View source) {
    this.target = target;

    target.homeFactsTxt = Utils.findRequiredViewAsType(source, R.id.homeFactsTxt, "field 'homeFactsTxt'", TextView.class);
    target.awayFactsTxt = Utils.findRequiredViewAsType(source, R.id.awayFactsTxt, "field 'awayFactsTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamStatsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeFactsTxt = null;
    target.awayFactsTxt = null;
  }
}
