/*
 * Wires an OddView to its layout: the constructor looks up fifteen views by id in the source view,
 * casting each to its field's type, and unbind sets all fifteen fields back to null.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OddView_ViewBinding implements Unbinder {
  private OddView target;

  /**
   * All lookups are required: a layout lacking any of these ids, or using another widget type for
   * one, makes this constructor fail before the holder can be used.
   */
  public OddView_ViewBinding(OddView target, View source) {
    this.target = target;

    // The first six are the badges, team names, hours and date that updateViewWithMatch sets on
    // every call.
    target.homeBadge = Utils.findRequiredViewAsType(source, R.id.homeBadge, "field 'homeBadge'", ImageView.class);
    target.awayBadge = Utils.findRequiredViewAsType(source, R.id.awayBadge, "field 'awayBadge'", ImageView.class);
    target.homeTeamTxt = Utils.findRequiredViewAsType(source, R.id.homeTeamTxt, "field 'homeTeamTxt'", TextView.class);
    target.awayTeamTxt = Utils.findRequiredViewAsType(source, R.id.awayTeamTxt, "field 'awayTeamTxt'", TextView.class);
    target.hoursTxt = Utils.findRequiredViewAsType(source, R.id.hoursTxt, "field 'hoursTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.dateTxt, "field 'dateTxt'", TextView.class);
    // The six odds texts come next, new values before old, each group ordered home, draw, away.
    target.homeNewOddTxt = Utils.findRequiredViewAsType(source, R.id.homeNewOddTxt, "field 'homeNewOddTxt'", TextView.class);
    target.drawNewOddTxt = Utils.findRequiredViewAsType(source, R.id.drawNewOddTxt, "field 'drawNewOddTxt'", TextView.class);
    target.awayNewOddTxt = Utils.findRequiredViewAsType(source, R.id.awayNewOddTxt, "field 'awayNewOddTxt'", TextView.class);
    target.homeOldOddTxt = Utils.findRequiredViewAsType(source, R.id.homeOldOddTxt, "field 'homeOldOddTxt'", TextView.class);
    target.drawOldOddTxt = Utils.findRequiredViewAsType(source, R.id.drawOldOddTxt, "field 'drawOldOddTxt'", TextView.class);
    target.awayOldOddTxt = Utils.findRequiredViewAsType(source, R.id.awayOldOddTxt, "field 'awayOldOddTxt'", TextView.class);
    // The three trend icons finish the set; OddView picks an icon and tint for each.
    target.homeOddsIcon = Utils.findRequiredViewAsType(source, R.id.homeOddsIcon, "field 'homeOddsIcon'", ImageView.class);
    target.drawOddsIcon = Utils.findRequiredViewAsType(source, R.id.drawOddsIcon, "field 'drawOddsIcon'", ImageView.class);
    target.awayOddsIcon = Utils.findRequiredViewAsType(source, R.id.awayOddsIcon, "field 'awayOddsIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    OddView target = this.target;
    // A second unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are cleared, the holder keeps no references to the views, and any later use
    // of them fails with a null pointer.
    target.homeBadge = null;
    target.awayBadge = null;
    target.homeTeamTxt = null;
    target.awayTeamTxt = null;
    target.hoursTxt = null;
    target.dateTxt = null;
    target.homeNewOddTxt = null;
    target.drawNewOddTxt = null;
    target.awayNewOddTxt = null;
    target.homeOldOddTxt = null;
    target.drawOldOddTxt = null;
    target.awayOldOddTxt = null;
    target.homeOddsIcon = null;
    target.drawOddsIcon = null;
    target.awayOddsIcon = null;
  }
}
