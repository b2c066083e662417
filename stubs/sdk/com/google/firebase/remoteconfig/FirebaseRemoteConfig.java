// Stand-in for Firebase Remote Config: defaults from setDefaultsAsync answer until activate(); fetch() reads the published
// values with an HTTP GET of APIClient.getBaseUrl() + "remoteconfig" (a JSON object) on a background thread, and fails
// on any error (defaults keep answering); activate() makes the fetched values current.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.obnetra.shemmusicapp.network.APIClient;

import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private volatile Map<String, String> defaults = Collections.emptyMap();
    /**
     * Activated values live only in memory, so after a restart the defaults answer again until the
     * next fetch and activate; the real library keeps activated values on disk.
     */
    private volatile Map<String, String> active = Collections.emptyMap();
    private volatile Map<String, String> fetched;

    /**
     * Needs no initialised FirebaseApp, unlike the real getInstance, which throws when the default
     * app is missing.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        defaults = values;
        return Tasks.forResult(null);
    }

    /**
     * The interval is ignored, so each call goes to the network; the real fetch serves cached
     * values younger than the interval.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        final String url = APIClient.getBaseUrl() + "remoteconfig";
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode());
                    }
                    JSONObject json;
                    try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
                        json = new JSONObject(scanner.useDelimiter("\\A").next());
                    }
                    Map<String, String> values = new HashMap<>();
                    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        values.put(key, String.valueOf(json.get(key)));
                    }
                    fetched = values;
                } finally {
                    connection.disconnect();
                }
                source.setResult(null);
            } catch (Exception e) {
                source.setException(e);
            }
        }, "remote-config-fetch").start();
        return source.getTask();
    }

    public Task<Boolean> activate() {
        Map<String, String> values = fetched;
        fetched = null;
        if (values == null) {
            return Tasks.forResult(false);
        }
        active = values;
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value != null ? value : "";
    }
}
