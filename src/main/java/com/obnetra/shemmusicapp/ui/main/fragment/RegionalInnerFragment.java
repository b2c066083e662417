/*
 * Shows the contents of a GetLanguageResponseParser supplied by the caller in a vertical
 * RecyclerView through RegionalLanguageAdapter, with a banner ad at the bottom. The model comes
 * from the constructor or, after re-creation, from the JSON argument parsed in onCreate.
 * onCreateView binds the views. initializeComponents then builds the adapter, loads the ad and
 * hands the model to the adapter, in that order because the last step writes to the adapter that
 * the first step creates.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.data.model.api.getlanguage.GetLanguageResponseParser;
import com.obnetra.shemmusicapp.network.APIClient;
import com.obnetra.shemmusicapp.network.APIInterface;
import com.obnetra.shemmusicapp.ui.base.BaseFragment;
import com.obnetra.shemmusicapp.ui.main.adapter.RegionalLanguageAdapter;
import com.obnetra.shemmusicapp.utils.Constants;
import com.obnetra.shemmusicapp.utils.UtilityClass;

public class RegionalInnerFragment extends BaseFragment {

    @BindView(R.id.rvLanguages)
    public RecyclerView rvLanguages;
    @BindView(R.id.lblErrorMessage)
    public TextView lblErrorMessage;
    @BindView(R.id.mAdViewBottom)
    public FrameLayout mAdViewBottom;
    View rootView;
    APIInterface apiInterfaceLive;
    RegionalLanguageAdapter mRegionalLanguageAdapter;
    private Unbinder unbinder;
    GetLanguageResponseParser model;

    public RegionalInnerFragment(){}

    /**
     * mModel may be null; callgetLanguageAPI then leaves the adapter untouched. It is also kept,
     * as JSON, in the arguments, so a fragment the system re-creates through the empty constructor
     * has it too.
     */
    public RegionalInnerFragment(GetLanguageResponseParser mModel) {
        this.model = mModel;
        Bundle args = new Bundle();
        args.putString("model", new Gson().toJson(mModel));
        setArguments(args);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parses only when the field is empty, so an instance built with a model keeps its own
        // object. A null model was written as the JSON text null, which reads back as null.
        if (model == null && getArguments() != null) {
            model = new Gson().fromJson(getArguments().getString("model"), GetLanguageResponseParser.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_regional_inner, container, false);
        // setAdapter and setGoogleAds dereference rvLanguages and mAdViewBottom, so this binding
        // must have filled those fields first.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    protected void initializeComponents() {
        apiInterfaceLive = APIClient.getApiObnetraMusicLiveClient();
        setAdapter();
        setGoogleAds();
        callgetLanguageAPI();
    }

    private void setGoogleAds() {
        final FrameLayout mAdView = mAdViewBottom;
        AdView adView = new AdView(FacebookSdk.getApplicationContext());
        AdRequest adRequest = new AdRequest.Builder().build();
        // The devotional banner unit is chosen when UtilityClass.language_For_Ads contains
        // Constants.TAG_Devotion; any other value gets the general unit.
        if (UtilityClass.language_For_Ads.contains(Constants.TAG_Devotion)){
            adView.setAdUnitId(getString(R.string.banner_ad_devotional));
        }else{
            adView.setAdUnitId(getString(R.string.banner_ad));
        }
        mAdView.addView(adView);
        // getAdSize reads the display through getActivity(), so the fragment must be attached when
        // this runs.
        adView.setAdSize(getAdSize(FacebookSdk.getApplicationContext()));
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            public void onAdClosed() {}
            // A failed load hides the whole container, so no empty strip is left at the bottom.
            public void onAdFailedToLoad(LoadAdError adError) {mAdView.setVisibility(View.GONE);}
            public void onAdLoaded() {}
            public void onAdOpened() {}
        });
    }

    /**
     * Converts the activity's display width from pixels to dp, truncating, and requests an
     * anchored adaptive banner of that width. For example, 1080 px at density 2.75 gives 392.7,
     * which is cut to 392 dp. The context argument is used only for the size lookup.
     */
    public AdSize getAdSize(Context context) {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        int adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    private void setAdapter() {
        mRegionalLanguageAdapter = new RegionalLanguageAdapter(getActivity());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvLanguages.setLayoutManager(linearLayoutManager);
        rvLanguages.setNestedScrollingEnabled(true);
        rvLanguages.setAdapter(mRegionalLanguageAdapter);
    }

    /**
     * Sends no request: it hands the held model to the adapter. With a null model, the adapter
     * keeps its starting contents.
     */
    private void callgetLanguageAPI() {

        if(model!=null){
            mRegionalLanguageAdapter.updateListForInnerRegional(model);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws IllegalStateException if called twice, so it pairs with the single bind in
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
