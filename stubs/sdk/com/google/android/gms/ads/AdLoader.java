// Stand-in for the Google Mobile Ads SDK native ad loader (only declared as a field type; no ad ever fills).
package com.google.android.gms.ads;

public final class AdLoader {

    private AdLoader() {
    }
}
