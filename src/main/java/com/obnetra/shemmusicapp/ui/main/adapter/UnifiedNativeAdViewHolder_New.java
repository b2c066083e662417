package com.obnetra.shemmusicapp.ui.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.obnetra.shemmusicapp.R;

/**
 * A {@link RecyclerView.ViewHolder} that holds a {@link NativeAdView} for showing
 * native ads in a {@link RecyclerView}.
 */
public class UnifiedNativeAdViewHolder_New extends RecyclerView.ViewHolder {

    private NativeAdView adView;

    public NativeAdView getAdView() {
        return adView;
    }

    /**
     * Asset views are registered once per holder, so showing a new ad only needs their content
     * filled.
     */
    public UnifiedNativeAdViewHolder_New(View view) {
        super(view);
        // The asset ids below are looked up inside ad_view, not in the whole item view.
        adView = view.findViewById(R.id.ad_view);

        // Register the view used for each individual asset.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
    }
}
