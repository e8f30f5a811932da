/*
 * Assigns a FilterView's title text, switch and right text from its row by id, each required to
 * exist with the declared type, and unbind clears all three. The target is dropped before the
 * fields, so calling unbind twice throws IllegalStateException.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FilterView_ViewBinding implements Unbinder {
  private FilterView target;

  public FilterView_ViewBinding(FilterView target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.filterSwitch = Utils.findRequiredViewAsType(source, R.id.filterSwitch, "field 'filterSwitch'", Switch.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.rightTxt, "field 'rightTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.filterSwitch = null;
    target.rightTxt = null;
  }
}
