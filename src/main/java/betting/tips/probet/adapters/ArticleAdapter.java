/*
 * Shows Article items as ArticleView rows and reports the tapped article to an ArticleCallback.
 * updateItems replaces the list and appendItems adds to it; each is followed by a full redraw.
 */
package betting.tips.probet.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.models.news.Article;
import betting.tips.probet.viewgroups.ArticleView;

import java.util.ArrayList;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleView> {

    private ArrayList<Article> items;
    private ArticleCallback callback;

    public ArticleAdapter(ArrayList<Article> items, ArticleCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    public void updateItems(ArrayList<Article> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void appendItems(ArrayList<Article> items) {
        // Adds into the list object already held, which is the one the caller passed in, so the
        // caller's list grows as well.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ArticleView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_article, parent, false);
        return new ArticleView(view);
    }

    @Override
    public void onBindViewHolder(final ArticleView viewHolder, int position) {
        viewHolder.update(items.get(position));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time through getAdapterPosition, so after items
                // shift a tap still picks the article now shown in that row.
                callback.articlePressed(items.get(viewHolder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //region Callback
    public interface ArticleCallback {
        void articlePressed(Article article);
    }
    //endregion
}
