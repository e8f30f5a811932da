/*
 * Shows the vote poll for a match and handles voting. bind stores a PollVM, and populateUI redraws
 * from it: the vote buttons before the user has voted, the percentage results after. A tap on a
 * vote button raises the local count, redraws, and sends the vote through PredictionAPIManager,
 * whose reply is posted on the EventBus as a VotesEvent. Click listeners are set once in the
 * constructor and read the pollVM field when tapped, so they act on whichever poll was bound last.
 */
package betting.tips.probet.viewgroups;

import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import betting.tips.probet.R;
import betting.tips.probet.enums.PollItem;
import betting.tips.probet.events.VotesEvent;
import betting.tips.probet.firebase.analytics.Analytics;
import betting.tips.probet.models.poll.PollVM;
import betting.tips.probet.network.mobsports.MobsportsAPIManager;
import betting.tips.probet.network.predictions.PredictionAPIManager;
import betting.tips.probet.utilities.Util;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

public class PollView extends MainMatchDetailsVH {

  @BindView(R.id.pollLayout) LinearLayout pollLayout;
  @BindView(R.id.homeTeamTxt) TextView homeTeamTxt;
  @BindView(R.id.awayTeamTxt) TextView awayTeamTxt;
  @BindView(R.id.betNowBtn) TextView betNowBtn;
  @BindView(R.id.homeLayout) LinearLayout homeLayout;
  @BindView(R.id.awayLayout) LinearLayout awayLayout;
  @BindView(R.id.drawLayout) LinearLayout drawLayout;
  @BindView(R.id.resultsLayout) LinearLayout resultsLayout;
  @BindView(R.id.homeBtn) LinearLayout homeBtn;
  @BindView(R.id.drawBtn) LinearLayout drawBtn;
  @BindView(R.id.awayBtn) LinearLayout awayBtn;
  @BindView(R.id.homeCountTxt) TextView homeCountTxt;
  @BindView(R.id.awayCountTxt) TextView awayCountTxt;
  @BindView(R.id.drawCountTxt) TextView drawCountTxt;
  @BindView(R.id.totalTxt) TextView totalTxt;
  @BindView(R.id.homeProgressBar) ProgressBar homeProgressBar;
  @BindView(R.id.awayProgressBar) ProgressBar awayProgressBar;
  @BindView(R.id.drawProgressBar) ProgressBar drawProgressBar;

  /**
   * Null until the first PollVM is bound; voteForMatch checks for that.
   */
  private PollVM pollVM;

  /**
   * listeners needs the bound views, so it must run after ButterKnife.bind.
   */
  public PollView(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);

    listeners();
  }

  @Override
  public void bind(Object item) {
    // Items of other types keep the previous poll and its UI.
    if (item instanceof PollVM) {
      pollVM = (PollVM) item;
      populateUI();
    }
  }

  private void populateUI() {
    Log.v("VOTEDD", "" + pollVM.getVoted());
    // Exactly one of the two layouts is visible, chosen by the voted flag.
    pollLayout.setVisibility(pollVM.getVoted() ?  View.GONE : View.VISIBLE);
    resultsLayout.setVisibility(pollVM.getVoted() ? View.VISIBLE : View.GONE);

    homeTeamTxt.setText(pollVM.getHomeTeam());
    awayTeamTxt.setText(pollVM.getAwayTeam());
    // The format %.1f rounds to one decimal in the default locale, so 33.333 becomes "33.3%", and
    // some locales print a comma as the separator.
    homeCountTxt.setText(String.format("%.1f", pollVM.homePercentage()) + "%");
    awayCountTxt.setText(String.format("%.1f", pollVM.awayPercentage()) + "%");
    drawCountTxt.setText(String.format("%.1f", pollVM.drawPercentage()) + "%");
    totalTxt.setText(itemView.getResources().getString(R.string.total_votes) + ": " + pollVM.getTotal());

    // The cast truncates, so 66.7 percent fills the bar to 66.
    homeProgressBar.setProgress((int) pollVM.homePercentage());
    awayProgressBar.setProgress((int) pollVM.awayPercentage());
    drawProgressBar.setProgress((int) pollVM.drawPercentage());

    ColorStateList colorPrimary = ContextCompat.getColorStateList(itemView.getContext(), R.color.colorPrimary);
    ColorStateList colorBlack = ContextCompat.getColorStateList(itemView.getContext(), R.color.lightBlack);
    // The leading option's bar gets the primary color.
    homeProgressBar.setProgressTintList(pollVM.largestType().isEqual(PollItem.HOME) ? colorPrimary : colorBlack);
    drawProgressBar.setProgressTintList(pollVM.largestType().isEqual(PollItem.DRAW) ? colorPrimary : colorBlack);
    awayProgressBar.setProgressTintList(pollVM.largestType().isEqual(PollItem.AWAY) ? colorPrimary : colorBlack);
    // The bet button shows only when the API manager reports isLegal and getAffLink is not null.
    if (MobsportsAPIManager.getInstance().isLegal()) {
      betNowBtn.setVisibility(pollVM.getAffLink() == null ? View.GONE : View.VISIBLE);
    } else {
      betNowBtn.setVisibility(View.GONE);
    }
  }

  private void listeners() {
    homeBtn.setOnClickListener(v -> voteForMatch(new PollItem(PollItem.HOME)));
    awayBtn.setOnClickListener(v -> voteForMatch(new PollItem(PollItem.AWAY)));
    drawBtn.setOnClickListener(v -> voteForMatch(new PollItem(PollItem.DRAW)));
    // Analytics is recorded before the browser opens with the poll's link.
    betNowBtn.setOnClickListener(v -> {
      Analytics.betNowPressed(itemView.getContext());
      Util.openUrlInBrowser(itemView.getContext(), pollVM.getAffLink());
    });
  }

  /**
   * Does nothing before a poll is bound or when it has no match id. The local count and redraw
   * come before the request, so the results appear at once without waiting for the server.
   */
  private void voteForMatch(PollItem item) {
    if (pollVM != null && pollVM.getMatchId() != null) {
      pollVM.increment(item);
      populateUI();
      Analytics.userVotedForMatch(itemView.getContext());
      String matchId = pollVM.getMatchId();
      PredictionAPIManager.getInstance().setVote(itemView.getContext(), matchId, item.tip(), data -> {
        // A vote that failed (null) is not broadcast. Otherwise the response is marked voted and
        // broadcast with the numeric id of the match voted for, even if the row shows another
        // poll by now; Integer.valueOf throws if the id is not a number.
        if (data == null) return;
        data.setVoted(true);
        EventBus.getDefault().post(new VotesEvent(data, Integer.valueOf(matchId)));
      });
    }
  }
}
