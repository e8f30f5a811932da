/*
 * Finds the title text view of an ArticleView's row by id and stores it in the holder, and unbind
 * clears it again; unbind throws IllegalStateException if it runs a second time on the same
 * binding.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.TextView;

import betting.tips.probet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ArticleView_ViewBinding implements Unbinder {
  private ArticleView target;

  public ArticleView_ViewBinding(ArticleView target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
  }
}
