/*
 * Shows one match, read from the intent's "match" extra, as a header above a horizontal pager of
 * three pages: tips, facts and comments. configureRecyclerViews builds the tab row and links it to
 * the pager, then getDetails fills items with the three page lists and sets the pager adapter,
 * which the tab, scroll and billing callbacks all use. Comments load lazily, page by page, through
 * the shared CommentsAPIManager. Comments the user sends are appended to the same comments list,
 * and that list is pushed to the adapter after each change. The alert button toggles the match's
 * alert and schedules or cancels a local notification.
 */
package betting.tips.probet.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.adapters.MatchDetailsAdapter;
import betting.tips.probet.adapters.MatchTabsAdapter;
import betting.tips.probet.enums.MatchTabItem;
import betting.tips.probet.events.BillingEvent;
import betting.tips.probet.firebase.analytics.Analytics;
import betting.tips.probet.models.Alert;
import betting.tips.probet.models.Match;
import betting.tips.probet.models.comments.Comment;
import betting.tips.probet.models.poll.PollVM;
import betting.tips.probet.models.user.CurrentUser;
import betting.tips.probet.models.user.User;
import betting.tips.probet.models.viewmodels.MatchDetailsVM;
import betting.tips.probet.network.comments.CommentsAPIManager;
import betting.tips.probet.network.mobsports.MobsportsAPIManager;
import betting.tips.probet.utilities.AppLocale;
import betting.tips.probet.utilities.LocalNotification;
import betting.tips.probet.utilities.UnlockTips;
import betting.tips.probet.utilities.Util;
import betting.tips.probet.views.SnapHelperOneByOne;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchDetailsActivity extends BaseActivity implements MatchDetailsAdapter.MatchDetailsAdapterCallback  {


    /**
     * Backing list for the pager: getDetails adds the tips list, the details list and comments in
     * that order, so indexes 0, 1 and 2 are the three pages. The same comments object stays inside
     * it, so changes to comments appear after updateItems.
     */
    ArrayList<Object> items = new ArrayList<>();
    MatchDetailsAdapter matchDetailsAdapter;
    private MatchTabsAdapter matchTabsAdapter;
    /**
     * Set only in onCreate from the "match" extra; onSharePressed checks it for null, while the
     * other handlers assume it was set.
     */
    private Match match;

    @BindView(R.id.homeBadge) ImageView homeBadge;
    @BindView(R.id.awayBadge) ImageView awayBadge;
    @BindView(R.id.homeTeamTxt) TextView homeTeamTxt;
    @BindView(R.id.awayTeamTxt) TextView awayTeamTxt;
    @BindView(R.id.hoursTxt) TextView hoursTxt;
    @BindView(R.id.dateTxt) TextView dateTxt;
    @BindView(R.id.detailsRecyclerView) RecyclerView detailsRecyclerView;
    @BindView(R.id.leagueNameTxt) TextView leagueNameTxt;
    @BindView(R.id.alertBtn) ImageView alertBtn;
    @BindView(R.id.betNowBtn) TextView betNowBtn;
    @BindView(R.id.tabsRecyclerView) RecyclerView tabsRecyclerView;
    @BindView(R.id.commentLayout) LinearLayout commentLayout;
    @BindView(R.id.commentTxt) EditText commentTxt;
    @BindView(R.id.sendCommentBtn) ImageView sendCommentBtn;

    private ArrayList<MatchTabItem> tabItems = new ArrayList<>();
    /**
     * Page 2 of items; fetchComments and sent comments fill it, or it holds a single empty
     * placeholder row when the match has no comments.
     */
    ArrayList<MatchDetailsVM> comments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_details);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        // Paired with unregister in onDestroy; without it onBillingEvent would receive nothing.
        EventBus.getDefault().register(this);

        // Runs before getDetails so the tabs exist first; the tab and scroll callbacks it installs
        // use matchDetailsAdapter, which only getDetails creates.
        configureRecyclerViews();

        // Pages are changed only through the tabs and the snap helper, not by free scrolling
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        detailsRecyclerView.setLayoutManager(layoutManager);

        if (getIntent().getParcelableExtra("match") != null) {
            this.match = getIntent().getParcelableExtra("match");

            leagueNameTxt.setText(this.match.getLeagueName());

            Analytics.userEnteredMatchDetails(this,match.getFullMatchName());
            // setupMatchDetails fills the header, getDetails builds the pages and sets the
            // adapter, and setupAlertButton colours and wires the alert toggle.
            setupMatchDetails();
            getDetails();
            setupAlertButton();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // CommentsAPIManager is a shared singleton, so its pagination state is reset here rather
        // than left for the next screen that reads comments.
        CommentsAPIManager.getInstance().resetPagination();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBillingEvent(BillingEvent events) {
        // Position 0 is the tips page, which is redrawn after a billing change; the subscription
        // runs on the main thread, as view updates require.
        matchDetailsAdapter.notifyItemChanged(0);
    }

    private void getDetails() {

        ArrayList<MatchDetailsVM> tips = new ArrayList<>();
        ArrayList<MatchDetailsVM> details = new ArrayList<>();

        if (getPoll() != null)
            tips.add(new MatchDetailsVM(R.layout.view_group_poll, getPoll()));

        if (match.getOdds() != null)
            tips.add(new MatchDetailsVM(R.layout.view_group_match_odd, match.getOdds()));
        // Bet tips are added for every match, after the poll and, when present, the odds.
        tips.add(new MatchDetailsVM(R.layout.view_group_bet_tips, match.getAllTips(this)));
        items.add(tips);

        details.add(new MatchDetailsVM(R.layout.view_group_win_percentage, match.getWinPercentages()));
        // Recent form is shown only when both teams have past games.
        if (match.getLastGames().size() >= 2)
            details.add(new MatchDetailsVM(R.layout.view_group_last_matches, match.getLastGames()));
        if (match.getFacts(this).size() != 0)
            details.add(new MatchDetailsVM(R.layout.view_group_team_stats, match.getFacts(this)));
        // The action row carries the whole match and always ends the facts page.
        details.add(new MatchDetailsVM(R.layout.view_group_match_action, match));

        items.add(details);
        items.add(comments);

        // The adapter receives the list of the three page lists; later edits to comments reach it
        // through updateItems.
        matchDetailsAdapter = new MatchDetailsAdapter(items, this);
        detailsRecyclerView.setAdapter(matchDetailsAdapter);
    }

    /**
     * Builds the poll row from the match's vote counts. A finished match counts as voted whatever
     * the stored flag says, and missing vote data gives zero totals; for example, a finished match
     * with null votes yields voted true and 0 home, 0 draw, 0 away out of 0.
     */
    private PollVM getPoll() {
        PollVM poll = new PollVM();
        poll.setAwayTeam(match.getAwayTeam().getName());
        poll.setHomeTeam(match.getHomeTeam().getName());
        // Concatenating with an empty string turns the id into its text form, as the poll expects.
        poll.setMatchId(match.getId() + "");
        if (match.getVotes() != null) {
            poll.setTotalAway(match.getVotes().getAway());
            poll.setTotalHome(match.getVotes().getHome());
            poll.setTotalDraw(match.getVotes().getDraw());
            poll.setVoted(match.isFinished() ? true : match.getVotes().getVoted());
            poll.setTotal(match.getVotes().getTotal());
        } else {
            poll.setVoted(match.isFinished());

            poll.setTotalAway(0);
            poll.setTotalHome(0);
            poll.setTotalDraw(0);

            poll.setTotal(0);
        }
        poll.setAffLink(match.getAffLink());
        return poll;
    }

    @Override
    public void onSharePressed() {
        // Any app that accepts plain-text ACTION_SEND can receive the share text; analytics is
        // logged after that activity is started.
        if (match == null)
            return;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "PROBET - Free Football Betting Tips App");
        sendIntent.putExtra(Intent.EXTRA_TEXT, this.match.shareBody());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
        Analytics.userPressedExternalShare(this);
    }

    @Override
    public void onUnlockPressed() {
        showActivity(UnlockPremiumActivity.class);
    }
    @Override
    public void onOddPressed() {
        // Analytics is logged on every press, but the link opens only when isLegal is true.
        Analytics.oddsPressed(this);
        if (MobsportsAPIManager.getInstance().isLegal())
            Util.openUrlInBrowser(this, match.getAffLink());
    }

    @Override
    public void canPaginate() {
        fetchComments();
    }

    private void setupMatchDetails() {
        homeTeamTxt.setText(this.match.getHomeTeam().getName());
        awayTeamTxt.setText(this.match.getAwayTeam().getName());
        // Before full time, the date line shows the start date as "dd, MMM yyyy" in the app's
        // locale and the large text shows the kick-off hour. Once an FT score exists, the date
        // line reads the full-time label and the large text shows the score.
        dateTxt.setText(this.match.getFtScore() == null ? this.match.getFormattedStartDate("dd, MMM yyyy", AppLocale.getInstance().getLocale(this)) : getResources().getString(R.string.full_time));
        hoursTxt.setText(this.match.getFtScore() == null ? this.match.getHours() : this.match.getFtScore());
        // Finished matches get 40sp text, all others 30sp.
        hoursTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.match.isFinished() ? 40f : 30f);

        // The bet button shows only when isLegal is true and an affiliate link exists; INVISIBLE
        // rather than GONE keeps its space in the header.
        if (MobsportsAPIManager.getInstance().isLegal())
            betNowBtn.setVisibility(this.match.getAffLink() != null ? View.VISIBLE : View.INVISIBLE);
        else
            betNowBtn.setVisibility(View.INVISIBLE);

        betNowBtn.setOnClickListener(v -> {
           Analytics.betNowPressed(this);
           Util.openUrlInBrowser(this, match.getAffLink());
        });

        // Checks run in order: first premium or unlocked tips, then login, then non-empty text.
        // Each of the first two failures opens another screen instead of sending.
        sendCommentBtn.setOnClickListener(v -> {
            User user = CurrentUser.getInstance().getUser(this);
            // A null user counts as not premium, so a signed-out user without unlocked tips
            // reaches the unlock screen before the login screen.
            if ((user == null || !user.getPremium()) && !UnlockTips.tipsUnlocked(this)) {
                showActivity(UnlockPremiumActivity.class);
                return;
            }

            if (!CurrentUser.getInstance().isLoggedIn()) {
                showActivity(AuthActivity.class);
                return;
            }

            if (commentTxt.getText().toString().length() == 0)
                return;

            // Disabled until the request answers, so repeated taps cannot send the same text
            // twice; both callbacks re-enable it.
            sendCommentBtn.setClickable(false);
            CommentsAPIManager.getInstance().sendComment(this, match.getId(), commentTxt.getText().toString(), new CommentsAPIManager.SendCommentsAPIManagerCallback() {
                @Override
                public void commentSent(Comment comment) {
                    // Sent comments go to the end of the list, after the older pages that
                    // fetchComments puts in front.
                    if (comments.size() != 0)
                        comments.add(comments.size(), new MatchDetailsVM(R.layout.view_group_comment, comment));
                    else
                        comments.add(new MatchDetailsVM(R.layout.view_group_comment, comment));

                    // Removes the empty placeholder once a real comment exists. The break matters:
                    // continuing a for-each loop after remove could throw
                    // ConcurrentModificationException.
                    for (MatchDetailsVM vm : comments) {
                        if (vm.getLayout() == R.layout.view_group_comment_empty) {
                            comments.remove(vm);
                            break;
                        }
                    }
                    // items already contains comments, so passing items again is enough to show
                    // the change.
                    matchDetailsAdapter.updateItems(items, true);
                    commentTxt.setText("");
                    hideKeyboard();
                    sendCommentBtn.setClickable(true);

                    Analytics.commented(MatchDetailsActivity.this);
                }

                @Override
                public void errorMessage(String message) {
                    sendCommentBtn.setClickable(true);
                    Toast.makeText(MatchDetailsActivity.this, message, Toast.LENGTH_LONG).show();
                }
            });
        });

        // Both badges show a grey shield until Glide has loaded the image.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.gray_shield);
        Glide.with(this).load(this.match.getHomeTeam().getBadge()).apply(options).into(homeBadge);
        Glide.with(this).load(this.match.getAwayTeam().getBadge()).apply(options).into(awayBadge);
    }

    private void configureRecyclerViews() {

        // Added in tab order. A tab's value doubles as the page index in items, so these constants
        // must match the order in which getDetails adds the pages.
        tabItems.add(new MatchTabItem(MatchTabItem.PREDICTIONS));
        tabItems.add(new MatchTabItem(MatchTabItem.FACTS));
        tabItems.add(new MatchTabItem(MatchTabItem.COMMENTS));

        matchTabsAdapter = new MatchTabsAdapter(tabItems, item -> {
            commentLayout.setVisibility(item.isEqual(MatchTabItem.COMMENTS) ? View.VISIBLE : View.GONE);
            int newPos = item.getItem();
            // The pager's layout manager refuses horizontal scrolling, so this jump is how a tab
            // press changes the page.
            detailsRecyclerView.scrollToPosition(newPos);
            commentLayout.setVisibility(item.isEqual(MatchTabItem.COMMENTS) ? View.VISIBLE : View.GONE);
            matchTabsAdapter.updateSelectedIndex(newPos);
            // The comments page asks the adapter to keep to the bottom; any other page turns that
            // off.
            matchDetailsAdapter.setScrollToBottom(newPos == MatchTabItem.COMMENTS);
            // The first visit to the comments page loads the first page of comments.
            if (newPos == MatchTabItem.COMMENTS && comments.size() == 0) {
                fetchComments();
            }
        });

        tabsRecyclerView.setAdapter(matchTabsAdapter);
        // Each of the three tabs takes a third of the width
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                // The width is set on every check and true is returned, so RecyclerView keeps
                // these params and each tab follows the current width; a width of 1080 px gives
                // 360 px tabs.
                lp.width = getWidth() / 3;
                return true;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabsRecyclerView.setLayoutManager(linearLayoutManager);

        detailsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager)recyclerView.getLayoutManager();
                // When a scroll settles, the first visible page becomes the selected tab (position
                // 2 selects comments), and tabItemPressed logs the page and updates the comment
                // bar.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int mScrollPosition = lm.findFirstVisibleItemPosition();
                    MatchTabItem newItem = new MatchTabItem(mScrollPosition);
                    matchTabsAdapter.updateSelectedIndex(mScrollPosition);
                    tabItemPressed(newItem);
                }
            }
        });

        SnapHelperOneByOne snapHelper = new SnapHelperOneByOne();
        snapHelper.attachToRecyclerView(detailsRecyclerView);

    }

    /**
     * Guards for fetchComments: isLoading blocks overlapping requests, and lastPageReached stops
     * further requests once the callback reports the last page.
     */
    private boolean lastPageReached;
    private boolean isLoading;

    private void fetchComments() {
        if (isLoading || lastPageReached) return;
        isLoading = true;
        // The callback's comments parameter shadows the field, so the field is reached as
        // this.comments.
        CommentsAPIManager.getInstance().getComments(match.getId(), (comments, last) -> {
            lastPageReached = last;

            // An empty page adds the placeholder only when nothing is shown yet.
            if (comments.size() == 0) {
                if (this.comments.size() == 0) {
                    // The placeholder is a row with no comment data; the first sent comment
                    // removes it.
                    this.comments.add(new MatchDetailsVM(R.layout.view_group_comment_empty, null));
                    this.matchDetailsAdapter.updateItems(items, true);
                }
            } else {
                // Size before the merge, so the adapter gets true only when this was the first
                // page shown, and null for later pages.
                int s = this.comments.size();

                // Older pages are prepended above the comments already shown
                Collections.reverse(comments);

                // This local items shadows the field, and this.items below is the pager list. For
                // example, a first page [c1, c2, c3] is stored reversed as [c3, c2, c1]; a next
                // page [d1, d2] becomes [d2, d1] and is inserted at index 0, giving [d2, d1, c3,
                // c2, c1].
                ArrayList<MatchDetailsVM> items = new ArrayList<>();
                for (Comment comment : comments)
                    items.add(new MatchDetailsVM(R.layout.view_group_comment, comment));

                if (items.size() != 0) {
                    if (this.comments.size() == 0)
                        this.comments.addAll(items);
                    else
                        this.comments.addAll(0, items);
                }

                this.matchDetailsAdapter.updateItems(this.items, s == 0 ? true : null);
            }
            // Reset only after the list is updated, so the next canPaginate call can request
            // another page.
            isLoading = false;
        });
    }

    /**
     * Handles page changes that come from a settled scroll. It logs which page was reached, loads
     * comments on the first visit to that page, and shows the comment bar and the bottom-scroll
     * flag only on the comments page.
     */
    private void tabItemPressed(MatchTabItem item) {
        if (item.isEqual(MatchTabItem.PREDICTIONS)) {
            Analytics.predictionsPressed(this);
        } else if (item.isEqual(MatchTabItem.FACTS)) {
            Analytics.teamFactsPressed(this);
        } else if (item.isEqual(MatchTabItem.COMMENTS)) {
            if (this.comments.size() == 0)
                fetchComments();
            Analytics.commentsPressed(this);
        }
        commentLayout.setVisibility((item.isEqual(MatchTabItem.COMMENTS) ? View.VISIBLE : View.GONE));
        matchDetailsAdapter.setScrollToBottom(item.isEqual(MatchTabItem.COMMENTS));
    }

    private void setupAlertButton() {
        // Red marks a match that already has an alert; otherwise the icon is white.
        int c = match.hasAlert() ? R.color.red : R.color.white;
        alertBtn.setColorFilter(ContextCompat.getColor(this, c), PorterDuff.Mode.SRC_IN);
        // Finished matches hide the alert button; INVISIBLE keeps its space.
        alertBtn.setVisibility(match.isFinished() ? View.INVISIBLE : View.VISIBLE);
        alertBtn.setOnClickListener(v -> {
            Analytics.pressedAlertFromMatchDetails(this);
            // hasAlert is read again after addMatch, so the colour and the notification follow
            // whatever state addMatch leaves.
            Alert.getInstance().addMatch(this, match);
            int c1 = match.hasAlert() ? R.color.red : R.color.whiteTrans;
            alertBtn.setColorFilter(ContextCompat.getColor(this, c1), PorterDuff.Mode.SRC_IN);
            // The notification is keyed by match id, the same id removeNotification uses to cancel
            // it, and fires at the time alertDate gives.
            if (match.hasAlert())
                LocalNotification.scheduleNotification(this, "ALERT: " + match.getFullMatchName(), "The match starts in 1 hour (" + match.getHours() + ")", match.alertDate().getTime(), match.getId());
            else
                LocalNotification.removeNotification(this, match.getId());
        });
    }

}
