/*
 * Lets the user choose a country and saves it through CountryStore. The first tap on the pick
 * button tries to suggest a country from the device location, but only if LocationManager reports
 * that permission was never asked. Later taps, or a null location code, open a list picker built
 * from LocationManager's available countries. Both paths set selectedLocale, show the flag and
 * name, and brighten the save button. Saving needs a selected locale; on first setup it then calls
 * syncData, and in update mode it just closes the screen.
 */
package betting.tips.probet.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import betting.tips.probet.R;
import betting.tips.probet.utilities.CountryStore;
import betting.tips.probet.utilities.LocationManager;
import betting.tips.probet.utilities.Picker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jwang123.flagkit.FlagKit;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Screen where the user can choose his country
 * Retrieves the user location in case location services are on
 * and suggests the country accordingly
 */
public class PickCountryActivity extends BaseActivity {

    @BindView(R.id.saveBtn)
    TextView saveBtn;

    @BindView(R.id.pickCountryBtn)
    LinearLayout pickCountryBtn;

    @BindView(R.id.flagImgView)
    ImageView flagImgView;

    @BindView(R.id.countryTxt)
    TextView countryTxt;

    private LocationManager manager;

    /**
     * Null until the user picks a country or the location resolves to one. It controls both the
     * save button's alpha and the check in the save handler.
     */
    private Locale selectedLocale;

    /**
     * Used to change the country in an already existing install
     * Otherwise the "back" button is disabled and the user
     * needs to pick a country in order to continue
     */
    private boolean updateCountry = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_country);
        ButterKnife.bind(this);

        // In update mode the stored country is only displayed; selectedLocale stays null, so
        // saving needs a new pick.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("updateCountry")) {
            updateCountry = getIntent().getExtras().getBoolean("updateCountry");
            showSelectedCountry(CountryStore.getInstance().getCountry(this), CountryStore.getInstance().getCode(this));
        }

        // Runs while selectedLocale is still null, so the save button always starts dimmed at 0.2
        // alpha.
        handleSaveButtonAppearance();

        // Must be assigned before the click listeners below can run, because both handlers use it.
        manager = LocationManager.getInstance(this);

        saveBtn.setOnClickListener(v -> {
            if (selectedLocale != null) {
                // The updateCountry flag is passed on so CountryStore can tell first setup from a
                // later change.
                CountryStore.getInstance().setCountry(this, selectedLocale, updateCountry);
                if (!updateCountry) {
                    syncData();
                } else {
                    finish();
                }
            } else {
                Toast.makeText(this, "In order to proceed, please pick a country", Toast.LENGTH_SHORT).show();
            }
        });

        pickCountryBtn.setOnClickListener(v -> {
            // Only the first request goes through location lookup; once permission has been asked,
            // taps go straight to the manual list.
            if (!manager.askedForPermission()) {
                fetchUserLocation();
            } else {
                showCountriesPicker();
            }
        });
    }

    private void fetchUserLocation() {
        manager.getLocationServices(true, code -> {
            // A null code means no location-based country, so the user falls back to choosing from
            // the list.
            if (code == null) {
                showCountriesPicker();
            } else {
                selectedLocale = manager.getCurrentLocale(code);
                // If the code maps to no locale, nothing changes on screen and the save button
                // stays dimmed.
                if (selectedLocale != null) {
                    showSelectedCountry(selectedLocale.getDisplayCountry(), code);
                    handleSaveButtonAppearance();
                }
            }
        });
    }

    private void showSelectedCountry(String displayCountry, String country) {
        // Both values are required. The flag is looked up by the lower-cased code, for example
        // "DE" becomes "de". If FlagKit throws, the old flag stays but the name is still updated.
        if (displayCountry != null && country != null) {
            try {
                flagImgView.setImageDrawable(FlagKit.drawableWithFlag(this, country.toLowerCase(Locale.ROOT)));
                flagImgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } catch (Exception e) {
                e.printStackTrace();
            }
            countryTxt.setText(displayCountry);
        }
    }

    private void showCountriesPicker() {
        ArrayList<CharSequence> countryList = new ArrayList<>();
        ArrayList<Locale> locales = manager.getAvailableCountries();
        for(Locale l : locales) {
            countryList.add(l.getDisplayCountry());
        }

        // The array keeps the same order as locales, so a picked index i maps straight back to
        // locales.get(i).
        CharSequence[] cs = countryList.toArray(new CharSequence[countryList.size()]);

        Picker.showAlert(this, getResources().getString(R.string.select_country), cs, i -> {
            //-1 corresponds to click on the negative button of the alert
            if (i < 0 || i >= cs.length) {
                return;
            }
            selectedLocale = locales.get(i);
            showSelectedCountry(locales.get(i).getDisplayCountry(), locales.get(i).getCountry());
            handleSaveButtonAppearance();
        });
    }

    private void handleSaveButtonAppearance() {
        // 0.2 alpha signals that saving is not possible yet; the button stays clickable and shows
        // a toast instead.
        saveBtn.setAlpha(selectedLocale == null ? 0.2f : 1.0f);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationManager.getInstance(this).onRequesPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // On first setup, back presses are ignored so the user cannot leave without picking a
        // country.
        if (updateCountry) {
            super.onBackPressed();
        }
    }
}
