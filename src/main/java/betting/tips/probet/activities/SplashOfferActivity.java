/*
 * Full-screen promotional offer built from a Splash parcel passed in the intent under "splash".
 * The background image is loaded with Glide and cached on disk. The offer button shows the
 * register label and opens the register link, and the image opens the deep link; each of these
 * taps is logged to Analytics first. Without the extra, the views stay unfilled and none of the
 * buttons get a listener, including close.
 */
package betting.tips.probet.activities;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import betting.tips.probet.R;
import betting.tips.probet.firebase.analytics.Analytics;
import betting.tips.probet.models.mobsports.Splash;
import betting.tips.probet.utilities.Util;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class SplashOfferActivity extends BaseActivity {

    @BindView(R.id.bckgImg)
    ImageView bckgImg;

    @BindView(R.id.closeBtn)
    ImageView closeBtn;

    @BindView(R.id.offerBtn)
    TextView offerBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_offer);
        ButterKnife.bind(this);

        Analytics.userEnteredSplash(this);

        // Below API 26 the screen is locked to portrait; newer versions keep the default
        // orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            //lock to portrait below api 26
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (getIntent().getParcelableExtra("splash") != null) {
            Splash splash = getIntent().getParcelableExtra("splash");
            // Without a splash URL the background keeps its layout default, but the buttons are
            // still set up.
            if (splash.getSplashUrl() != null) {
                // DiskCacheStrategy.ALL keeps both the original and the resized image on disk.
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this).load(splash.getSplashUrl()).apply(requestOptions).into(bckgImg);
            }
            offerBtn.setText(splash.getRegisterLabel());
            offerBtn.setOnClickListener(view -> {
                Analytics.splashRegisterLink(this);
                Util.openUrlInBrowser(this, splash.getRegisterLink());
            });
            closeBtn.setOnClickListener(view -> finish());

            bckgImg.setOnClickListener(view -> {
                Analytics.splashDeeplink(this);
                Util.openUrlInBrowser(this, splash.getDeepLink());
            });
        }
    }
}
