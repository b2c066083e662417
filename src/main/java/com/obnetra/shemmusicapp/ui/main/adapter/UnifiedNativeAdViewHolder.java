package com.obnetra.shemmusicapp.ui.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * A {@link RecyclerView.ViewHolder} that holds a {@link TemplateView} for showing
 * native ads in a {@link RecyclerView}.
 */
class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {

    private TemplateView adView;

    public TemplateView getAdView() {
        return adView;
    }

    /**
     * The TemplateView id comes from the caller, so this holder fits any layout that contains a
     * TemplateView.
     */
    UnifiedNativeAdViewHolder(View view, int id) {
        super(view);
        adView = (TemplateView) view.findViewById(id);
    }
}
