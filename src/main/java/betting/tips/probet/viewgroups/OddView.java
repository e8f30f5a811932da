/*
 * Fills one odds row from a Match. updateViewWithMatch sets the team names, the date or Full Time,
 * the hours or score, and both badges. It then shows, for home, draw and away, an up or down icon
 * tinted with the primary color or red, plus the new and old odds as text. The views come from
 * ButterKnife.bind in the constructor, so updateViewWithMatch only works after construction.
 */
package betting.tips.probet.viewgroups;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.models.Match;
import betting.tips.probet.utilities.AppLocale;
import betting.tips.probet.utilities.Util;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class OddView extends RecyclerView.ViewHolder {

  @BindView(R.id.homeBadge) ImageView homeBadge;
  @BindView(R.id.awayBadge) ImageView awayBadge;
  @BindView(R.id.homeTeamTxt) TextView homeTeamTxt;
  @BindView(R.id.awayTeamTxt) TextView awayTeamTxt;
  @BindView(R.id.hoursTxt) TextView hoursTxt;
  @BindView(R.id.dateTxt) TextView dateTxt;
  @BindView(R.id.homeNewOddTxt) TextView homeNewOddTxt;
  @BindView(R.id.drawNewOddTxt) TextView drawNewOddTxt;
  @BindView(R.id.awayNewOddTxt) TextView awayNewOddTxt;
  @BindView(R.id.homeOldOddTxt) TextView homeOldOddTxt;
  @BindView(R.id.drawOldOddTxt) TextView drawOldOddTxt;
  @BindView(R.id.awayOldOddTxt) TextView awayOldOddTxt;
  @BindView(R.id.homeOddsIcon) ImageView homeOddsIcon;
  @BindView(R.id.drawOddsIcon) ImageView drawOddsIcon;
  @BindView(R.id.awayOddsIcon) ImageView awayOddsIcon;

  public OddView(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public void updateViewWithMatch(Match match) {
    homeTeamTxt.setText(match.getHomeTeam().getName());
    awayTeamTxt.setText(match.getAwayTeam().getName());
    // A finished match shows Full Time instead of its start date; the date uses the pattern dd,
    // MMM yyyy in the locale AppLocale returns for this context.
    dateTxt.setText(
            match.isFinished() ? "Full Time" :
            match.getFormattedStartDate("dd, MMM yyyy", AppLocale.getInstance().getLocale(itemView.getContext())));
    // Finished matches show the full-time score, or FT when there is none; other matches show
    // their hours. Unlike MatchView, the score itself appears here rather than the FT label.
    hoursTxt.setText(match.isFinished() ? match.getFtScore() == null ? "FT" : match.getFtScore() : match.getHours());

    // No disk cache strategy is set, so Glide's default caching applies to these badges.
    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.gray_shield);

    Glide.with(itemView.getContext())
            .load(match.getHomeTeam().getBadge())
            .apply(options)
            .into(homeBadge);

    Glide.with(itemView.getContext())
            .load(match.getAwayTeam().getBadge())
            .apply(options)
            .into(awayBadge);

    // Without odds, the icons and odds texts are cleared, so a recycled row shows none.
    if (match.getOdds() != null) {
      // Each outcome gets the increase icon tinted primary when its flag is true, otherwise the
      // decrease icon tinted red; SRC_IN fills the icon's opaque shape with that color.
      homeOddsIcon.setImageResource(match.getOdds().homeIncreased() ? R.drawable.increase : R.drawable.decrease);
      homeOddsIcon.setColorFilter(itemView.getResources().getColor(match.getOdds().homeIncreased() ? R.color.colorPrimary : R.color.red), PorterDuff.Mode.SRC_IN);
      awayOddsIcon.setImageResource(match.getOdds().awayIncreased() ? R.drawable.increase : R.drawable.decrease);
      awayOddsIcon.setColorFilter(itemView.getResources().getColor(match.getOdds().awayIncreased() ? R.color.colorPrimary : R.color.red), PorterDuff.Mode.SRC_IN);
      drawOddsIcon.setImageResource(match.getOdds().drawIncreased() ? R.drawable.increase : R.drawable.decrease);
      drawOddsIcon.setColorFilter(itemView.getResources().getColor(match.getOdds().drawIncreased() ? R.color.colorPrimary : R.color.red), PorterDuff.Mode.SRC_IN);

      // All six odds texts go through Util.floatToString, so new and old values share one format.
      homeNewOddTxt.setText(Util.floatToString(match.getOdds().getHomeOddNew()));
      drawNewOddTxt.setText(Util.floatToString(match.getOdds().getDrawOddNew()));
      awayNewOddTxt.setText(Util.floatToString(match.getOdds().getAwayOddNew()));

      homeOldOddTxt.setText(Util.floatToString(match.getOdds().getHomeOddOld()));
      drawOldOddTxt.setText(Util.floatToString(match.getOdds().getDrawOddOld()));
      awayOldOddTxt.setText(Util.floatToString(match.getOdds().getAwayOddOld()));
    } else {
      for (ImageView icon : new ImageView[]{homeOddsIcon, drawOddsIcon, awayOddsIcon})
        icon.setImageDrawable(null);
      for (TextView odd : new TextView[]{homeNewOddTxt, drawNewOddTxt, awayNewOddTxt, homeOldOddTxt, drawOldOddTxt, awayOldOddTxt})
        odd.setText("");
    }
  }

}
