package betting.tips.probet.utilities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import betting.tips.probet.network.mobsports.MobsportsAPIManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Resolves the user's country from the device location and lists the countries to pick from.
 */
public class LocationManager {

    private static final int LOCATION_REQUEST_CODE = 1001;

    private static LocationManager _instance;
    private Activity activity;
    private ArrayList<Locale> availableCountries = new ArrayList<>();
    private String countryCode;
    private boolean askedForPermission = false;
    private LocationCallback pendingCallback;

    /**
     * The single instance works with the activity passed last, which must forward its permission
     * results to onRequesPermissionsResult.
     */
    public static LocationManager getInstance(Activity activity) {
        if (_instance == null) {
            synchronized (LocationManager.class) {
                if (_instance == null) {
                    _instance = new LocationManager();
                }
            }
        }
        _instance.activity = activity;
        return _instance;
    }

    /**
     * One locale per ISO country, sorted by display name.
     */
    public void fetchAllAvailableCountries() {
        ArrayList<Locale> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            countries.add(new Locale("", code));
        }
        Collections.sort(countries, (l1, l2) -> l1.getDisplayCountry().compareTo(l2.getDisplayCountry()));
        availableCountries = countries;
    }

    public ArrayList<Locale> getAvailableCountries() {
        if (availableCountries.isEmpty()) {
            fetchAllAvailableCountries();
        }
        return availableCountries;
    }

    /**
     * Without the location permission, ask requests it and the callback waits for the result;
     * otherwise the callback gets null. The callback gets the lower-case country code of the last
     * known location, or null when it can't be resolved. Every outcome also refreshes the legal
     * details of getCountryCode(). callback may be null.
     */
    public void getLocationServices(boolean ask, LocationCallback callback) {
        if (ask) {
            askedForPermission = true;
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            resolved(resolveCountryCode(), callback);
        } else if (ask) {
            pendingCallback = callback;
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQUEST_CODE);
        } else {
            resolved(null, callback);
        }
    }

    public boolean askedForPermission() {
        return askedForPermission;
    }

    public void onRequesPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != LOCATION_REQUEST_CODE) {
            return;
        }

        LocationCallback callback = pendingCallback;
        pendingCallback = null;
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        resolved(granted ? resolveCountryCode() : null, callback);
    }

    /**
     * Returns null when no available country has this code.
     */
    public Locale getCurrentLocale(String code) {
        for (Locale locale : getAvailableCountries()) {
            if (locale.getCountry().equalsIgnoreCase(code)) {
                return locale;
            }
        }
        return null;
    }

    /**
     * The stored country wins over the one resolved from location.
     */
    public String getCountryCode() {
        String code = CountryStore.getInstance().getCode(activity);
        return code != null ? code : countryCode;
    }

    private void resolved(String code, LocationCallback callback) {
        if (code != null) {
            countryCode = code;
        }

        MobsportsAPIManager.getInstance().getCountryLegalDetails(getCountryCode(), null);

        if (callback != null) {
            callback.fetchedCountryCode(code);
        }
    }

    private String resolveCountryCode() {
        android.location.LocationManager manager = (android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location location = null;
            for (String provider : manager.getProviders(true)) {
                location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    break;
                }
            }
            if (location == null) {
                return null;
            }

            List<Address> addresses = new Geocoder(activity, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty() || addresses.get(0).getCountryCode() == null) {
                return null;
            }
            return addresses.get(0).getCountryCode().toLowerCase(Locale.ROOT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public interface LocationCallback {
        void fetchedCountryCode(String countryCode);
    }
}
