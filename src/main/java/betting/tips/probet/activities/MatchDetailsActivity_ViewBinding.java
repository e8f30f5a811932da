/*
 * Connects MatchDetailsActivity's view fields to the views in its layout, and clears them again,
 * through ButterKnife's Unbinder interface. The constructor finds each view by id under the source
 * view, casts it to the declared type and assigns it to the activity. Calling unbind nulls every
 * field and the held activity, and it may be called only once.
 */
package betting.tips.probet.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MatchDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind reads it to detect a repeated call.
   */
  private MatchDetailsActivity target;

  public MatchDetailsActivity_ViewBinding(MatchDetailsActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MatchDetailsActivity_ViewBinding(MatchDetailsActivity target, View source) {
    this.target = target;

    // A view missing from the layout, or of a different class, makes the lookup throw, naming the
    // quoted field in the message.
    target.homeBadge = Utils.findRequiredViewAsType(source, R.id.homeBadge, "field 'homeBadge'", ImageView.class);
    target.awayBadge = Utils.findRequiredViewAsType(source, R.id.awayBadge, "field 'awayBadge'", ImageView.class);
    target.homeTeamTxt = Utils.findRequiredViewAsType(source, R.id.homeTeamTxt, "field 'homeTeamTxt'", TextView.class);
    target.awayTeamTxt = Utils.findRequiredViewAsType(source, R.id.awayTeamTxt, "field 'awayTeamTxt'", TextView.class);
    target.hoursTxt = Utils.findRequiredViewAsType(source, R.id.hoursTxt, "field 'hoursTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.dateTxt, "field 'dateTxt'", TextView.class);
    target.detailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.detailsRecyclerView, "field 'detailsRecyclerView'", RecyclerView.class);
    target.leagueNameTxt = Utils.findRequiredViewAsType(source, R.id.leagueNameTxt, "field 'leagueNameTxt'", TextView.class);
    target.alertBtn = Utils.findRequiredViewAsType(source, R.id.alertBtn, "field 'alertBtn'", ImageView.class);
    target.betNowBtn = Utils.findRequiredViewAsType(source, R.id.betNowBtn, "field 'betNowBtn'", TextView.class);
    target.tabsRecyclerView = Utils.findRequiredViewAsType(source, R.id.tabsRecyclerView, "field 'tabsRecyclerView'", RecyclerView.class);
    // The comment bar is bound as a LinearLayout, so the view with this id must be one.
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.commentLayout, "field 'commentLayout'", LinearLayout.class);
    target.commentTxt = Utils.findRequiredViewAsType(source, R.id.commentTxt, "field 'commentTxt'", EditText.class);
    target.sendCommentBtn = Utils.findRequiredViewAsType(source, R.id.sendCommentBtn, "field 'sendCommentBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    MatchDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object is still
    // referenced.
    target.homeBadge = null;
    target.awayBadge = null;
    target.homeTeamTxt = null;
    target.awayTeamTxt = null;
    target.hoursTxt = null;
    target.dateTxt = null;
    target.detailsRecyclerView = null;
    target.leagueNameTxt = null;
    target.alertBtn = null;
    target.betNowBtn = null;
    target.tabsRecyclerView = null;
    target.commentLayout = null;
    target.commentTxt = null;
    target.sendCommentBtn = null;
  }
}
