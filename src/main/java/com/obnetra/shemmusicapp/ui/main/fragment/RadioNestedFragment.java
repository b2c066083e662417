/*
 * Shows the radio stations screen. initializeComponents builds a vertical list, posts a slug-data
 * request for "radio", sets the activity title and loads an adaptive banner ad. A non-empty
 * response is stored in model and handed to RadioNestedAdapter; otherwise lblErrorMessage shows
 * the API message or a no-content string. A tap on a station replaces the shared PlayerConstants
 * queue with that one item and hands playback to MainActivity's interstitial ad path. Views are
 * bound in onCreateView and released in onDestroyView, so view work must stay between those two
 * calls.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.obnetra.shemmusicapp.app.ObnetraPreferences;
import com.obnetra.shemmusicapp.data.model.api.getallcategory.CategoryResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.GetSlugDataRequsetParser;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.GetSlugDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.topsongs.TopSongsResponseParser;
import com.obnetra.shemmusicapp.listners.ISongsGettingDownloadedByAsync;
import com.obnetra.shemmusicapp.listners.RadioItemClickListner;
import com.obnetra.shemmusicapp.mediaplayer.PlayerConstants;
import com.obnetra.shemmusicapp.network.APIClient;
import com.obnetra.shemmusicapp.network.APIInterface;
import com.obnetra.shemmusicapp.network.AsyncTaskToLoadSong;
import com.obnetra.shemmusicapp.ui.base.BaseFragment;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;
import com.obnetra.shemmusicapp.ui.main.adapter.RadioNestedAdapter;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RadioNestedFragment extends BaseFragment implements RadioItemClickListner, View.OnClickListener, ISongsGettingDownloadedByAsync {
    private static int currentPage = 0;
    @Nullable
    @BindView(R.id.rvCategoryParent)
    public RecyclerView rvCategoryParent;
    RadioNestedAdapter parentAdapter;
    Context mConext;
    APIInterface apiInterfaceLive;
    List<Integer> images;
    View rootView;
    @Nullable
    @BindView(R.id.bottomSheetLayout)
    public ConstraintLayout bottomSheetLayout;
    @Nullable
    @BindView(R.id.frameBanner)
    public RelativeLayout frameBanner;
    @Nullable
    @BindView(R.id.lblErrorMessage)
    public TextView lblErrorMessage;
    @Nullable
    @BindView(R.id.mAdViewBottom)
    public FrameLayout mAdViewBottom;
    @Nullable
    @BindView(R.id.imgAnimUP)
    public ImageView imgAnimUP;
    /**
     * Last non-empty slug response. onRadioItemClicked publishes it as the current album data, so
     * it stays null until the first successful response.
     */
    GetSlugDataResponseParser model;
    private Unbinder unbinder;
    private List<CategoryResponseParser> parentList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_radio_nested, container, false);
        mConext = getActivity();
        // Fills the @BindView fields, which setAdapter and setGoogleAds dereference, so binding
        // must come before them.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initializeComponents() {
        apiInterfaceLive = APIClient.getApiObnetraMusicLiveClient();
        parentList = new ArrayList<>();
        // The adapter is attached before the request is made, so the response callback only has to
        // call updateList.
        setAdapter();
        callGetAlbumBySlugNewAPI();

        ((MainActivity) getActivity()).SetTitleName("Radio");

        setGoogleAds();
    }

    /**
     * Creates an AdView on the application context with the banner unit id and a width-adaptive
     * size, and adds it to mAdViewBottom. If loading fails, the whole container is hidden so no
     * blank strip remains.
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

        });
    }

    /**
     * Converts the display width from pixels to density-independent pixels, which the adaptive
     * banner size expects. For example, 1080 px at density 2.75 gives (int) 392.7 = 392. Needs an
     * attached activity because getActivity() is dereferenced; context is only passed on to
     * AdSize.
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
        // The fragment passes itself as the click listener, so taps in the adapter arrive at
        // onRadioItemClicked.
        parentAdapter = new RadioNestedAdapter(getActivity(), this);
        LinearLayoutManager layoutManagerParent = new LinearLayoutManager(getActivity());
        layoutManagerParent.setOrientation(RecyclerView.VERTICAL);
        rvCategoryParent.setLayoutManager(layoutManagerParent);
        rvCategoryParent.setNestedScrollingEnabled(true);
        rvCategoryParent.setAdapter(parentAdapter);

    }

    /**
     * Posts a "radio" slug request tagged with the stored user id. With no network, only a toast
     * is shown and the list keeps whatever it showed before.
     */
    private void callGetAlbumBySlugNewAPI() {
        GetSlugDataRequsetParser rp = new GetSlugDataRequsetParser("radio");
        rp.setUserID(ObnetraPreferences.getInstance().getUserId());
        if (UtilityClass.isConnectedToNetwork(getActivity())) {
            Call<GetSlugDataResponseParser> listData = apiInterfaceLive.getSlugData(rp);
            listData.enqueue(new Callback<GetSlugDataResponseParser>() {
                @Override
                public void onResponse(Call<GetSlugDataResponseParser> call, Response<GetSlugDataResponseParser> response) {
                    // The callback runs asynchronously, so the result is dropped when the body is
                    // missing or the fragment is no longer visible. This keeps UI work off views
                    // that unbind may already have nulled.
                    if (response != null && response.body() != null && getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                        if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                            rvCategoryParent.setVisibility(View.VISIBLE);
                            lblErrorMessage.setVisibility(View.GONE);
                            model = response.body();
                            parentAdapter.updateList(model);
                        } else {
                            // A null or empty item list hides the list and shows the error label
                            // instead.
                            rvCategoryParent.setVisibility(View.GONE);
                            lblErrorMessage.setVisibility(View.VISIBLE);
                            if (response.body().getApiErrorMessage() != null) {
                                // LinkMovementMethod makes the clickable spans from
                                // getClickableStringToUpDateApp respond to taps.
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
                    if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                        UtilityClass.showToast(getActivity(), "Network issue please try again.");
                    }
                    String err = t.getMessage();
                }
            });
        } else if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
            UtilityClass.showToast(getActivity(), "Internet May not work. Please check Internet Connection.");
        }
    }


    @Override
    protected void setListeners() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; later callbacks depend on their isVisible checks to avoid
        // touching them.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        // Each resume checks bottom-navigation item index 3 and highlights the radio icon. The
        // cast assumes the host is MainActivity.
        super.onResume();

        ((MainActivity) getActivity()).getBottomNavigation().getMenu().getItem(3).setChecked(true);
        ((MainActivity) getActivity()).SetImage(R.id.img_navigation_radio);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Runs when an AsyncTaskToLoadSong given this fragment finishes. It hides the progress and
     * refreshes the player UI through MainActivity's static methods. onRadioItemClicked starts no
     * such task: the ad path loads the station without a listener.
     */
    @Override
    public void songDownloadCompletedByAsync() {
        ((MainActivity) getActivity()).hideProgress();
        MainActivity.updateUI();
        MainActivity.changeButton();
    }

    /**
     * Linear search for the first entry in list whose song id equals that of rootData's item at
     * clickedPos. It returns 0 when nothing matches, so a miss looks the same as a hit at index 0.
     */
    private int getSongPositionFromDBList(List<ItemSlugDataResponseParser> list, TopSongsResponseParser rootData, int clickedPos) {
        int clickedItemPosition = 0;
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).getSongID() == rootData.getItems().get(clickedPos).getSongID()) {
                clickedItemPosition = j;
                break;
            }
        }
        return clickedItemPosition;
    }


    /**
     * Rotation is the offset times -180 degrees: 0 leaves the arrow as is, 0.5 gives -90 and 1
     * gives -180.
     */
    private void animateBottomSheetArrows(float slideOffset) {
        imgAnimUP.setRotation(-180.0f * slideOffset);
    }

    private void manageBlinkEffect() {
        // Loads the blink animation resource and starts it on the arrow image.
        Animation anim = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.blink);
        imgAnimUP.startAnimation(anim);
    }

    /**
     * Replaces the play queue with only the tapped station and requests an interstitial ad; the ad
     * path (BaseActivity.LoadNewPage mode "radio") then loads it from index 0, once.
     */
    @Override
    public void onRadioItemClicked(ItemSlugDataResponseParser item, int position) {
        Bundle params = new Bundle();
        params.putString("From", "RadioPage");
        params.putString("Item", item.getTitle());
        // The event name swaps spaces in the title for underscores, e.g. "Jazz FM" becomes
        // "Jazz_FM_radio_play".
        TrackEvent(params, item.getTitle().replace(" ", "_") + "_radio_play");

        PlayerConstants.CURRENT_PLAYING_ALBUMDATA = model;
        // Clearing before adding leaves the shared queue holding exactly one entry, the tapped
        // station.
        PlayerConstants.SONGS_LIST.clear();
        PlayerConstants.SONGS_LIST.add(item);

        ((MainActivity) getActivity()).ShowBaseIntAd(null, null, "radio", "radio", 0);
    }
}
