/*
 * Shows alert matches grouped under titled headers in a sectioned list. Each AlertHeader is one
 * section: its title fills a SettingsHeaderView and its matches fill AlertView rows. Taps on an
 * unfinished match go to the AlertsAdapterCallback. updateItems swaps in a whole new list and
 * redraws.
 */
package betting.tips.probet.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import betting.tips.probet.R;
import betting.tips.probet.models.AlertHeader;
import betting.tips.probet.models.Match;
import betting.tips.probet.viewgroups.AlertView;
import betting.tips.probet.viewgroups.SettingsHeaderView;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

import java.util.ArrayList;

public class AlertsAdapter extends SectionedRecyclerViewAdapter<SectionedViewHolder> {

    private ArrayList<AlertHeader> items;
    private AlertsAdapterCallback callback;

    public AlertsAdapter(ArrayList<AlertHeader> items, AlertsAdapterCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    public void updateItems(ArrayList<AlertHeader> items) {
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
                View view = inflater.inflate(R.layout.view_group_alert, parent, false);
                return new AlertView(view);
        }
        return null;
    }

    @Override
    public int getSectionCount() {
        // Section and row counts are read live from items, so a list changed in place shows up
        // only after a notify call.
        return items.size();
    }

    @Override
    public int getItemCount(int section) {
        return items.get(section).getMatches().size();
    }

    @Override
    public void onBindHeaderViewHolder(SectionedViewHolder holder, int section, boolean expanded) {
        SettingsHeaderView headerView = (SettingsHeaderView)holder;
        headerView.update(items.get(section).getTitle());
    }

    @Override
    public void onBindViewHolder(SectionedViewHolder holder, int section, int row, int relativePosition) {
        // section picks the header and row picks the match inside it; e.g. section 1, row 0 is the
        // first match of the second header.
        Match match = items.get(section).getMatches().get(row);
        AlertView gameView = (AlertView)holder;
        gameView.update(match);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A finished match keeps its row but ignores taps.
                if (!match.isFinished()) {
                    callback.didPressedMatch(match);
                }
            }
        });
    }

    @Override
    public void onBindFooterViewHolder(SectionedViewHolder holder, int section) {}

    //region Callback
    public interface AlertsAdapterCallback {
        void didPressedMatch(Match match);
    }
    //endregion
}
