/*
 * Looks up the two RecyclerViews of a LastGamesView in the given source view and stores them in
 * its fields, then nulls both fields on unbind. Construction fails with an exception naming the
 * field if either id is absent or points to a view of another type.
 */
package betting.tips.probet.viewgroups;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LastGamesView_ViewBinding implements Unbinder {
  private LastGamesView target;

  @UiThread
  public LastGamesView_ViewBinding(LastGamesView target, View source) {
    this.target = target;

    target.homeMatchesRecyclerView = Utils.findRequiredViewAsType(source, R.id.homeMatchesRecyclerView, "field 'homeMatchesRecyclerView'", RecyclerView.class);
    target.awayMatchesRecyclerView = Utils.findRequiredViewAsType(source, R.id.awayMatchesRecyclerView, "field 'awayMatchesRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LastGamesView target = this.target;
    // Throws on a repeated unbind, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeMatchesRecyclerView = null;
    target.awayMatchesRecyclerView = null;
  }
}
