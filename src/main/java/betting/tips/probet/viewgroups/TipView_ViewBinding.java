/*
 * Connects a TipView to the views in its layout: the constructor looks up five required child
 * views by id in source and stores them in the target's fields, and unbind clears them again.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TipView_ViewBinding implements Unbinder {
  private TipView target;

  public TipView_ViewBinding(TipView target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view is not of the requested class,
    // and the quoted string names the field in that error.
    target.descTxt = Utils.findRequiredViewAsType(source, R.id.descTxt, "field 'descTxt'", TextView.class);
    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tipTxt, "field 'tipTxt'", TextView.class);
    target.separatorView = Utils.findRequiredView(source, R.id.separatorView, "field 'separatorView'");
    target.unlockBtn = Utils.findRequiredViewAsType(source, R.id.unlockBtn, "field 'unlockBtn'", LinearLayout.class);
    target.unlockTxt = Utils.findRequiredViewAsType(source, R.id.unlockTxt, "field 'unlockTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    TipView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descTxt = null;
    target.tipTxt = null;
    target.separatorView = null;
    target.unlockBtn = null;
    target.unlockTxt = null;
  }
}
