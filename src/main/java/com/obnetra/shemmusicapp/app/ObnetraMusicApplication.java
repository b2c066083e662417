/*
 * Sets up process-wide services when the app process starts and exposes them through static
 * accessors. onCreate stores the application and its context, builds the database helper, starts
 * the ads, app-open and Facebook SDKs, creates the shared preferences wrapper, builds the Google
 * sign-in client, then loads remote config defaults before fetching fresh values. Every static
 * getter here depends on onCreate having run first, and the checked getters throw rather than hand
 * back null.
 */
package com.obnetra.shemmusicapp.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.database.DatabaseHelper;
import com.obnetra.shemmusicapp.utils.AppOpenManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObnetraMusicApplication extends MultiDexApplication {

    private static ObnetraMusicApplication instance;

    private static Context appContext;

    private static AppOpenManager appOpenManager;


    /**
     * Unlike the checked getters below, this returns null if read before onCreate has assigned the
     * field.
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Throws instead of returning null so that a call made before onCreate fails at once rather
     * than later with a null pointer.
     */
    public static ObnetraMusicApplication getInstance() {

        if (instance == null)
            throw new RuntimeException("ObnetraMusicApplication not instantiated.");

        return instance;
    }

    /**
     * Public and static, so any class can read or replace it directly without going through the
     * checked getter.
     */
    public static GoogleApiClient googleSignInClient;

    public static GoogleApiClient getGoogleSignInClient() {

        if(googleSignInClient == null)
            throw new RuntimeException("Google Api Client not instantiated.");

        return googleSignInClient;
    }

    public static DatabaseHelper db;

    public static DatabaseHelper getDataBaseInstance() {

        if(db == null)
            throw new RuntimeException("Data Base not instantiated.");

        return db;
    }



    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Assigned before the preferences wrapper is built below, which receives this field as its
        // context.
        ObnetraMusicApplication.instance = this;
        appContext = getApplicationContext();
        db = new DatabaseHelper(appContext);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Held in a static field so the manager lives as long as the process.
        appOpenManager = new AppOpenManager(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        // The constructor registers itself as the static ObnetraPreferences instance, so this
        // must run before any ObnetraPreferences.getInstance() call.
        new ObnetraPreferences(instance);
        initGoogleClient();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Defaults answer every read until fetched values are activated: an empty language feature
        // and a limit of 3 for both ad click limits.
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        Map<String, Object> firebaseDefaultMap = new HashMap<>();
        firebaseDefaultMap.put("feature_language", "");
        firebaseDefaultMap.put("adClickLimit", 3);
        firebaseDefaultMap.put("radioAdClickLimit", 3);
        mFirebaseRemoteConfig.setDefaultsAsync(firebaseDefaultMap);

        // The argument is the cache expiration in seconds, so a fetch within a minute of the last
        // successful one is served from cache.
        mFirebaseRemoteConfig.fetch(60)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // After config data is successfully fetched, it must be activated before newly fetched
                            // values are returned.
                            mFirebaseRemoteConfig.activate();
                        }
                    }
                });
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Pinning fontScale to 1 before passing the configuration on means a change of the system
        // font size reaches the app with the scale reset to 1.
        newConfig.fontScale = 1f;
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Requests an ID token for the web client id from resources, two extra scopes and the email;
     * the client is stored statically and not connected here.
     */
    private void initGoogleClient(){

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getResources().getString(R.string.web_client_id))
                .requestScopes(new Scope("https://www.googleapis.com/auth/plus.login"))
                .requestScopes(new Scope("https://www.googleapis.com/auth/plus.me"))
                .requestEmail()
                .build();

        googleSignInClient = new GoogleApiClient.Builder(getApplicationContext())
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /**
     * Gives true only if a running process named like the package has foreground importance; a
     * null process list from the system gives false.
     */
    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = this.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

}
