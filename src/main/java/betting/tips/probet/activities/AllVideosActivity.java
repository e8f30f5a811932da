/*
 * Screen listing match videos. On creation it binds its views, registers for billing events, shows
 * the premium button only while tips still need unlocking, and requests videos; the request's
 * callback installs the list adapter. Tapping a video opens the player with that video as the
 * "video" extra, and tapping the premium button opens the unlock screen.
 */
package betting.tips.probet.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.adapters.AllVideosAdapter;
import betting.tips.probet.events.BillingEvent;
import betting.tips.probet.models.videos.MatchVideo;
import betting.tips.probet.models.videos.Video;
import betting.tips.probet.network.videos.VideosAPIManager;
import betting.tips.probet.utilities.UnlockTips;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllVideosActivity extends BaseActivity implements AllVideosAdapter.AllVideosAdapterCallback {

    private AllVideosAdapter allVideosAdapter;

    @BindView(R.id.videosRecyclerView)
    RecyclerView videosRecyclerView;

    @BindView(R.id.premiumBtn)
    ImageView premiumBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_all_videos);
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so billing updates reach this screen for
        // its whole life.
        EventBus.getDefault().register(this);

        premiumBtn.setVisibility(UnlockTips.needsUnlock(this) ? View.VISIBLE : View.INVISIBLE);

        premiumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActivity(UnlockPremiumActivity.class);
            }
        });

        // The adapter is attached only when this callback runs, so the list stays empty until
        // videos arrive.
        VideosAPIManager.getInstance().getVideos(new VideosAPIManager.VideosCallback() {
            @Override
            public void fetchedVideos(ArrayList<MatchVideo> videos) {
                allVideosAdapter = new AllVideosAdapter(videos, AllVideosActivity.this);
                videosRecyclerView.setAdapter(allVideosAdapter);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void didPressedVideo(Video video) {
        showActivityWithExtra(VideoPlayerActivity.class, "video", video);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBillingEvent(BillingEvent event) {
        // Re-checks the unlock state after a billing change so the premium button hides once tips
        // are unlocked.
        premiumBtn.setVisibility(UnlockTips.needsUnlock(this) ? View.VISIBLE : View.INVISIBLE);
    }
}
