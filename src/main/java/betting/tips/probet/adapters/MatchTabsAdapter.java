/*
 * Shows a strip of match tabs with the tab at selectedIndex highlighted. A tap moves the selection
 * to that tab, rebinds all tabs so only it is highlighted, then reports the tab to
 * TabsAdapterCallback. updateSelectedIndex moves the highlight without calling the callback.
 */
package betting.tips.probet.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.enums.MatchTabItem;
import betting.tips.probet.viewgroups.MatchTabItemView;

import java.util.ArrayList;

public class MatchTabsAdapter extends RecyclerView.Adapter<MatchTabItemView> {

    private ArrayList<MatchTabItem> items;
    private TabsAdapterCallback callback;
    /**
     * Index of the highlighted tab, starting at the first; it is not checked against the list
     * size, so an index past the end highlights nothing.
     */
    private int selectedIndex = 0;

    public interface TabsAdapterCallback {

        void onTabPressed(MatchTabItem item);
    }

    public MatchTabsAdapter(ArrayList<MatchTabItem> items, TabsAdapterCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public MatchTabItemView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_group_match_tab_item, parent, false);
        return new MatchTabItemView(v);
    }

    /**
     * Changes the highlight from outside and rebinds every tab, but does not report a tab press.
     */
    public void updateSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MatchTabItemView holder, final int position) {
        // The highlight test compares against the position argument, while the tab itself is read
        // at the holder's adapter position.
        holder.setTab(items.get(holder.getAdapterPosition()), selectedIndex == position);
        // The listener captures this bind's position; since every tap calls notifyDataSetChanged,
        // all captured positions are refreshed after each tap.
        holder.itemView.setOnClickListener(v -> {
            selectedIndex = position;
            notifyDataSetChanged();
            callback.onTabPressed(items.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
