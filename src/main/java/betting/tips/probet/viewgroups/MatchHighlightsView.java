/*
 * Prediction-list row that shows a list of videos snapping one item at a time, plus a view-all
 * button. The row acts as the VideosAdapter callback itself. It forwards both video taps and
 * view-all taps to the MatchHighlightsViewCallback set through setCallback.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.adapters.VideosAdapter;
import betting.tips.probet.models.videos.Video;
import betting.tips.probet.views.SnapHelperOneByOne;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class MatchHighlightsView extends MainPredictionVH implements VideosAdapter.VideosAdapterCallback{
    public interface MatchHighlightsViewCallback {
        void onViewAllPressed();
        void onVideoPressed(Video video);
    }

    @BindView(R.id.videosRecyclerView)
    RecyclerView videosRecyclerView;
    @BindView(R.id.viewAllBtn)
    TextView viewAllBtn;
    private VideosAdapter videosAdapter;
    private MatchHighlightsViewCallback callback;

    public void setCallback(MatchHighlightsViewCallback callback) {
        this.callback = callback;
    }

    public MatchHighlightsView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The handler reads callback when tapped, so setCallback only has to run before the first
        // tap, not before construction ends.
        viewAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onViewAllPressed();
            }
        });
        // The snap helper is attached once here. Later bind calls only swap the adapter, so the
        // helper stays on the same RecyclerView.
        SnapHelperOneByOne snapHelperOneByOne = new SnapHelperOneByOne();
        snapHelperOneByOne.attachToRecyclerView(videosRecyclerView);
    }

    @Override
    public void bind(Object object) {
        // Other object types are ignored. Each ArrayList bind builds a fresh adapter, passing null
        // as the second argument and this row as the press callback.
        if (object instanceof ArrayList) {
            ArrayList<Video> videos = (ArrayList<Video>) object;
            videosAdapter = new VideosAdapter(videos, null, this);
            videosRecyclerView.setAdapter(videosAdapter);
        }
    }

    @Override
    public void onVideoPressed(Video video) {
        callback.onVideoPressed(video);
    }
}
