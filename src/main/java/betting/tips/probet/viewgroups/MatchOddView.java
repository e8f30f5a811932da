/*
 * Match-details row that shows home, draw and away odds. bind takes an Odds object and writes each
 * new odd as text with Util.floatToString. It marks each odd's direction with an up or down icon
 * and makes all three cards report a tap to the callback set through setCallback. All three
 * outcomes go through the same steps, each using its own increased flag and new odd value.
 */
package betting.tips.probet.viewgroups;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import betting.tips.probet.R;
import betting.tips.probet.models.Odds;
import betting.tips.probet.utilities.Util;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MatchOddView extends MainMatchDetailsVH {
    public interface MatchOddViewCallback {
        void onOddPressed();
    }

    @BindView(R.id.homeOddsTxt)
    TextView homeOddsTxt;
    @BindView(R.id.drawOddsTxt)
    TextView drawOddsTxt;
    @BindView(R.id.awayOddsTxt)
    TextView awayOddsTxt;
    @BindView(R.id.homeOddsIcon)
    ImageView homeOddsIcon;
    @BindView(R.id.drawOddsIcon)
    ImageView drawOddsIcon;
    @BindView(R.id.awayOddsIcon)
    ImageView awayOddsIcon;
    @BindView(R.id.homeBtn)
    CardView homeBtn;
    @BindView(R.id.drawBtn)
    CardView drawBtn;
    @BindView(R.id.awayBtn)
    CardView awayBtn;
    /**
     * Read only inside click handlers, so it can be set after bind, as long as it is set before a
     * tap.
     */
    private MatchOddViewCallback callback;

    public void setCallback(MatchOddViewCallback callback) {
        this.callback = callback;
    }

    public MatchOddView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Object object) {
        // Anything that is not Odds leaves the icons, texts and click handlers as they were.
        if (object instanceof Odds) {
            Odds odds = (Odds) object;
            // An increase shows the increase drawable tinted colorPrimary; a false flag shows the
            // decrease drawable tinted red. SRC_IN keeps only the icon's shape and paints it fully
            // in that color.
            homeOddsIcon.setImageResource(odds.homeIncreased() ? R.drawable.increase : R.drawable.decrease);
            homeOddsIcon.setColorFilter(itemView.getResources().getColor(odds.homeIncreased() ? R.color.colorPrimary : R.color.red), PorterDuff.Mode.SRC_IN);

            awayOddsIcon.setImageResource(odds.awayIncreased() ? R.drawable.increase : R.drawable.decrease);
            awayOddsIcon.setColorFilter(itemView.getResources().getColor(odds.awayIncreased() ? R.color.colorPrimary : R.color.red), PorterDuff.Mode.SRC_IN);

            drawOddsIcon.setImageResource(odds.drawIncreased() ? R.drawable.increase : R.drawable.decrease);
            drawOddsIcon.setColorFilter(itemView.getResources().getColor(odds.drawIncreased() ? R.color.colorPrimary : R.color.red), PorterDuff.Mode.SRC_IN);

            // The displayed numbers are the new odds only; how they are formatted depends on
            // Util.floatToString.
            homeOddsTxt.setText(Util.floatToString(odds.getHomeOddNew()));
            awayOddsTxt.setText(Util.floatToString(odds.getAwayOddNew()));
            drawOddsTxt.setText(Util.floatToString(odds.getDrawOddNew()));

            // Listeners are set again on each bind. All three cards call the same onOddPressed
            // with no argument, so the callback cannot tell which outcome was tapped.
            homeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onOddPressed();
                }
            });

            drawBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onOddPressed();
                }
            });

            awayBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onOddPressed();
                }
            });
        }
    }
}
