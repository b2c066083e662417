// Stand-in for the Facebook log-in manager. The log-in screen is started for result with request code REQUEST_CODE
// (0xface) and action LOGIN_ACTION; its answer is the returned Intent: with RESULT_OK and the String extras "id",
// "first_name", "last_name", "email" ("id" required) it is a success with an AccessToken carrying them, otherwise a cancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

    public static final int REQUEST_CODE = 0xface;
    public static final String LOGIN_ACTION = "com.facebook.LOGIN";
    private static final String[] FIELDS = {"id", "first_name", "last_name", "email"};
    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        Intent intent = new Intent(LOGIN_ACTION).putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra("id") == null) {
                callback.onCancel();
                return;
            }
            Bundle fields = new Bundle();
            for (String field : FIELDS) {
                if (data.getStringExtra(field) != null) {
                    fields.putString(field, data.getStringExtra(field));
                }
            }
            AccessToken accessToken = new AccessToken(fields);
            AccessToken.setCurrentAccessToken(accessToken);
            callback.onSuccess(new LoginResult(accessToken));
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
