/*
 * Match-details row that shows two nested lists of recent games, one for the home side and one for
 * the away side. Each list gets its own LastGamesAdapter built from one String array of the bound
 * list.
 */
package betting.tips.probet.viewgroups;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.adapters.LastGamesAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class LastGamesView extends MainMatchDetailsVH {
    @BindView(R.id.homeMatchesRecyclerView)
    RecyclerView homeMatchesRecyclerView;
    @BindView(R.id.awayMatchesRecyclerView)
    RecyclerView awayMatchesRecyclerView;

    public LastGamesView(View itemView) {
        super(itemView);
        // Fills both RecyclerView fields through the matching binding class; this must happen
        // before bind uses them.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Object obj) {
        // Any object that is not an ArrayList is ignored. A list with fewer than two entries also
        // leaves both adapters unchanged. Entry 0 feeds the home list, entry 1 feeds the away
        // list, and any later entries are not read.
        if (obj instanceof ArrayList) {
            ArrayList<String[]> lastGames = (ArrayList<String[]>) obj;
            if (lastGames.size() >= 2) {
                String[] homeItems = lastGames.get(0);
                String[] awayItems = lastGames.get(1);
                homeMatchesRecyclerView.setAdapter(new LastGamesAdapter(homeItems));
                awayMatchesRecyclerView.setAdapter(new LastGamesAdapter(awayItems));
            }
        }
    }
}
