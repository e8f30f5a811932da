/*
 * Looks up the odds list, its empty placeholder and the date row in the given root view and stores
 * them in the fragment's fields, then clears all three on unbind.
 */
package betting.tips.probet.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OddsFragment_ViewBinding implements Unbinder {
  private OddsFragment target;

  @UiThread
  public OddsFragment_ViewBinding(OddsFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is of
    // another type.
    target.oddsRecyclerView = Utils.findRequiredViewAsType(source, R.id.oddsRecyclerView, "field 'oddsRecyclerView'", RecyclerView.class);
    target.noOddsLayout = Utils.findRequiredViewAsType(source, R.id.noOddsLayout, "field 'noOddsLayout'", LinearLayout.class);
    target.calendarRecyclerView = Utils.findRequiredViewAsType(source, R.id.calendarRecyclerView, "field 'calendarRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OddsFragment target = this.target;
    // The first unbind clears target, so calling it again throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oddsRecyclerView = null;
    target.noOddsLayout = null;
    target.calendarRecyclerView = null;
  }
}
