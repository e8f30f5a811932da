/*
 * Shows the saved alerts in a list, or a placeholder layout in place of the list when there are
 * none. The list is read from the Alert singleton when the view is created and again on every
 * resume, so alerts changed while another screen was in front show up on return. Both paths end in
 * setVisibility, which swaps placeholder and list. Tapping a match comes back through
 * didPressedMatch, which asks the host MainActivity to open match details with the match as the
 * "match" extra.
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
import betting.tips.probet.adapters.AlertsAdapter;
import betting.tips.probet.models.Alert;
import betting.tips.probet.models.AlertHeader;
import betting.tips.probet.models.Match;

import butterknife.BindView;

import java.util.ArrayList;

public class AlertsFragment extends BaseFragment implements AlertsAdapter.AlertsAdapterCallback {
    @BindView(R.id.alertsRecyclerView)
    RecyclerView alertsRecyclerView;
    @BindView(R.id.noAlertsLayout)
    LinearLayout noAlertsLayout;

    private MainActivity activity;
    private ArrayList<AlertHeader> alerts = new ArrayList<>();
    private AlertsAdapter alertsAdapter;

    @Override
    public int getLayoutResource() {
        return (R.layout.fragment_alerts);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host is kept as MainActivity so taps can open screens; a host of another type makes
        // this cast throw ClassCastException.
        activity = (MainActivity)getActivity();
        alerts = Alert.getInstance().getAlerts(getActivity());
        alertsAdapter = new AlertsAdapter(alerts, this);
        alertsRecyclerView.setAdapter(alertsAdapter);
        setVisibility();
    }

    private void setVisibility() {
        // With 0 alerts the placeholder is shown and the list hidden, otherwise the reverse;
        // INVISIBLE keeps each view's space in the layout.
        noAlertsLayout.setVisibility(alerts.size() == 0 ? View.VISIBLE : View.INVISIBLE);
        alertsRecyclerView.setVisibility(alerts.size() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter made in onViewCreated is reused and only given the new list.
        alerts = Alert.getInstance().getAlerts(getActivity());
        alertsAdapter.updateItems(alerts);
        setVisibility();
    }

    // AlertsAdapterCallback
    @Override
    public void didPressedMatch(Match match) {
        if (activity == null) return;
        activity.showActivityWithExtra(MatchDetailsActivity.class, "match", match);
    }
}
