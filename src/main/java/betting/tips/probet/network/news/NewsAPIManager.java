package betting.tips.probet.network.news;

import betting.tips.probet.models.League;
import betting.tips.probet.models.Pagination;
import betting.tips.probet.models.news.Article;
import betting.tips.probet.network.APIClient;
import betting.tips.probet.network.APIConstants;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Singleton. nextPage and lastPageReached are shared by all leagues, so when switching league pass
 * keepPaginating false.
 */
public class NewsAPIManager extends APIClient {

    private static volatile NewsAPIManager _instance;

    private static NewsAPIInterface apiInterface;

    public interface NewsCallback {
        void fetchedNews(ArrayList<League> leagues);
    }

    /**
     * The next page to request. It starts at 1 and is replaced with Pagination.nextPage after each
     * successful page of the latest fresh start.
     */
    private int nextPage = 1;
    private boolean lastPageReached = false;
    /**
     * Counts the fresh starts, so that a page asked for before the latest one leaves the paging
     * state alone when it arrives.
     */
    private int freshStarts = 0;

    public interface LeagueNewsCallback {
        void fetchedNews(ArrayList<Article> articles, boolean lastPage);
    }

    public static NewsAPIManager getInstance() {
        if (_instance == null) {
            synchronized (NewsAPIManager.class) {
                if (_instance == null) {
                    apiInterface = getClient(APIConstants.BASE_URL).create(NewsAPIInterface.class);
                    _instance = new NewsAPIManager();
                }
            }
        }
        return _instance;
    }

    /**
     * The callback must be non-null. It is called in every outcome, with an empty list on an error
     * status or a failure.
     */
    public void getNews(final NewsCallback callback) {
        Call<ArrayList<League>> call = apiInterface.getNews();
        call.enqueue(new Callback<ArrayList<League>>() {
            @Override
            public void onResponse(Call<ArrayList<League>> call, Response<ArrayList<League>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.fetchedNews(response.body());
                } else {
                    callback.fetchedNews(new ArrayList<League>());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<League>> call, Throwable t) {
                call.cancel();
                callback.fetchedNews(new ArrayList<League>());
            }
        });
    }

    public void getLeagueNews(Integer leagueId, boolean keepPaginating, final LeagueNewsCallback callback) {

        // A fresh request starts over from the first page
        if (!keepPaginating) {
            nextPage = 1;
            lastPageReached = false;
            freshStarts++;
        }
        final int freshStart = freshStarts;

        // Once the last page is reached, the call returns without ever invoking the callback.
        if (lastPageReached) return;

        Call<Pagination> call = apiInterface.getLeagueNews(leagueId, nextPage);
        call.enqueue(new Callback<Pagination>() {
            @Override
            public void onResponse(Call<Pagination> call, Response<Pagination> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Paging state only advances on a successful response to the latest fresh
                    // start. Errors leave it unchanged, so the same page is requested next time.
                    if (freshStart == freshStarts) {
                        nextPage = response.body().nextPage();
                        lastPageReached = response.body().lastPageReached();
                    }
                    callback.fetchedNews(response.body().getArticles(), response.body().lastPageReached());
                } else {
                    // An error is reported to the caller as the last page, but lastPageReached
                    // itself stays false.
                    callback.fetchedNews(new ArrayList<Article>(), true);
                }
            }

            @Override
            public void onFailure(Call<Pagination> call, Throwable t) {
                call.cancel();
                callback.fetchedNews(new ArrayList<Article>(),true);
            }
        });
    }
}
