/*
 * Fills PickCountryActivity's four view fields with views found by id under a root view, which
 * defaults to the window's decor view, and sets them back to null on unbind.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, and the quoted field
 * name appears in that error.
 */
package betting.tips.probet.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PickCountryActivity_ViewBinding implements Unbinder {
  private PickCountryActivity target;

  public PickCountryActivity_ViewBinding(PickCountryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PickCountryActivity_ViewBinding(PickCountryActivity target, View source) {
    this.target = target;

    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", TextView.class);
    target.pickCountryBtn = Utils.findRequiredViewAsType(source, R.id.pickCountryBtn, "field 'pickCountryBtn'", LinearLayout.class);
    target.flagImgView = Utils.findRequiredViewAsType(source, R.id.flagImgView, "field 'flagImgView'", ImageView.class);
    target.countryTxt = Utils.findRequiredViewAsType(source, R.id.countryTxt, "field 'countryTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    PickCountryActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveBtn = null;
    target.pickCountryBtn = null;
    target.flagImgView = null;
    target.countryTxt = null;
  }
}
