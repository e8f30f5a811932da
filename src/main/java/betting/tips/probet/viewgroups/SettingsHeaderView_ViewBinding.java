/*
 * Finds the header's title TextView by id and stores it in SettingsHeaderView, failing at bind
 * time if it is missing or of another type. unbind sets it to null once and throws if called
 * again.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.TextView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingsHeaderView_ViewBinding implements Unbinder {
  private SettingsHeaderView target;

  public SettingsHeaderView_ViewBinding(SettingsHeaderView target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
  }
}
