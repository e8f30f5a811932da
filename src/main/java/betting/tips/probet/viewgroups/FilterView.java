/*
 * Shows one FilterItem in a sectioned list as either a text value or an on/off switch, chosen by
 * the runtime type of its value. An Integer is read as a string resource id for the right text; a
 * Boolean drives the switch, whose changes are saved to FilterStore under the item's key. Other
 * value types leave both views as the recycled row had them.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import betting.tips.probet.R;
import betting.tips.probet.enums.FilterItem;
import betting.tips.probet.utilities.FilterStore;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

public class FilterView extends SectionedViewHolder{

    @BindView(R.id.titleTxt) TextView titleTxt;
    @BindView(R.id.filterSwitch) Switch filterSwitch;
    @BindView(R.id.rightTxt) TextView rightTxt;

    public FilterView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);


    }

    public void update(FilterItem item) {

        titleTxt.setText(item.title());

        if (item.value() instanceof Integer) {
            rightTxt.setText(itemView.getResources().getString((int) item.value()));
            filterSwitch.setVisibility(View.INVISIBLE);
            rightTxt.setVisibility(View.VISIBLE);

        } else if (item.value() instanceof Boolean) {
            // The old listener is removed before setChecked so that restoring a recycled row's
            // state does not write to FilterStore under the previous item's key.
            filterSwitch.setOnCheckedChangeListener(null);
            filterSwitch.setChecked((Boolean) item.value());
            filterSwitch.setVisibility(View.VISIBLE);
            rightTxt.setVisibility(View.INVISIBLE);
            filterSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    FilterStore.getInstance().updateFilter(item.key(), isChecked);
                }
            });

        }

    }



}
