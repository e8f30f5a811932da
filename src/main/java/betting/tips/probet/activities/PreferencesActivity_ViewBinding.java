/*
 * Fills PreferencesActivity's three view fields with views found by id under a root view, which
 * defaults to the window's decor view, and sets them back to null on unbind. A missing view or a
 * view of the wrong type makes findRequiredViewAsType throw.
 */
package betting.tips.probet.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PreferencesActivity_ViewBinding implements Unbinder {
  private PreferencesActivity target;

  public PreferencesActivity_ViewBinding(PreferencesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreferencesActivity_ViewBinding(PreferencesActivity target, View source) {
    this.target = target;

    target.signOutBtn = Utils.findRequiredViewAsType(source, R.id.signOutBtn, "field 'signOutBtn'", TextView.class);
    target.preferencesRecyclerView = Utils.findRequiredViewAsType(source, R.id.preferencesRecyclerView, "field 'preferencesRecyclerView'", RecyclerView.class);
    target.premiumBtn = Utils.findRequiredViewAsType(source, R.id.premiumBtn, "field 'premiumBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    PreferencesActivity target = this.target;
    // Only the first unbind works; after target is cleared, another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signOutBtn = null;
    target.preferencesRecyclerView = null;
    target.premiumBtn = null;
  }
}
