/*
 * Shows the splash layout, stores device identifiers and logs an analytics event, then decides
 * whether to ask the server about a newer app version before moving to MainActivity.
 * initializeComponents drives the flow: it fills the IMEI and network IP preferences only when
 * they are empty, then either waits four seconds or calls the version endpoint, at most once every
 * 24 hours. The version reply chooses between an update dialog and the delayed jump to
 * MainActivity. startHandler holds that pending jump so onDestroy can drop it.
 */
package com.obnetra.shemmusicapp.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.obnetra.shemmusicapp.BuildConfig;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.app.ObnetraPreferences;
import com.obnetra.shemmusicapp.data.model.api.getapiversionmeta.GetApiVersionMetaRequestParser;
import com.obnetra.shemmusicapp.data.model.api.getapiversionmeta.GetApiVersionMetaResponseParser;
import com.obnetra.shemmusicapp.network.APIClient;
import com.obnetra.shemmusicapp.network.APIInterface;
import com.obnetra.shemmusicapp.ui.base.BaseActivity;
import com.obnetra.shemmusicapp.utils.UtilityClass;
import com.obnetra.shemmusicapp.widget.alertviewwidget.AlertView;
import com.obnetra.shemmusicapp.widget.alertviewwidget.enums.AlertActionStyle;
import com.obnetra.shemmusicapp.widget.alertviewwidget.enums.AlertStyle;
import com.obnetra.shemmusicapp.widget.alertviewwidget.enums.AlertTheme;
import com.obnetra.shemmusicapp.widget.alertviewwidget.objects.AlertAction;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Calendar;
import java.util.Enumeration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreenActivity extends BaseActivity {

    /**
     * Request code that onRequestPermissionsResult answers to; results arriving with any other
     * code are ignored.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 1001;
    /**
     * Retrofit service for the live API, assigned in initializeComponents before
     * callGetApiVersionMeta can use it.
     */
    private APIInterface apiInterfaceLive;
    private InterstitialAd interstitial;
    /**
     * Handler on the thread that creates the activity, the main thread here; it carries the
     * delayed MainActivity launch and is kept as a field so onDestroy can cancel what it queued.
     */
    private final Handler startHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void setContent() {
        setContentView(R.layout.activity_splash_screen);
    }

    @Override
    protected void initializeComponents() {
        // Must be set before callGetApiVersionMeta, which runs later in this same method.
        apiInterfaceLive = APIClient.getApiObnetraMusicLiveClient();
        ObnetraPreferences.getInstance().setEncKey("YOUR_ENC_KEY");
        // The identifier is looked up only while the stored one is empty, so later launches skip
        // the lookup.
        if (TextUtils.isEmpty(ObnetraPreferences.getInstance().getIMEI())) {
            getIMEINumber();
        }
        if (TextUtils.isEmpty(ObnetraPreferences.getInstance().getNetworkIP())) {
            // getIPAddress yields "" when neither Wi-Fi nor mobile is connected, and that value is
            // stored as is.
            String ipAddress = getIPAddress();
            ObnetraPreferences.getInstance().setNetworkIP(ipAddress);
        }
        Bundle bundle = new Bundle();
        bundle.putString("param", "SplashOpen");
        TrackEvent(bundle, "SplashOpen");
        initWeb();
        UtilityClass.language = "hindi";
        // Throttles the version check to once per 86,400,000 ms, which is 24 hours; a stored zero
        // means no check has run yet. Example: last hit at T and now T+6 h gives T+24 h > now, so
        // only the 4 s wait runs; at T+25 h the check fires again.
        if (preferences.getLastAppUpdateCheckAPIHitTime() != 0 && (preferences.getLastAppUpdateCheckAPIHitTime() + 86400000) > Calendar.getInstance().getTimeInMillis()) {
            useHandlerForStartNewActivity();
        } else {
            callGetApiVersionMeta();
        }
    }

    private void loadSplashWebViewURL() {

    }

    @Override
    protected void setListeners() {

    }

    /**
     * The normal splash delay of 4000 ms; the immediate openMainActivity calls in the version
     * callback bypass it.
     */
    private void useHandlerForStartNewActivity() {
        startHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openMainActivity();
            }
        }, 4000);
    }

    /**
     * finish() takes the splash off the back stack, so Back from MainActivity does not return
     * here.
     */
    private void openMainActivity() {
        Intent mainActivity = new Intent(SplashScreenActivity.this, MainActivity.class);
        startActivity(mainActivity);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left during its wait (Back) opens nothing later.
        startHandler.removeCallbacksAndMessages(null);
    }


    private void initWeb() {

    }

    private void callGetApiVersionMeta() {
        // The hit time is saved before the request, so an offline start or a failed call still
        // counts as the check and suppresses another one for 24 hours.
        preferences.setLastAppUpdateCheckAPIHitTime(Calendar.getInstance().getTimeInMillis());
        GetApiVersionMetaRequestParser getApiVersionMetaRequestParser = new GetApiVersionMetaRequestParser();
        getApiVersionMetaRequestParser.setAppPackage("com.obnetra.shemmusicapp");
        // The version code goes out as text; for example, version code 12 is sent as "12".
        getApiVersionMetaRequestParser.setVersioncode(String.valueOf(BuildConfig.VERSION_CODE));
        // Offline: no request is made, only a toast and the usual delayed launch.
        if (UtilityClass.isConnectedToNetwork(SplashScreenActivity.this)) {
            apiInterfaceLive.getApiVersionMeta(getApiVersionMetaRequestParser).enqueue(new Callback<GetApiVersionMetaResponseParser>() {
                @Override
                public void onResponse(Call<GetApiVersionMetaResponseParser> call, Response<GetApiVersionMetaResponseParser> response) {
                    if (response != null) {
                        if (response.body() != null) {
                            // A reply that arrives after the activity began finishing is dropped,
                            // so no dialog or second launch starts.
                            if (!isFinishing()) {
                                if (response.body().getIsUpdateAvailable()) {
                                    // When an update is offered, no delayed launch is queued;
                                    // MainActivity then opens only through the dialog's cancel
                                    // action.
                                    showUpdateDialog(response.body().getVersionDescription(), response.body().getIsUpdateMandotary());
                                } else {
                                    useHandlerForStartNewActivity();
                                }
                            }
                        } else {
                            // Retrofit gives a null body for non-2xx replies; MainActivity then
                            // opens at once, skipping the 4 s wait.
                            openMainActivity();
                        }
                    } else {
                        openMainActivity();
                    }
                }

                @Override
                public void onFailure(Call<GetApiVersionMetaResponseParser> call, Throwable t) {
                    // A network failure shows a toast and still moves on after the usual delay, so
                    // errors never hold the splash.
                    if (!isFinishing()) {
                        UtilityClass.showToast(SplashScreenActivity.this, "Network issue please try again.");
                        String message = ((Exception) t).getMessage();
                        useHandlerForStartNewActivity();
                    }
                }
            });
        } else {
            if (!isFinishing()) {
                UtilityClass.showToast(SplashScreenActivity.this, "Internet May not work. Please check Internet Connection.");
            }
            useHandlerForStartNewActivity();
        }
    }

    /**
     * Bottom-sheet dialog carrying the server's description. Update hands off to
     * UtilityClass.updateThisApp and finishes the splash without opening MainActivity. Cancel is
     * added only when isMandotary is false, so a mandatory update offers Update as its only
     * action.
     */
    private void showUpdateDialog(String versionDescription, Boolean isMandotary) {
        AlertView alert = new AlertView("Update Application", versionDescription, AlertStyle.BOTTOM_SHEET);
        alert.addAction(new AlertAction("Update", AlertActionStyle.POSITIVE, action -> {
            UtilityClass.updateThisApp(SplashScreenActivity.this);
            finish();
        }));
        if (!isMandotary) {
            alert.addAction(new AlertAction("cancel", AlertActionStyle.NEGATIVE, action -> openMainActivity()));
        }
        alert.setTheme(AlertTheme.LIGHT);
        alert.show(SplashScreenActivity.this);
    }

    /**
     * Decides which connection types are up, then reads the address from the source that matches.
     */
    private String getIPAddress() {
        boolean WIFI = false;
        boolean MOBILE = false;
        Context context = getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
        // Flags are raised only for entries whose type name is WIFI or MOBILE and that are
        // connected; other types such as ethernet are not considered.
        for (NetworkInfo netInfo : networkInfo) {
            if (netInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                if (netInfo.isConnected())
                    WIFI = true;
            }
            if (netInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (netInfo.isConnected())
                    MOBILE = true;
            }
        }
        String ipAddressWifi = "";
        String ipAddressMobile = "";
        // Only connected types are queried; with no connection both values stay "" and the Wi-Fi
        // one, "", is returned.
        if (WIFI == true) ipAddressWifi = GetDeviceipWiFiData();
        if (MOBILE == true) ipAddressMobile = GetDeviceipMobileData();
        // Mobile data takes precedence over Wi-Fi when both are connected
        return MOBILE == true ? ipAddressMobile : ipAddressWifi;
    }

    /**
     * Scans every interface, not only the cellular one, and returns the first non-loopback address
     * in enumeration order. IPv4 addresses come back unchanged, IPv6 ones upper-cased without
     * their %zone suffix. Returns null when nothing qualifies or the scan throws.
     */
    public String GetDeviceipMobileData() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkinterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = networkinterface.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ipaddress = inetAddress.getHostAddress().toString();
                        boolean isIPv4 = ipaddress.indexOf(':') < 0;
                        if (inetAddress instanceof Inet4Address) {
                            return ipaddress;
                        } else {
                            if (!isIPv4) {
                                int delim = ipaddress.indexOf('%');
                                ipaddress = (delim < 0 ? ipaddress : ipaddress.substring(0, delim)).toUpperCase();
                            }
                            return ipaddress;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Current IP", e.toString());
        }
        return null;
    }

    public String GetDeviceipWiFiData() {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        return android.text.format.Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
    }

    /**
     * When the telephony service exists, the value saved under the IMEI preference is
     * Settings.Secure.ANDROID_ID rather than a value read from TelephonyManager.
     */
    private void getIMEINumber() {
        if (((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)) != null) {
            TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
            ObnetraPreferences.getInstance().setIMEI(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_PHONE_STATE:
                // Only a single granted result is accepted, and the permission is checked again
                // before getDeviceId, which needs READ_PHONE_STATE.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager telephonyManager = ((TelephonyManager)
                            getSystemService(Context.TELEPHONY_SERVICE));
                    if (ActivityCompat.checkSelfPermission(SplashScreenActivity.this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        ObnetraPreferences.getInstance().setIMEI(telephonyManager.getDeviceId());
                    }
                }
        }
    }
}
