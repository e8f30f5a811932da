/*
 * Shows a fixed array of strings, one GameView row per entry, with no click handling. The array is
 * set once in the constructor and never replaced.
 */
package betting.tips.probet.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.viewgroups.GameView;

public class LastGamesAdapter extends RecyclerView.Adapter<GameView> {

    private String[] items;

    public LastGamesAdapter(String[] items) {
        this.items = items;
    }

    @Override
    public GameView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_group_game, parent, false);
        return new GameView(view);
    }

    @Override
    public void onBindViewHolder(GameView viewHolder, int position) {
        viewHolder.update(items[position]);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }
}
