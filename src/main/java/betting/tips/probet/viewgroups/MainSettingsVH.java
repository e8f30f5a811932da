/*
 * Base for settings rows in a sectioned RecyclerView; bind takes an untyped object for each
 * subclass to interpret.
 */
package betting.tips.probet.viewgroups;

import android.view.View;

import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

public abstract class MainSettingsVH extends SectionedViewHolder {
    public MainSettingsVH(View view) {
        super(view);
    }

    public abstract void bind(Object object);
}
