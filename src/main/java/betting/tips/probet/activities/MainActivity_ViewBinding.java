/*
 * Connects MainActivity's view fields to the views in its layout, and clears them again, through
 * ButterKnife's Unbinder interface. The constructor finds each view by id under the source view,
 * casts it to the field's type and assigns it to the activity. Calling unbind sets every field
 * back to null and drops the activity reference, and it may be called only once.
 */
package betting.tips.probet.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.activities.views.CustomViewPager;
import betting.tips.probet.views.BannerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; once it is null, a second unbind call is detected and
   * rejected.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class ends in an exception whose
    // message names the quoted field.
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customviewpager, "field 'customViewPager'", CustomViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.leaguesRecyclerView = Utils.findRequiredViewAsType(source, R.id.leaguesRecyclerView, "field 'leaguesRecyclerView'", RecyclerView.class);
    target.tipsBtn = Utils.findRequiredViewAsType(source, R.id.tipsBtn, "field 'tipsBtn'", ImageView.class);
    target.alertBtn = Utils.findRequiredViewAsType(source, R.id.alertBtn, "field 'alertBtn'", ImageView.class);
    target.oddsBtn = Utils.findRequiredViewAsType(source, R.id.oddsBtn, "field 'oddsBtn'", ImageView.class);
    target.newsBtn = Utils.findRequiredViewAsType(source, R.id.newsBtn, "field 'newsBtn'", ImageView.class);
    target.settingsBtn = Utils.findRequiredViewAsType(source, R.id.settingsBtn, "field 'settingsBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", ImageView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.leftBtn, "field 'leftBtn'", ImageView.class);
    target.premiumBtn = Utils.findRequiredViewAsType(source, R.id.premiumBtn, "field 'premiumBtn'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding cannot clear or reuse the activity again.
    this.target = null;

    target.customViewPager = null;
    target.drawerLayout = null;
    target.leaguesRecyclerView = null;
    target.tipsBtn = null;
    target.alertBtn = null;
    target.oddsBtn = null;
    target.newsBtn = null;
    target.settingsBtn = null;
    target.rightBtn = null;
    target.leftBtn = null;
    target.premiumBtn = null;
    target.bannerView = null;
  }
}
