/*
 * Connects an AlertView to the views of its row: the constructor finds each required view by id
 * and stores it in the matching field, and unbind later clears those fields. The target is dropped
 * before the fields are cleared, so a second unbind call fails.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AlertView_ViewBinding implements Unbinder {
  private AlertView target;

  public AlertView_ViewBinding(AlertView target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing from the layout or
    // the view has another type.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.homeTeamTxt = Utils.findRequiredViewAsType(source, R.id.homeTeamTxt, "field 'homeTeamTxt'", TextView.class);
    target.awayTeamTxt = Utils.findRequiredViewAsType(source, R.id.awayTeamTxt, "field 'awayTeamTxt'", TextView.class);
    target.homeBadge = Utils.findRequiredViewAsType(source, R.id.homeBadge, "field 'homeBadge'", ImageView.class);
    target.awayBadge = Utils.findRequiredViewAsType(source, R.id.awayBadge, "field 'awayBadge'", ImageView.class);
    target.hoursTxt = Utils.findRequiredViewAsType(source, R.id.hoursTxt, "field 'hoursTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    AlertView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.homeTeamTxt = null;
    target.awayTeamTxt = null;
    target.homeBadge = null;
    target.awayBadge = null;
    target.hoursTxt = null;
  }
}
