/*
 * Looks up the required tips RecyclerView by id and stores it in a BetTipsView, failing if it is
 * missing or of another type; unbind clears the field and refuses to run twice.
 */
package betting.tips.probet.viewgroups;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BetTipsView_ViewBinding implements Unbinder {
  private BetTipsView target;

  public BetTipsView_ViewBinding(BetTipsView target, View source) {
    this.target = target;

    target.betTipsRecyclerView = Utils.findRequiredViewAsType(source, R.id.betTipsRecyclerView, "field 'betTipsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BetTipsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.betTipsRecyclerView = null;
  }
}
