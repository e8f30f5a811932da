/*
 * Row that holds a nested list of match details. bind hands the item list to a single
 * MatchDetailsItemAdapter, built on the first call and refreshed on later ones, and can pin the
 * list to its last or first entry. Adapter events (share, unlock, odd) and the top-of-list
 * pagination signal all go out through the RecyclerItemViewCallback set by setCallback. That
 * callback must be set before the adapter reports any event.
 */
package betting.tips.probet.viewgroups;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.adapters.MatchDetailsItemAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class RecyclerItemView extends RecyclerView.ViewHolder {

    @BindView(R.id.detailsRecyclerView)
    RecyclerView detailsRecyclerView;
    private RecyclerItemViewCallback callback;
    private MatchDetailsItemAdapter matchDetailsAdapter;
    /**
     * The layout manager the layout declares for the nested list; bind uses it to switch stacking
     * from the end.
     */
    private LinearLayoutManager manager;

    public RecyclerItemView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The cast assumes the layout gives the list a LinearLayoutManager. Setting it back on the
        // same list leaves the list unchanged.
        manager = (LinearLayoutManager) detailsRecyclerView.getLayoutManager();
        detailsRecyclerView.setLayoutManager(manager);
        // On every scroll-state change, the list counts as at its very top when item 0 is the
        // first visible item and its top edge sits at 0. Only then is canPaginate called.
        detailsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // When the list is empty, the first visible position is -1, no view is found and
                // getTop throws. The catch keeps that from crashing the scroll.
                try {
                    int firstItemPosition = manager.findFirstVisibleItemPosition();
                    View view = manager.findViewByPosition(firstItemPosition);
                    if (view.getTop() == 0 && firstItemPosition == 0) {
                        callback.canPaginate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void bind(Object item, Boolean canScroll) {
        // A null canScroll leaves both stacking and the scroll position as they are; true makes
        // the list stack items from the bottom.
        if(canScroll != null) {
            manager.setStackFromEnd(canScroll);
        }
        // The adapter's callback reads this.callback at the moment each event fires, so a later
        // setCallback still applies to the adapter made here.
        if (matchDetailsAdapter == null) {
            matchDetailsAdapter = new MatchDetailsItemAdapter((ArrayList<Object>) item, new MatchDetailsItemAdapter.MatchDetailsItemAdapterCallback() {
                @Override
                public void onSharePressed() {
                    callback.onSharePressed();
                }

                @Override
                public void onUnlockPressed() {
                    callback.onUnlockPressed();
                }

                @Override
                public void onOddPressed() {
                    callback.onOddPressed();
                }
            });
            detailsRecyclerView.setAdapter(matchDetailsAdapter);
        } else {
            matchDetailsAdapter.updateItems((ArrayList<Object>) item);
        }
        if(canScroll != null) {
            if (canScroll) {
                // Scrolls to the last item, for example to position 4 when there are 5 items.
                detailsRecyclerView.scrollToPosition(detailsRecyclerView.getAdapter().getItemCount() - 1);

            } else {
                try {
                    // Offset 0 aligns the first item's top with the top of the list, which matches
                    // the top-of-list test in the scroll listener. A plain scrollToPosition is the
                    // fallback.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) detailsRecyclerView.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(0, 0);
                } catch (Exception e) {
                    detailsRecyclerView.scrollToPosition(0);
                }

            }
        }
    }

    public void setCallback(RecyclerItemViewCallback callback) {
        this.callback = callback;
    }

    public interface RecyclerItemViewCallback {

        void canPaginate();
        void onSharePressed();

        void onUnlockPressed();

        void onOddPressed();
    }
}
