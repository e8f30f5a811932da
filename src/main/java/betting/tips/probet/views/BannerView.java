package betting.tips.probet.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import betting.tips.probet.R;
import betting.tips.probet.firebase.analytics.Analytics;
import betting.tips.probet.models.mobsports.Banner;
import betting.tips.probet.utilities.Util;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.Random;

public class BannerView extends FrameLayout {

    @BindView(R.id.bannerImg) ImageView bannerImg;

    // View of the banner ad
    private View view;

    // Model used for the banner
    private Banner banner;

    // A boolean to notify whether the banner model was successfully received
    private Boolean bannerLoaded= null;

    // Constructors for the BannerView FrameLayout
    public BannerView(@NonNull final Context context) {
        super(context);
        init(null);
    }

    public BannerView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BannerView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public BannerView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr,
                      final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    // Method to determine whether the BannerView has a loaded Banner model object
    public boolean hasBanner() {
        return bannerLoaded != null && bannerLoaded;
    }

    // Set the BannerView's model and image link to display
    public void setBanner(final Banner banner) {
        // A banner without an image URL hides the view but still counts as loaded, because
        // bannerLoaded only checks the banner for null.
        final boolean error = banner == null || banner.getBannerUrl() == null;
        view.setVisibility(error ? View.GONE : View.VISIBLE);

        // Kept for the click listener, which opens its link.
        this.banner = banner;
        bannerLoaded = banner != null;

        if (!error) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);

            // Loading the remote image replaces the GIF chosen in init.
            Glide.with(this.view.getContext())
                    .load(banner.getBannerUrl())
                    .apply(requestOptions)
                    .into(bannerImg);
        }
    }

    // Boilerplate code to initialize the BannerView
    private void init(@Nullable final AttributeSet attrs) {
        // inflate with this as root returns the root, so view is this FrameLayout and hiding it
        // hides the whole banner.
        this.view = inflate(getContext(), R.layout.view_banner, this);
        ButterKnife.bind(this, this.view);

        // 0 means no local GIF; it stays 0 when the view is built from code without attributes.
        int imgId = 0;
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BannerView);
            // secondaryBanners selects between the two drawable sets; a fresh random pick is made
            // on every construction.
            if (ta.getBoolean(R.styleable.BannerView_secondaryBanners, false)) {
                Integer[] banners = {
                        R.drawable.onex_bet_banner_3,
                        R.drawable.onex_bet_banner_6
                };
                imgId = banners[new Random().nextInt(banners.length)];
            } else {
                Integer[] banners = {
                        R.drawable.onex_bet_banner_1,
                        R.drawable.onex_bet_banner_2,
                        R.drawable.onex_bet_banner_4,
                        R.drawable.onex_bet_banner_5
                };
                imgId = banners[new Random().nextInt(banners.length)];
            }
            ta.recycle();
        }

        if(imgId != 0) {
            Glide.with(this).asGif()
                    .load(imgId)
                    .into(bannerImg);
        }

        // Set onclick listener to handle when the banner image is pressed
        this.view.setOnClickListener(view -> {
            // If there is a banner with a link, open it in the browser
            if (this.banner != null && this.banner.getLink() != null) {
                Analytics.affiliateLinkPressed(getContext());
                Util.openUrlInBrowser(getContext(), this.banner.getLink());
            }
        });
    }

}
