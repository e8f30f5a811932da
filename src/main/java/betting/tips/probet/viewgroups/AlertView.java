/*
 * Shows one match in a sectioned list: both team names, an alert time string and both team badges,
 * all taken from a Match in update. The constructor binds the six views once, and update runs on
 * each bind, setting every view and dimming the row when the match is finished.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import betting.tips.probet.R;
import betting.tips.probet.models.Match;
import betting.tips.probet.utilities.AppLocale;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.sectionedrecyclerview.SectionedViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class AlertView extends SectionedViewHolder{



    @BindView(R.id.homeTeamTxt) TextView homeTeamTxt;
    @BindView(R.id.awayTeamTxt) TextView awayTeamTxt;
    @BindView(R.id.hoursTxt) TextView hoursTxt;
    @BindView(R.id.cardView) CardView cardView;
    @BindView(R.id.homeBadge) ImageView homeBadge;
    @BindView(R.id.awayBadge) ImageView awayBadge;


    public AlertView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    public void update(Match match) {

        boolean finished = match.isFinished();

        // Both branches are set explicitly because holders are recycled and would keep the old
        // state: a finished match gets no shadow and 40% opacity, an open one elevation 5 and full
        // opacity.
        cardView.setElevation(finished ? 0 : 5);
        cardView.setAlpha(finished ? 0.4f : 1);

        homeTeamTxt.setText(match.getHomeTeam().getName());
        awayTeamTxt.setText(match.getAwayTeam().getName());
        // The alert time text is formatted by the match using the app's chosen locale for this
        // view's context.
        hoursTxt.setText(match.getAlertHours(AppLocale.getInstance().getLocale(itemView.getContext())));

        // One options object serves both badges: the gray shield shows until the image loads, and
        // every cached version is kept on disk.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.gray_shield)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(itemView.getContext()).load(match.getHomeTeam().getBadge()).apply(requestOptions).into(homeBadge);
        Glide.with(itemView.getContext()).load(match.getAwayTeam().getBadge()).apply(requestOptions).into(awayBadge);

    }
}
