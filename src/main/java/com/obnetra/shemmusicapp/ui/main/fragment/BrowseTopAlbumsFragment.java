/*
 * Shows a three-column grid of items fetched from the slug-data endpoint, with an adaptive banner
 * ad placed in the bottom container. ButterKnife binds the views in onCreateView and releases them
 * in onDestroyView. Between those calls, initializeComponents builds the adapter around an empty
 * model, starts the request and attaches the banner. A non-empty response replaces the model and
 * pushes it into the adapter, while an empty one swaps the grid for an error label. Tapping an
 * item hands a new SongListFragment to the activity's ShowBaseIntAd.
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
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.app.ObnetraPreferences;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.GetSlugDataRequsetParser;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.GetSlugDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;
import com.obnetra.shemmusicapp.listners.BrowseItemClickListner;
import com.obnetra.shemmusicapp.network.APIClient;
import com.obnetra.shemmusicapp.network.APIInterface;
import com.obnetra.shemmusicapp.ui.base.BaseFragment;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;
import com.obnetra.shemmusicapp.ui.main.adapter.BrowseGridAdapterV2;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrowseTopAlbumsFragment extends BaseFragment implements BrowseItemClickListner {
    /**
     * Retrofit interface for the live client, assigned in initializeComponents, so
     * callGetAlbumBySlugNewAPI can only run after that assignment.
     */
    APIInterface apiInterfaceLive;
    GridLayoutManager layout;
    @BindView(R.id.lblErrorMessage) public TextView lblErrorMessage;
    @BindView(R.id.mAdViewBottom)  public FrameLayout mAdViewBottom;
    @BindView(R.id.topAlbumGrid)
    public RecyclerView topAlbumGrid;
    BrowseGridAdapterV2 gridTopAlbumAdapter;
    /**
     * Copy of the items from the last non-empty response; the adapter is fed model, not this list.
     */
    private List<ItemSlugDataResponseParser> topAlbumList;
    private Unbinder unbinder;
    /**
     * Starts as an empty response object so the adapter has something to hold before the request
     * returns; each non-empty response body replaces it.
     */
    GetSlugDataResponseParser model = new GetSlugDataResponseParser();
    private AdLoader adLoader;
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_browse_top_albums, container, false);
        // The Unbinder is kept so onDestroyView can null the bound views, which are only usable
        // between this call and that one.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void initializeComponents() {
        // Order matters: the client and list must exist before the request, and setupAdapter must
        // attach the adapter before any response can call updateList on it.
        apiInterfaceLive = APIClient.getApiObnetraMusicLiveClient();
        topAlbumList = new ArrayList<>();
        setupAdapter();
        callGetAlbumBySlugNewAPI();
        setGoogleAds();
        ((MainActivity)getActivity()).SetTitleName("Antakshari");


    }  private void setGoogleAds() {
        // Builds a banner inside the bottom container. The AdView is created from the application
        // context that FacebookSdk exposes, sized to the screen width by getAdSize, and then
        // loaded. If loading fails, the whole container is hidden so no empty strip stays below
        // the grid.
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
     * Converts the display width from pixels to density-independent units, truncating, and asks
     * for an anchored adaptive banner of that width; for example 1080 px at density 2.75 gives
     * 392.7, cast to 392. The window is read through getActivity(), so the fragment must be
     * attached; the context argument is only passed on to AdSize.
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
        // View type 0 is set on the model before the adapter sees it, and is set again on every
        // new response body in callGetAlbumBySlugNewAPI.
        model.setViewType(0);
        gridTopAlbumAdapter = new BrowseGridAdapterV2(getActivity(),model,this);
        // Three spans per row; each item takes one span unless a SpanSizeLookup is installed on
        // this manager.
        layout = new GridLayoutManager(getActivity(), 3);
        topAlbumGrid.setLayoutManager(layout);
        topAlbumGrid.setAdapter(gridTopAlbumAdapter);
    }

    private void LoadList() {
        gridTopAlbumAdapter.notifyDataSetChanged();

        // items of view type 95 take one column, all others the full row
        layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {



            @Override
            public int getSpanSize(int position) {
                if (gridTopAlbumAdapter.getItemViewType(position)==95) {
                    return 1;
                }else{
                    return 3;
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three bound views; response callbacks that arrive afterwards are kept away
        // from them by the isVisible check in callGetAlbumBySlugNewAPI.
        unbinder.unbind();
    }


    /**
     * Shows the activity's progress indicator, then does one of two things. With a connection, it
     * enqueues an asynchronous slug-data request for a fixed slug and the stored user id. Without
     * one, it hides the indicator at once and shows a toast. Each path hides the indicator again
     * while the activity is still attached.
     */
    private void callGetAlbumBySlugNewAPI() {
         ((MainActivity)getActivity()).showProgress();
        GetSlugDataRequsetParser getArtistAllAlbumsRequsetParser = new GetSlugDataRequsetParser("antakshari");
        getArtistAllAlbumsRequsetParser.setUserID(ObnetraPreferences.getInstance().getUserId());
        if (UtilityClass.isConnectedToNetwork(getActivity())) {
            apiInterfaceLive.getSlugData(getArtistAllAlbumsRequsetParser).enqueue(new Callback<GetSlugDataResponseParser>() {
                @Override
                public void onResponse(Call<GetSlugDataResponseParser> call, Response<GetSlugDataResponseParser> response) {
                    // The indicator lives on the activity, so it is hidden even when the result
                    // itself is ignored below.
                    if (getActivity() != null)
                        ((MainActivity)getActivity()).hideProgress();
                    // Results are dropped unless there is a body and the fragment is still visible
                    // in a live activity; after onDestroyView the bound views are null and
                    // isVisible is false. An unsuccessful HTTP response carries no body in
                    // Retrofit, so it only clears the indicator.
                    if (response != null && response.body() != null && getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                        if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                            topAlbumGrid.setVisibility(View.VISIBLE);
                            lblErrorMessage.setVisibility(View.GONE);
                            // The server object replaces the initial empty model, and view type 0
                            // is applied to it again before it reaches the adapter through
                            // updateList.
                            model =  response.body();
                            model.setViewType(0);
                            topAlbumList.clear();
                            topAlbumList.addAll(response.body().getItems());
                            gridTopAlbumAdapter.updateList(model);
                         } else {
                            // A body whose item list is null or empty shows the label in place of
                            // the grid.
                            topAlbumGrid.setVisibility(View.GONE);
                            lblErrorMessage.setVisibility(View.VISIBLE);
                            if (response.body().getApiErrorMessage() != null) {
                                // The API message is turned into a clickable span, and
                                // LinkMovementMethod is needed for taps on that span to fire.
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
            // No network: the request is never made, so the indicator shown at the top of this
            // method is hidden here.
            if (getActivity() != null)
                ((MainActivity)getActivity()).hideProgress();
            if (getActivity() != null && isVisible() && !getActivity().isFinishing())
                UtilityClass.showToast(getActivity(), "Internet May not work. Please check Internet Connection.");
        }
    }

    /**
     * On every resume, passes R.id.img_navigation_home to MainActivity.SetImage.
     */
    @Override
    public void onResume() {
        super.onResume();
        ( (MainActivity)getActivity()).SetImage(R.id.img_navigation_home);
    }
    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Sets MainActivity's static CURRENT_TAG before navigating; the SongListFragment built here is
     * passed along, but LoadGoogleIntAd builds its own from item.
     */
    @Override
    public void onBrowseItemClicked(ItemSlugDataResponseParser item, int pos) {
     MainActivity.CURRENT_TAG = "songlist";
       LoadGoogleIntAd(item,new SongListFragment(getActivity(),  item),"songlist");
    }
    /**
     * Reads only item; the fragment and Tag arguments are not used. It sets CURRENT_TAG again and
     * passes a fresh SongListFragment, the tag songlist, a transaction name and the R.id.frame
     * container to MainActivity.ShowBaseIntAd. Any exception thrown here, for example while the
     * fragment is detached, is caught and ignored, so the tap then has no effect.
     */
    void LoadGoogleIntAd(ItemSlugDataResponseParser item, Fragment fragment,String Tag)
    {
        try {
            MainActivity.CURRENT_TAG = "songlist";
            ((MainActivity)getActivity()).ShowBaseIntAd(null,  new SongListFragment(getActivity(),  item),"songlist","fragmentReplaceTransaction",R.id.frame);
        }catch(Exception e)
        {}
    }
}
