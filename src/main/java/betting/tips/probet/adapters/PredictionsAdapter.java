/*
 * Builds a sectioned list with one section per League: a league header followed by that league's
 * entries, each entry's type deciding its row. A Match becomes a tappable match row, an ArrayList
 * entry becomes a highlights row, and a SettingsItem becomes an auth prompt; all of them relay
 * through this adapter to one PredictionsAdapterCallback. View types are the sectioned library's
 * header and item constants plus the local ones, and onCreateViewHolder maps each to a layout and
 * holder. setItems swaps the league list and rebinds everything.
 */
package betting.tips.probet.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import betting.tips.probet.R;
import betting.tips.probet.enums.SettingsItem;
import betting.tips.probet.models.League;
import betting.tips.probet.models.Match;
import betting.tips.probet.models.videos.Video;
import betting.tips.probet.viewgroups.AdView;
import betting.tips.probet.viewgroups.AuthView;
import betting.tips.probet.viewgroups.LeagueView;
import betting.tips.probet.viewgroups.MainPredictionVH;
import betting.tips.probet.viewgroups.MatchHighlightsView;
import betting.tips.probet.viewgroups.MatchView;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

import java.util.ArrayList;

public class PredictionsAdapter extends SectionedRecyclerViewAdapter<SectionedViewHolder>
        implements
        MatchHighlightsView.MatchHighlightsViewCallback, AuthView.AuthViewCallback {

    /**
     * These local view types share one switch with the library's VIEW_TYPE_HEADER and
     * VIEW_TYPE_ITEM, so their values must differ from those constants.
     */
    private static final int VIEW_TYPE_ITEM_HIGHLIGHTS = 1;
    private static final int VIEW_TYPE_ITEM_AUTH = 2;
    private static final int VIEW_TYPE_ITEM_AD = 3;
    private PredictionsAdapterCallback callback;

    public interface PredictionsAdapterCallback {

        void videoPressed(Video video);

        void leaguePressed(League league);

        void matchPressed(Match match);

        void viewAllPressed();

        void authPressed(boolean isSignIn);
    }

    /**
     * Starts empty, so the section count is zero until setItems is called.
     */
    private ArrayList<League> items = new ArrayList<>();

    public PredictionsAdapter(PredictionsAdapterCallback callback) {
        this.callback = callback;
    }

    public void setItems(ArrayList<League> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public SectionedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Stays null for any view type outside the five cases of the switch.
        SectionedViewHolder holder = null;
        LayoutInflater factory = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case VIEW_TYPE_HEADER:
                v = factory.inflate(R.layout.view_group_league, parent, false);
                holder = new LeagueView(v);
                break;
            case VIEW_TYPE_ITEM:
                v = factory.inflate(R.layout.view_group_match, parent, false);
                holder = new MatchView(v);
                break;
            case VIEW_TYPE_ITEM_HIGHLIGHTS:
                v = factory.inflate(R.layout.view_group_match_highlights, parent, false);
                holder = new MatchHighlightsView(v);
                break;
            case VIEW_TYPE_ITEM_AUTH:
                v = factory.inflate(R.layout.view_group_auth, parent, false);
                holder = new AuthView(v);
                break;
            case VIEW_TYPE_ITEM_AD:
                v = factory.inflate(R.layout.view_group_native_ad, parent, false);
                holder = new AdView(v);
                break;
        }
        return holder;
    }

    @Override
    public int getSectionCount() {
        return items.size();
    }

    @Override
    public int getItemCount(int section) {
        // An empty item list hides the league, header too.
        return items.get(section).getItems().size();
    }

    @Override
    public void onBindHeaderViewHolder(SectionedViewHolder holder, int section, boolean expanded) {
        // The league is read by section index and captured by the header's click listener below.
        League league = items.get(section);

        if (holder instanceof MainPredictionVH) {
            ((MainPredictionVH) holder).bind(league);
        }

        // The header click is set whatever the holder type, and reports the league of this
        // section.
        holder.itemView.setOnClickListener(v -> callback.leaguePressed(league));
    }

    @Override
    public void onBindFooterViewHolder(SectionedViewHolder holder, int section) {
    }

    @Override
    public int getItemViewType(int section, int relativePosition, int absolutePosition) {
        // Entries are read by their position relative to the section; ArrayList is tested before
        // SettingsItem, and a Match or any other object falls back to the library's default item
        // type.
        Object item = items.get(section).getItems().get(relativePosition);
        if (item instanceof ArrayList) return VIEW_TYPE_ITEM_HIGHLIGHTS;
        if (item instanceof SettingsItem) return VIEW_TYPE_ITEM_AUTH;
        return super.getItemViewType(section, relativePosition, absolutePosition);
    }

    @Override
    public void onBindViewHolder(SectionedViewHolder holder, int section, int relativePosition, int absolutePosition) {
        // The bind branches follow the same entry-type tests as getItemViewType, so each holder
        // meets the entry it was created for.
        Object item = items.get(section).getItems().get(relativePosition);

        if (item instanceof Match) {
            Match match = (Match) item;
            if (holder instanceof MainPredictionVH) {
                ((MainPredictionVH) holder).bind(match);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.matchPressed(match);
                }
            });

        } else if (item instanceof ArrayList) {
            if (holder instanceof MatchHighlightsView) {
                MatchHighlightsView view = (MatchHighlightsView) holder;
                // The raw list entry is passed as is, and the callback is reset on every bind
                // because holders are recycled.
                view.bind(item);
                view.setCallback(this);
            }
        } else if (item instanceof SettingsItem) {
            // Auth rows get no data from the entry, only the callback that reports sign-in or
            // sign-up.
            if (holder instanceof AuthView) {
                ((AuthView) holder).setCallback(this);
            }
        }

    }

    @Override
    public void onViewAllPressed() {
        callback.viewAllPressed();
    }

    @Override
    public void onVideoPressed(Video video) {
        callback.videoPressed(video);
    }

    @Override
    public void authPressed(boolean isSignIn) {
        callback.authPressed(isSignIn);
    }
}
