/*
 * Shows tips from an untyped list in TipView rows and reports taps to TipsAdapterCallback. The
 * holder's unlock button goes to onUnlockPressed, and a tap on the whole row goes to onTipPressed.
 * The row count includes every entry, Tip or not.
 */
package betting.tips.probet.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.models.Tip;
import betting.tips.probet.viewgroups.TipView;

import java.util.ArrayList;

/**
 * The untyped list may hold other objects besides Tip. Only Tip entries are updated, given
 * listeners and shown.
 */
public class TipsAdapter extends RecyclerView.Adapter<TipView> {

    /**
     * Raw list kept by reference from the constructor; this class never replaces it.
     */
    private ArrayList items;
    private TipsAdapterCallback callback;

    public interface TipsAdapterCallback {

        void onUnlockPressed();

        void onTipPressed();
    }

    public TipsAdapter(ArrayList items, TipsAdapterCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public TipView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_group_tip, parent, false);
        return new TipView(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TipView holder, int position) {
        // Any other entry leaves its row blank, and a hidden row takes no taps
        holder.itemView.setVisibility(items.get(position) instanceof Tip ? View.VISIBLE : View.INVISIBLE);
        if (items.get(position) instanceof Tip) {
            holder.update((Tip)items.get(position));
            // Neither callback receives the Tip, so the receiver learns only that some tip or
            // unlock button was pressed, not which one.
            holder.setCallback(new TipView.TipsViewCallback() {
                @Override
                public void unlockPressed() {
                    callback.onUnlockPressed();
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onTipPressed();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts all entries, so entries that are not Tip still take up a row slot.
        return items.size();
    }
}
