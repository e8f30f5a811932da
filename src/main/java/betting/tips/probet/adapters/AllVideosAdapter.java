/*
 * Lists MatchVideo entries, one MatchVideosView row each. The video a user taps inside a row is
 * passed on to the AllVideosAdapterCallback.
 */
package betting.tips.probet.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.models.videos.MatchVideo;
import betting.tips.probet.models.videos.Video;
import betting.tips.probet.viewgroups.MatchVideosView;

import java.util.ArrayList;

public class AllVideosAdapter extends RecyclerView.Adapter<MatchVideosView> {

    private ArrayList<MatchVideo> items;
    private AllVideosAdapterCallback callback;

    public AllVideosAdapter(ArrayList<MatchVideo> items, AllVideosAdapterCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public MatchVideosView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_group_match_videos, parent, false);
        return new MatchVideosView(view);
    }

    @Override
    public void onBindViewHolder(MatchVideosView viewHolder, int position) {
        viewHolder.updateWithVideo(items.get(position));
        // A fresh callback is set on every bind. It only forwards the Video that the row reports,
        // so the row's position plays no part in which video is passed on.
        viewHolder.setCallback(new MatchVideosView.MatchVideosViewCallback() {
            @Override
            public void onVideoPressed(Video video) {
                callback.didPressedVideo(video);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //region Callback
    public interface AllVideosAdapterCallback {
        void didPressedVideo(Video video);
    }
    //endregion
}
