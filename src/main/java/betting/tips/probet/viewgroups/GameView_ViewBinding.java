/*
 * Fills the titleTxt field of a GameView from the source view when constructed, and clears it
 * again on unbind; the held target reference allows only one unbind.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GameView_ViewBinding implements Unbinder {
  private GameView target;

  @UiThread
  public GameView_ViewBinding(GameView target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    GameView target = this.target;
    // A second unbind finds target already null and throws, instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
  }
}
