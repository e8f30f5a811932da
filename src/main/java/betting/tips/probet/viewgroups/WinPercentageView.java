/*
 * Shows home, draw and away win percentages as three circle bars, highlighting the outcomes that
 * the tip string names.
 */
package betting.tips.probet.viewgroups;

import android.view.View;

import betting.tips.probet.R;
import betting.tips.probet.views.CircleProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

public class WinPercentageView extends MainMatchDetailsVH {

    @BindView(R.id.homeCircleBar) CircleProgressBar homeCircleBar;
    @BindView(R.id.awayCircleBar) CircleProgressBar awayCircleBar;
    @BindView(R.id.drawCircleBar) CircleProgressBar drawCircleBar;

    public WinPercentageView(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(final Object mainData) {
        if (mainData instanceof String[]) {
            final String[] percentages = (String[]) mainData;

            // Expects the home, draw and away percentages at indexes 0 to 2 and the tip at index
            // 3; for example {"50 %", "30 %", "20 %", "1x"} highlights home and draw. Shorter
            // arrays and other types leave the bars unchanged.
            if (percentages.length >= 4) {
                final String tips = percentages[3];
                homeCircleBar.updateProgress(percentages[0], tips.contains("1"));
                drawCircleBar.updateProgress(percentages[1], tips.contains("x"));
                awayCircleBar.updateProgress(percentages[2], tips.contains("2"));
            }
        }
    }

}
