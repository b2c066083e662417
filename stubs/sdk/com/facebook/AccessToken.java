// Stand-in for the Facebook SDK access token: it carries the profile fields the log-in screen returned, which the
// Graph "me" request answers with.
package com.facebook;

import android.os.Bundle;

public final class AccessToken {

    private static AccessToken currentAccessToken;

    final Bundle fields;

    public AccessToken(Bundle fields) {
        this.fields = fields;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }
}
