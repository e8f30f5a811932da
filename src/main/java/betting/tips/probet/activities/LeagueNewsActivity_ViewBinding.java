/*
 * Assigns LeagueNewsActivity's news RecyclerView, premium ImageView and nav bar title TextView
 * from views found by id in a source view, which defaults to the activity's window decor view, and
 * nulls the same three fields on unbind.
 */
package betting.tips.probet.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LeagueNewsActivity_ViewBinding implements Unbinder {
  private LeagueNewsActivity target;

  public LeagueNewsActivity_ViewBinding(LeagueNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeagueNewsActivity_ViewBinding(LeagueNewsActivity target, View source) {
    this.target = target;

    target.newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.newsRecyclerView, "field 'newsRecyclerView'", RecyclerView.class);
    target.premiumBtn = Utils.findRequiredViewAsType(source, R.id.premiumBtn, "field 'premiumBtn'", ImageView.class);
    target.navBarTitle = Utils.findRequiredViewAsType(source, R.id.navBarTitle, "field 'navBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LeagueNewsActivity target = this.target;
    // A binding can be cleared only once; target is nulled before the fields, so a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsRecyclerView = null;
    target.premiumBtn = null;
    target.navBarTitle = null;
  }
}
