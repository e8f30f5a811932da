/*
 * Builds the list of settings rows, shows it in a RecyclerView and handles taps that the adapter
 * reports back through its callback interface. The list is rebuilt when the view is created and on
 * each resume, so the first row follows the current login state: a sign-in row when logged out, a
 * profile row when logged in. Taps are dispatched by item kind to a share sheet, the store
 * listing, a feedback e-mail chooser, a language picker, the country picker or a browser page.
 * Auth and preferences callbacks open activities through the host MainActivity, which is cached in
 * onViewCreated and null-checked before most uses.
 */
package betting.tips.probet.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.activities.AuthActivity;
import betting.tips.probet.activities.MainActivity;
import betting.tips.probet.activities.PickCountryActivity;
import betting.tips.probet.activities.PreferencesActivity;
import betting.tips.probet.adapters.SettingsAdapter;
import betting.tips.probet.enums.SettingsItem;
import betting.tips.probet.firebase.analytics.Analytics;
import betting.tips.probet.models.user.CurrentUser;
import betting.tips.probet.utilities.AppLocale;
import betting.tips.probet.utilities.Picker;
import betting.tips.probet.utilities.Util;

import butterknife.BindView;

import java.util.ArrayList;

public class SettingsFragment extends BaseFragment implements SettingsAdapter.SettingsAdapterCallback {

    @BindView(R.id.settingsRecyclerView)
    RecyclerView settingsRecyclerView;

    private SettingsAdapter settingsAdapter;
    /**
     * The same list object is handed to the adapter and later refilled in place by getSettings.
     */
    private ArrayList<SettingsItem> settings = new ArrayList<>();
    private MainActivity activity;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here.
        activity = (MainActivity) getActivity();
        Analytics.userSelectedSettings(activity);

        // The list must be filled before the adapter is built from it.
        getSettings();
        settingsAdapter = new SettingsAdapter(settings, this);
        settingsRecyclerView.setAdapter(settingsAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding here makes a login change made on another screen show on return; the adapter
        // is null until onViewCreated has run.
        getSettings();
        if (settingsAdapter != null) settingsAdapter.updateItems(settings);
    }

    private void getSettings() {
        // Clearing first keeps repeated calls from stacking duplicates, so the result is always
        // nine rows: the auth or profile row, then eight fixed ones.
        settings.clear();
        if (!CurrentUser.getInstance().isLoggedIn()) settings.add(new SettingsItem(SettingsItem.AUTH));
        else settings.add(new SettingsItem(SettingsItem.PROFILE));
        settings.add(new SettingsItem(SettingsItem.SHARE_APP));
        settings.add(new SettingsItem(SettingsItem.RATE_US));
        settings.add(new SettingsItem(SettingsItem.LEAVE_FEEDBACK));
        settings.add(new SettingsItem(SettingsItem.TRANSLATIONS));
        settings.add(new SettingsItem(SettingsItem.COUNTRY));
        settings.add(new SettingsItem(SettingsItem.PRIVACY));
        settings.add(new SettingsItem(SettingsItem.TERMS));
        settings.add(new SettingsItem(SettingsItem.DISCLAIMER));
    }

    @Override
    public void settingPressed(SettingsItem item) {
        // Checks run in order and the first match wins; any other item opens its url if it has
        // one, and otherwise the tap does nothing.
        if (item.isEqual(SettingsItem.SHARE_APP)) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Download ProBet and enjoy hundreds of football tips each day for FREE! \n\nhttps://tips-app.example");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
            if (activity != null) Analytics.userPressedExternalShare(activity);
        } else if (item.isEqual(SettingsItem.RATE_US)) {
            try {
                // The market scheme is tried first; if no app handles it,
                // ActivityNotFoundException falls through to the store web page, and analytics is
                // recorded only when the first attempt succeeds.
                Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it in a separate task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                startActivity(goToMarket);
                if (activity != null) Analytics.userRatedApp(activity);
            } catch (ActivityNotFoundException e) {
                if (activity != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" +
                                    activity.getPackageName())));
                }
            }
        } else if (item.isEqual(SettingsItem.LEAVE_FEEDBACK)) {
            Intent email = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type narrows the chooser to mail apps; if none exists, the
            // failure is only printed.
            email.setType("message/rfc822");
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@tips-app.example"});
            email.putExtra(Intent.EXTRA_SUBJECT, "ProBet - Customer Feedback");
            try {
                startActivity(Intent.createChooser(email, "Send mail..."));
                if (activity != null) Analytics.userLeaveFeedback(activity);
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
        } else if (item.isEqual(SettingsItem.TWITTER)) {
            if (activity != null) Util.openUrlInBrowser(activity, "https://twitter.com/example_account");
        } else if (item.isEqual(SettingsItem.TRANSLATIONS)) {
            // The picker returns the index of the chosen entry in item.items(), and that index is
            // used on this array, so both must list languages in the same order and have the same
            // length.
            String[] languageCodes = AppLocale.codes();
            Picker.showAlert(getActivity(), getResources().getString(item.title()), item.items(), i -> {
                try {
                    if (activity != null) {
                        Analytics.changedLanguage(activity, languageCodes[i]);
                        AppLocale.getInstance().setLocale(activity, languageCodes[i]);
                        // Finishing and restarting with the activity's own intent recreates the
                        // screen so the new locale takes effect.
                        activity.finish();
                        activity.startActivity(activity.getIntent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } else if (item.isEqual(SettingsItem.COUNTRY)) {
            // The updateCountry extra is set to true.
            if (activity != null) activity.showActivityWithExtra(PickCountryActivity.class, "updateCountry", true);
        } else if (item.url() != null) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(item.url()));
            startActivity(browserIntent);
        }
    }

    @Override
    public void authPressed(boolean signInMode) {
        // Without a host activity, no screen can be opened.
        if (activity == null) return;
        // Passed on unchanged as the signInMode extra.
        activity.showActivityWithExtra(AuthActivity.class, "signInMode", signInMode);
    }

    @Override
    public void preferencesPressed() {
        if (activity == null) return;
        activity.showActivity(PreferencesActivity.class);
    }
}
