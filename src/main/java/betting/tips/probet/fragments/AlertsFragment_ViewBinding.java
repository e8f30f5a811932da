/*
 * Looks up the fragment's list and placeholder views in the given root view and stores them in its
 * fields, then clears those fields again on unbind.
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

public class AlertsFragment_ViewBinding implements Unbinder {
  private AlertsFragment target;

  @UiThread
  public AlertsFragment_ViewBinding(AlertsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view is of another type.
    target.alertsRecyclerView = Utils.findRequiredViewAsType(source, R.id.alertsRecyclerView, "field 'alertsRecyclerView'", RecyclerView.class);
    target.noAlertsLayout = Utils.findRequiredViewAsType(source, R.id.noAlertsLayout, "field 'noAlertsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertsFragment target = this.target;
    // target is cleared by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alertsRecyclerView = null;
    target.noAlertsLayout = null;
  }
}
