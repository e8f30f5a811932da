/*
 * Shows a filter screen whose sections are maps holding a title string resource id and an array of
 * FilterItem, displayed through FiltersAdapter in a RecyclerView. Which bet items appear depends
 * on FilterStore.betType(), so the list is rebuilt when the adapter reports a bet-type change or
 * when a premium purchase succeeds. Done asks FilterStore to update its filters from this
 * activity, finishes, and posts a FiltersEvent. Cancel asks the store to reload its filters before
 * finishing.
 */
package betting.tips.probet.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.adapters.FiltersAdapter;
import betting.tips.probet.enums.FilterItem;
import betting.tips.probet.events.FiltersEvent;
import betting.tips.probet.firebase.analytics.Analytics;
import betting.tips.probet.utilities.Billing;
import betting.tips.probet.utilities.FilterStore;
import betting.tips.probet.utilities.UnlockTips;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class FiltersActivity extends BaseActivity implements FiltersAdapter.FiltersAdapterCallback {

    @BindView(R.id.cancelBtn)
    TextView cancelBtn;
    @BindView(R.id.doneBtn)
    TextView doneBtn;
    @BindView(R.id.filtersRecyclerView)
    RecyclerView filtersRecyclerView;

    private FiltersAdapter filtersAdapter;

    /**
     * getFilters clears and refills this same list object rather than replacing it, and the
     * refilled list is then handed to the adapter through updateItems.
     */
    private ArrayList<HashMap<String, Object>> filters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filters);
        ButterKnife.bind(this);

        Analytics.userSelectedFilters(this);

        // Runs before the adapter is created, so the adapter starts with the sections already in
        // the list.
        getFilters();

        // Adapters
        filtersAdapter = new FiltersAdapter(filters, this);
        filtersRecyclerView.setAdapter(filtersAdapter);

        // Button Listeners
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.userSelectedFiltersDone(FiltersActivity.this);
                FilterStore.getInstance().updateFilters(FiltersActivity.this);
                finish();
                // Posted only after the store has been updated, so subscribers reading FilterStore
                // see the new filters.
                EventBus.getDefault().post(new FiltersEvent());
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get filters from store
                FilterStore.getInstance().getFilters(FiltersActivity.this);
                finish();
            }
        });
    }

    /**
     * Rebuilds the list from scratch. The sort section is always added. A bet section follows with
     * the four home, draw, away and double-chance items when betType() is 0, or the two over and
     * under items when it is 1. For any other value, only the sort section remains. Titles are
     * stored as int string resource ids, not text.
     */
    private void getFilters() {
        filters.clear();
        // Sort By Filter
        FilterItem[] sortBy = new FilterItem[2];
        sortBy[0] = new FilterItem(FilterItem.BET_TYPE);
        sortBy[1] = new FilterItem(FilterItem.SORT_LEAGUES);
        // Bet Tips Filter
        FilterItem[] allTypes = new FilterItem[4];
        allTypes[0] = new FilterItem(FilterItem.HOME_WIN);
        allTypes[1] = new FilterItem(FilterItem.DRAW);
        allTypes[2] = new FilterItem(FilterItem.AWAY_WIN);
        allTypes[3] = new FilterItem(FilterItem.DOUBLE_CHANCE);
        // Bet Tips Filter - Groups
        FilterItem[] groupTypes = new FilterItem[2];
        groupTypes[0] = new FilterItem(FilterItem.OVER);
        groupTypes[1] = new FilterItem(FilterItem.UNDER);
        // Section
        HashMap<String, Object> sortSection = new HashMap<>();
        sortSection.put("items", sortBy);
        sortSection.put("title", R.string.sort_tips);
        filters.add(sortSection);
        // Section
        HashMap<String, Object> betSection = new HashMap<>();
        betSection.put("title", R.string.show_bet_tips);
        if (FilterStore.betType() == 0) {
            betSection.put("items", allTypes);
            filters.add(betSection);
        } else if (FilterStore.betType() == 1) {
            betSection.put("items", groupTypes);
            filters.add(betSection);
        }
    }

    @Override
    public void changedBetType() {
        // The adapter calls this after the bet type changes, so the bet section switches item
        // sets; for example, going from betType 0 to 1 replaces the four-item array with the
        // two-item one.
        getFilters();
        filtersAdapter.updateItems(filters);
    }

    @Override
    public void unlockBetTips() {
        Billing.getInstance().purchaseBetTips(this, new Billing.OnPurchasedListener() {
            @Override
            public void purchased(boolean purchased) {
                // Only a true result unlocks tips and refreshes the list; false leaves the screen
                // as it was.
                if (purchased) {
                    // Unlock tips
                    UnlockTips.unlockTips(FiltersActivity.this, true);
                    // Show confirmation toast to user
                    Toast.makeText(FiltersActivity.this, "You have successfully unlocked the Premium features.", Toast.LENGTH_LONG).show();
                    // Update items
                    getFilters();
                    filtersAdapter.updateItems(filters);
                }
            }
        });
    }
}
