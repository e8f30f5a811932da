/*
 * Fills SplashOfferActivity's background image, offer button and close button fields with views
 * found by id under a root view, which defaults to the decor view. On unbind it sets them back to
 * null, and it can unbind only once.
 */
package betting.tips.probet.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashOfferActivity_ViewBinding implements Unbinder {
  private SplashOfferActivity target;

  public SplashOfferActivity_ViewBinding(SplashOfferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashOfferActivity_ViewBinding(SplashOfferActivity target, View source) {
    this.target = target;

    target.bckgImg = Utils.findRequiredViewAsType(source, R.id.bckgImg, "field 'bckgImg'", ImageView.class);
    target.offerBtn = Utils.findRequiredViewAsType(source, R.id.offerBtn, "field 'offerBtn'", TextView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashOfferActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bckgImg = null;
    target.offerBtn = null;
    target.closeBtn = null;
  }
}
