/*
 * Binds the splash activity's ballImg field to the ImageView with id ballImg, found in the given
 * view or, with the one-argument constructor, in the window's decor view; unbind then clears that
 * field and this binding's target.
 */
package betting.tips.probet.activities;

import android.view.View;
import android.widget.ImageView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Throws when no view has this id or the view is not an ImageView; the quoted text names the
    // field in that error.
    target.ballImg = Utils.findRequiredViewAsType(source, R.id.ballImg, "field 'ballImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ballImg = null;
  }
}
