/*
 * Lets the user type a query, sends it to the search service on submit, and shows the results in a
 * list or a no-content message, with a banner ad at the bottom. onCreateView binds the views, and
 * initializeComponents and setListeners then prepare the API client, the expanded search field,
 * the ad and the listeners. Each submit builds a fresh adapter and enqueues an asynchronous call.
 * Its callback writes to the views only while the activity is alive and the fragment is visible.
 * Tapping a result adds a song list fragment on top of this one.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SearchView;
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
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.data.model.api.getsearchdata.GetSearchDataRequestParser;
import com.obnetra.shemmusicapp.data.model.api.getsearchdata.GetSearchDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getsearchdata.ItemSearchDataResponseParser;
import com.obnetra.shemmusicapp.listners.SearchItemClickListner;
import com.obnetra.shemmusicapp.network.APIClient;
import com.obnetra.shemmusicapp.network.APIInterface;
import com.obnetra.shemmusicapp.ui.base.BaseActivity;
import com.obnetra.shemmusicapp.ui.base.BaseFragment;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;
import com.obnetra.shemmusicapp.ui.main.adapter.SearchParentAdapter;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchFragment extends BaseFragment implements View.OnClickListener, SearchView.OnQueryTextListener, SearchItemClickListner {

    @BindView(R.id.rvSearchView)
    public RecyclerView rvSearchView;
    @BindView(R.id.searchView)
    public SearchView mSearchView;
    @BindView(R.id.btnBack)
    public ImageView btnBack;
    @BindView(R.id.txtNoContent)
    public TextView txtNoContent;
    @BindView(R.id.mAdViewBottom)
    public FrameLayout mAdViewBottom;
    SearchParentAdapter mSearchParentAdapter;
    APIInterface apiInterfaceLive;
    private Unbinder unbinder;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initializeComponents() {
        apiInterfaceLive = APIClient.getApiObnetraMusicLiveClient();
        // Keeps the search field expanded as a text box instead of collapsing it to an icon.
        mSearchView.setIconifiedByDefault(false);
        setGoogleAds();
    }

    private void setGoogleAds() {
        final FrameLayout mAdView = mAdViewBottom;
        AdView adView = new AdView(FacebookSdk.getApplicationContext());
        AdRequest adRequest = new AdRequest.Builder().build();
        // Always uses the general banner unit; on a failed load the container is hidden.
        adView.setAdUnitId(getString(R.string.banner_ad));
        mAdView.addView(adView);
        adView.setAdSize(getAdSize(FacebookSdk.getApplicationContext()));
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            public void onAdClosed() {}
            public void onAdFailedToLoad(LoadAdError adError) {mAdView.setVisibility(View.GONE);}
            public void onAdLoaded() {}
            public void onAdOpened() {}
        });
    }

    /**
     * Display pixels divided by density, truncated to whole dp. For example, 720 px at density 2.0
     * gives 360 dp.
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

    /**
     * Called on every submit, so each query gets a new adapter, and the previous results go away
     * with the old one.
     */
    private void setupAdapter() {
        mSearchParentAdapter = new SearchParentAdapter(getActivity(),this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvSearchView.setLayoutManager(linearLayoutManager);
        rvSearchView.setAdapter(mSearchParentAdapter);

    }
    @Override
    protected void setListeners() {
        // Both listeners are this fragment, so the query callbacks and onClick below receive these
        // events.
        mSearchView.setOnQueryTextListener(this);
        btnBack.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnBack:
                UtilityClass.hideKeyboard(getActivity());
                // Pops only when the back stack has an entry; with an empty stack the button just
                // hides the keyboard. popBackStackImmediate removes the entry synchronously.
                if(getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                }
                break;

        }

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // The adapter must exist before the call, because both the response path and the offline
        // path use mSearchParentAdapter.
        setupAdapter();
        callSearchDataApi(query);
        return false;
    }

    private void callSearchDataApi(final String query) {


        final GetSearchDataRequestParser getSearchDataRequestParser = new GetSearchDataRequestParser();
        getSearchDataRequestParser.setQuery(query);
        // Connectivity is checked before enqueuing. When offline, no request is made: the shimmer
        // is stopped and a toast is shown.
        if (UtilityClass.isConnectedToNetwork(getActivity())) {
            Call<GetSearchDataResponseParser> call = apiInterfaceLive.getSearchData(getSearchDataRequestParser);
            call.enqueue(new Callback<GetSearchDataResponseParser>() {
                @Override
                public void onResponse(Call<GetSearchDataResponseParser> call, Response<GetSearchDataResponseParser> response) {
                    // A null body, as Retrofit gives for an HTTP error status, is ignored, and the
                    // adapter keeps whatever it currently shows.
                    if (response != null && response.body() != null) {
                        // The callback can arrive after the user has left. View writes are skipped
                        // when the activity is gone or finishing, or when the fragment is not
                        // visible.
                        if (getActivity() != null && !getActivity().isFinishing()
                                && isVisible()) {
                            // A null result list and an empty one both count as no content.
                            if (response.body().getSearchData() != null && response.body().getSearchData().size() > 0) {
                                rvSearchView.setVisibility(View.VISIBLE);
                                txtNoContent.setVisibility(View.GONE);
                                mSearchParentAdapter.updateList(response.body().getSearchData());
                            }else {
                                rvSearchView.setVisibility(View.GONE);
                                txtNoContent.setVisibility(View.VISIBLE);
                                // An API error message is shown as clickable text, and
                                // LinkMovementMethod is set so the links inside it respond to
                                // taps.
                                if (response.body().getApiErrorMessage() != null) {
                                    txtNoContent.setMovementMethod(LinkMovementMethod.getInstance());
                                    txtNoContent.setText(UtilityClass.getClickableStringToUpDateApp(getActivity(),response.body().getApiErrorMessage()));
                                }else {
                                    txtNoContent.setText(getResources().getString(R.string.no_content_available));
                                }
                                mSearchParentAdapter.stopShimmerEffect();
                                // The server's message, when it sends one, stands in for the
                                // generic no-content text.
                                if (response.body().getApiErrorMessage() == null && !TextUtils.isEmpty(response.body().getMessage()))
                                    txtNoContent.setText(response.body().getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetSearchDataResponseParser> call, Throwable t) {
                    // The shimmer is stopped even when the fragment is no longer visible; only the
                    // toast depends on the fragment still being shown.
                    mSearchParentAdapter.stopShimmerEffect();
                    if (getActivity() != null && isVisible() && !getActivity().isFinishing()) {
                        UtilityClass.showToast(getActivity(),"Network issue please try again.");
                    }
                    t.getMessage();
                }
            });
        } else {
            mSearchParentAdapter.stopShimmerEffect();
            if (getActivity() != null && isVisible() && !getActivity().isFinishing()) {
                UtilityClass.showToast(getActivity(),"Internet May not work. Please check Internet Connection.");
            }
        }

    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false and doing nothing means typing alone never searches; only submitting
        // does.
        return false;
    }

    @Override
    public void searchClickedItem(ItemSearchDataResponseParser content) {
        Bundle params = new Bundle();
        // The analytics event records where the click came from and the item's title.
        params.putString("From", "SearchPage");
        params.putString("Item", content.getTitle());
        TrackEvent(params, "Song_Click");
        // CURRENT_TAG is set to the same tag the transaction uses, before the song list fragment
        // is added over this one in R.id.frame.
        MainActivity.CURRENT_TAG = "songlist";
        getBaseActivity().fragmentTransaction(R.id.frame,BaseActivity.ADD_FRAGMENT,new SongListFragment(getActivity(),content),false,"songlist");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; a second unbind would throw IllegalStateException.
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
