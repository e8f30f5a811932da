/*
 * Binds a PreferenceItem into a row. It always sets the title, and for items with a switch it also
 * sets the switch's state and a listener that writes changes back to FilterStore. An item that is
 * not a PreferenceItem leaves the row untouched.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import betting.tips.probet.R;
import betting.tips.probet.enums.PreferenceItem;
import betting.tips.probet.utilities.FilterStore;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Preference row with a title and an optional switch. Only REMEMBER_FILTERS is tied to a stored
 * value.
 */
public class SettingView extends MainPreferenceVH {

    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.settingSwitch)
    Switch settingSwitch;

    public SettingView(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void bind(Object item) {
        if(item instanceof PreferenceItem){
            PreferenceItem preferenceItem = (PreferenceItem) item;
            titleTxt.setText(preferenceItem.title());
            if(preferenceItem.hasSwitch()){
                settingSwitch.setVisibility(View.VISIBLE);
                // The old listener is removed first, so setChecked below cannot fire the previous
                // item's listener on a recycled row and write to the store.
                settingSwitch.setOnCheckedChangeListener(null);
                // Switches of other items are neither loaded nor saved, so they keep whatever
                // checked state the reused view already had.
                if(preferenceItem.isEqual(PreferenceItem.REMEMBER_FILTERS)) {
                    settingSwitch.setChecked(FilterStore.getInstance().rememberFilters(itemView.getContext()));
                }
                settingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(preferenceItem.isEqual(PreferenceItem.REMEMBER_FILTERS)) {
                            FilterStore.setRememberFilters(itemView.getContext(), isChecked);
                        }
                    }
                });
            } else {
                // INVISIBLE hides the switch but keeps its space in the row.
                settingSwitch.setVisibility(View.INVISIBLE);
            }
        }
    }
}
