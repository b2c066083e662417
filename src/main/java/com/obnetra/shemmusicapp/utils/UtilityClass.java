package com.obnetra.shemmusicapp.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.signature.ObjectKey;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.app.ObnetraPreferences;

import java.util.List;
import java.util.Locale;

/**
 * Static helpers shared by all screens, and the process-wide state they share: the current
 * language, the ad language, the ad click limits and the cached interstitial.
 */
public class UtilityClass {

    private static final String MARKET_URL = "market://details?id=";
    private static final String STORE_WEB_URL = "https://play.google.com/store/apps/details?id=";

    /** The loaded interstitial, null until one is loaded and again after it is shown. */
    public static InterstitialAd mInterstitialAd;
    /** Lower-case language SKU sent with the home requests. The splash screen sets it to "hindi". */
    public static String language = "hindi";
    /** Lower-case SKU of the last language picked on Home; it chooses the devotional ad units. */
    public static String language_For_Ads = "";
    /** Ad pacing from Remote Config: positive integer strings, the same default as its defaults. */
    public static String adClickLimit = "3";
    public static String radioAdClickLimit = "3";
    public static String firebase_top_language = "hindi";
    public static String firebase_inner_language = "hindi";

    public static boolean isConnectedToNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * The context may be null when a response arrives after the fragment left its activity; the
     * toast is then dropped.
     */
    public static void showToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    public static void showShortToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Matches className against the services this app has running.
     */
    public static boolean isServiceRunning(String className, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True unless a foreground process runs this package.
     */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && process.processName.equals(context.getPackageName())) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void shareApplication(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_app_message, context.getString(R.string.app_name), STORE_WEB_URL + context.getPackageName()));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_app_title)));
    }

    public static void rateThisApp(Context context) {
        openStorePage(context);
    }

    public static void updateThisApp(Activity activity) {
        openStorePage(activity);
    }

    /**
     * Opens this package's store page in the store app, or in the browser when no store app is
     * installed.
     */
    private static void openStorePage(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB_URL + context.getPackageName())));
        }
    }

    /**
     * The whole message becomes one link to the store page; the caller sets LinkMovementMethod.
     */
    public static SpannableString getClickableStringToUpDateApp(final Context context, String message) {
        SpannableString text = new SpannableString(message == null ? "" : message);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openStorePage(context);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * Facebook log-out, used when a Facebook (login type 8) session ends.
     */
    public static void disconnectFromFacebook() {
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }
    }

    /**
     * "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String getDuration(long milliseconds) {
        long hours = milliseconds / 3600000;
        long minutes = (milliseconds % 3600000) / 60000;
        long seconds = (milliseconds % 60000) / 1000;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Converts a seek bar progress on the 0–100 scale to a position in ms.
     */
    public static int progressToTimer(int progress, int totalDuration) {
        return (int) ((long) progress * totalDuration / 100);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Glide cache key: the image version from ObnetraPreferences, which changes once per clock
     * hour, so cached images are fetched again after that.
     */
    public static String GetCacheSignatureVersion() {
        return String.valueOf(ObnetraPreferences.getInstance().GetImageVersion());
    }

    public static void setImageWithRoundedCornerGlide(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .transform(new RoundedCorners(context.getResources().getDimensionPixelSize(R.dimen.image_corner_radius)))
                .placeholder(R.drawable.default_img)
                .error(R.drawable.default_img)
                .signature(new ObjectKey(GetCacheSignatureVersion()))
                .into(imageView);
    }

    public static void setHorizontalListRecyclerView(Context context, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    public static void setVerticalListRecyclerView(Context context, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    public static void setVerticalListRecyclerViewWithDivider(Context context, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        setVerticalListRecyclerView(context, recyclerView, adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }
}
