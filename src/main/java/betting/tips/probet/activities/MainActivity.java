/*
 * Hosts the app's five main screens in a CustomViewPager, with a bottom bar of five image buttons,
 * a left drawer listing leagues, and a top bar whose left and right buttons show only on the tips
 * tab. A tab change, whether from a button click or a page swipe, sets selectedTab and then
 * refreshes the nav bar and the button tints from it. On creation it also opens a pending
 * notification URL in BrowserActivity, starts location lookup, may show a splash offer, clears the
 * stored notification URL and saves the FCM token. The premium button follows UnlockTips on resume
 * and on every BillingEvent.
 */
package betting.tips.probet.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import betting.tips.probet.R;
import betting.tips.probet.activities.views.CustomViewPager;
import betting.tips.probet.adapters.LeaguesAdapter;
import betting.tips.probet.adapters.ViewPagerAdapter;
import betting.tips.probet.enums.TabItem;
import betting.tips.probet.events.BillingEvent;
import betting.tips.probet.firebase.analytics.Analytics;
import betting.tips.probet.firebase.fcm.FCMToken;
import betting.tips.probet.fragments.AlertsFragment;
import betting.tips.probet.fragments.NewsFragment;
import betting.tips.probet.fragments.OddsFragment;
import betting.tips.probet.fragments.PredictionsFragment;
import betting.tips.probet.fragments.SettingsFragment;
import betting.tips.probet.models.mobsports.Banner;
import betting.tips.probet.models.mobsports.Splash;
import betting.tips.probet.models.user.CurrentUser;
import betting.tips.probet.network.mobsports.MobsportsAPIManager;
import betting.tips.probet.network.predictions.PredictionAPIManager;
import betting.tips.probet.utilities.LocalNotification;
import betting.tips.probet.utilities.LocationManager;
import betting.tips.probet.utilities.UnlockTips;
import betting.tips.probet.views.BannerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements LeaguesAdapter.LeaguesAdapterCallback {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.leaguesRecyclerView)
    RecyclerView leaguesRecyclerView;
    @BindView(R.id.customviewpager)
    CustomViewPager customViewPager;
    // Views
    @BindView(R.id.bannerView)
    BannerView bannerView;
    @BindView(R.id.tipsBtn)
    ImageView tipsBtn;
    @BindView(R.id.oddsBtn)
    ImageView oddsBtn;
    @BindView(R.id.alertBtn)
    ImageView alertBtn;
    @BindView(R.id.newsBtn)
    ImageView newsBtn;
    @BindView(R.id.settingsBtn)
    ImageView settingsBtn;
    @BindView(R.id.leftBtn)
    ImageView leftBtn;
    @BindView(R.id.rightBtn)
    ImageView rightBtn;
    @BindView(R.id.premiumBtn)
    ImageView premiumBtn;

    // Fragments
    private PredictionsFragment predictionsFragment;
    /**
     * Read by handleNavBar, handleTabBar and the right button, so onCreate must create it before
     * calling those methods.
     */
    private TabItem selectedTab;

    /**
     * Ordered to match the pager pages (tips, odds, news, alerts, settings), since handleTabBar
     * tints the button whose index equals selectedTab.getItem() and selectTab uses that same value
     * as the page index.
     */
    private ArrayList<ImageView> buttons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Show tips authentication if needed
        if (CurrentUser.getInstance().showTipsAuth(this)) {
            CurrentUser.getInstance().increaseTipsAuth(this);
        }

        if (LocalNotification.getInstance().containsUrl()) {
            showActivityWithExtra(BrowserActivity.class, "url", LocalNotification.getInstance().getUrl());
        }

        // Analytics
        Analytics.userSelectedTips(this);
        // Add Views to Array
        buttons = new ArrayList<>(Arrays.asList(tipsBtn, oddsBtn, newsBtn, alertBtn, settingsBtn));
        // Marks the selected tab
        selectedTab = new TabItem(TabItem.TIPS);
        selectTab(selectedTab);

        // Get user location information
        LocationManager.getInstance(this).getLocationServices(false, null);

        // Handle Cutom Navbar
        handleNavBar();
        handleTabBar();
        // Set Adapters
        setAdapters();
        // Sets Up Fragment View Pager
        setupViewPager();
        // Listeners Setup
        listeners();
        // Prepare and load splash if needed
        loadSplash();
        // The notification URL is opened once only.
        LocalNotification.getInstance().setUrl(null);
        // Save FCM token
        FCMToken.saveFCMToken(this);

    }

    /**
     * Called each time the drawer opens. Once bannerView holds a banner no further request is
     * made, but until then every opening asks MobsportsAPIManager again for the user's country.
     */
    private void loadBanner() {
        if (bannerView.hasBanner()) {
            return;
        }

        String countryCode = LocationManager.getInstance(this).getCountryCode();

        MobsportsAPIManager.getInstance().getBanner(countryCode, (Banner banner) -> bannerView.setBanner(banner));
    }

    /**
     * Skips the splash when a notification brought a match id or URL; onCreate calls this before
     * clearing the URL, so this check still sees it.
     */
    private void loadSplash() {
        if (LocalNotification.getInstance().containsMatchId() || LocalNotification.getInstance().containsUrl()) {
            return;
        }

        String countryCode = LocationManager.getInstance(this).getCountryCode();

        // A null splash means there is nothing to show; otherwise SplashOfferActivity opens with
        // the splash as its extra.
        MobsportsAPIManager.getInstance().getSplash(countryCode, (Splash splash) -> {
            if (splash != null) {
                showActivityWithExtra(SplashOfferActivity.class, "splash", splash);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Branch init
        Branch.getInstance().initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
            }
        }, this.getIntent().getData(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Replacing the stored intent lets the next onStart pass the new intent's data to Branch
        // instead of the launch intent's.
        this.setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on each resume as well as on BillingEvent, so the button matches the current
        // unlock state when the screen returns.
        premiumBtn.setVisibility(UnlockTips.needsUnlock(this) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void setAdapters() {
        // League Adapter
        LeaguesAdapter leaguesAdapter = new LeaguesAdapter(PredictionAPIManager.getInstance().getCategories(), this);
        leaguesRecyclerView.setAdapter(leaguesAdapter);
    }

    private void setupViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The tips fragment is kept in predictionsFragment so that leaguePressed can forward a
        // league choice to it.
        adapter.addFragment(predictionsFragment = new PredictionsFragment(), "");
        adapter.addFragment(new OddsFragment(), "");
        adapter.addFragment(new NewsFragment(), "");
        adapter.addFragment(new AlertsFragment(), "");
        adapter.addFragment(new SettingsFragment(), "");
        // adapter
        customViewPager.setAdapter(adapter);
        // A limit of 4 with five pages keeps every fragment in memory, so switching tabs does not
        // recreate any of them.
        customViewPager.setOffscreenPageLimit(4);
        // change event
        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe builds selectedTab from the page position, the reverse of selectTab,
                // which maps a tab item to a page.
                selectedTab = new TabItem(position);
                handleNavBar();
                handleTabBar();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    // Listeners

    private void listeners() {
        // Tips Button
        tipsBtn.setOnClickListener(view -> {
            // Each tab button sets selectedTab, refreshes both bars, logs analytics (except
            // settings) and then moves the pager; onPageSelected may then refresh the bars again
            // for the same tab.
            selectedTab = new TabItem(TabItem.TIPS);
            handleNavBar();
            handleTabBar();
            // Firebase Analytics
            Analytics.userSelectedTips(MainActivity.this);
            selectTab(selectedTab);
        });
        // Odds Button
        oddsBtn.setOnClickListener(view -> {
            selectedTab = new TabItem(TabItem.ODDS);
            handleNavBar();
            handleTabBar();
            // Firebase Analytics
            Analytics.userSelectedHotOdds(MainActivity.this);
            selectTab(selectedTab);
        });
        // Alert Button
        alertBtn.setOnClickListener(view -> {
            selectedTab = new TabItem(TabItem.ALERTS);
            handleNavBar();
            handleTabBar();
            // Firebase Analytics
            Analytics.userSelectedAlerts(MainActivity.this);
            selectTab(selectedTab);
        });
        // News Button
        newsBtn.setOnClickListener(view -> {
            selectedTab = new TabItem(TabItem.NEWS);
            handleNavBar();
            handleTabBar();
            // Firebase Analytics
            Analytics.userSelectedNews(MainActivity.this);
            selectTab(selectedTab);
        });
        // Settings Button
        settingsBtn.setOnClickListener(view -> {
            selectedTab = new TabItem(TabItem.SETTINGS);
            handleNavBar();
            handleTabBar();
            selectTab(selectedTab);
        });
        // Left Button
        leftBtn.setOnClickListener(view -> {
            // The banner is requested when the drawer is opened rather than during onCreate.
            loadBanner();
            drawerLayout.openDrawer(GravityCompat.START);
            // Firebase Analytics
            Analytics.userSelectedLeftMenu(MainActivity.this);
        });
        // Right Button
        rightBtn.setOnClickListener(view -> {
            // The right button is visible only on the tips tab, per handleNavBar, and only there
            // does a tap open FiltersActivity.
            if (selectedTab.isEqual(TabItem.TIPS)) {
                showActivity(FiltersActivity.class);
            }
        });
        premiumBtn.setOnClickListener(view -> showActivity(UnlockPremiumActivity.class));
    }

    /**
     * Callers set selectedTab before calling, so the comparison usually finds it equal and only
     * the pager moves; otherwise the passed item becomes selectedTab first.
     */
    public void selectTab(TabItem item) {
        if (!item.isEqual(selectedTab.getItem())) {
            this.selectedTab = item;
        }
        customViewPager.setCurrentItem(item.getItem());
    }

    private void handleNavBar() {
        // Tips shows both top buttons; any other tab hides the left one while keeping its space
        // (INVISIBLE) and removes the right one from layout (GONE).
        if (selectedTab.isEqual(TabItem.TIPS)) {
            leftBtn.setVisibility(View.VISIBLE);
            rightBtn.setVisibility(View.VISIBLE);
            return;
        }

        leftBtn.setVisibility(View.INVISIBLE);
        rightBtn.setVisibility(View.GONE);
    }

    private void handleTabBar() {
        // With selectedTab item 2, for example, buttons.get(2), the news button, gets colorPrimary
        // and the other four get black.
        for (int i = 0; i < buttons.size(); i++) {
            ImageView btn = buttons.get(i);
            if (i == selectedTab.getItem()) {
                btn.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            } else {
                btn.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            }
        }
    }

    // Leagues Adapter Callback
    @Override
    public void leaguePressed(Integer leagueId) {
        // The drawer closes after the tips fragment is told which league was chosen; the current
        // pager tab is left as it is.
        predictionsFragment.selectedLeagueWithId(leagueId);
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBillingEvent(BillingEvent event) {
        // Main-thread delivery lets the visibility change directly whenever billing state changes.
        premiumBtn.setVisibility(UnlockTips.needsUnlock(this) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the shared LocationManager for this activity.
        LocationManager.getInstance(this).onRequesPermissionsResult(requestCode, permissions, grantResults);
    }
}
