/*
 * Shows a three-column grid of items fetched from the slug-data endpoint with a fixed slug, above
 * an adaptive banner ad in the bottom container. ButterKnife binds the views in onCreateView and
 * releases them in onDestroyView. initializeComponents builds the adapter on an empty model,
 * attaches the banner and then starts the request. A non-empty response replaces the model and is
 * pushed into the adapter, while an empty one replaces the grid with an error label. Tapping an
 * item replaces the R.id.frame container with a new SongListFragment through the base activity's
 * fragmentTransaction.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.obnetra.shemmusicapp.app.ObnetraPreferences;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.GetSlugDataRequsetParser;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.GetSlugDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;
import com.obnetra.shemmusicapp.listners.BrowseItemClickListner;
import com.obnetra.shemmusicapp.network.APIClient;
import com.obnetra.shemmusicapp.network.APIInterface;
import com.obnetra.shemmusicapp.ui.base.BaseActivity;
import com.obnetra.shemmusicapp.ui.base.BaseFragment;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;
import com.obnetra.shemmusicapp.ui.main.adapter.BrowseGridAdapterV2;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrowseTopArtistsFragment extends BaseFragment implements BrowseItemClickListner {
    /**
     * Assigned in initializeComponents before the request is made.
     */
    APIInterface apiInterfaceLive;
    @BindView(R.id.topArtistGrid)
    public RecyclerView topArtistGrid;
    @BindView(R.id.lblErrorMessage) public TextView lblErrorMessage;
    @BindView(R.id.mAdViewBottom)  public FrameLayout mAdViewBottom;
    BrowseGridAdapterV2 gridTopArtistAdapter;
    /**
     * Empty until the first non-empty response arrives, so the adapter can be built before any
     * data exists.
     */
    GetSlugDataResponseParser model = new GetSlugDataResponseParser();
    private Unbinder unbinder;
    /**
     * Copy of the last non-empty item list; the adapter reads model instead.
     */
    private List<ItemSlugDataResponseParser> topArtistList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_browse_top_artists, container, false);
        // Keeping the Unbinder lets onDestroyView null the bound fields; they hold views only
        // between these two lifecycle calls.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void initializeComponents() {
        // The adapter must be attached before the request, because the response callback calls
        // updateList on it; here the banner is also set up before the request starts.
        apiInterfaceLive = APIClient.getApiObnetraMusicLiveClient();
        topArtistList = new ArrayList<>();
        setupAdapter();
        setGoogleAds();
        callGetAlbumBySlugNewAPI();
    }
    /**
     * Places a banner sized by getAdSize in the bottom container, built from the application
     * context FacebookSdk exposes; a failed load hides the whole container.
     */
    private void setGoogleAds() {
        final FrameLayout mAdView = mAdViewBottom;
        AdView adView = new AdView(FacebookSdk.getApplicationContext());
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdUnitId(getString(R.string.banner_ad));
        mAdView.addView(adView);
        adView.setAdSize(getAdSize(FacebookSdk.getApplicationContext()));
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                mAdView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Screen width in pixels divided by density, truncated, gives the banner width in dp; for
     * example 720 px at density 2.0 gives 360. getActivity() must be non-null here, so this only
     * works while attached; the context argument only reaches AdSize.
     */
    public AdSize getAdSize(Context context) {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }
    @Override
    protected void setListeners() {

    }


    private void setupAdapter() {
        // View type 39 is set here and applied again to each response body, so the model the
        // adapter holds keeps that value.
        model.setViewType(39);
        gridTopArtistAdapter = new BrowseGridAdapterV2(getActivity(),model,this);
        // Kept local: no span lookup is installed, so every item takes one of the three columns.
        GridLayoutManager layout = new GridLayoutManager(getActivity(), 3);
        topArtistGrid.setLayoutManager(layout);
        topArtistGrid.setAdapter(gridTopArtistAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; later callbacks are held off them by the isVisible check in
        // callGetAlbumBySlugNewAPI.
        unbinder.unbind();
    }


    /**
     * Shows the activity's progress indicator, then either enqueues an asynchronous request
     * carrying the stored user id or, with no connection, hides the indicator and shows a toast.
     * The callback hides the indicator whenever the activity is still present.
     */
    private void callGetAlbumBySlugNewAPI() {
         ((MainActivity)getActivity()).showProgress();
        GetSlugDataRequsetParser getArtistAllAlbumsRequsetParser = new GetSlugDataRequsetParser("featured-artists");
        getArtistAllAlbumsRequsetParser.setUserID(ObnetraPreferences.getInstance().getUserId());
        if (UtilityClass.isConnectedToNetwork(getActivity())) {
            apiInterfaceLive.getSlugData(getArtistAllAlbumsRequsetParser).enqueue(new Callback<GetSlugDataResponseParser>() {
                @Override
                public void onResponse(Call<GetSlugDataResponseParser> call, Response<GetSlugDataResponseParser> response) {
                    // Hidden before the guard below, so a result that is ignored still clears the
                    // indicator.
                    if (getActivity() != null)
                        ((MainActivity)getActivity()).hideProgress();
                    // Proceeds only with a body and a visible fragment in a live activity; a
                    // non-2xx Retrofit response has no body, so it stops here after the indicator
                    // is cleared.
                    if (response != null && response.body() != null && getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                        if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                            topArtistGrid.setVisibility(View.VISIBLE);
                            lblErrorMessage.setVisibility(View.GONE);
                            // The response object becomes the adapter's model, with view type 39
                            // applied again before updateList.
                            model =  response.body();
                            model.setViewType(39);
                            topArtistList.clear();
                            topArtistList.addAll(response.body().getItems());
                            gridTopArtistAdapter.updateList(model);
                        }else {
                            // A null or empty item list hides the grid and shows the label.
                            topArtistGrid.setVisibility(View.GONE);
                            lblErrorMessage.setVisibility(View.VISIBLE);
                            if (response.body().getApiErrorMessage() != null) {
                                // Needed so the clickable span built from the API message reacts
                                // to taps.
                                lblErrorMessage.setMovementMethod(LinkMovementMethod.getInstance());
                                lblErrorMessage.setText(UtilityClass.getClickableStringToUpDateApp(getActivity(), response.body().getApiErrorMessage()));
                            } else {
                                lblErrorMessage.setText(getResources().getString(R.string.no_content_available));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetSlugDataResponseParser> call, Throwable t) {
                    if (getActivity() != null)
                        ((MainActivity)getActivity()).hideProgress();
                    if (getActivity() != null && isVisible() && !getActivity().isFinishing())
                        UtilityClass.showToast(getActivity(), "Network issue please try again.");
                    t.getMessage();
                }

            });

        } else {
            // No connection: nothing was enqueued, so the indicator shown at the start is cleared
            // here.
            if (getActivity() != null)
                ((MainActivity)getActivity()).hideProgress();
            if (getActivity() != null && isVisible() && !getActivity().isFinishing())
                UtilityClass.showToast(getActivity(), "Internet May not work. Please check Internet Connection.");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Positions are zero-based, so (pos + 1) % 6 == 0 picks every sixth item: pos 5 and 11 match,
     * pos 6 does not. Both branches set CURRENT_TAG and replace R.id.frame with a new
     * SongListFragment tagged songlist; only the matching branch runs inside LoadGoogleIntAd's try
     * block.
     */
    @Override
    public void onBrowseItemClicked(ItemSlugDataResponseParser item, int pos) {
        if((pos + 1)%6 == 0) {
            LoadGoogleIntAd(item, new SongListFragment(getActivity(), item), "songlist");
        }else {
            MainActivity.CURRENT_TAG = "songlist";
            getBaseActivity().fragmentTransaction(R.id.frame, BaseActivity.REPLACE_FRAGMENT, new SongListFragment(getActivity(), item), false, "songlist");
        }
    }
    /**
     * Uses only item; the fragment and Tag arguments are not read. Any exception from the
     * transaction is caught and ignored, which leaves the current screen in place.
     */
    void LoadGoogleIntAd(ItemSlugDataResponseParser item, Fragment fragment,String Tag)
    {
        try {
            MainActivity.CURRENT_TAG = "songlist";
            getBaseActivity().fragmentTransaction(R.id.frame, BaseActivity.REPLACE_FRAGMENT, new SongListFragment(getActivity(),  item), false, "songlist");
        }catch(Exception e)
        {}
    }
}
