/*
 * Loads news grouped by league the first time the tab is visible and has a view, then shows it in
 * a list. onViewCreated and setUserVisibleHint both call getNews, and its guard (news already
 * loaded, or no activity yet) keeps a loaded list from being fetched again. The host's progress
 * dialog is shown for the request and dismissed in its callback, which then builds a new adapter.
 * Article taps open BrowserActivity and "read more" taps open LeagueNewsActivity, both through
 * MainActivity.
 */
package betting.tips.probet.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.activities.BrowserActivity;
import betting.tips.probet.activities.LeagueNewsActivity;
import betting.tips.probet.activities.MainActivity;
import betting.tips.probet.adapters.NewsAdapter;
import betting.tips.probet.models.League;
import betting.tips.probet.models.news.Article;
import betting.tips.probet.network.news.NewsAPIManager;

import butterknife.BindView;

import java.util.ArrayList;

public class NewsFragment extends BaseFragment implements NewsAdapter.NewsCallback {
    @BindView(R.id.newsRecyclerView)
    RecyclerView newsRecyclerView;
    @BindView(R.id.noNewsLayout)
    LinearLayout noNewsLayout;

    private MainActivity activity;
    /**
     * Empty means nothing loaded yet; getNews uses its size as the loaded flag.
     */
    private ArrayList<League> allNews = new ArrayList<>();

    @Override
    public int getLayoutResource() {
        return (R.layout.fragment_news);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hidden until a reply arrives, so the empty placeholder does not show while loading.
        noNewsLayout.setVisibility(View.INVISIBLE);
        activity = (MainActivity)getActivity();
        // A tab shown before its view was made fetches now
        if (getUserVisibleHint()) {
            getNews();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can be called before onViewCreated. activity is then still null, so the fetch
        // waits for onViewCreated.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getNews();
        }
    }

    private void getNews() {
        // A reply with no leagues leaves allNews empty, so the next visible hint fetches again.
        if (allNews.size() != 0 || activity == null) return;
        activity.pd.show();
        NewsAPIManager.getInstance().getNews(allNews -> {
            if (activity != null) {
                activity.pd.dismiss();
            }
            // The list is replaced, not filled; presentNews then sets a new adapter over it.
            this.allNews = allNews;
            presentNews();
        });
    }

    private void presentNews() {
        newsRecyclerView.setAdapter(new NewsAdapter(allNews,this));
        // Placeholder shows only for an empty reply; the list itself is never hidden here.
        noNewsLayout.setVisibility(allNews.size() == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    // NewsAdapter.NewsCallback
    @Override
    public void articlePressed(Article article) {
        if (activity == null) return;
        activity.showActivityWithExtra(BrowserActivity.class, "article", article);
    }

    @Override
    public void readMorePressed(League league) {
        if (activity == null) return;
        activity.showActivityWithExtra(LeagueNewsActivity.class, "league", league);
    }
}
