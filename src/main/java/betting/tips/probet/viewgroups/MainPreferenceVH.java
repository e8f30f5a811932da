/*
 * Base for preference rows in a plain RecyclerView; subclasses take an untyped object in bind and
 * check its type.
 */
package betting.tips.probet.viewgroups;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class MainPreferenceVH extends RecyclerView.ViewHolder {
    public MainPreferenceVH(View itemView) {
        super(itemView);
    }

    public abstract void bind(Object object);
}
