package com.obnetra.shemmusicapp.network;

import android.os.Handler;
import android.os.Looper;

import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.app.ObnetraMusicApplication;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the app's API. The base URL is a setting: the system property
 * "api_base_url" if set, else the string resource api_base_url.
 */
public class APIClient {

    private static APIInterface apiInterface;
    private static String apiBaseUrl;

    public static synchronized APIInterface getApiObnetraMusicLiveClient() {
        String baseUrl = getBaseUrl();
        if (apiInterface == null || !baseUrl.equals(apiBaseUrl)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // callbacks on the main thread, as the callers update views from them
                    .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                    .build();
            apiInterface = retrofit.create(APIInterface.class);
            apiBaseUrl = baseUrl;
        }
        return apiInterface;
    }

    public static String getBaseUrl() {
        String url = System.getProperty("api_base_url");
        if (url == null || url.isEmpty()) {
            url = ObnetraMusicApplication.getAppContext().getString(R.string.api_base_url);
        }
        return url.endsWith("/") ? url : url + "/";
    }
}
