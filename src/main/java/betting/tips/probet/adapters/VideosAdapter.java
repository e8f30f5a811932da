/*
 * Shows videos in VideoView rows from a mixed list of MatchVideo and Video objects. A MatchVideo
 * row is drawn from the match entry and plays its first contained video on tap; any other entry is
 * cast to Video, drawn with the shared thumb string, and reports itself on tap.
 */
package betting.tips.probet.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.models.videos.MatchVideo;
import betting.tips.probet.models.videos.Video;
import betting.tips.probet.viewgroups.VideoView;

import java.util.ArrayList;

public class VideosAdapter extends RecyclerView.Adapter<VideoView> {

    private ArrayList<Object> items;
    private VideosAdapterCallback callback;
    /**
     * One thumbnail string shared by every plain Video row; MatchVideo rows do not use it.
     */
    private String thumb = "";

    public interface VideosAdapterCallback {
        void onVideoPressed(Video video);
    }

    /**
     * The entries are copied into a new list, so later changes to the caller's list do not reach
     * this adapter, which has no update method.
     */
    public VideosAdapter(ArrayList items, String thumb, VideosAdapterCallback callback) {
        this.items = new ArrayList<>();
        this.items.addAll(items);
        this.thumb = thumb;
        this.callback = callback;
    }

    @NonNull
    @Override
    public VideoView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_group_video, parent, false);
        return new VideoView(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoView holder, int position) {
        // Any entry that is not a MatchVideo must be a Video, or the cast below throws.
        if (items.get(position) instanceof MatchVideo) {
            MatchVideo video = (MatchVideo) items.get(position);
            holder.update(video);
            holder.itemView.setOnClickListener(v -> {
                // A MatchVideo with no videos ignores taps; one with three clips plays the clip at
                // index 0.
                if (video.getVideos().size() != 0) {
                    callback.onVideoPressed(video.getVideos().get(0));
                }
            });
        } else {
            Video video = (Video) items.get(position);
            holder.update(video, thumb);
            holder.itemView.setOnClickListener(v -> {
                callback.onVideoPressed(video);
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
