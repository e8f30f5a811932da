/*
 * Fills a CalendarView's four fields from its row by id and clears them again in unbind, which
 * throws IllegalStateException on a second call because the target is nulled first.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CalendarView_ViewBinding implements Unbinder {
  private CalendarView target;

  public CalendarView_ViewBinding(CalendarView target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.dayNameTxt = Utils.findRequiredViewAsType(source, R.id.dayNameTxt, "field 'dayNameTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.dateTxt, "field 'dateTxt'", TextView.class);
    // The separator field is a plain View, so it is found without a type check, though a missing
    // id still fails.
    target.separatorView = Utils.findRequiredView(source, R.id.separatorView, "field 'separatorView'");
  }

  @Override
  public void unbind() {
    CalendarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.dayNameTxt = null;
    target.dateTxt = null;
    target.separatorView = null;
  }
}
