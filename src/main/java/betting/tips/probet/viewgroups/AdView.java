/*
 * Sectioned-list holder with no bound fields or update method, so the row shows its inflated
 * layout unchanged.
 */
package betting.tips.probet.viewgroups;

import android.view.View;

import butterknife.ButterKnife;

import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

public class AdView extends SectionedViewHolder{


    public AdView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }
}
