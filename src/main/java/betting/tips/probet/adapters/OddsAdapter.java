/*
 * Lists matches as odd rows and reports the tapped Match to OddsCallback. Every position reports
 * view_group_odd as its view type, and onCreateViewHolder inflates whatever layout id the view
 * type names, so those two methods together fix the row layout.
 */
package betting.tips.probet.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.models.Match;
import betting.tips.probet.viewgroups.OddView;

import java.util.ArrayList;

public class OddsAdapter extends RecyclerView.Adapter<OddView> {

    private ArrayList<Match> items;
    private OddsCallback callback;

    public interface OddsCallback {

        void matchPressed(Match match);
    }

    public OddsAdapter(ArrayList<Match> items, OddsCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    /**
     * Keeps the caller's list reference and rebinds every row.
     */
    public void updateItems(ArrayList<Match> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OddView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is the layout id returned by getItemViewType, which here is always
        // view_group_odd.
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new OddView(v);
    }

    @Override
    public void onBindViewHolder(@NonNull OddView holder, int position) {
        Match match = items.get(position);
        holder.updateViewWithMatch(match);
        // The listener is replaced on each bind and captures the match read for that bind, so a
        // recycled row reports its current match.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.matchPressed(match);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.view_group_odd;
    }
}
