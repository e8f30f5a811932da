/*
 * Binds SettingsFragment's settingsRecyclerView field to the RecyclerView with id
 * settingsRecyclerView in the fragment's view; unbind nulls that field once.
 */
package betting.tips.probet.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * source is the view the RecyclerView is searched in, and the binding must be made on the main
   * thread.
   */
  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // Throws when the layout has no view with this id or it is not a RecyclerView.
    target.settingsRecyclerView = Utils.findRequiredViewAsType(source, R.id.settingsRecyclerView, "field 'settingsRecyclerView'", RecyclerView.class);
  }

  /**
   * A subclass that overrides unbind must call this one so the field is still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingsRecyclerView = null;
  }
}
