/*
 * An outer list adapter whose rows are each an ArrayList of entries, all drawn by one
 * RecyclerItemView that gets the list and the scroll-to-bottom flag. Button events from every row
 * go to a single MatchDetailsAdapterCallback, and a pagination request goes through only when the
 * row's first entry wraps a Comment. Setting the flag or swapping the list calls
 * notifyDataSetChanged, so every bound row picks up the new state.
 */
package betting.tips.probet.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.models.comments.Comment;
import betting.tips.probet.models.viewmodels.MatchDetailsVM;
import betting.tips.probet.viewgroups.RecyclerItemView;

import java.util.ArrayList;

public class MatchDetailsAdapter extends RecyclerView.Adapter<RecyclerItemView> {

    private ArrayList<Object> items;
    private MatchDetailsAdapterCallback callback;
    /**
     * Boxed flag handed to every row on bind; it starts false and only the two setters below
     * change it.
     */
    private Boolean scrollToBottom = false;

    public interface MatchDetailsAdapterCallback {

        void onUnlockPressed();

        void onSharePressed();

        void canPaginate();

        void onOddPressed();
    }

    public MatchDetailsAdapter(ArrayList<Object> items, MatchDetailsAdapterCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    public void setScrollToBottom(Boolean shouldScroll) {
        this.scrollToBottom = shouldScroll;
        notifyDataSetChanged();
    }

    /**
     * The flag is set before the list is swapped so that the single notifyDataSetChanged in the
     * one-argument overload rebinds rows with both changes at once.
     */
    public void updateItems(ArrayList<Object> items, Boolean shouldScroll) {
        this.scrollToBottom = shouldScroll;
        updateItems(items);

    }

    public void updateItems(ArrayList<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerItemView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_group_recycler, parent, false);
        return new RecyclerItemView(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemView holder, int position) {
        // Every entry must be a raw ArrayList, or this cast throws; the entry is read at the
        // holder's adapter position rather than the position argument.
        ArrayList array = (ArrayList) items.get(holder.getAdapterPosition());
        holder.bind(array, scrollToBottom);
        // A fresh callback is attached on each bind, so a recycled holder reports against the list
        // of the row it now shows.
        holder.setCallback(new RecyclerItemView.RecyclerItemViewCallback() {
            @Override
            public void canPaginate() {
                // An empty row never paginates; otherwise the first entry is cast to
                // MatchDetailsVM, and only a Comment payload forwards the request, so a comments
                // row asks for more while a row led by any other payload does not.
                if (array.size() != 0)
                    if (((MatchDetailsVM) array.get(0)).getObject() instanceof Comment) {
                        callback.canPaginate();
                    }
            }

            @Override
            public void onSharePressed() {
                callback.onSharePressed();
            }

            @Override
            public void onUnlockPressed() {
                callback.onUnlockPressed();
            }

            @Override
            public void onOddPressed() {
                callback.onOddPressed();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
