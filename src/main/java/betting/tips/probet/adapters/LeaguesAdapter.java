/*
 * Lists Category entries as league menu rows with a single selection. A tap clears every selected
 * flag, marks the tapped category and redraws all rows. It then passes that category's id to the
 * LeaguesAdapterCallback.
 */
package betting.tips.probet.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.models.Category;
import betting.tips.probet.viewgroups.LeagueMenuView;

import java.util.ArrayList;

public class LeaguesAdapter extends RecyclerView.Adapter<LeagueMenuView> {

    private ArrayList<Category> items;
    private LeaguesAdapterCallback callback;

    /**
     * The list arrives as a raw ArrayList and is stored as a Category list, so each element must
     * be a Category or the get at bind time throws ClassCastException.
     */
    public LeaguesAdapter(ArrayList items, LeaguesAdapterCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public LeagueMenuView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_group_league_menu, parent, false);
        return new LeagueMenuView(view);
    }

    @Override
    public void onBindViewHolder(LeagueMenuView viewHolder, final int position) {
        final Category category = items.get(position);
        viewHolder.update(category);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting one keeps at most one league selected.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelected(false);
                }

                items.get(position).setSelected(true);
                notifyDataSetChanged();
                // category was captured when the row was bound, so the id passed on belongs to the
                // row as it was last bound.
                callback.leaguePressed(category.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //region Callback
    public interface LeaguesAdapterCallback {
        void leaguePressed(Integer categoryId);
    }
    //endregion
}
