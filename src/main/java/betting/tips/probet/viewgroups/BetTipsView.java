/*
 * Match-detail row that lists tips in a nested RecyclerView and passes unlock taps upward. bind
 * takes the tips list as an untyped object and builds a TipsAdapter with this view as its
 * callback; the adapter's onUnlockPressed is then forwarded to the callback given through
 * setCallback.
 */
package betting.tips.probet.viewgroups;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.adapters.TipsAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class BetTipsView extends MainMatchDetailsVH implements TipsAdapter.TipsAdapterCallback {


    public interface BetTipsViewCallback {
        void onUnlockPressed();
    }


    @BindView(R.id.betTipsRecyclerView) RecyclerView betTipsRecyclerView;


    private BetTipsViewCallback callback;
    private TipsAdapter tipsAdapter;


    public void setCallback(BetTipsViewCallback callback) {
        this.callback = callback;
    }


    public BetTipsView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }


    @Override
    public void bind(Object object) {

        ArrayList tips = (ArrayList) object;

        // A null list leaves whatever adapter the recycled row had before; otherwise a new adapter
        // replaces it on every bind.
        if (tips != null) {
            tipsAdapter = new TipsAdapter(tips, this);
            betTipsRecyclerView.setAdapter(tipsAdapter);
        }
    }


    @Override
    public void onTipPressed() {

    }

    @Override
    public void onUnlockPressed() {
        callback.onUnlockPressed();
    }
}
