/*
 * Fetches betting data from the predictions service through one shared instance and hands each
 * result to a caller-supplied callback, turning error paths into empty lists or null rather than
 * exceptions. getInstance builds the Retrofit interface once, and each fetch method then enqueues
 * an asynchronous call and converts the response. Predictions are also saved to PredictionStore
 * for offline use. createItems reorders leagues, filters matches by the FilterStore tip settings,
 * and interleaves an auth prompt and blocks of videos cached by VideosAPIManager. The categories
 * field keeps the last successful category list for later synchronous reads.
 */
package betting.tips.probet.network.predictions;

import android.content.Context;

import betting.tips.probet.R;
import betting.tips.probet.enums.SettingsItem;
import betting.tips.probet.firebase.auth.FireAuth;
import betting.tips.probet.models.CalendarDate;
import betting.tips.probet.models.Category;
import betting.tips.probet.models.League;
import betting.tips.probet.models.Match;
import betting.tips.probet.models.Votes;
import betting.tips.probet.models.user.CurrentUser;
import betting.tips.probet.models.videos.MatchVideo;
import betting.tips.probet.network.APIClient;
import betting.tips.probet.network.videos.VideosAPIManager;
import betting.tips.probet.utilities.AppLocale;
import betting.tips.probet.utilities.DateUtil;
import betting.tips.probet.utilities.FilterStore;
import betting.tips.probet.utilities.PredictionStore;
import betting.tips.probet.utilities.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PredictionAPIManager extends APIClient {

    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile PredictionAPIManager _instance;
    /**
     * Static and null until the first getInstance call, so fetch methods must be reached through
     * getInstance.
     */
    private static PredictionsAPIInterface apiInterface;
    /**
     * Last successful category list, with the synthetic all-games entry at index 0; it is empty
     * until getCategories(Context, ...) succeeds and is left unchanged when that call fails.
     */
    private ArrayList<Category> categories = new ArrayList<>();

    public static PredictionAPIManager getInstance() {
        if (_instance == null) {
            synchronized (PredictionAPIManager.class) {
                if (_instance == null) {
                    // The interface is created before the volatile write of _instance, so any
                    // thread that reads a non-null instance also sees apiInterface set.
                    apiInterface = PredictionAPIManager.getClient("https://tips.example/api/").create(PredictionsAPIInterface.class);
                    _instance = new PredictionAPIManager();
                }
            }
        }
        return _instance;
    }

    /**
     * Retrofit leaves a null leagueId or odds out of the query string.
     */
    public void getDates(final Context context, Integer leagueId, Boolean odds, final PredictionDatesCallback callback) {
        apiInterface.getDates(leagueId, odds).enqueue(new Callback<ArrayList<String>>() {
            @Override
            public void onResponse(Call<ArrayList<String>> call, Response<ArrayList<String>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String locale = AppLocale.getInstance().getLocale(context);
                    ArrayList<CalendarDate> dates = new ArrayList<>();
                    for (int i = 0; i < response.body().size(); i++) {
                        // Each body entry must be a yyyy-MM-dd string; it is re-rendered in the
                        // app locale as an upper-cased weekday abbreviation and a
                        // month-abbreviation-plus-two-digit-day label.
                        Date date = DateUtil.getDateFromString("yyyy-MM-dd", response.body().get(i));
                        String day = DateUtil.getStringFromDateWithFormat("EEE", date, locale).toUpperCase();
                        String dateText = DateUtil.getStringFromDateWithFormat("MMM dd", date, locale);
                        // Only the first date, in the order the server returned them, gets true as
                        // the last constructor argument.
                        dates.add(new CalendarDate(day, dateText, date, i == 0));
                    }
                    callback.fetchedDates(dates);
                } else
                    callback.fetchedDates(new ArrayList<CalendarDate>());
            }

            @Override
            public void onFailure(Call<ArrayList<String>> call, Throwable t) {
                call.cancel();
                callback.fetchedDates(new ArrayList<CalendarDate>());
            }
        });
    }

    public void getCategories(final Context context, final CategoryCallback callback) {
        apiInterface.getCategories().enqueue(new Callback<ArrayList<Category>>() {
            @Override
            public void onResponse(Call<ArrayList<Category>> call, Response<ArrayList<Category>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The field now holds the response list itself, so the all-games entry added
                    // below also shows up in getCategories().
                    categories = response.body();

                    // Summed over server categories only, before the synthetic entry exists; for
                    // example, counts 4 and 6 give an all-games count of 10.
                    int totalGames = 0;
                    for (Category category : categories) {
                        totalGames += category.getCount();
                    }

                    Category category = new Category();
                    category.setSelected(true);
                    category.setCount(totalGames);
                    category.setName(context.getResources().getString(R.string.all_games));
                    // Id -1 marks the synthetic all-games entry, which is inserted at index 0 and
                    // starts selected.
                    category.setId(-1);

                    categories.add(0, category);

                    callback.fetchedCategories(categories);
                } else
                    callback.fetchedCategories(new ArrayList<Category>());
            }

            @Override
            public void onFailure(Call<ArrayList<Category>> call, Throwable t) {
                call.cancel();
                callback.fetchedCategories(new ArrayList<Category>());
            }
        });
    }

    /**
     * Delivers null both for an unsuccessful or empty response and for a network failure, so
     * callers must null-check.
     */
    public void getMatch(String matchId, final MatchCallback callback) {
        apiInterface.getMatch(matchId).enqueue(new Callback<Match>() {
            @Override
            public void onResponse(Call<Match> call, Response<Match> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.fetchedMatch(response.body());
                } else
                    callback.fetchedMatch(null);
            }

            @Override
            public void onFailure(Call<Match> call, Throwable t) {
                call.cancel();
                callback.fetchedMatch(null);
            }
        });
    }

    /**
     * Every error path yields an empty list, so an empty result does not tell "no matches" apart
     * from a failed request.
     */
    public void getOdds(String date, final OddsCallback callback) {
        apiInterface.getOdds(date).enqueue(new Callback<ArrayList<Match>>() {
            @Override
            public void onResponse(Call<ArrayList<Match>> call, Response<ArrayList<Match>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.fetchOdds(response.body());
                } else
                    callback.fetchOdds(new ArrayList<Match>());
            }

            @Override
            public void onFailure(Call<ArrayList<Match>> call, Throwable t) {
                call.cancel();
                callback.fetchOdds(new ArrayList<Match>());
            }
        });
    }

    /**
     * Offline, the last saved predictions are returned as stored, without the leagueId filter or
     * createItems processing. Online, the full response is saved first, then optionally narrowed
     * to one league and passed through createItems.
     */
    public void getPredictions(Context context, String date, String country, final Integer leagueId, final PredictionsCallback callback) {
        if (!Util.haveNetworkConnection(context)) {
            callback.fetchedPredictions(PredictionStore.getInstance().getPredictions(context));
            return;
        }
        // getUserId returns a fresh random id here when nobody is signed in.
        apiInterface.getPredictions(country, getUserId(context), date).enqueue(new Callback<ArrayList<League>>() {
            @Override
            public void onResponse(Call<ArrayList<League>> call, Response<ArrayList<League>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The store receives the whole response, not the leagueId-filtered list.
                    PredictionStore.getInstance().savePredictions(context, response.body());
                    ArrayList<League> leagues = new ArrayList<>();
                    // Keeps only the first league whose id equals leagueId; if none matches, an
                    // empty list goes through createItems and comes back empty.
                    if (leagueId != null) {
                        for (League league : response.body()) {
                            if (league.getId().equals(leagueId)) {
                                leagues.add(league);
                                break;
                            }
                        }
                    } else
                        leagues = response.body();

                    callback.fetchedPredictions(createItems(leagues));
                } else
                    callback.fetchedPredictions(new ArrayList<League>());
            }

            @Override
            public void onFailure(Call<ArrayList<League>> call, Throwable t) {
                call.cancel();
                callback.fetchedPredictions(new ArrayList<League>());
            }
        });
    }

    /**
     * The request body carries match_id, tip and user_id.
     */
    public void setVote(Context context, String matchId, String tip, final VoteCallback callback) {
        HashMap<String, Object> vote = new HashMap<>();
        vote.put("match_id", matchId);
        vote.put("tip", tip);
        vote.put("user_id", getUserId(context));

        apiInterface.setVote(vote).enqueue(new Callback<Votes>() {
            @Override
            public void onResponse(Call<Votes> call, Response<Votes> response) {
                // Retrofit gives a null body for a non-2xx status, so voted receives null for
                // server errors as well as for network failures.
                callback.voted(response.body());
            }

            @Override
            public void onFailure(Call<Votes> call, Throwable t) {
                call.cancel();
                callback.voted(null);
            }
        });
    }

    /**
     * Sorts the given list in place and returns that same object. Each league's kept matches are
     * date-sorted and stored through setItems, together with an auth prompt and video blocks;
     * leagues left with no kept matches never get setItems called.
     */
    private ArrayList<League> createItems(ArrayList<League> leagues) {
        ArrayList<String> tips = FilterStore.availableTips();
        boolean odds = FilterStore.betType() == 2;

        // Reads the cached video list, which stays empty until
        // VideosAPIManager.getVideos(callback) has succeeded, so no video blocks are added before
        // that.
        ArrayList<MatchVideo> videos = VideosAPIManager.getInstance().getVideos();
        int leaguesWithMatches = 0;

        if (leagues.size() != 0) {
            // Mode 0 moves favorites ahead of the others and, because Collections.sort is stable,
            // keeps server order within each group; any other value sorts by name with
            // case-sensitive String.compareTo.
            final int sortLeagues = FilterStore.sortLeagues();
            Collections.sort(leagues, new Comparator<League>() {
                @Override
                public int compare(League o1, League o2) {
                    if (sortLeagues == 0) {
                        boolean f1 = o1.getIsFavorite();
                        boolean f2 = o2.getIsFavorite();
                        if (f1 != f2)
                            return f1 ? -1 : 1;

                        return 0;
                    } else
                        return o1.getName().compareTo(o2.getName());
                }
            });
        }
        // Serves as the start index of the next video block and, after the first block, as the
        // count of leagues with matches that triggers it; the first block is triggered separately
        // at the third such league.
        int videoCount = 3;
        for (int i = 0; i < leagues.size(); i++) {
            League league = leagues.get(i);
            ArrayList<Object> matches = new ArrayList<>();

            for (Match match : league.getMatches()) {
                // A match is kept if its tip string is among the allowed tips; when no tips are
                // allowed, every match is kept if betType is 2 and none otherwise.
                boolean available = tips.contains(match.tip().toString());
                if (tips.size() == 0)
                    available = odds;

                if (available) {
                    match.setLeagueName(league.getName());
                    matches.add(match);
                }
            }
            if (matches.size() != 0) {
                Collections.sort(matches, new Comparator<Object>() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        // Orders matches earliest first; a null start date would throw here.
                        Date date1 = ((Match) o1).getStartDate();
                        Date date2 = ((Match) o2).getStartDate();
                        return date1.compareTo(date2);
                    }
                });

                ArrayList<Object> items = new ArrayList<>();
                items.addAll(matches);

                // leaguesWithMatches is still 0 only for the first league with kept matches, so a
                // signed-out user sees one auth item, after that league's matches.
                if (leaguesWithMatches == 0 && !CurrentUser.getInstance().isLoggedIn())
                    items.add(new SettingsItem(SettingsItem.AUTH));

                // With 20 videos, blocks of five follow the 3rd, 8th and 13th league that has
                // matches. They hold videos 0-4, 8-12 and 13-17.
                leaguesWithMatches++;

                // Insert blocks of five videos between leagues while enough videos remain
                if (videoCount + 5 < videos.size() && leaguesWithMatches == 3) {
                    // Reached only when there are at least 9 videos, since 3 + 5 must be below the
                    // size; for example, exactly 8 videos gives 3 + 5 < 8 false and no block here.
                    // This block takes videos 0-4 and moves videoCount to 8.
                    items.add(new ArrayList<>(videos.subList(0, 5)));
                    videoCount += 5;
                } else if (videoCount + 5 < videos.size() && leaguesWithMatches == videoCount) {
                    // Each later block starts at index videoCount and advances it by 5, so the
                    // next block is due when the league count reaches the new videoCount.
                    items.add(new ArrayList<>(videos.subList(videoCount, (videoCount + 5))));
                    videoCount += 5;
                }

                // Only leagues with at least one kept match get their items set here.
                leagues.get(i).setItems(items);
            }
        }
        // With fewer than three leagues the in-loop trigger at the third league is never reached,
        // so videos 0-4 go after the last league's items when more than five videos exist; this
        // size check counts all leagues, including ones without kept matches.
        if (leagues.size() < 3 && leagues.size() > 0 && videos.size() > 5)
            leagues.get((leagues.size() - 1)).getItems().add(new ArrayList<>(videos.subList(0, 5)));

        return leagues;
    }

    /**
     * Synchronous read of the cached categories field; no request is made.
     */
    public ArrayList<Category> getCategories() {
        return categories;
    }

    /**
     * A CurrentUser id, when present, overrides the Firebase uid because it is checked second.
     * With neither, each call returns a new random UUID, so anonymous requests carry different
     * ids.
     */
    private String getUserId(Context context) {
        String userId = null;
        if (FireAuth.getInstance().currentUser() != null)
            userId = FireAuth.getInstance().currentUser().getUid();

        if (CurrentUser.getInstance().getUser(context) != null)
            userId = CurrentUser.getInstance().getUser(context).getId().toString();

        return userId == null ? UUID.randomUUID().toString() : userId;
    }

    public interface PredictionDatesCallback {
        void fetchedDates(ArrayList<CalendarDate> date);
    }

    public interface CategoryCallback {
        void fetchedCategories(ArrayList<Category> categories);
    }

    public interface MatchCallback {
        void fetchedMatch(Match match);
    }

    public interface OddsCallback {
        void fetchOdds(ArrayList<Match> match);
    }

    public interface PredictionsCallback {
        void fetchedPredictions(ArrayList<League> predictions);
    }

    public interface VoteCallback {
        void voted(Votes votes);
    }
}
