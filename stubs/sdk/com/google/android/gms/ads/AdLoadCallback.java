// Stand-in for the Google Mobile Ads SDK full-screen ad load callback (no ad ever fills: only onAdFailedToLoad is called).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
