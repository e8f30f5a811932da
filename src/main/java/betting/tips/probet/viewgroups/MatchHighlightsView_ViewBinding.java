/*
 * Resolves the videos RecyclerView and the view-all text of a MatchHighlightsView from the source
 * view into its fields, and nulls both on unbind. Construction fails with an exception naming the
 * field if either view is absent or of another type.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MatchHighlightsView_ViewBinding implements Unbinder {
  private MatchHighlightsView target;

  @UiThread
  public MatchHighlightsView_ViewBinding(MatchHighlightsView target, View source) {
    this.target = target;

    target.videosRecyclerView = Utils.findRequiredViewAsType(source, R.id.videosRecyclerView, "field 'videosRecyclerView'", RecyclerView.class);
    target.viewAllBtn = Utils.findRequiredViewAsType(source, R.id.viewAllBtn, "field 'viewAllBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchHighlightsView target = this.target;
    // Throws on a repeated unbind, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videosRecyclerView = null;
    target.viewAllBtn = null;
  }
}
