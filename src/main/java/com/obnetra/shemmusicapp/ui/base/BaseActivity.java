/*
 * Base for the app's screens: it fixes the order of creation steps, wraps fragment transactions,
 * logs analytics events and gates navigation behind an interstitial ad. Subclasses supply
 * setContent, initializeComponents and setListeners, which onCreate calls in that order before
 * starting an ad load. The ad lives in the static UtilityClass.mInterstitialAd, which every
 * activity shares. LoadBaseGoogleIntAdNewSDK fills it when it is empty, and ShowGoogleIntAdNewSDK
 * counts navigation requests and shows it on every Nth one. The ad is cleared once shown, so
 * onResume reloads it, and navigation itself always ends in LoadNewPage, chosen by a mode string.
 */
package com.obnetra.shemmusicapp.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.app.ObnetraPreferences;
import com.obnetra.shemmusicapp.network.AsyncTaskToLoadSong;
import com.obnetra.shemmusicapp.utils.Constants;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseActivity extends AppCompatActivity{


    /**
     * Layout, view lookup and listener hooks; onCreate calls them in this order, so listeners can
     * rely on components already being initialized.
     */
    protected abstract void setContent();
    protected abstract void initializeComponents();
    protected abstract void setListeners();

    private ProgressDialog progressDialog;
    /**
     * Transaction types accepted by fragmentTransaction; ADD_FRAGMENT_LANGUAGE performs the same
     * add-and-back-stack steps as ADD_FRAGMENT.
     */
    public static final int ADD_FRAGMENT=0;
    public static final int REPLACE_FRAGMENT=1;
    public static final int ADD_FRAGMENT_LANGUAGE=2;
    private FirebaseAnalytics mFirebaseAnalytics;
    protected ObnetraPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Assigned before the subclass hooks run so they can already read preferences.
        preferences = ObnetraPreferences.getInstance();
        setContent();
        initializeComponents();
        setListeners();

        // Starts loading the shared interstitial if none is cached, so one may be ready by the
        // first navigation.
        LoadBaseGoogleIntAdNewSDK(BaseActivity.this);
    }


    /**
     * Runtime permission requests exist only from API 23 (M); on older versions this does nothing,
     * because permissions are granted at install.
     */
    public void requestPermissionsSafely(String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode);
        }
    }

    /**
     * Below API 23 permissions are granted at install, so any permission is reported as held.
     */
    public boolean hasPermission(String permission)
    {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            return true;
        }
        else
        {
            return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    protected void onResume() {

        // Resuming activity from background

        if(UtilityClass.mInterstitialAd == null) {
            // The shown ad is cleared after display, so returning to any screen starts a fresh
            // load.
            LoadBaseGoogleIntAdNewSDK(BaseActivity.this);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }



    public void showShortToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showLongToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Both the add and replace types push the transaction onto the back stack under fragmentTag,
     * so Back undoes it; an unknown transactionType commits an empty transaction.
     */
    public void fragmentTransaction(int containerId, int transactionType, Fragment fragment, boolean hasBackStack, String fragmentTag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (transactionType) {
            case REPLACE_FRAGMENT:
                fragmentTransaction.replace(containerId, fragment, fragmentTag);
                fragmentTransaction.addToBackStack(fragmentTag);
                break;
            case ADD_FRAGMENT:
                fragmentTransaction.add(containerId, fragment, fragmentTag);
                fragmentTransaction.addToBackStack(fragmentTag);
                break;
                case ADD_FRAGMENT_LANGUAGE:
                fragmentTransaction.add(containerId, fragment, fragmentTag);
                fragmentTransaction.addToBackStack(fragmentTag);
                break;
        }

        fragmentTransaction.commit();
    }

    /**
     * Adds the first fragment without a back-stack entry, so Back from it leaves the activity
     * instead of showing an empty container.
     */
    public void firstFragmentTransaction(int containerId, Fragment fragment, String fragmentTag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(containerId, fragment, fragmentTag);
        fragmentTransaction.commit();
    }

    /**
     * Forwards a named event and its parameters to Firebase Analytics.
     */
    public void TrackEvent(Bundle params, String Event_Name) {
        mFirebaseAnalytics.logEvent(Event_Name, params);
    }


    /**
     * Loads an interstitial into the shared slot only when the slot is empty. The ad unit id comes
     * from the devotional resource when language_For_Ads contains Constants.TAG_Devotion,
     * otherwise from the default one. Loading is asynchronous, so the slot stays null until
     * onAdLoaded runs. A failed load, or an exception while starting one, leaves the slot null,
     * and the next onResume tries again.
     */
    void LoadBaseGoogleIntAdNewSDK(final Activity context) {
        try
        {
            if(UtilityClass.mInterstitialAd == null)
            {

                String googleAppId="";
                if(UtilityClass.language_For_Ads.contains(Constants.TAG_Devotion)) {
                    googleAppId=getResources().getString(R.string.inter_ad_devotional);
                }
                else {
                    googleAppId=getResources().getString(R.string.inter_ad);
                }

                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(context,googleAppId, adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                // The mInterstitialAd reference will be null until
                                // an ad is loaded.
                                UtilityClass.mInterstitialAd=interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Handle the error
                                UtilityClass.mInterstitialAd=null;
                            }
                        });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Per-activity counters, one for radio navigation and one for everything else, so each follows
     * its own click limit.
     */
    int currentAdClick = 0, radioAdClick = 0;
    public void ShowGoogleIntAdNewSDK(final Intent intent, final Fragment fragment, final String tag, final Context context, final String mode, int prev_fragment) {
        boolean play_add = false;
         // Limits arrive as strings: a non-numeric value makes parseInt throw, and a limit of zero
         // makes the modulo below throw ArithmeticException.
         int int_ad_click=Integer.parseInt(UtilityClass.adClickLimit);
        int radio_ad_click=Integer.parseInt(UtilityClass.radioAdClickLimit);


        if (mode.equals("radio") || mode.equals("radiofragment")) {
            // The ad is due when the count is a multiple of the limit, checked before
            // incrementing: with a limit of 3, counts 0, 3 and 6 qualify, that is the 1st, 4th and
            // 7th requests.
            if (radioAdClick % (radio_ad_click) == 0) {
                play_add = true;
            }
            radioAdClick++;
        } else {
            if (currentAdClick % (int_ad_click) == 0) {
                play_add = true;
            }
            currentAdClick++;
        }

        // When no ad is due, or none has loaded yet, navigation runs at once without waiting.
        if (play_add) {

            if (UtilityClass.mInterstitialAd != null ) {

                // Navigation moves into the ad callbacks, so the page opens only after the ad is
                // dismissed or fails to show.
                UtilityClass.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                     LoadNewPage(intent, fragment, tag, context, mode, prev_fragment);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        LoadNewPage(intent, fragment, tag, context, mode, prev_fragment);
                    }

                    // Emptying the shared slot also lets LoadBaseGoogleIntAdNewSDK load a
                    // replacement on the next onResume.
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        UtilityClass.mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
                // show needs an Activity, so context must be one here; any other Context fails the
                // cast.
                UtilityClass.mInterstitialAd.show((Activity) context);
            }
            else {
                LoadNewPage(intent, fragment, tag, context, mode, prev_fragment);
            }

        }
        else
        {
             LoadNewPage(intent, fragment, tag, context, mode, prev_fragment);
        }

    }

    /**
     * Picks the action from mode: radiofragment and fragmentReplaceTransaction replace the frame
     * content, fragmentTransaction uses prev_fragment as the transaction type, and
     * fragmentTalkShowTransaction adds. Radio starts AsyncTaskToLoadSong, exit shows the goodbye
     * dialog, and any other mode starts the given intent, so intent must be non-null then.
     */
    void LoadNewPage(Intent intent, Fragment fragment, String tag, Context context, final String mode, int prev_fragment) {
        if (mode.equals("radiofragment")) {
            fragmentTransaction(R.id.frame, BaseActivity.REPLACE_FRAGMENT, fragment, false, tag);
        } else if (mode.equals("fragmentTransaction")) {
            // prev_fragment must be ADD_FRAGMENT, REPLACE_FRAGMENT or ADD_FRAGMENT_LANGUAGE; any
            // other value commits an empty transaction.
            fragmentTransaction(R.id.frame, prev_fragment, fragment, false, tag);
        } else if (mode.equals("fragmentReplaceTransaction")) {
            fragmentTransaction(R.id.frame, BaseActivity.REPLACE_FRAGMENT, fragment, false, tag);
        }
        else if (mode.equals("fragmentTalkShowTransaction")) {
            fragmentTransaction(R.id.frame, ADD_FRAGMENT, fragment, false, tag);
        }

        else if (mode.equals("radio")) {
            new AsyncTaskToLoadSong(context, null).execute(0);
        } else if (mode.equals("exit")) {
            LoadThankMessage();
        } else {
            startActivity(intent);
        }
    }

    /**
     * Shows a thank-you dialog, then after 2000 ms dismisses it, sends the user to the home
     * screen, finishes this activity and ends the process.
     */
    void  LoadThankMessage(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage("Thank you for using the " + getResources().getString(R.string.app_name) + " app.");
        builder.setCancelable(true);

        final AlertDialog closedialog = builder.create();

        closedialog.show();
        final Timer timer = new Timer();
        // Timer runs the task once on its own background thread; cancelling the timer inside the
        // task lets that thread end.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                closedialog.dismiss();
                timer.cancel(); //stop this timer


                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                // System.exit ends the whole process, so no other activity of the app survives
                // this path.
                System.exit(0);
            }
        }, 2000); // the timer will count 2 seconds
    }

}
