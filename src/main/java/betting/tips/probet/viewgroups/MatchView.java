/*
 * Fills one prediction row from a Match. The constructor binds the views through ButterKnife. bind
 * then writes the tip, the team names, the time or FT label and the vote count into those views,
 * and has Glide load both team badges. The vote total is shortened for display by prettyCount.
 */
package betting.tips.probet.viewgroups;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import betting.tips.probet.R;
import betting.tips.probet.models.Match;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;

public class MatchView extends MainPredictionVH {

  @BindView(R.id.homeBadge) ImageView homeBadge;
  @BindView(R.id.awayBadge) ImageView awayBadge;
  @BindView(R.id.homeTeamTxt) TextView homeTeamTxt;
  @BindView(R.id.awayTeamTxt) TextView awayTeamTxt;
  @BindView(R.id.tipTxt) TextView tipTxt;
  @BindView(R.id.hoursTxt) TextView hoursTxt;
  @BindView(R.id.votesTxt) TextView votesTxt;

  public MatchView(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void bind(Object item) {
    // Items of any other type leave the row as it was.
    if (item instanceof Match) {
      Match match = (Match) item;

      tipTxt.setText(match.tip());
      // A font size of -1 keeps the size the view has now, which on a reused row may be one set
      // for an earlier match.
      if (match.tipFontSize() != -1) tipTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, match.tipFontSize());
      // A match without votes counts as 0, which prettyCount prints as "0".
      int votes = 0;
      if (match.getVotes() != null)
        votes = match.getVotes().getTotal();
      homeTeamTxt.setText(match.getHomeTeam().getName());
      awayTeamTxt.setText(match.getAwayTeam().getName());
      // Any full-time score, whatever its value, replaces the kick-off hours with FT.
      hoursTxt.setText(match.getFtScore() != null ? "FT" : match.getHours() );
      votesTxt.setText(prettyCount(votes));
      // Only totals above 500 get the primary color: 501 does, 500 stays black.
      votesTxt.setTextColor(itemView.getResources().getColor(votes > 500 ? R.color.colorPrimary : R.color.black));

      RequestOptions options = new RequestOptions()
              .placeholder(R.drawable.gray_shield)
              .diskCacheStrategy(DiskCacheStrategy.ALL);

      Glide.with(itemView.getContext())
              .load(match.getHomeTeam().getBadge())
              .apply(options)
              .into(homeBadge);

      Glide.with(itemView.getContext())
              .load(match.getAwayTeam().getBadge())
              .apply(options)
              .into(awayBadge);
    }
  }

  /**
   * Divides by powers of a thousand. For 1500, log10 is 3.18, its floor is 3 and base is 1, so 1.5
   * plus 'k' gives "1.5k"; 1234567 gives base 2 and "1.2M". Below 1000, for example 999 with floor
   * 2, the else branch prints "999". For 0, log10 is negative infinity, which casts to
   * Integer.MIN_VALUE and also takes the else branch.
   */
  public String prettyCount(Number number) {
    char[] suffix = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
    long numValue = number.longValue();
    int value = (int) Math.floor(Math.log10(numValue));
    int base = value / 3;
    if (value >= 3 && base < suffix.length) {
      return new DecimalFormat("#0.0").format(numValue / Math.pow(10, base * 3)) + suffix[base];
    } else {
      return new DecimalFormat("#,##0").format(numValue);
    }
  }
}
