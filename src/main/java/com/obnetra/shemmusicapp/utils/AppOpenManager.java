/*
 * Registers itself for activity lifecycle callbacks and starts a load as soon as it is built. A
 * count of activities that have started but not yet stopped marks the moment it goes from 0 to 1,
 * and showAdIfAvailable runs then. A held ad is used once, and a new load starts straight away.
 * isLoadingAd and appOpenAd gate fetchAd, so at most one ad is loading or waiting at a time.
 */
package com.obnetra.shemmusicapp.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.obnetra.shemmusicapp.R;

/**
 * Shows an app-open ad when the app comes to the foreground (its first activity starts) and loads the next one ahead
 * of time. Without a loaded ad, nothing is shown and a load is started.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    private final Application application;
    private AppOpenAd appOpenAd;
    private boolean isLoadingAd;
    /**
     * 0 means no activity is started. Moving between activities starts the new one before the old
     * one stops, so the count stays above 0 and no ad shows.
     */
    private int startedActivities;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void fetchAd() {
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(application, application.getString(R.string.app_open_ad), new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        isLoadingAd = false;
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Only the flag is reset; the next foreground entry calls fetchAd again.
                        isLoadingAd = false;
                    }
                });
    }

    private void showAdIfAvailable(Activity activity) {
        if (appOpenAd != null) {
            AppOpenAd ad = appOpenAd;
            // Cleared before show so the same ad is never shown twice; fetchAd then finds no ad
            // held and loads the next one.
            appOpenAd = null;
            ad.show(activity);
        }
        fetchAd();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment tests the old value: the start that takes it from 0 to 1 shows an ad,
        // and one from 1 to 2 does not.
        if (startedActivities++ == 0) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
