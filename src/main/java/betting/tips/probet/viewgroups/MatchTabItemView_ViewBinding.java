/*
 * Resolves the title and badge TextViews of a MatchTabItemView from the source view into its
 * fields, and nulls both on unbind. A missing id or a view of another type fails the lookup with
 * an exception naming the field.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MatchTabItemView_ViewBinding implements Unbinder {
  private MatchTabItemView target;

  @UiThread
  public MatchTabItemView_ViewBinding(MatchTabItemView target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.newBtn = Utils.findRequiredViewAsType(source, R.id.newBtn, "field 'newBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchTabItemView target = this.target;
    // Throws on a repeated unbind, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.newBtn = null;
  }
}
