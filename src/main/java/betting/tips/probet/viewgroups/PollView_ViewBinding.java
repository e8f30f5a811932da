/*
 * Connects a PollView to its layout. The constructor looks up eighteen views by id inside the
 * source view and stores each one in the matching field of the target, and unbind later drops
 * those references. Both steps share the target field, which is non-null only from construction
 * until the first unbind, so each binding can be unbound once. Every lookup goes through
 * ButterKnife's Utils.findRequiredViewAsType, which fails at bind time when an id is absent or its
 * view is not of the stated class, instead of leaving a null field to fail later.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PollView_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; unbind sets it to null to mark the binding as
   * spent.
   */
  private PollView target;

  /**
   * The PollView fields are assigned directly, so they must stay visible to this package. The
   * quoted field name only feeds the lookup's error message.
   */
  public PollView_ViewBinding(PollView target, View source) {
    this.target = target;

    target.homeBtn = Utils.findRequiredViewAsType(source, R.id.homeBtn, "field 'homeBtn'", LinearLayout.class);
    target.awayBtn = Utils.findRequiredViewAsType(source, R.id.awayBtn, "field 'awayBtn'", LinearLayout.class);
    target.drawBtn = Utils.findRequiredViewAsType(source, R.id.drawBtn, "field 'drawBtn'", LinearLayout.class);
    target.pollLayout = Utils.findRequiredViewAsType(source, R.id.pollLayout, "field 'pollLayout'", LinearLayout.class);
    target.resultsLayout = Utils.findRequiredViewAsType(source, R.id.resultsLayout, "field 'resultsLayout'", LinearLayout.class);
    target.homeTeamTxt = Utils.findRequiredViewAsType(source, R.id.homeTeamTxt, "field 'homeTeamTxt'", TextView.class);
    target.awayTeamTxt = Utils.findRequiredViewAsType(source, R.id.awayTeamTxt, "field 'awayTeamTxt'", TextView.class);
    target.drawCountTxt = Utils.findRequiredViewAsType(source, R.id.drawCountTxt, "field 'drawCountTxt'", TextView.class);
    target.awayCountTxt = Utils.findRequiredViewAsType(source, R.id.awayCountTxt, "field 'awayCountTxt'", TextView.class);
    target.homeCountTxt = Utils.findRequiredViewAsType(source, R.id.homeCountTxt, "field 'homeCountTxt'", TextView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.totalTxt, "field 'totalTxt'", TextView.class);
    target.homeProgressBar = Utils.findRequiredViewAsType(source, R.id.homeProgressBar, "field 'homeProgressBar'", ProgressBar.class);
    target.awayProgressBar = Utils.findRequiredViewAsType(source, R.id.awayProgressBar, "field 'awayProgressBar'", ProgressBar.class);
    target.drawProgressBar = Utils.findRequiredViewAsType(source, R.id.drawProgressBar, "field 'drawProgressBar'", ProgressBar.class);
    target.homeLayout = Utils.findRequiredViewAsType(source, R.id.homeLayout, "field 'homeLayout'", LinearLayout.class);
    target.drawLayout = Utils.findRequiredViewAsType(source, R.id.drawLayout, "field 'drawLayout'", LinearLayout.class);
    target.awayLayout = Utils.findRequiredViewAsType(source, R.id.awayLayout, "field 'awayLayout'", LinearLayout.class);
    target.betNowBtn = Utils.findRequiredViewAsType(source, R.id.betNowBtn, "field 'betNowBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    PollView target = this.target;
    // A second call to unbind ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every view field to null lets the layout be released even while the PollView object
    // lives on. Any later use of these fields in PollView would then see null.
    target.homeBtn = null;
    target.awayBtn = null;
    target.drawBtn = null;
    target.pollLayout = null;
    target.resultsLayout = null;
    target.homeTeamTxt = null;
    target.awayTeamTxt = null;
    target.drawCountTxt = null;
    target.awayCountTxt = null;
    target.homeCountTxt = null;
    target.totalTxt = null;
    target.homeProgressBar = null;
    target.awayProgressBar = null;
    target.drawProgressBar = null;
    target.homeLayout = null;
    target.drawLayout = null;
    target.awayLayout = null;
    target.betNowBtn = null;
  }
}
