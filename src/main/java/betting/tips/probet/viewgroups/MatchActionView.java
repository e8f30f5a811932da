/*
 * Match-details row that holds a share button; a tap on it is forwarded to the listener set
 * through setListener.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.LinearLayout;

import betting.tips.probet.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MatchActionView extends MainMatchDetailsVH {
    public interface MatchActionViewListener {
        void onSharePressed();
    }

    @BindView(R.id.shareBtn)
    LinearLayout shareBtn;
    private MatchActionViewListener listener;
    public void setListener(MatchActionViewListener listener) {
        this.listener = listener;
    }

    public MatchActionView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The click handler reads the listener field at tap time. setListener can therefore be
        // called after construction, as long as it runs before the first tap.
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSharePressed();
            }
        });
    }

    @Override
    public void bind(Object object) {

    }
}
