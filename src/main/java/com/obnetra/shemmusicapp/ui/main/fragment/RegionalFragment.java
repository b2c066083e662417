/*
 * Lists the regional languages. initializeComponents attaches a vertical RegionalLanguageAdapter,
 * loads an adaptive banner into mAdViewBottom, then fetches the language list over Retrofit. The
 * shared progress indicator is shown before the fetch and hidden on the success, failure and
 * offline paths. A non-empty result fills the adapter; an empty one shows lblErrorMessage with the
 * API message or a no-content string. Views are bound in onCreateView and released in
 * onDestroyView.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.data.model.api.getlanguage.GetLanguageResponseParser;
import com.obnetra.shemmusicapp.network.APIClient;
import com.obnetra.shemmusicapp.network.APIInterface;
import com.obnetra.shemmusicapp.ui.base.BaseFragment;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;
import com.obnetra.shemmusicapp.ui.main.adapter.RegionalLanguageAdapter;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegionalFragment extends BaseFragment {
    private Unbinder unbinder;
    @Nullable
    @BindView(R.id.rvLanguages)
    public RecyclerView rvLanguages;
    @Nullable
    @BindView(R.id.lblErrorMessage)
    public TextView lblErrorMessage;
    @Nullable
    @BindView(R.id.mAdViewBottom)
    public FrameLayout mAdViewBottom;
    /**
     * Receives the parsed language response through updateList; it is created once per view in
     * setAdapter.
     */
    RegionalLanguageAdapter mRegionalLanguageAdapter;
    APIInterface apiInterfaceLive;

    View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_regional, container, false);
        // Binds rvLanguages, lblErrorMessage and mAdViewBottom, which setAdapter and setGoogleAds
        // dereference, so binding must happen first.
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

    /**
     * Adds an adaptive AdView to mAdViewBottom. The container is hidden when the ad fails to load,
     * so no empty strip is left under the list.
     */
    private void setGoogleAds() {
        FrameLayout mAdView = mAdViewBottom;
        AdView adView = new AdView(FacebookSdk.getApplicationContext());
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdUnitId(this.getString(R.string.banner_ad));
        mAdView.addView(adView);
        AdSize adSize = getAdSize(FacebookSdk.getApplicationContext());
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                mAdView.setVisibility(View.GONE);

            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }

    /**
     * Width in dp is the display pixel width divided by density, truncated. For example, 720 px at
     * density 2.0 gives 360. Requires an attached activity.
     */
    public AdSize getAdSize(Context context) {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    private void setAdapter() {
        // Creates the adapter empty, so the list shows nothing until updateList runs in the
        // response callback.
        mRegionalLanguageAdapter = new RegionalLanguageAdapter(getActivity());
        LinearLayoutManager layoutManagerParent = new LinearLayoutManager(getActivity());
        layoutManagerParent.setOrientation(RecyclerView.VERTICAL);
        rvLanguages.setLayoutManager(layoutManagerParent);
        rvLanguages.setNestedScrollingEnabled(true);
        rvLanguages.setAdapter(mRegionalLanguageAdapter);

    }

    /**
     * Progress is shown before the connectivity check and hidden on every path.
     */
    private void callgetLanguageAPI() {
        ((MainActivity) getActivity()).showProgress();
        if (UtilityClass.isConnectedToNetwork(getActivity())) {
            Call<GetLanguageResponseParser> listData = apiInterfaceLive.getLanguage();
            listData.enqueue(new Callback<GetLanguageResponseParser>() {
                @Override
                public void onResponse(Call<GetLanguageResponseParser> call, Response<GetLanguageResponseParser> response) {
                    // Progress is hidden before the visibility checks, so it goes away even when
                    // the rest of the response is ignored.
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).hideProgress();
                    }
                    // A null body, a finishing activity or a hidden fragment skips all other UI
                    // work.
                    if (response != null && response.body() != null && getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                        // Items present: the list is shown, the error label hidden, and the whole
                        // body handed to the adapter.
                        if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                            rvLanguages.setVisibility(View.VISIBLE);
                            lblErrorMessage.setVisibility(View.GONE);
                            mRegionalLanguageAdapter.updateList(response.body());
                        } else {
                            // No items: the list is hidden and the label shows the server's
                            // message as clickable text, or the generic no-content string when
                            // there is none.
                            rvLanguages.setVisibility(View.GONE);
                            lblErrorMessage.setVisibility(View.VISIBLE);
                            if (response.body().getApiErrorMessage() != null) {
                                lblErrorMessage.setMovementMethod(LinkMovementMethod.getInstance());
                                lblErrorMessage.setText(UtilityClass.getClickableStringToUpDateApp(getActivity(), response.body().getApiErrorMessage()));
                            } else {
                                lblErrorMessage.setText(getResources().getString(R.string.no_content_available));
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<GetLanguageResponseParser> call, Throwable t) {
                    // Failure also hides progress first; the toast appears only while the fragment
                    // is still visible.
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).hideProgress();
                    }
                    if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                        UtilityClass.showToast(getActivity(), "Network issue please try again.");
                        String err = t.getMessage();
                    }
                }
            });
        } else {
            // The offline branch never enqueues a request, so it must hide the progress shown at
            // the start of this method itself.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).hideProgress();
            }
            if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                UtilityClass.showToast(getActivity(), "Internet May not work. Please check Internet Connection.");
            }
        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; callbacks that arrive later are kept off them by their isVisible
        // checks.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        // Highlights the home icon in the navigation each time the screen resumes; the cast
        // assumes the host is MainActivity.
        super.onResume();

        ((MainActivity) getActivity()).SetImage(R.id.img_navigation_home);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
