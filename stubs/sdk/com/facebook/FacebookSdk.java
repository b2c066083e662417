// Stand-in for the Facebook SDK: sdkInitialize only remembers the context that getApplicationContext returns.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context;
    }

    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }
}
