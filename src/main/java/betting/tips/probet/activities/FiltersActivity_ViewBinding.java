/*
 * Finds the filters RecyclerView and the Cancel and Done TextViews by id in a source view, by
 * default the activity's window decor view, and assigns them to FiltersActivity's fields; unbind
 * nulls those three fields.
 */
package betting.tips.probet.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FiltersActivity_ViewBinding implements Unbinder {
  private FiltersActivity target;

  public FiltersActivity_ViewBinding(FiltersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FiltersActivity_ViewBinding(FiltersActivity target, View source) {
    this.target = target;

    target.filtersRecyclerView = Utils.findRequiredViewAsType(source, R.id.filtersRecyclerView, "field 'filtersRecyclerView'", RecyclerView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
    target.doneBtn = Utils.findRequiredViewAsType(source, R.id.doneBtn, "field 'doneBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    FiltersActivity target = this.target;
    // Unbinding is allowed once: the first call sets target to null, so any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filtersRecyclerView = null;
    target.cancelBtn = null;
    target.doneBtn = null;
  }
}
