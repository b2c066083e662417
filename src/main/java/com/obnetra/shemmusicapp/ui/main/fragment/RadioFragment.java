/*
 * Shows radio stations fetched from the server as a three-column grid and starts playback of a
 * tapped station. initializeComponents creates the API client, attaches the adapter, loads a
 * bottom banner ad and then requests the radio slug data. A reply with items fills the grid and
 * keeps the whole response in model. An empty reply hides the grid and shows either the server's
 * error text as a link or a no-content message. A tap stores model and the single tapped item in
 * the player's shared static state and starts AsyncTaskToLoadSong, whose completion callback hides
 * progress and calls MainActivity's static update methods.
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
import com.obnetra.shemmusicapp.listners.ISongsGettingDownloadedByAsync;
import com.obnetra.shemmusicapp.listners.RadioItemClickListner;
import com.obnetra.shemmusicapp.mediaplayer.PlayerConstants;
import com.obnetra.shemmusicapp.network.APIClient;
import com.obnetra.shemmusicapp.network.APIInterface;
import com.obnetra.shemmusicapp.network.AsyncTaskToLoadSong;
import com.obnetra.shemmusicapp.ui.base.BaseFragment;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;
import com.obnetra.shemmusicapp.ui.main.adapter.RadioGridAdapterV2;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RadioFragment extends BaseFragment implements RadioItemClickListner, ISongsGettingDownloadedByAsync {

    RadioGridAdapterV2 mRadioGridAdapter;
    private Unbinder unbinder;

    @BindView(R.id.gridRadio)
    public RecyclerView gridRadio;

    @BindView(R.id.lblErrorMessage)
    public TextView lblErrorMessage;

    @BindView(R.id.mAdViewBottom)
    public FrameLayout mAdViewBottom;

    private Context mCtx;
    /**
     * Last radio response that had items; null until one arrives, and passed to the player as the
     * current album data on each tap.
     */
    private GetSlugDataResponseParser model;
    APIInterface apiInterfaceLive;

    public RadioFragment(Context mCtx) {
        this.mCtx = mCtx;
    }
    public RadioFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_radio, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void setListeners() {
    }

    @Override
    protected void initializeComponents() {
        // Created first because callGetAlbumBySlugNewAPI uses it two steps later.
        apiInterfaceLive = APIClient.getApiObnetraMusicLiveClient();
        // The adapter is attached before the request, so the response callback has one to update.
        setUpAdapter();
        // Uses mAdViewBottom, so it must run after the views are bound.
        setGoogleAds();
        callGetAlbumBySlugNewAPI();
        ((MainActivity) getActivity()).SetTitleName("Radio");
    }

    private void setGoogleAds() {
        final FrameLayout mAdView = mAdViewBottom;
        AdView adView = new AdView(FacebookSdk.getApplicationContext());
        AdRequest adRequest;
        adRequest = new AdRequest.Builder().build();
        adView.setAdUnitId(getString(R.string.banner_ad));
        // The ad view joins the container before its size is set and its request is loaded; its
        // width comes from getAdSize.
        mAdView.addView(adView);
        AdSize adS = getAdSize(FacebookSdk.getApplicationContext());
        adView.setAdSize(adS);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load hides the whole container, so no empty strip is left at the
                // bottom.
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    public AdSize getAdSize(Context context) {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Width in dp for the adaptive banner; for example, 1440 px at density 3.5 gives 411.4,
        // truncated to 411.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize. getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    private void setUpAdapter() {
        mRadioGridAdapter = new RadioGridAdapterV2(getActivity(), this);
        // Three stations per row.
        GridLayoutManager layout = new GridLayoutManager(getActivity(), 3);
        gridRadio.setLayoutManager(layout);
        gridRadio.setAdapter(mRadioGridAdapter);
    }
    private void callGetAlbumBySlugNewAPI() {
        // Requests the content under the radio slug for the stored user id.
        GetSlugDataRequsetParser slugData = new GetSlugDataRequsetParser("radio");
        slugData.setUserID(ObnetraPreferences.getInstance().getUserId());
        if (UtilityClass.isConnectedToNetwork(getActivity())) {
            apiInterfaceLive.getSlugData(slugData).enqueue(new Callback<GetSlugDataResponseParser>() {
                @Override
                public void onResponse(Call<GetSlugDataResponseParser> call, Response<GetSlugDataResponseParser> response) {
                    // Views are touched only if a body arrived and the fragment is still visible
                    // in a live activity.
                    if (response != null && response.body() != null && getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                        // A null item list and an empty one are handled alike: the error label
                        // replaces the grid.
                        if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                            gridRadio.setVisibility(View.VISIBLE);
                            lblErrorMessage.setVisibility(View.GONE);
                            // Stored so that a later tap can hand it to the player.
                            model = response.body();
                            mRadioGridAdapter.updateList(model);
                        } else {
                            gridRadio.setVisibility(View.GONE);
                            lblErrorMessage.setVisibility(View.VISIBLE);
                            if (response.body().getApiErrorMessage() != null) {
                                // LinkMovementMethod is what lets the clickable span built from
                                // the server message respond to taps.
                                lblErrorMessage.setMovementMethod(LinkMovementMethod.getInstance());
                                lblErrorMessage.setText(UtilityClass.getClickableStringToUpDateApp(getActivity(), response.body().getApiErrorMessage()));
                            } else {
                                // Used when the server sent neither items nor an error message.
                                lblErrorMessage.setText(getResources().getString(R.string.no_content_available));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetSlugDataResponseParser> call, Throwable t) {
                    // The grid keeps whatever it showed before; only a toast is shown, and only
                    // while visible.
                    if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                        UtilityClass.showToast(getActivity(), "Network issue please try again.");
                    }

                    ((Exception) t).getMessage();
                }
            });
        } else if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
            UtilityClass.showToast(getActivity(), "Internet May not work. Please check Internet Connection.");
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        // After the base resume, the third bottom-navigation item, at index 2, is checked so the
        // bar matches this screen.
        super.onResume();
        ((MainActivity) getActivity()).getBottomNavigation().getMenu().getItem(2).setChecked(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRadioItemClicked(ItemSlugDataResponseParser item, int position) {
        Bundle params = new Bundle();
        // The event records both the page and the tapped station's title.
        params.putString("From", "RadioPage");
        params.putString("Item", item.getTitle());
        TrackEvent(params,"radio_play");
        // The whole radio response becomes the current album data for the player.
        PlayerConstants.CURRENT_PLAYING_ALBUMDATA = model;
        // Clearing first leaves the shared song list holding only the tapped station.
        PlayerConstants.SONGS_LIST.clear();
        PlayerConstants.SONGS_LIST.add(item);
        ((MainActivity)getActivity()).showProgress();
        // Progress shown just above stays until this task calls back into
        // songDownloadCompletedByAsync on this fragment.
        new AsyncTaskToLoadSong(getActivity(), this).execute(0);
    }

    @Override
    public void songDownloadCompletedByAsync() {
        ((MainActivity) getActivity()).hideProgress();
        MainActivity.updateUI();
        MainActivity.changeButton();
    }
}
