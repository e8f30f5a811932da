/*
 * Shows one NewsView per League. Each holder is built with this adapter as its callback, so
 * article and read-more taps from any row arrive at articlePressed and readMorePressed and are
 * passed on to the NewsCallback. updateItems swaps the list and rebinds every row.
 */
package betting.tips.probet.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.models.League;
import betting.tips.probet.models.news.Article;
import betting.tips.probet.viewgroups.NewsView;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsView>
        implements NewsView.NewsViewCallback {

    private ArrayList<League> items;
    private NewsCallback callback;

    public interface NewsCallback {

        void articlePressed(Article article);

        void readMorePressed(League league);
    }

    public NewsAdapter(ArrayList<League> items, NewsCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    public void updateItems(ArrayList<League> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NewsView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_news, parent, false);
        // The callback is given once at creation because it is the same adapter for every row;
        // only the league changes on each bind.
        return new NewsView(v, this);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsView holder, int position) {
        // Each bind hands the holder the whole League at this position through update.
        holder.update(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void articlePressed(Article article) {
        callback.articlePressed(article);
    }

    @Override
    public void readMorePressed(League league) {
        callback.readMorePressed(league);
    }
}
