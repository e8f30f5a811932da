/*
 * Renders a mixed list of match-detail entries, where each entry picks its row layout and that
 * layout id picks the holder class. A MatchDetailsVM supplies its own layout through getLayout,
 * and any other object is shown with the native ad layout. The adapter itself listens to the
 * action, tips and odd holders and relays unlock, share and odd presses to one
 * MatchDetailsItemAdapterCallback. getItemViewType and onCreateViewHolder must agree on the layout
 * ids, because the view type value is also the resource that gets inflated.
 */
package betting.tips.probet.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.models.viewmodels.MatchDetailsVM;
import betting.tips.probet.viewgroups.AdView;
import betting.tips.probet.viewgroups.BetTipsView;
import betting.tips.probet.viewgroups.CommentEmptyView;
import betting.tips.probet.viewgroups.CommentView;
import betting.tips.probet.viewgroups.LastGamesView;
import betting.tips.probet.viewgroups.MainMatchDetailsVH;
import betting.tips.probet.viewgroups.MatchActionView;
import betting.tips.probet.viewgroups.MatchOddView;
import betting.tips.probet.viewgroups.PollView;
import betting.tips.probet.viewgroups.TeamStatsView;
import betting.tips.probet.viewgroups.WinPercentageView;

import java.util.ArrayList;

public class MatchDetailsItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements
        MatchActionView.MatchActionViewListener,
        BetTipsView.BetTipsViewCallback,
        MatchOddView.MatchOddViewCallback {

    private ArrayList<Object> items;
    private MatchDetailsItemAdapterCallback callback;

    public interface MatchDetailsItemAdapterCallback {

        void onUnlockPressed();

        void onSharePressed();

        void onOddPressed();
    }

    public MatchDetailsItemAdapter(ArrayList<Object> items, MatchDetailsItemAdapterCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    public void updateItems(ArrayList<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is a layout resource id from getItemViewType, so it is inflated as is
        // before the switch picks the holder class.
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        MainMatchDetailsVH holder;

        switch (viewType) {
            case R.layout.view_group_match_action:
                // MatchActionView gets its listener once, at creation; the tips and odd holders
                // get theirs on each bind instead.
                holder = new MatchActionView(v);
                ((MatchActionView) holder).setListener(this);
                break;
            case R.layout.view_group_bet_tips:
                holder = new BetTipsView(v);
                break;
            case R.layout.view_group_comment_empty:
                holder = new CommentEmptyView(v);
                break;
            case R.layout.view_group_comment:
                holder = new CommentView(v);
                break;
            case R.layout.view_group_win_percentage:
                holder = new WinPercentageView(v);
                break;
            case R.layout.view_group_team_stats:
                holder = new TeamStatsView(v);
                break;
            // Ad and poll holders are returned straight away as plain ViewHolders rather than
            // through the MainMatchDetailsVH variable.
            case R.layout.view_group_native_ad:
                return new AdView(v);
            case R.layout.view_group_poll:
                return new PollView(v);
            case R.layout.view_group_last_matches:
                holder = new LastGamesView(v);
                break;
            case R.layout.view_group_match_odd:
                holder = new MatchOddView(v);
                break;
            // Any layout id not listed here gives a null holder.
            default:
                holder = null;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Callbacks are set again on every bind because holders are recycled between rows.
        if (holder instanceof BetTipsView) {
            ((BetTipsView)holder).setCallback(this);
        } else  if (holder instanceof MatchOddView) {
            ((MatchOddView)holder).setCallback(this);
        }

        // Only MainMatchDetailsVH holders receive data; the entry is cast to MatchDetailsVM and
        // its wrapped object, not the wrapper, is passed to bind.
        if (holder instanceof MainMatchDetailsVH) {
            MatchDetailsVM item = (MatchDetailsVM) items.get(holder.getAdapterPosition());
            ((MainMatchDetailsVH) holder).bind(item.getObject());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a MatchDetailsVM whose getLayout is view_group_comment becomes a
        // CommentView row, while any non-VM object in the list gets view_group_native_ad and so an
        // AdView.
        return items.get(position) instanceof MatchDetailsVM ? ((MatchDetailsVM) items.get(position)).getLayout() : R.layout.view_group_native_ad;
    }


    /**
     * The three overrides below only relay holder events to the screen's callback, with no state
     * of their own.
     */
    @Override
    public void onUnlockPressed() {
        callback.onUnlockPressed();
    }

    @Override
    public void onSharePressed() {
        callback.onSharePressed();
    }

    @Override
    public void onOddPressed() {
        callback.onOddPressed();
    }
}
