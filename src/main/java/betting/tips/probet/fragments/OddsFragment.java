/*
 * Shows a row of dates and the odds for the chosen date. onViewCreated only creates both adapters
 * empty; data loads when the tab becomes visible, first the dates and then the odds for the first
 * date. Picking a date in the calendar fetches that date's odds, and tapping a match opens match
 * details through MainActivity. Each odds request shows the host's progress dialog and dismisses
 * it in its callback, after swapping list and placeholder by whether any matches came back.
 */
package betting.tips.probet.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.activities.MainActivity;
import betting.tips.probet.activities.MatchDetailsActivity;
import betting.tips.probet.adapters.CalendarAdapter;
import betting.tips.probet.adapters.OddsAdapter;
import betting.tips.probet.models.CalendarDate;
import betting.tips.probet.models.Match;
import betting.tips.probet.network.predictions.PredictionAPIManager;

import butterknife.BindView;

import java.util.ArrayList;

public class OddsFragment extends BaseFragment implements OddsAdapter.OddsCallback, CalendarAdapter.CalendarAdapterCallback {
    @BindView(R.id.oddsRecyclerView)
    RecyclerView oddsRecyclerView;
    @BindView(R.id.noOddsLayout)
    LinearLayout noOddsLayout;
    @BindView(R.id.calendarRecyclerView)
    RecyclerView calendarRecyclerView;

    private MainActivity activity;
    private CalendarAdapter calendarAdapter;
    private OddsAdapter oddsAdapter;

    @Override
    public int getLayoutResource() {
        return (R.layout.fragment_odds);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (MainActivity)getActivity();

        // Adapters start with empty lists so the views have adapters before any data arrives;
        // later replies go through updateItems.
        calendarAdapter = new CalendarAdapter(new ArrayList<>(), this);
        calendarRecyclerView.setAdapter(calendarAdapter);

        oddsAdapter = new OddsAdapter(new ArrayList<>(), this);
        oddsRecyclerView.setAdapter(oddsAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getDatesAndOdds();
        }
    }

    private void getDatesAndOdds() {
        // activity is only set in onViewCreated, so a visible hint that comes before the view is
        // made does nothing here.
        if (activity == null) return;
        PredictionAPIManager.getInstance().getDates(activity, null, true, dates -> {
            if (calendarAdapter != null) {
                calendarAdapter.updateItems(dates);
                // Only the first date's odds load on their own: for dates d0, d1, d2 the calendar
                // shows all three and odds are requested for d0. With no dates, no odds request is
                // made.
                if (dates.size() != 0) {
                    getOddsForDate(dates.get(0).getDateStr(activity));
                }
            }
        });
    }

    private void getOddsForDate(String dateStr) {
        activity.pd.show();
        PredictionAPIManager.getInstance().getOdds(dateStr, matches -> {
            oddsAdapter.updateItems(matches);
            // 0 matches shows the placeholder and hides the list; otherwise the reverse.
            noOddsLayout.setVisibility(matches.size() == 0 ? View.VISIBLE : View.INVISIBLE);
            oddsRecyclerView.setVisibility(matches.size() == 0 ? View.INVISIBLE : View.VISIBLE);
            // Returns to the top so a new date's list does not open at the previous scroll offset.
            oddsRecyclerView.scrollToPosition(0);
            activity.pd.dismiss();
        });
    }

    // OddsAdapter.OddsCallback
    @Override
    public void matchPressed(Match match) {
        if (activity == null) return;
        activity.showActivityWithExtra(MatchDetailsActivity.class, "match", match);
    }

    // CalendarAdapter.CalendarAdapterCallback
    @Override
    public void didPressedDate(CalendarDate date) {
        if (activity == null) return;
        // The date is turned into the string the odds request takes, using activity as context.
        getOddsForDate(date.getDateStr(activity));
    }
}
