/*
 * Binds the nested detailsRecyclerView of a RecyclerItemView by id, failing at once if it is
 * missing or is not a RecyclerView, and sets it to null on unbind. unbind may run only once per
 * binding; a repeat call throws IllegalStateException.
 */
package betting.tips.probet.viewgroups;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecyclerItemView_ViewBinding implements Unbinder {
  private RecyclerItemView target;

  public RecyclerItemView_ViewBinding(RecyclerItemView target, View source) {
    this.target = target;

    target.detailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.detailsRecyclerView, "field 'detailsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecyclerItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsRecyclerView = null;
  }
}
