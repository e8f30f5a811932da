/*
 * Resolves the nine child views of a MatchOddView from the source view into its fields, and nulls
 * all nine on unbind. These are three odds texts, three direction icons and three clickable cards.
 * Each lookup fails with an exception naming the field if the id is missing or the view is not of
 * the stated type. The three cards must be CardViews.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MatchOddView_ViewBinding implements Unbinder {
  private MatchOddView target;

  @UiThread
  public MatchOddView_ViewBinding(MatchOddView target, View source) {
    this.target = target;

    // Lookups run in field order. The first missing view stops construction, so the fields after
    // it stay unset.
    target.homeOddsTxt = Utils.findRequiredViewAsType(source, R.id.homeOddsTxt, "field 'homeOddsTxt'", TextView.class);
    target.drawOddsTxt = Utils.findRequiredViewAsType(source, R.id.drawOddsTxt, "field 'drawOddsTxt'", TextView.class);
    target.awayOddsTxt = Utils.findRequiredViewAsType(source, R.id.awayOddsTxt, "field 'awayOddsTxt'", TextView.class);
    target.homeOddsIcon = Utils.findRequiredViewAsType(source, R.id.homeOddsIcon, "field 'homeOddsIcon'", ImageView.class);
    target.drawOddsIcon = Utils.findRequiredViewAsType(source, R.id.drawOddsIcon, "field 'drawOddsIcon'", ImageView.class);
    target.awayOddsIcon = Utils.findRequiredViewAsType(source, R.id.awayOddsIcon, "field 'awayOddsIcon'", ImageView.class);
    target.homeBtn = Utils.findRequiredViewAsType(source, R.id.homeBtn, "field 'homeBtn'", CardView.class);
    target.drawBtn = Utils.findRequiredViewAsType(source, R.id.drawBtn, "field 'drawBtn'", CardView.class);
    target.awayBtn = Utils.findRequiredViewAsType(source, R.id.awayBtn, "field 'awayBtn'", CardView.class);
  }

  @Override
  public void unbind() {
    MatchOddView target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind throws here rather
    // than touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeOddsTxt = null;
    target.drawOddsTxt = null;
    target.awayOddsTxt = null;
    target.homeOddsIcon = null;
    target.drawOddsIcon = null;
    target.awayOddsIcon = null;
    target.homeBtn = null;
    target.drawBtn = null;
    target.awayBtn = null;
  }
}
