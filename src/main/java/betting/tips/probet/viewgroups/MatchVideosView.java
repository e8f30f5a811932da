/*
 * Row that holds a titled list of a MatchVideo's videos, snapping one item at a time.
 * updateWithVideo sets the title and installs a new VideosAdapter built from the videos and the
 * thumbnail. Taps on a video are passed to the callback set through setCallback.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.adapters.VideosAdapter;
import betting.tips.probet.models.videos.MatchVideo;
import betting.tips.probet.models.videos.Video;
import betting.tips.probet.views.SnapHelperOneByOne;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MatchVideosView extends RecyclerView.ViewHolder {
    public interface MatchVideosViewCallback {
        void onVideoPressed(Video video);
    }

    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.videosRecyclerView)
    RecyclerView videosRecyclerView;
    private VideosAdapter videosAdapter;
    private MatchVideosViewCallback callback;
    public void setCallback(MatchVideosViewCallback callback) {
        this.callback = callback;
    }

    public MatchVideosView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The snap helper is attached once here; each update only replaces the adapter, so the
        // helper stays on the same RecyclerView.
        SnapHelperOneByOne snapHelperOneByOne = new SnapHelperOneByOne();
        snapHelperOneByOne.attachToRecyclerView(videosRecyclerView);
    }

    public void updateWithVideo(MatchVideo matchVideo) {
        titleTxt.setText(matchVideo.getTitle());
        // The anonymous callback reads callback at tap time. setCallback must therefore come
        // before a tap, but it may follow updateWithVideo.
        videosAdapter = new VideosAdapter(matchVideo.getVideos(), matchVideo.getThumbnail(), new VideosAdapter.VideosAdapterCallback() {
            @Override
            public void onVideoPressed(Video video) {
                callback.onVideoPressed(video);
            }
        });
        videosRecyclerView.setAdapter(videosAdapter);
    }
}
