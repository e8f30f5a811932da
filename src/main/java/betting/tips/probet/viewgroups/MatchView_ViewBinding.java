/*
 * Wires a MatchView to its layout: the constructor looks up the two badge images and five text
 * views in the source view by id, casting each to the type its field expects, and unbind later
 * nulls all seven fields.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MatchView_ViewBinding implements Unbinder {
  private MatchView target;

  /**
   * Every lookup is required, so a layout missing one of these ids, or holding a view of another
   * type under one, makes construction fail.
   */
  public MatchView_ViewBinding(MatchView target, View source) {
    this.target = target;

    target.homeBadge = Utils.findRequiredViewAsType(source, R.id.homeBadge, "field 'homeBadge'", ImageView.class);
    target.awayBadge = Utils.findRequiredViewAsType(source, R.id.awayBadge, "field 'awayBadge'", ImageView.class);
    target.homeTeamTxt = Utils.findRequiredViewAsType(source, R.id.homeTeamTxt, "field 'homeTeamTxt'", TextView.class);
    target.awayTeamTxt = Utils.findRequiredViewAsType(source, R.id.awayTeamTxt, "field 'awayTeamTxt'", TextView.class);
    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tipTxt, "field 'tipTxt'", TextView.class);
    target.hoursTxt = Utils.findRequiredViewAsType(source, R.id.hoursTxt, "field 'hoursTxt'", TextView.class);
    target.votesTxt = Utils.findRequiredViewAsType(source, R.id.votesTxt, "field 'votesTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchView target = this.target;
    // Unbinding twice throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeBadge = null;
    target.awayBadge = null;
    target.homeTeamTxt = null;
    target.awayTeamTxt = null;
    target.tipTxt = null;
    target.hoursTxt = null;
    target.votesTxt = null;
  }
}
