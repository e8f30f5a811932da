/*
 * Holds a plain RecyclerView row for a news article; update copies the article's title into the
 * single bound text view and sets nothing else.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.models.news.Article;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ArticleView extends RecyclerView.ViewHolder{


    @BindView(R.id.titleTxt) TextView titleTxt;

    public ArticleView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    public void update(Article article) {
        titleTxt.setText(article.getTitle());
    }
}
