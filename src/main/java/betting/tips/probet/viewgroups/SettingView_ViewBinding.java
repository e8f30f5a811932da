/*
 * Assigns SettingView's title text and Switch from the row view by id, failing at once if either
 * id is absent or its view is not of the stated class. unbind sets both fields and the target to
 * null, after which a repeat call throws IllegalStateException.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingView_ViewBinding implements Unbinder {
  private SettingView target;

  public SettingView_ViewBinding(SettingView target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.settingSwitch = Utils.findRequiredViewAsType(source, R.id.settingSwitch, "field 'settingSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    SettingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.settingSwitch = null;
  }
}
