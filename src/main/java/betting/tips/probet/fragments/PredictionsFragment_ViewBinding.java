/*
 * Looks up the predictions list, date row, empty placeholder and pull-to-refresh container in the
 * given root view and stores them in the fragment's fields, then clears all four on unbind.
 */
package betting.tips.probet.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PredictionsFragment_ViewBinding implements Unbinder {
  private PredictionsFragment target;

  @UiThread
  public PredictionsFragment_ViewBinding(PredictionsFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is of
    // another type, so a layout without one of these views breaks at binding time.
    target.predictionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.predictionsRecyclerView, "field 'predictionsRecyclerView'", RecyclerView.class);
    target.calendarRecyclerView = Utils.findRequiredViewAsType(source, R.id.calendarRecyclerView, "field 'calendarRecyclerView'", RecyclerView.class);
    target.noTipsLayout = Utils.findRequiredViewAsType(source, R.id.noTipsLayout, "field 'noTipsLayout'", LinearLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PredictionsFragment target = this.target;
    // The first unbind clears target, so a second call throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled after target is cleared, so the fragment holds no views once unbound.
    target.predictionsRecyclerView = null;
    target.calendarRecyclerView = null;
    target.noTipsLayout = null;
    target.pullToRefresh = null;
  }
}
