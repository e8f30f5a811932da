/*
 * Section row in a prediction list. It shows a League's name in upper case, shows a star when the
 * league is a favorite, and loads its flag with Glide.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import betting.tips.probet.R;
import betting.tips.probet.models.League;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

public class LeagueView extends MainPredictionVH {
    @BindView(R.id.leagueNameTxt)
    TextView leagueNameTxt;
    @BindView(R.id.flag)
    ImageView flag;
    @BindView(R.id.star)
    ImageView star;

    public LeagueView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Object obj) {
        // Objects of any other type leave the row as it was.
        if (obj instanceof League) {
            League league = (League) obj;
            leagueNameTxt.setText(league.getName().toUpperCase());
            // INVISIBLE rather than GONE keeps the star's space in the layout for non-favorite
            // rows.
            star.setVisibility(league.getIsFavorite() ? View.VISIBLE : View.INVISIBLE);
            Glide.with(itemView.getContext()).load(league.getFlag()).into(flag);
        }
    }
}
