/*
 * Shows a list of talk-show menu entries from the live API in a RecyclerView, with an adaptive
 * banner ad at the bottom. initializeComponents sets up the API client, the adapter and the ad
 * before it starts the menu request, because the menu callback hands its result to the adapter.
 * Tapping an entry runs onTalkShowItemClickListner, which fetches that slug's data. When items
 * come back, OpenCategoryDetailsPage turns them into a category response and asks MainActivity to
 * show a CategoryDetailFragment. Both requests show MainActivity's progress indicator, and views
 * are touched only while the activity is running and the fragment is visible.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.obnetra.shemmusicapp.app.ObnetraPreferences;
import com.obnetra.shemmusicapp.data.model.api.getallcategory.CategoryResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getallcategory.ItemCategoryResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getheadermenu.GetHeaderMenuResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.GetSlugDataRequsetParser;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.GetSlugDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;
import com.obnetra.shemmusicapp.listners.TalkShowItemClickListner;
import com.obnetra.shemmusicapp.network.APIClient;
import com.obnetra.shemmusicapp.network.APIInterface;
import com.obnetra.shemmusicapp.ui.base.BaseFragment;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;
import com.obnetra.shemmusicapp.ui.main.adapter.TalkShowAdapter;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TalkShowFragment extends BaseFragment implements View.OnClickListener, TalkShowItemClickListner {

    /**
     * The view fields below are filled by ButterKnife in onCreateView and set back to null by
     * unbind in onDestroyView, so they are only usable between those two calls.
     */
    @BindView(R.id.mAdViewBottom)
    public FrameLayout mAdViewBottom;
    @BindView(R.id.btnBack)
    public ImageView btnBack;
    @BindView(R.id.lblCatTitle)
    public TextView lblCatTitle;
    /**
     * Holds the binding returned by ButterKnife.bind. Calling unbind on it a second time throws,
     * so onDestroyView must call it only once per view.
     */
    private Unbinder unbinder;
    @BindView(R.id.rvLanguages)
    public RecyclerView rvLanguages;

    /**
     * Created in setAdapter; the menu response callback pushes its body into it through
     * updateList.
     */
    TalkShowAdapter talkShowAdapter;
    @BindView(R.id.llTitle)
    public LinearLayout llTitle;
    @BindView(R.id.lblErrorMessage)
    public TextView lblErrorMessage;

    /**
     * Assigned in initializeComponents and used by both request methods, so neither request may
     * run before initializeComponents.
     */
    APIInterface apiInterfaceLive;

    View rootView;

    public TalkShowFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_talk_show, container, false);
        // Binding must follow inflation, since the bound fields are looked up inside rootView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initializeComponents() {
        // The client must exist before callMenuAPI runs below.
        apiInterfaceLive = APIClient.getApiObnetraMusicLiveClient();
        // The adapter is created before the request starts so the response callback always finds
        // it.
        setAdapter();
        setGoogleAds();
        callMenuAPI();
        ((MainActivity) getActivity()).SetTitleName("Talk Shows");
    }

    private void setGoogleAds() {
        final FrameLayout mAdView = mAdViewBottom;
        // The AdView is built from the application context taken from FacebookSdk, not from the
        // activity.
        AdView adView = new AdView(FacebookSdk.getApplicationContext());
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.setAdUnitId(getString(R.string.banner_ad));
        mAdView.addView(adView);
        // getAdSize reads the activity's display, so this line needs the fragment to be attached
        // to its activity.
        adView.setAdSize(getAdSize(FacebookSdk.getApplicationContext()));
        adView.loadAd(adRequest);
        // The listener is attached after loadAd has been called.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Collapses the container on a failed load, so an empty banner slot takes no
                // space.
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {}

            @Override
            public void onAdLoaded() {}

            @Override
            public void onAdOpened() {}
        });
    }

    /**
     * Converts the display width from pixels to dp and asks AdMob for an anchored adaptive banner
     * of that width in the current orientation. For example, 1080 px at density 2.625 gives
     * 411.43, which truncates to 411 dp.
     */
    public AdSize getAdSize(Context context) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        // Return the optimal size depends on the orientation
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                context, adWidth);
    }

    /**
     * A vertical linear list whose rows come from TalkShowAdapter. The fragment is passed in as
     * the click listener, so row taps come back to onTalkShowItemClickListner.
     */
    private void setAdapter() {
        talkShowAdapter = new TalkShowAdapter(getActivity(), this);
        LinearLayoutManager layoutManagerPlaylist = new LinearLayoutManager(getActivity());
        layoutManagerPlaylist.setOrientation(RecyclerView.VERTICAL);
        rvLanguages.setLayoutManager(layoutManagerPlaylist);
        rvLanguages.setNestedScrollingEnabled(true);
        rvLanguages.setAdapter(talkShowAdapter);
    }

    /**
     * The progress indicator is shown first. Each path below hides it.
     */
    private void callMenuAPI() {
        ((MainActivity) getActivity()).showProgress();
        // When there is no connection, no request is made and only a toast is shown.
        if (UtilityClass.isConnectedToNetwork(getActivity())) {
            Call<GetHeaderMenuResponseParser> call = apiInterfaceLive.getAllMenu();
            call.enqueue(new Callback<GetHeaderMenuResponseParser>() {
                @Override
                public void onResponse(Call<GetHeaderMenuResponseParser> call, Response<GetHeaderMenuResponseParser> response) {
                    // The instanceof test also rejects a null activity, so the progress indicator
                    // is hidden only when the fragment is still attached to MainActivity.
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).hideProgress();
                    }
                    // After onDestroyView the bound views are null and isVisible() returns false,
                    // so this guard keeps a late response from touching them. A response without a
                    // body, as Retrofit returns for unsuccessful HTTP statuses, shows nothing.
                    if (response != null && response.body() != null && getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                        // A non-empty item list replaces the error label with the list. A null or
                        // empty list hides the list and shows the error label instead.
                        if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                            rvLanguages.setVisibility(View.VISIBLE);
                            lblErrorMessage.setVisibility(View.GONE);
                            talkShowAdapter.updateList(response.body());
                        } else {
                            rvLanguages.setVisibility(View.GONE);
                            lblErrorMessage.setVisibility(View.VISIBLE);
                            // A server-supplied message is turned into a clickable span, and
                            // LinkMovementMethod is set so the span reacts to taps. Without a
                            // server message, the generic no-content string is shown.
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
                public void onFailure(Call<GetHeaderMenuResponseParser> call, Throwable t) {
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).hideProgress();
                    }
                    // The toast is shown only while the fragment is visible.
                    if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                        UtilityClass.showToast(getActivity(), "Network issue please try again.");
                        t.getMessage();
                    }
                }
            });
        } else {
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
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // btnBack is the only view registered with this listener, so it is the only case handled.
        switch (view.getId()) {
            case R.id.btnBack:
                // Popping an empty back stack would do nothing, so the check avoids the call.
                // popBackStackImmediate runs the pop at once rather than scheduling it.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                }
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, which is why the callbacks check isVisible() before using
        // views.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        // Highlights the browse navigation icon each time the fragment resumes.
        super.onResume();
        ((MainActivity) getActivity()).SetImage(R.id.img_navigation_browse);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onTalkShowItemClickListner(int redirectTo, String slug) {
        // Redirect values 1, 3, 5 and 7 go through LoadGoogleIntAd, and every other value (for
        // example 2) calls the slug request directly. Both branches end in the same request.
        if (redirectTo == 1 || redirectTo == 3 || redirectTo == 5 || redirectTo == 7) {
            LoadGoogleIntAd(slug);
        } else {
            callGetAlbumBySlugNewAPI(slug);
        }

    }

    /**
     * Calls the slug request inside a try block that swallows any exception thrown while the
     * request is being set up. Results that arrive later in the callbacks are not covered by it.
     */
    void LoadGoogleIntAd(final String slug) {
        try {
            callGetAlbumBySlugNewAPI(slug);
        } catch (Exception ex) {

        }
    }

    private void callGetAlbumBySlugNewAPI(String slug) {
        ((MainActivity) getActivity()).showProgress();
        // The request carries the tapped slug and the user ID stored in ObnetraPreferences.
        GetSlugDataRequsetParser getSlugDataRequsetParser = new GetSlugDataRequsetParser(slug);
        getSlugDataRequsetParser.setUserID(ObnetraPreferences.getInstance().getUserId());
        if (UtilityClass.isConnectedToNetwork(getActivity())) {
            Call<GetSlugDataResponseParser> call = apiInterfaceLive.getSlugData(getSlugDataRequsetParser);
            call.enqueue(new Callback<GetSlugDataResponseParser>() {
                @Override
                public void onResponse(Call<GetSlugDataResponseParser> call, Response<GetSlugDataResponseParser> response) {
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).hideProgress();
                    }
                    // Uses the same liveness and visibility guard as the menu response, so a slug
                    // response arriving after the view is destroyed is dropped.
                    if (response != null && response.body() != null && getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                        if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                            // Opens the detail page only when at least one item came back.
                            OpenCategoryDetailsPage(response.body());

                            lblErrorMessage.setVisibility(View.GONE);
                        } else {
                            // Unlike the menu path, the list's visibility is left as it was, so
                            // the error label is shown alongside it.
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
                public void onFailure(Call<GetSlugDataResponseParser> call, Throwable t) {
                    // The progress indicator is hidden even when the fragment is no longer
                    // visible. The toast still needs the guard.
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).hideProgress();
                    }
                    if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                        UtilityClass.showToast(getActivity(), "Network issue please try again.");
                    }
                    t.getMessage();
                }
            });
        } else {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).hideProgress();
            }
            if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                UtilityClass.showToast(getActivity(), "Internet May not work. Please check Internet Connection.");
            }
        }
    }

    /**
     * Copies the slug response into a CategoryResponseParser: the album ID becomes the category
     * ID, the category type is fixed at 2, and the error message is empty. getTitle() must be
     * non-null, because toString is called on it.
     */
    void OpenCategoryDetailsPage(GetSlugDataResponseParser response) {
        CategoryResponseParser categoryResponse = new CategoryResponseParser();
        categoryResponse.setApiErrorMessage("");
        categoryResponse.setCategoryIconUrl(response.getImageUrl());
        categoryResponse.setCategoryID(response.getAlbumID());
        categoryResponse.setCategoryTitle(response.getTitle().toString());
        categoryResponse.setCategoryType(2);
        // Sets the shared static tag to the same value passed as the tag to ShowBaseIntAd below.
        MainActivity.CURRENT_TAG = "albumlist";
        List<ItemCategoryResponseParser> itemList = new ArrayList<>();
        // Item order is kept. Each item brings over its image, title, redirect target and singers.
        for (ItemSlugDataResponseParser item : response.getItems()) {
            ItemCategoryResponseParser itemCategoryResponseParser = new ItemCategoryResponseParser();
            itemCategoryResponseParser.setAlbumImageUrl(item.getImageUrl());
            itemCategoryResponseParser.setAlbumTitle(item.getTitle());
            itemCategoryResponseParser.setApiErrorMessage("");
            itemCategoryResponseParser.setRedirectTo(item.getRedirectTo());
            itemCategoryResponseParser.setSingers(item.getSingers());
            itemList.add(itemCategoryResponseParser);
        }
        categoryResponse.setItems(itemList);
        // R.id.frame is passed as the container in which MainActivity places the detail fragment.
        CategoryDetailFragment categoryDetailFragment = new CategoryDetailFragment(getActivity(), categoryResponse);
        ((MainActivity) getActivity()).ShowBaseIntAd(null, categoryDetailFragment, "albumlist", "fragmentTalkShowTransaction", R.id.frame);
    }
}
