/*
 * Wires a MatchVideosView to its layout: the constructor finds the title text and the videos list
 * in the source view by id, checks each one's type and stores it in the target's fields, and
 * unbind clears them.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MatchVideosView_ViewBinding implements Unbinder {
  private MatchVideosView target;

  public MatchVideosView_ViewBinding(MatchVideosView target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.videosRecyclerView = Utils.findRequiredViewAsType(source, R.id.videosRecyclerView, "field 'videosRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MatchVideosView target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.videosRecyclerView = null;
  }
}
