/*
 * Base for match-details rows. Subclasses receive an untyped object in bind and check its type
 * themselves.
 */
package betting.tips.probet.viewgroups;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class MainMatchDetailsVH extends RecyclerView.ViewHolder {
    public MainMatchDetailsVH(View itemView) {
        super(itemView);
    }

    public abstract void bind(Object object);
}
