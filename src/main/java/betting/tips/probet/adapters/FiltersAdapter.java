/*
 * Builds a sectioned filter screen from a list of maps; each map holds a string resource id under
 * "title" and a FilterItem array under "items". A row with options opens a Picker of its option
 * labels, and the chosen index is written to FilterStore. For the filter where isEqual(0) holds,
 * any option past the first is blocked until tips are unlocked. Bet-type changes are reported
 * through changedBetType, other choices redraw the list here, and an unlock request goes out
 * through unlockBetTips.
 */
package betting.tips.probet.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import betting.tips.probet.R;
import betting.tips.probet.enums.FilterItem;
import betting.tips.probet.utilities.DAAlert;
import betting.tips.probet.utilities.FilterStore;
import betting.tips.probet.utilities.Picker;
import betting.tips.probet.utilities.UnlockTips;
import betting.tips.probet.viewgroups.FilterView;
import betting.tips.probet.viewgroups.SettingsHeaderView;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class FiltersAdapter extends SectionedRecyclerViewAdapter<SectionedViewHolder> {

    private ArrayList<HashMap<String, Object>> items;
    private FiltersAdapterCallback callback;

    public FiltersAdapter(ArrayList<HashMap<String, Object>> items, FiltersAdapterCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    public void updateItems(ArrayList<HashMap<String, Object>> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public SectionedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                View headerView = inflater.inflate(R.layout.view_group_settings_header, parent, false);
                return new SettingsHeaderView(headerView);
            case VIEW_TYPE_ITEM:
                View view = inflater.inflate(R.layout.view_group_filter, parent, false);
                return new FilterView(view);
        }
        return null;
    }

    @Override
    public int getSectionCount() {
        return items.size();
    }

    @Override
    public int getItemCount(int section) {
        // The row count is the length of the section's FilterItem array; a missing entry or a
        // value of another type throws here.
        return ((FilterItem[])items.get(section).get("items")).length;
    }

    @Override
    public void onBindHeaderViewHolder(SectionedViewHolder holder, int section, boolean expanded) {
        SettingsHeaderView headerView = (SettingsHeaderView)holder;
        // The title is stored as an Integer resource id and turned into text only at bind time.
        headerView.update(holder.itemView.getResources().getString((Integer) items.get(section).get("title")));
    }

    @Override
    public void onBindViewHolder(final SectionedViewHolder holder, int section, int row, int relativePosition) {
        // Any failure while binding, such as a bad cast from a map, is printed, and the row keeps
        // whatever was bound before the failure.
        try {
            final FilterItem item = ((FilterItem[]) items.get(section).get("items"))[row];
            ((FilterView) holder).update(item);

            // Only rows that have option labels get a tap listener that opens the picker.
            if (item.items() != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Option labels are kept as resource ids and turned into strings on each
                        // tap, in the same order as the picker positions.
                        ArrayList<String> strings = new ArrayList<>();
                        for (int i = 0; i < item.items().length; i++) {
                            strings.add(holder.itemView.getResources().getString(item.items()[i]));
                        }

                        Picker.showAlert(holder.itemView.getContext(), holder.itemView.getResources().getString(item.title()), strings.toArray(new String[0]), new Picker.PickerCallback() {
                            @Override
                            public void itemPressed(int pos) {
                                //-1 corresponds to click on the negative button of the alert
                                if (pos < 0) return;
                                // Filter 0 is the bet type; anything but its first option is premium
                                if (item.isEqual(0)) {
                                    // E.g. with options at positions 0, 1 and 2, picking 1 or 2
                                    // while tips are locked shows the alert and stores nothing;
                                    // picking 0 is always stored.
                                    if (pos != 0 && UnlockTips.tipsUnlocked(holder.itemView.getContext()) == false) {
                                        DAAlert.showAlert(holder.itemView.getContext(), "Premium Feature", "This belongs to the Premium features bundle. Unlock by pressing on Proceed.", new DAAlert.AlertCallback() {
                                            @Override
                                            public void pressed(boolean success) {
                                                if (success) {
                                                    // Only a positive answer asks the host to unlock.
                                                    // The filter value stays as it was either way.
                                                    callback.unlockBetTips();
                                                }
                                            }
                                        });
                                    } else {
                                        FilterStore.getInstance().updateFilter(item.key(), pos);
                                        // The bet-type path hands the change to the host instead
                                        // of redrawing the list here.
                                        callback.changedBetType();
                                    }
                                } else {
                                    FilterStore.getInstance().updateFilter(item.key(), pos);
                                    // Other filters redraw in place, so the row shows the newly
                                    // stored choice.
                                    notifyDataSetChanged();
                                }
                            }
                        });
                    }
                });
            } else {
                // A switch row takes no taps of its own, so a recycled row drops its list listener
                holder.itemView.setOnClickListener(null);
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    @Override
    public void onBindFooterViewHolder(SectionedViewHolder holder, int section) {}

    //region Callback
    public interface FiltersAdapterCallback {
        void changedBetType();
        void unlockBetTips();
    }
    //endregion
}
