/*
 * Resolves the four child views that a LeagueMenuView needs from the source view into its fields,
 * and nulls them again on unbind. Each lookup fails with an exception naming the field if the id
 * is absent or the view has a different type.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LeagueMenuView_ViewBinding implements Unbinder {
  private LeagueMenuView target;

  @UiThread
  public LeagueMenuView_ViewBinding(LeagueMenuView target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.leagueNameTxt = Utils.findRequiredViewAsType(source, R.id.leagueNameTxt, "field 'leagueNameTxt'", TextView.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", ImageView.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.countTxt, "field 'countTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    LeagueMenuView target = this.target;
    // Throws on a repeated unbind, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.leagueNameTxt = null;
    target.flag = null;
    target.countTxt = null;
  }
}
