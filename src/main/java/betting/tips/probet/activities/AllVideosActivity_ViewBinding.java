/*
 * Binds the video list and premium button of an AllVideosActivity to views found in its layout,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view,
 * and a lookup throws if a required view is missing.
 */
package betting.tips.probet.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllVideosActivity_ViewBinding implements Unbinder {
  private AllVideosActivity target;

  @UiThread
  public AllVideosActivity_ViewBinding(AllVideosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllVideosActivity_ViewBinding(AllVideosActivity target, View source) {
    this.target = target;

    target.videosRecyclerView = Utils.findRequiredViewAsType(source, R.id.videosRecyclerView, "field 'videosRecyclerView'", RecyclerView.class);
    target.premiumBtn = Utils.findRequiredViewAsType(source, R.id.premiumBtn, "field 'premiumBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    AllVideosActivity target = this.target;
    // A second unbind throws, because the target reference is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videosRecyclerView = null;
    target.premiumBtn = null;
  }
}
