/*
 * Wires a NewsView to its layout: the constructor finds the flag image, the league name text, the
 * news list and the read-more text by id and checks each one's type, and unbind clears the four
 * fields.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewsView_ViewBinding implements Unbinder {
  private NewsView target;

  /**
   * ButterKnife.bind in NewsView's constructor runs this before the adapter is set up, so
   * newsRecyclerView is already filled in there.
   */
  public NewsView_ViewBinding(NewsView target, View source) {
    this.target = target;

    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", ImageView.class);
    target.leagueNameTxt = Utils.findRequiredViewAsType(source, R.id.leagueNameTxt, "field 'leagueNameTxt'", TextView.class);
    target.newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.newsRecyclerView, "field 'newsRecyclerView'", RecyclerView.class);
    target.readMoreBtn = Utils.findRequiredViewAsType(source, R.id.readMoreBtn, "field 'readMoreBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flag = null;
    target.leagueNameTxt = null;
    target.newsRecyclerView = null;
    target.readMoreBtn = null;
  }
}
