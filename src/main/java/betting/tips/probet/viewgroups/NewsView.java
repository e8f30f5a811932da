/*
 * Shows one league's news block. The constructor binds the views and attaches an ArticleAdapter,
 * which starts empty, to the nested list. update then fills in the name, articles and flag for a
 * league. Taps go to the NewsViewCallback given at construction, and the holder is itself the
 * adapter's article callback, so article taps pass through articlePressed here.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.adapters.ArticleAdapter;
import betting.tips.probet.models.League;
import betting.tips.probet.models.news.Article;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class NewsView extends RecyclerView.ViewHolder implements ArticleAdapter.ArticleCallback {

  public interface NewsViewCallback {
    void readMorePressed(League league);
    void articlePressed(Article article);
  }

  @BindView(R.id.flag) ImageView flag;
  @BindView(R.id.leagueNameTxt) TextView leagueNameTxt;
  @BindView(R.id.readMoreBtn) TextView readMoreBtn;
  @BindView(R.id.newsRecyclerView) RecyclerView newsRecyclerView;

  private ArticleAdapter articleAdapter;
  private NewsViewCallback callback;

  public NewsView(View itemView, NewsViewCallback callback) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.callback = callback;
    this.articleAdapter = new ArticleAdapter(new ArrayList<>(), this);
    newsRecyclerView.setAdapter(articleAdapter);
  }

  /**
   * Call this for each league shown. The name is upper-cased, and the click listener is replaced
   * on every call, so read more always reports the latest league.
   */
  public void update(League league) {
    leagueNameTxt.setText(league.getName().toUpperCase());
    articleAdapter.updateItems(league.getNews());
    Glide.with(itemView.getContext()).load(league.getFlag()).into(flag);
    readMoreBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        callback.readMorePressed(league);
      }
    });
  }

  @Override
  public void articlePressed(Article item) {
    callback.articlePressed(item);
  }
}
