/*
 * Connects UnlockPremiumActivity's six view fields to their layout views and releases them again.
 * The constructor resolves each required id inside a source view and assigns it, failing if a view
 * is missing or of the wrong type. unbind nulls the same fields and may be called only once.
 */
package betting.tips.probet.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UnlockPremiumActivity_ViewBinding implements Unbinder {
  private UnlockPremiumActivity target;

  public UnlockPremiumActivity_ViewBinding(UnlockPremiumActivity target) {
    // Without an explicit source, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UnlockPremiumActivity_ViewBinding(UnlockPremiumActivity target, View source) {
    this.target = target;

    target.unlockBtn = Utils.findRequiredViewAsType(source, R.id.unlockBtn, "field 'unlockBtn'", LinearLayout.class);
    target.unlockFreeBtn = Utils.findRequiredViewAsType(source, R.id.unlockFreeBtn, "field 'unlockFreeBtn'", TextView.class);
    target.enterPhoneLayout = Utils.findRequiredViewAsType(source, R.id.enterPhoneLayout, "field 'enterPhoneLayout'", FrameLayout.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phoneTxt, "field 'phoneTxt'", EditText.class);
    target.checkPhoneBtn = Utils.findRequiredViewAsType(source, R.id.checkPhoneBtn, "field 'checkPhoneBtn'", TextView.class);
    target.unlockFreeLayout = Utils.findRequiredViewAsType(source, R.id.unlockFreeLayout, "field 'unlockFreeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UnlockPremiumActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unlockBtn = null;
    target.unlockFreeBtn = null;
    target.enterPhoneLayout = null;
    target.phoneTxt = null;
    target.checkPhoneBtn = null;
    target.unlockFreeLayout = null;
  }
}
