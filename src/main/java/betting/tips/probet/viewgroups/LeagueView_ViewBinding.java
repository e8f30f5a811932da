/*
 * Resolves the name text, flag image and star image of a LeagueView from the source view into its
 * fields, and nulls all three on unbind. A missing or mistyped view fails the lookup with an
 * exception naming the field.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LeagueView_ViewBinding implements Unbinder {
  private LeagueView target;

  @UiThread
  public LeagueView_ViewBinding(LeagueView target, View source) {
    this.target = target;

    target.leagueNameTxt = Utils.findRequiredViewAsType(source, R.id.leagueNameTxt, "field 'leagueNameTxt'", TextView.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", ImageView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", ImageView.class);
  }

  @Override
  public void unbind() {
    LeagueView target = this.target;
    // Throws on a repeated unbind, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leagueNameTxt = null;
    target.flag = null;
    target.star = null;
  }
}
