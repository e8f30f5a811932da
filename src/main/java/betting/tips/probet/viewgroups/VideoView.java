/*
 * Fills a reused list row with a video's title text and thumbnail. The constructor binds the three
 * child views once, and each update method then writes one video's data into them. Both update
 * methods load the thumbnail through Glide with center cropping and full disk caching. One update
 * is for match videos that carry a competition name; the other hides that title row and centers
 * the video title instead.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.models.videos.MatchVideo;
import betting.tips.probet.models.videos.Video;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

// ViewHolder for a video item
public class VideoView extends RecyclerView.ViewHolder {

    @BindView(R.id.titleTxt) TextView titleTxt;
    @BindView(R.id.matchNameTxt) TextView matchNameTxt;
    @BindView(R.id.thumbImg) ImageView thumbImg;

    public VideoView(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    // Updates the view for videos represented by 'MatchVideo' objects
    public void update (MatchVideo video) {
        // Both the competition and its name must be non-null; otherwise titleTxt keeps whatever
        // text it already shows.
        if (video.getCompetition() != null && video.getCompetition().getName() != null) {
            titleTxt.setText(video.getCompetition().getName());
        }
        matchNameTxt.setText(video.getTitle());

        // centerCrop scales the image to fill thumbImg and trims the overflow, and
        // DiskCacheStrategy.ALL keeps both the downloaded and the transformed image on disk.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions.centerCrop();
        requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);

        // The load runs asynchronously and places the image into thumbImg once it is ready.
        Glide.with(itemView.getContext())
                .load(video.getThumbnail())
                .apply(requestOptions)
                .into(thumbImg);
    }

    // Updates the view for a 'Video' object with the given thumbnail URL
    public void update (Video video, String thumbnailURL) {
        // Hide the competition title
        titleTxt.setVisibility(View.GONE);

        // Set the video title, centered
        matchNameTxt.setText(video.getTitle());
        matchNameTxt.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions.centerCrop();
        requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(itemView.getContext())
                .load(thumbnailURL)
                .apply(requestOptions)
                .into(thumbImg);
    }

}
