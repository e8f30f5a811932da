/*
 * Holder for one tab item. setTab shows the tab title in upper case, dims it to half opacity
 * unless the tab is selected, and shows the new badge when the tab is flagged new.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.enums.MatchTabItem;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MatchTabItemView extends RecyclerView.ViewHolder {
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.newBtn)
    TextView newBtn;

    public MatchTabItemView(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setTab(MatchTabItem matchTabItem, boolean selected) {
        titleTxt.setAlpha(selected ? 1 : 0.5f);
        // getTitle supplies a string resource id, which is resolved through the context before it
        // is upper-cased.
        titleTxt.setText(itemView.getContext().getResources().getString(matchTabItem.getTitle()).toUpperCase());
        newBtn.setVisibility(matchTabItem.isNew() ? View.VISIBLE : View.INVISIBLE);
    }
}
