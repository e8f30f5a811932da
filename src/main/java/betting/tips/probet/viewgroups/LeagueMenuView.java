/*
 * Row for a league menu entry. update copies a Category's name and count into text views, styles
 * the row by whether it is selected, and loads its flag image with Glide.
 */
package betting.tips.probet.viewgroups;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.models.Category;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class LeagueMenuView extends RecyclerView.ViewHolder {
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.leagueNameTxt)
    TextView leagueNameTxt;
    @BindView(R.id.flag)
    ImageView flag;
    @BindView(R.id.countTxt)
    TextView countTxt;

    public LeagueMenuView(View itemView) {
        super(itemView);
        // Binding in the constructor lets update assume that all four views are already set.
        ButterKnife.bind(this, itemView);
    }

    public void update(Category category) {
        leagueNameTxt.setText(category.getName());
        // The count is turned into text with toString, so what appears is the string form of
        // whatever getCount returns.
        countTxt.setText(category.getCount().toString());

        // Selected rows get the menu background color and the regular font; other rows get white
        // and the light font. Both branches always set a value, so a recycled row never keeps the
        // previous category's style.
        container.setBackgroundColor(itemView.getContext().getResources().getColor(category.isSelected() ? R.color.menuBackground : R.color.white));
        Typeface typeface = ResourcesCompat.getFont(itemView.getContext(), category.isSelected() ? R.font.roboto_regular : R.font.roboto_light);
        countTxt.setTypeface(typeface);
        leagueNameTxt.setTypeface(typeface);

        // The world drawable shows while the flag loads. Glide ties the request to the ImageView,
        // so a new load replaces the earlier one for a recycled row.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.world);
        Glide.with(itemView.getContext()).load(category.getFlag()).apply(options).into(flag);

    }
}
