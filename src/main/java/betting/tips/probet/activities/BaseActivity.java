/*
 * Base activity shared by the app's screens. It applies the saved locale when a context is
 * attached and creates the progress dialog pd in onCreate. It also offers helpers for fragments,
 * starting activities with a single extra, hiding the keyboard and checking connectivity. syncData
 * runs the startup chain: an optional country update, anonymous Firebase sign-in, a category
 * fetch, then a video fetch. After that, remote config is fetched and MainActivity replaces the
 * task's activities, and a performance trace spans the category and video fetches.
 */
package betting.tips.probet.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import betting.tips.probet.R;
import betting.tips.probet.firebase.auth.FireAuth;
import betting.tips.probet.firebase.config.FireConfig;
import betting.tips.probet.models.user.CurrentUser;
import betting.tips.probet.network.auth.AuthAPIManager;
import betting.tips.probet.network.predictions.PredictionAPIManager;
import betting.tips.probet.network.videos.VideosAPIManager;
import betting.tips.probet.utilities.AppLocale;
import betting.tips.probet.utilities.CountryStore;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {

    /**
     * Null until onCreate runs, so subclasses must call super.onCreate before using it.
     */
    public ProgressDialog pd;
    private Trace myTrace = FirebasePerformance.getInstance().newTrace("fetch_predictions");

    public void showFragment(Fragment fragment, @IdRes int id) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace drops whatever fragment is in the container and tags the new one with its class
        // name.
        transaction.replace(id, fragment, fragment.getClass().getName());
        transaction.commit();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Passing a null activity applies the locale without a restart; this runs before any
        // resources are read, which applyOverrideConfiguration requires.
        switchLocal(this, AppLocale.getInstance().getLocale(newBase), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        pd = createProgressDialog(this);
    }

    public void showProgress() {
        try {
            pd.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgress() {
        try {
            pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context, R.style.progress_bar_style);
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * Only Parcelable, Boolean and String values are stored; other types start the activity with
     * an empty bundle, and null adds no extras.
     */
    public void showActivityWithExtra(Class c, String key, Object object) {
        Intent i = new Intent(BaseActivity.this, c);

        if(object != null) {
            Bundle bundle = new Bundle();
            if(object instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) object);
            } else if (object instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) object);
            } else if (object instanceof String) {
                bundle.putString(key, (String) object);
            }
            i.putExtras(bundle);
        }

        startActivity(i);
    }

    public void showActivity(Class c) {
        Intent i = new Intent(BaseActivity.this, c);

        startActivity(i);
    }

    public void showActivityAsRoot(Class c) {
        try {
            // Finishes this activity and those below it in the task with the same affinity before
            // starting c; exceptions are only printed.
            finishAffinity();
            Intent i = new Intent(BaseActivity.this, c);
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(BaseActivity.this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // False when there is no active network or it is not yet connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void switchLocal(ContextThemeWrapper context, String locale, Activity activity) {
        // An empty locale string leaves everything unchanged.
        if(!locale.equalsIgnoreCase("")) {
            Locale langLocale = new Locale(locale);
            Locale.setDefault(langLocale);
            Configuration langConfig = new Configuration();
            langConfig.locale = langLocale;

            context.applyOverrideConfiguration(langConfig);

            // When an activity is given, it is finished and restarted with its own intent so its
            // views reload in the new language.
            if (activity != null) {
                activity.finish();

                activity.startActivity(activity.getIntent());
            }
        }
    }

    public void syncData() {
        showProgress();

        // The country is pushed only for a logged-in user with no server country and a stored
        // code; either way fetchInitialData follows.
        if(CurrentUser.getInstance().isLoggedIn() && CurrentUser.getInstance().getUser(this).getCountry() == null && CountryStore.getInstance().getCode(this) != null) {
            AuthAPIManager.getInstance().changeUserCountry(this, CountryStore.getInstance().getCode(this), (user, error) -> fetchInitialData());
        } else {
            fetchInitialData();
        }
    }

    private void fetchInitialData() {
        // The sign-in result is not checked; the chain continues whenever the callback runs.
        FireAuth.getInstance().signInAnonymously(result -> {
            // The trace starts after sign-in answers, so it measures only the category and video
            // fetches.
            myTrace.start();
            PredictionAPIManager.getInstance().getCategories(this, categories -> {

                fetchVideos();
            });
        });
    }

    private void fetchVideos() {
        VideosAPIManager.getInstance().getVideos(videos -> {
            myTrace.stop();

            FireConfig.getInstance().fetchConfig();

            hideProgress();

            // showActivityAsRoot also calls finishAffinity, so the activities of this task
            // affinity are cleared before MainActivity opens.
            finish();
            showActivityAsRoot(MainActivity.class);
        });
    }
}
