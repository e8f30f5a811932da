/*
 * Shows tips grouped by league for a chosen date, with a date row, pull-to-refresh, a league
 * filter and updates arriving through EventBus. onViewCreated registers for events, then
 * setupAdapters starts the chain: fetch dates for the current league, then predictions for the
 * first date. Every predictions load goes through getPredictionsForDate, which records the date so
 * refresh and filter events can repeat it, and ends by checking LocalNotification for a stored
 * match id to open. Adapter taps open match, video, video list or sign-in screens through
 * MainActivity.
 */
package betting.tips.probet.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import betting.tips.probet.R;
import betting.tips.probet.activities.AllVideosActivity;
import betting.tips.probet.activities.AuthActivity;
import betting.tips.probet.activities.MainActivity;
import betting.tips.probet.activities.MatchDetailsActivity;
import betting.tips.probet.activities.VideoPlayerActivity;
import betting.tips.probet.adapters.CalendarAdapter;
import betting.tips.probet.adapters.PredictionsAdapter;
import betting.tips.probet.events.FiltersEvent;
import betting.tips.probet.events.VotesEvent;
import betting.tips.probet.firebase.analytics.Analytics;
import betting.tips.probet.models.CalendarDate;
import betting.tips.probet.models.League;
import betting.tips.probet.models.Match;
import betting.tips.probet.models.videos.Video;
import betting.tips.probet.network.predictions.PredictionAPIManager;
import betting.tips.probet.utilities.LocalNotification;
import betting.tips.probet.utilities.LocationManager;

import butterknife.BindView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PredictionsFragment extends BaseFragment implements PredictionsAdapter.PredictionsAdapterCallback,
        CalendarAdapter.CalendarAdapterCallback {
    @BindView(R.id.predictionsRecyclerView)
    RecyclerView predictionsRecyclerView;
    @BindView(R.id.calendarRecyclerView)
    RecyclerView calendarRecyclerView;
    @BindView(R.id.noTipsLayout)
    LinearLayout noTipsLayout;
    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefresh;

    private MainActivity activity;
    private ArrayList<League> predictions = new ArrayList<>();
    private PredictionsAdapter predictionsAdapter;
    private CalendarAdapter calendarAdapter;
    /**
     * Last date requested, reused by pull-to-refresh and FiltersEvent; null until the first load
     * starts.
     */
    private String selectedDate;
    /**
     * null means no league filter; selectedLeagueWithId maps -1 to null.
     */
    private Integer leagueId = null;

    @Override
    public int getLayoutResource() {
        return (R.layout.fragment_predictions);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unregister in onDestroyView, so events arrive only while the view exists and
        // a re-created view registers once again.
        EventBus.getDefault().register(this);
        Analytics.userSelectedTips(getActivity());
        activity = (MainActivity)getActivity();
        setupPullToRefreshListener();
        // Runs after activity is set, since getDatesAndPredictions returns at once while activity
        // is null.
        setupAdapters();
    }

    private void setupAdapters() {
        predictionsAdapter = new PredictionsAdapter(this);
        predictionsRecyclerView.setAdapter(predictionsAdapter);
        calendarAdapter = new CalendarAdapter(new ArrayList<>(), this);
        calendarRecyclerView.setAdapter(calendarAdapter);
        getDatesAndPredictions();
    }

    private void deeplinkToMatch() {
        // A match id left by a notification is fetched and its details opened; the id is then set
        // to -1 so it opens only once. A null match also resets it, so a missing match is not
        // asked for after every later load.
        if (LocalNotification.getInstance().containsMatchId()) {
            PredictionAPIManager.getInstance().getMatch(""+LocalNotification.getInstance().getMatchId(), match -> {
                if (match != null) {
                    try {
                        if (activity == null) return;
                        activity.showActivityWithExtra(MatchDetailsActivity.class, "match", match);
                        // Reset only after the screen is opened; if activity is null the return
                        // skips this and the id stays for a later load.
                        LocalNotification.getInstance().setMatchId(-1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    LocalNotification.getInstance().setMatchId(-1);
                }
            });
        }
    }

    private void getPredictionsForDate(String dateStr) {
        if (activity == null) return;
        // Stored before the request, so a refresh or filter event repeats this date.
        selectedDate = dateStr;
        activity.pd.show();
        // The request carries the device country code and the current league filter, null for all
        // leagues.
        PredictionAPIManager.getInstance().getPredictions(activity, dateStr, LocationManager.getInstance(activity).getCountryCode(), leagueId, leagues -> {
            predictions = leagues;
            predictionsAdapter.setItems(predictions);
            predictionsRecyclerView.scrollToPosition(0);
            noTipsLayout.setVisibility(predictions.size() == 0 ? View.VISIBLE : View.INVISIBLE);
            activity.pd.dismiss();
            // Ends the swipe spinner; loads not started by a swipe pass through here too.
            pullToRefresh.setRefreshing(false);
            // Runs after each predictions load, so a pending notification match opens once its
            // list has been shown.
            deeplinkToMatch();
        });
    }

    private void setupPullToRefreshListener() {
        pullToRefresh.setOnRefreshListener(() -> {
            pullToRefresh.setRefreshing(true);
            getPredictionsForDate(selectedDate);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    // CalendarAdapter.CalendarAdapterCallback
    @Override
    public void didPressedDate(CalendarDate date) {
        // Unlike the other handlers, no activity check here; getPredictionsForDate does that check
        // itself.
        getPredictionsForDate(date.getDateStr(getActivity()));
    }

    // PredictionsAdapter.PredictionsAdapterCallback
    @Override
    public void leaguePressed(League predictionLeague) {
    }


    public void selectedLeagueWithId(Integer id) {
        // -1 clears the filter: id 7 gives leagueId 7, id -1 gives null. Dates are fetched again
        // because they are requested per league.
        this.leagueId = id == -1 ? null : id;
        getDatesAndPredictions();
        Analytics.userSelectedLeague(activity);
    }

    private void getDatesAndPredictions() {
        if (activity == null) return;
        // The current league filter goes to getDates, so the date row matches the filtered league.
        PredictionAPIManager.getInstance().getDates(activity, this.leagueId, null, dates -> {
            if (calendarAdapter != null) {
                calendarAdapter.updateItems(dates);
            }
            // With no dates no predictions are requested, and the previous list stays on screen.
            if (dates.size() != 0) {
                getPredictionsForDate(dates.get(0).getDateStr(activity));
            }
        });
    }

    @Override
    public void matchPressed(Match match) {
        if (activity == null) return;
        activity.showActivityWithExtra(MatchDetailsActivity.class, "match", match);
    }

    @Override
    public void viewAllPressed() {
        if (activity == null) return;
        Analytics.screenVideos(activity);
        activity.showActivity(AllVideosActivity.class);
    }

    @Override
    public void videoPressed(Video video) {
        if (activity == null) return;
        Analytics.videoPressed(activity);
        activity.showActivityWithExtra(VideoPlayerActivity.class, "video", video);
    }

    @Override
    public void authPressed(boolean signInMode) {
        if (activity == null) return;
        activity.showActivityWithExtra(AuthActivity.class, "signInMode", signInMode);
    }

    // EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFiltersEvent(FiltersEvent event) {
        if (activity == null) return;
        // Repeats the last date's request so the new filters take effect.
        getPredictionsForDate(selectedDate);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVotesEvent(VotesEvent event) {
        if (activity == null) return;
        // Each league's matches are searched for the voted match id; break leaves only the inner
        // loop, so a match with that id in another league is also updated. The whole list is then
        // redrawn.
        for (int i = 0; i < predictions.size(); i++) {
            for (int j = 0; j < predictions.get(i).getMatches().size(); j++) {
                if (predictions.get(i).getMatches().get(j).getId().equals(event.getMatchId())) {
                    predictions.get(i).getMatches().get(j).setVotes(event.getVotes());
                    break;
                }
            }
        }
        predictionsAdapter.notifyDataSetChanged();
    }
}
