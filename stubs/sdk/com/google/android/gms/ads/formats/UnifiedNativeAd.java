// Stand-in for the Google Mobile Ads SDK native ad (only used as a list element type; no ad ever fills).
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
