/*
 * Lists news articles for the League passed in the intent extra "league", loading the first page
 * on creation and further pages as the user scrolls to the end. Each page arrives through
 * NewsAPIManager's callback, which hides the progress dialog, clears isLoading and records whether
 * the last page was reached. The activity stays registered with EventBus from onCreate to
 * onDestroy, so a BillingEvent can show or hide the premium button. Tapping an article opens
 * BrowserActivity with it as an extra.
 */
package betting.tips.probet.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.adapters.ArticleAdapter;
import betting.tips.probet.events.BillingEvent;
import betting.tips.probet.firebase.analytics.Analytics;
import betting.tips.probet.models.League;
import betting.tips.probet.models.news.Article;
import betting.tips.probet.network.news.NewsAPIManager;
import betting.tips.probet.utilities.UnlockTips;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeagueNewsActivity extends BaseActivity implements ArticleAdapter.ArticleCallback {

    @BindView(R.id.newsRecyclerView)
    RecyclerView newsRecyclerView;
    @BindView(R.id.premiumBtn)
    ImageView premiumBtn;
    @BindView(R.id.navBarTitle)
    TextView navBarTitle;

    private ArticleAdapter articleAdapter;

    // League
    private League league;

    // Pagination
    private LinearLayoutManager layoutManager;
    /**
     * isLoading blocks a second page request until the callback for the current one arrives;
     * isLastPage, set from the callback, stops further paging.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_news);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        Analytics.userSelectedLeagueNews(this);

        // Recycler View Setup
        layoutManager = new LinearLayoutManager(this);
        newsRecyclerView.setLayoutManager(layoutManager);

        newsRecyclerView.addOnScrollListener(recyclerViewOnScrollListener);

        // Check for premium access
        premiumBtn.setVisibility(UnlockTips.needsUnlock(this) ? View.VISIBLE : View.INVISIBLE);
        premiumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActivity(UnlockPremiumActivity.class);
            }
        });

        // Get news
        if (getIntent().getParcelableExtra("league") != null) {
            league = getIntent().getParcelableExtra("league");
            navBarTitle.setText(league.getName().toUpperCase());
            // Show progress dialog
            pd.show();
            // Get News
            getNews(false);
        }
    }

    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItems = layoutManager.getChildCount();
            int totalItems = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            if (!isLoading && !isLastPage) {
                // Loads more once the last item is on screen: with 5 visible items starting at
                // position 15 of 20 total, 5 + 15 >= 20 triggers a request. The non-negative check
                // skips the case where no item is laid out and findFirstVisibleItemPosition
                // returns -1.
                if (visibleItems + firstVisibleItemPosition >= totalItems
                        && firstVisibleItemPosition >= 0) {
                    // Is loading
                    isLoading = true;
                    // Get news
                    getNews(true);
                }
            }

        }
    };

    /**
     * With paginate false, a new ArticleAdapter is built from the page and set on the list; with
     * true, the page is appended to the existing adapter, so the first unpaginated call must have
     * completed before any paginated one.
     */
    public void getNews(boolean paginate) {
        NewsAPIManager.getInstance().getLeagueNews(league.getId(), paginate, new NewsAPIManager.LeagueNewsCallback() {
            @Override
            public void fetchedNews(ArrayList<Article> articleList, boolean isLastPage) {
                // Dismiss progress dialog
                pd.dismiss();
                // End loading
                isLoading = false;
                // Is last page
                LeagueNewsActivity.this.isLastPage = isLastPage;
                // Populate New Data
                if (paginate) {
                    articleAdapter.appendItems(articleList);
                } else {
                    articleAdapter = new ArticleAdapter(articleList, LeagueNewsActivity.this);
                    newsRecyclerView.setAdapter(articleAdapter);
                }
            }
        });

    }

    @Override
    public void articlePressed(Article article) {
        showActivityWithExtra(BrowserActivity.class, "article", article);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the bus stops delivering BillingEvents to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBillingEvent(BillingEvent event) {
        premiumBtn.setVisibility(UnlockTips.needsUnlock(this) ? View.VISIBLE : View.INVISIBLE);
    }
}
