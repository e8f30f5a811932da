/*
 * List row for one Tip. update writes the tip's name and text, shows or hides the separator, and
 * chooses between showing the tip text and an unlock button. The unlock button reports taps
 * through the TipsViewCallback given by setCallback, which must be set before any tap.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.models.Tip;
import betting.tips.probet.utilities.UnlockTips;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TipView extends RecyclerView.ViewHolder {

    @BindView(R.id.descTxt)
    TextView descTxt;
    @BindView(R.id.tipTxt)
    TextView tipTxt;
    @BindView(R.id.unlockBtn)
    LinearLayout unlockBtn;
    @BindView(R.id.unlockTxt)
    TextView unlockTxt;
    private TipsViewCallback callback;
    @BindView(R.id.separatorView)
    View separatorView;

    public TipView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void update(Tip tip) {
        descTxt.setText(tip.getName());
        tipTxt.setText(tip.getTip());
        separatorView.setVisibility(tip.isHideSeparator() ? View.INVISIBLE : View.VISIBLE);
        // While unlocking is required, a tip flagged as unlock shows the button in place of its
        // text, and an unflagged tip shows its text. When unlocking is not required, every tip
        // shows its text.
        if (UnlockTips.needsUnlock(itemView.getContext())) {
            unlockBtn.setVisibility(tip.isUnlock() ? View.VISIBLE : View.INVISIBLE);
            tipTxt.setVisibility(!tip.isUnlock() ? View.VISIBLE : View.INVISIBLE);
            // The listener is attached on every update in this branch, even when the button ends
            // up invisible.
            unlockBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.unlockPressed();
                }
            });
        } else {
            unlockBtn.setVisibility(View.INVISIBLE);
            tipTxt.setVisibility(View.VISIBLE);
        }

    }

    public void setCallback(TipsViewCallback callback) {
        this.callback = callback;
    }

    public interface TipsViewCallback {
        void unlockPressed();
    }
}
