/*
 * Chooses where a fling in a list snaps, from the fling's x velocity and the range of visible
 * items; velocityY is ignored.
 */
package betting.tips.probet.views;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SnapHelperOneByOne extends LinearSnapHelper {

        @Override
        public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {

            // With NO_POSITION the snap helper does not handle the fling, here when the manager
            // can't supply scroll vectors or no view is snapped.
            if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
                return RecyclerView.NO_POSITION;
            }

            final View currentView = findSnapView(layoutManager);

            if (currentView == null) {
                return RecyclerView.NO_POSITION;
            }

            final LinearLayoutManager myLayoutManager = (LinearLayoutManager) layoutManager;

            final int firstVisiblePosition = myLayoutManager.findFirstVisibleItemPosition();
            final int lastVisiblePosition = myLayoutManager.findLastVisibleItemPosition();
            final int currentPosition = layoutManager.getPosition(currentView);

            int targetPosition = -1;
            // Above 400 goes to the last visible item, exactly 400 keeps the current one, and
            // anything lower, including leftward flings, goes to the first visible. For example,
            // with items 3 to 5 visible, 900 gives 5 and -900 gives 3.
            if (velocityX > 400) {
                targetPosition = lastVisiblePosition;
            } else if (velocityX >= 400) {
                targetPosition = currentPosition;
            } else {
                targetPosition = firstVisiblePosition;
            }

            if (targetPosition == RecyclerView.NO_POSITION) {
                return RecyclerView.NO_POSITION;
            }

            return targetPosition;
        }

}
