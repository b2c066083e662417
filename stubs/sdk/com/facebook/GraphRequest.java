// Stand-in for the Facebook Graph API request: the "me" request answers (posted to the main looper) with a JSONObject
// of the access token's profile fields, limited to the "fields" parameter when one is set.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        String wanted = parameters.getString("fields");
        List<String> names = wanted == null ? null : Arrays.asList(wanted.split(","));
        Map<String, Object> me = new HashMap<>();
        for (String key : accessToken.fields.keySet()) {
            if (names == null || names.contains(key)) {
                me.put(key, accessToken.fields.getString(key));
            }
        }
        JSONObject object = new JSONObject(me);
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(object, new GraphResponse(object)));
    }
}
