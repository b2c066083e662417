/*
 * Builds the home screen: once the BaseFragment hook initializeComponents runs, it starts Retrofit
 * calls for the top banners, the category list and, for the "hindi" language only, the top charts.
 * It also builds the language strips from a JSON value in Firebase Remote Config and places an
 * adaptive banner ad. Every network callback first drops its result when the host activity is
 * gone, finishing or the fragment is not visible. After that, a non-empty result reveals the
 * content through showData, and an empty one with an API message swaps in the error view through
 * hideData. The banner carousel is driven by a Timer thread that posts to a main-thread Handler,
 * sharing the static currentPage index, and onDestroyView cancels it. Click callbacks log an event
 * through TrackEvent and then either open a song list or category detail through LoadGoogleIntAd,
 * or queue and play a top song through the app database and AsyncTaskToLoadSong, whose completion
 * returns to songDownloadCompletedByAsync.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.pratik.circleindicator.CircleIndicator;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.app.ObnetraMusicApplication;
import com.obnetra.shemmusicapp.data.model.api.commonparsers.CommonRequestParser;
import com.obnetra.shemmusicapp.data.model.api.getallcategory.CategoryResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getallcategory.GetAllCategoryResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.staticlanguage.FirebaseConfigLanguage;
import com.obnetra.shemmusicapp.data.model.api.topbanners.ItemTopBannersResponseParser;
import com.obnetra.shemmusicapp.data.model.api.topbanners.TopBannersResponseParser;
import com.obnetra.shemmusicapp.data.model.api.topcharts.GetTopChartsResponseParser;
import com.obnetra.shemmusicapp.data.model.api.topsongs.TopSongsResponseParser;
import com.obnetra.shemmusicapp.listners.CategoryItemClickListner;
import com.obnetra.shemmusicapp.listners.HomeViewPagerClickListner;
import com.obnetra.shemmusicapp.listners.ISongsGettingDownloadedByAsync;
import com.obnetra.shemmusicapp.mediaplayer.PlayerConstants;
import com.obnetra.shemmusicapp.network.APIClient;
import com.obnetra.shemmusicapp.network.APIInterface;
import com.obnetra.shemmusicapp.network.AsyncTaskToLoadSong;
import com.obnetra.shemmusicapp.ui.base.BaseActivity;
import com.obnetra.shemmusicapp.ui.base.BaseFragment;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;
import com.obnetra.shemmusicapp.ui.main.adapter.CategoryListAdapter;
import com.obnetra.shemmusicapp.ui.main.adapter.FirebaseLanguageAdapter;
import com.obnetra.shemmusicapp.ui.main.adapter.HomePagerAdapter;
import com.obnetra.shemmusicapp.ui.main.adapter.TopChartsAdapter;
import com.obnetra.shemmusicapp.utils.Constants;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The same instance is passed as the click listener to the category, top charts, language and
 * banner pager adapters, and as the completion callback to AsyncTaskToLoadSong, so all of their
 * events land in this class.
 */
public class HomeFragment extends BaseFragment implements CategoryItemClickListner, View.OnClickListener, HomeViewPagerClickListner, ISongsGettingDownloadedByAsync {

    /**
     * Assigned first in initializeComponents; every call method reads it, so none of them may run
     * before that assignment.
     */
    APIInterface apiInterfaceLive;
    View rootView;
    /**
     * The ButterKnife-bound views below are only valid between ButterKnife.bind in onCreateView
     * and unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.mAdViewBottom)
    public FrameLayout mAdViewBottom;
    @BindView(R.id.indicator)
    public CircleIndicator indicator;
    @BindView(R.id.imgAnimUP)
    public ImageView imgAnimUP;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.lblTopSongsTitle)
    public TextView lblTopSongsTitle;
    @BindView(R.id.btnViewAllTopSongs)
    public TextView btnViewAllTopSongs;
    @BindView(R.id.layoutTopSongs)
    public ConstraintLayout layoutTopSongs;
    @BindView(R.id.rvTopSongs)
    public RecyclerView rvTopSongs;
    @BindView(R.id.rvInnerLanguage)
    public RecyclerView rvInnerLanguage;
    @BindView(R.id.lblInnerLanguageTitle)
    public TextView lblInnerLanguageTitle;
    @BindView(R.id.layoutInnerLanguage)
    public ConstraintLayout layoutInnerLanguage;
    @BindView(R.id.rvTopCharts)
    public RecyclerView rvTopCharts;
    @BindView(R.id.layoutTopCharts)
    public ConstraintLayout layoutTopCharts;
    @BindView(R.id.lblTopChartsTitle)
    public TextView lblTopChartsTitle;
    @BindView(R.id.btnViewAllTopCharts)
    public TextView btnViewAllTopCharts;
    @BindView(R.id.rvCategoryParent)
    public RecyclerView rvCategoryParent;
    @BindView(R.id.lblErrorMessage)
    public TextView lblErrorMessage;
    @BindView(R.id.frameBanner)
    public RelativeLayout frameBanner;
    @BindView(R.id.bottomSheetLayout)
    public ConstraintLayout bottomSheetLayout;
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can release the bound views.
     */
    private Unbinder unbinder;
    private InterstitialAd interstitial;
    /**
     * Static, so it is shared by every instance and by both carousel setups, and it survives
     * re-creation of the fragment. The timer's runnable advances it, and the page-change listener
     * overwrites it with the selected position.
     */
    private static int currentPage = 0;
    /**
     * Only the most recently created carousel timer is held here, and only that timer is cancelled
     * in onDestroyView.
     */
    private Timer swipeTimer;
    /**
     * Drawable resource ids for the fallback carousel built by defaultViewPagerImages.
     */
    List<Integer> images;
    FirebaseRemoteConfig config;
    private AdLoader adLoader;

    /**
     * Read by insertAdsInMenuItems, which returns early when the list is empty and otherwise
     * places only its first element into the category list.
     */
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    /**
     * callGetAllCategory appends each response's categories here and hands the whole list to
     * parentAdapter; insertAdsInMenuItems inserts ad rows into this same list.
     */
    private List<CategoryResponseParser> parentList;

    CategoryListAdapter parentAdapter;
    TopChartsAdapter mTopChartsAdapter;
    FirebaseLanguageAdapter firebaseLanguageAdapter;


    /**
     * Latest non-empty banner response, stored in callViewPagerData; SliderTimer reads its item
     * count to wrap the page index.
     */
    TopBannersResponseParser model;

    /**
     * Host activity captured in onCreateView; it is cast to MainActivity to set the title and to
     * reload content after a language change.
     */
    Context mConext;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        mConext = getActivity();
        // Binding must precede any use of the annotated views, including those in
        // initializeComponents and setListeners.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    protected void initializeComponents()
    {
        apiInterfaceLive = APIClient.getApiObnetraMusicLiveClient();
        // Created before callGetAllCategory is enqueued, so its response callback always has a
        // list to append to.
        parentList = new ArrayList<>();
        setBottomSheetPeakHeight();
        callViewPagerData();
        // Must run before callGetAllCategory, because that method's offline branch calls
        // parentAdapter.stopShimmerEffect synchronously, and before callTopChartsData, whose
        // callback fills mTopChartsAdapter.
        setAdapter();
        // TextUtils.equals is null-safe and case-sensitive, so only the exact lowercase "hindi"
        // requests the top charts and sets this fixed title.
        if( TextUtils.equals( UtilityClass.language, "hindi" ))
        {
            ((MainActivity) mConext).SetTitleName("Bollywood Classic");
            callTopChartsData();
        }
        callGetAllCategory();
        // When it parses a language list, it calls SetTitleName again, replacing the title set
        // above.
        GetFeatureLanguageFromFirebase();
        setGoogleAds();
    }

    /**
     * Creates a banner AdView at run time and picks the devotional ad unit when language_For_Ads
     * contains Constants.TAG_Devotion as a substring. The view is added to mAdViewBottom, and that
     * container collapses when loading fails.
     */
    private void setGoogleAds()
    {

        FrameLayout mAdView = mAdViewBottom;

        // The AdView is built with the application context obtained from FacebookSdk rather than
        // with the activity.
        AdView mAdViewLayout = new AdView(FacebookSdk.getApplicationContext());
        AdRequest adRequest = new AdRequest.Builder().build();


        if( UtilityClass.language_For_Ads.contains(Constants.TAG_Devotion))
        {
            mAdViewLayout.setAdUnitId(getString(R.string.banner_ad_devotional));
        }
        else
        {
            mAdViewLayout.setAdUnitId(getString(R.string.banner_ad));
        }

        mAdView.addView(mAdViewLayout);

        // The ad size and unit id are both set before loadAd, which the Google Mobile Ads banner
        // needs in order to load.
        mAdViewLayout.setAdSize(getAdSize(FacebookSdk.getApplicationContext()));
        mAdViewLayout.loadAd(adRequest);

        // The listener is attached after loadAd. Only the failure hook does any work; the other
        // overrides just call super.
        mAdViewLayout.setAdListener(new AdListener() {
            @Override
            public void onAdClosed()
            {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode)
            {
                super.onAdFailedToLoad(errorCode);
                // Setting the container to GONE removes the empty banner slot from the layout so
                // it takes no space.
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened()
            {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();
            }

            @Override
            public void onAdClicked()
            {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression()
            {
                super.onAdImpression();
            }
        });
    }

    // Get Ads Size of Google Ads
    public AdSize getAdSize(Context context)
    {
        Display display = (getActivity()).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    // Get player height
    public int getPlayerHeight()
    {
        if( (((MainActivity)getActivity()).llPlayingSong).getVisibility() == View.VISIBLE)
        {
            return (((MainActivity)getActivity()).llPlayingSong).getHeight();
        }

        return 0;
    }

    // Action Bar Height
    public int getActionBarHeight()
    {
        return (((MainActivity)getActivity()).appbarlayout).getHeight();
    }

    // Bottom Navigation Tab
    public int getBottomNavigationTabHeight()
    {
        return (((MainActivity)getActivity()).bottomNav).getHeight();
    }

    // Status bar height
    public int getStatusBarHeight()
    {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
        {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }



    /**
     * Sets up the vertical category list with nested scrolling and the horizontal top charts list
     * through the shared UtilityClass helper.
     */
    private void setAdapter()
    {
        parentAdapter = new CategoryListAdapter(getActivity(), this);
        LinearLayoutManager parentLayoutManager = new LinearLayoutManager(getActivity());
        parentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCategoryParent.setLayoutManager(parentLayoutManager);
        rvCategoryParent.setNestedScrollingEnabled(true);
        rvCategoryParent.setAdapter(parentAdapter);

        mTopChartsAdapter = new TopChartsAdapter(getActivity(), this);
        UtilityClass.setHorizontalListRecyclerView(getActivity(), rvTopCharts, mTopChartsAdapter);
    }

    // to get the topcharts data
    private void callTopChartsData()
    {
        if (UtilityClass.isConnectedToNetwork(getActivity()))
        {
            Call<GetTopChartsResponseParser> topChartsCall = apiInterfaceLive.getTopCharts();
            topChartsCall.enqueue(new Callback<GetTopChartsResponseParser>() {
                @Override
                public void onResponse(Call<GetTopChartsResponseParser> call, Response<GetTopChartsResponseParser> response)
                {
                    // isVisible is false once the view is destroyed or hidden, so a late response
                    // is discarded rather than kept for later.
                    if (response == null || response.body() == null || getActivity() == null || getActivity().isFinishing() || !isVisible())
                    {
                        return;
                    }
                    // A non-empty item list shows the content and the charts section. An empty
                    // list switches to the error view only when the API supplied a message;
                    // otherwise the layout is left unchanged.
                    if (response.body().getItems() != null && response.body().getItems().size() > 0)
                    {
                        showData();
                        layoutTopCharts.setVisibility(View.VISIBLE);
                        mTopChartsAdapter.updateList(response.body());
                    }
                    else
                    {
                        if (response.body().getApiErrorMessage() != null)
                        {
                            hideData(response.body().getApiErrorMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetTopChartsResponseParser> call, Throwable t)
                {
                    // On failure the fragment only shows a toast; the charts section keeps
                    // whatever visibility it had.
                    if (getActivity() == null || getActivity().isFinishing() || !isVisible())
                    {
                        return;
                    }
                    UtilityClass.showToast(getActivity(), "Network issue please try again.");
                    t.getMessage();
                }
            });
        }
        else
        {
            if (getActivity() == null || getActivity().isFinishing() || !isVisible())
            {
                return;
            }

            UtilityClass.showToast(getActivity(), "Internet May not work. Please check Internet Connection.");
        }
    }


    /**
     * Parses the Remote Config value "feature_language" as an object with a "Language" array. Each
     * entry becomes a FirebaseConfigLanguage, and an optional nested "Inner" array becomes its
     * inner list. It then fills the top strip, selects the entry whose SkuName matches
     * UtilityClass.firebase_top_language, sets the title from it, and shows the inner strip only
     * for a "nested" entry.
     */
    private void GetFeatureLanguageFromFirebase()
    {
        config = FirebaseRemoteConfig.getInstance();
        if( config != null )
        {
            // getString returns the currently active values without fetching, and returns an empty
            // string for a key with no value.
            String firebase_feature_language = config.getString("feature_language");
            // Also copies two click-limit strings into UtilityClass statics for use outside this
            // fragment.
            UtilityClass.adClickLimit = config.getString("adClickLimit");
            UtilityClass.radioAdClickLimit = config.getString("radioAdClickLimit");

            // A length greater than 1 skips the empty string returned for a missing key.
            if( firebase_feature_language.length() > 1 )
            {
                try {
                    JSONObject jsonObject = new JSONObject(firebase_feature_language);
                    JSONArray jsonArrayLanguage = jsonObject.getJSONArray("Language");

                    Gson gson = new Gson();

                    List<FirebaseConfigLanguage> list = new ArrayList<>();

                    for( int i = 0; i < jsonArrayLanguage.length(); i++ )
                    {
                        JSONObject jSingle = jsonArrayLanguage.getJSONObject(i);

                        FirebaseConfigLanguage model = new FirebaseConfigLanguage();
                        // getInt and getString throw JSONException for a missing key. The catch
                        // below then abandons the whole list, so neither strip is filled.
                        model.setLanguageId(jSingle.getInt("LanguageId"));
                        model.setDisplayImage(jSingle.getString("DisplayImage"));
                        model.setDisplayName(jSingle.getString("DisplayName"));
                        model.setType(jSingle.getString("Type"));
                        model.setSkuName(jSingle.getString("SkuName"));

                        // org.json's getString returns a JSON array value as its text. A value of
                        // 5 characters or fewer, such as "[]" with length 2, skips nested parsing
                        // and leaves the inner list unset.
                        String strInner = jSingle.getString("Inner");

                        if( strInner.length() > 5 )
                        {
                            // Wrapping the array text as {"Inner": ...} lets it be parsed as a
                            // JSONObject and then read back with getJSONArray.
                            String inner = "{\"Inner\":"+jSingle.getString("Inner")+"}";

                            JSONObject jsonObject1 = new JSONObject( inner );
                            JSONArray jsonArrayInner = jsonObject1.getJSONArray("Inner");

                            List<FirebaseConfigLanguage> innerList = new ArrayList<>();
                            for( int j = 0; j < jsonArrayInner.length(); j++ )
                            {
                                JSONObject  jsonObject2 = jsonArrayInner.getJSONObject(j);
                                // Inner entries go through Gson instead of the manual setters, so
                                // their keys are matched by FirebaseConfigLanguage's Gson field
                                // mapping.
                                innerList.add(gson.fromJson(String.valueOf(jsonObject2), FirebaseConfigLanguage.class));
                            }

                            model.setInnerLanguageList(innerList);
                        }
                        list.add(model);
                    }

                    // For hindi, both selection keys are forced to "hindi" so that the strip
                    // selects the entry with that SkuName.
                    if (UtilityClass.language.toLowerCase().equals( "hindi"))
                    {
                        UtilityClass.firebase_top_language = "hindi";
                        UtilityClass.firebase_inner_language = "hindi";
                    }

                    firebaseLanguageAdapter = new FirebaseLanguageAdapter(getActivity(), this);
                    UtilityClass.setHorizontalListRecyclerView(getActivity(), rvTopSongs, firebaseLanguageAdapter);
                    layoutTopSongs.setVisibility(View.VISIBLE);
                    // The "top" mode string marks this as the outer strip; the inner strip below
                    // uses "nested".
                    firebaseLanguageAdapter.updateList(list, "top");

                    // If no SkuName matches, position stays 0, so the first entry is scrolled to
                    // and supplies the title.
                    int position = 0;
                    boolean isNested = false;

                    // The first test keeps the last match, while the second stops at the first
                    // match typed "nested". For example, with SkuNames [a, b (nested), b] and top
                    // language b, position is 1 and isNested is true. With [a, b, b], both plain,
                    // position is 2.
                    for( int i = 0; i < list.size(); i++ )
                    {
                        if( UtilityClass.firebase_top_language.toLowerCase().equals(list.get(i).getSkuName().toLowerCase()) )
                        {
                            position = i;
                        }

                        if( UtilityClass.firebase_top_language.toLowerCase().equals(list.get(i).getSkuName().toLowerCase()) )
                        {
                            if( list.get(i).getType().equals("nested") )
                            {
                                isNested = true;
                                break;
                            }
                        }
                    }

                    rvTopSongs.scrollToPosition(position);
                    ((MainActivity) mConext).SetTitleName( list.get(position).getDisplayName() );

                    // A nested selection gets its own adapter over that entry's inner list; any
                    // other selection hides the inner strip.
                    if( isNested )
                    {
                        List<FirebaseConfigLanguage> innerList = list.get(position).getInnerLanguageInner();

                        FirebaseLanguageAdapter innerAdapter = new FirebaseLanguageAdapter(getActivity(), this);
                        UtilityClass.setHorizontalListRecyclerView( getActivity(), rvInnerLanguage, innerAdapter);
                        layoutInnerLanguage.setVisibility(View.VISIBLE);
                        innerAdapter.updateList(innerList, "nested");
                    }
                    else
                    {
                        layoutInnerLanguage.setVisibility(View.GONE);
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    // to get the topsongs data
    private void callTopSongsData()
    {
        if (UtilityClass.isConnectedToNetwork(getActivity()))
        {
            Call<TopSongsResponseParser> topSongsCall = apiInterfaceLive.getTopSongs();
            topSongsCall.enqueue(new Callback<TopSongsResponseParser>() {
                @Override
                public void onResponse(Call<TopSongsResponseParser> call, Response<TopSongsResponseParser> response)
                {
                    if (response == null || response.body() == null || getActivity() == null || getActivity().isFinishing() || !isVisible())
                    {
                        return;
                    }
                    if (response.body().getItems() != null && response.body().getItems().size() > 0)
                    {
                        showData();
                        layoutTopSongs.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        if (response.body().getApiErrorMessage() != null)
                        {
                            hideData(response.body().getApiErrorMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<TopSongsResponseParser> call, Throwable t)
                {
                    if (getActivity() == null || getActivity().isFinishing() || !isVisible())
                    {
                        return;
                    }
                    UtilityClass.showToast(getActivity(), "Network issue please try again.");
                    t.getMessage();
                }
            });
        }
        else
        {
            if (getActivity() == null || getActivity().isFinishing() || !isVisible())
            {
                return;
            }
            UtilityClass.showToast(getActivity(), "Internet May not work. Please check Internet Connection.");
        }
    }


    // to get the getallcategory
    private void callGetAllCategory()
    {
        if (UtilityClass.isConnectedToNetwork(getActivity()))
        {
            Call<GetAllCategoryResponseParser> call = apiInterfaceLive.getAllCategory(new CommonRequestParser(UtilityClass.language));
            call.enqueue(new Callback<GetAllCategoryResponseParser>() {
                @Override
                public void onResponse(Call<GetAllCategoryResponseParser> call, Response<GetAllCategoryResponseParser> response)
                {
                    if (response == null || response.body() == null || getActivity() == null || getActivity().isFinishing() || !isVisible())
                    {
                        return;
                    }
                    // The shimmer stops before the emptiness check, so an empty or error result
                    // also ends the loading placeholder.
                    if( parentAdapter != null )
                    {
                        parentAdapter.stopShimmerEffect();
                    }

                    if (response.body().getCategory() != null && response.body().getCategory().size() > 0)
                    {
                        showData();
                        if( parentAdapter != null )
                        {
                            // addAll appends to the existing list, then the full list is handed to
                            // the adapter.
                            parentList.addAll(response.body().getCategory());
                            parentAdapter.updateList(parentList);
                        }
                    }
                    else
                    {
                        if (response.body().getApiErrorMessage() != null)
                        {
                            hideData(response.body().getApiErrorMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetAllCategoryResponseParser> call, Throwable t)
                {
                    if( getActivity() == null || getActivity().isFinishing() || !isVisible() )
                    {
                        return;
                    }
                    UtilityClass.showToast(getActivity(), "Network issue please try again.");
                    t.getMessage();

                    parentAdapter.stopShimmerEffect();
                }
            });
        }
        else
        {
            // When offline, the shimmer is stopped before the visibility check, so the placeholder
            // ends even when the fragment is hidden.
            parentAdapter.stopShimmerEffect();

            if( getActivity() == null || getActivity().isFinishing() || !isVisible() )
            {
                return;
            }
            UtilityClass.showToast(getActivity(), "Internet May not work. Please check Internet Connection.");
        }
    }

    /**
     * Hands the whole current parentList to the adapter again, including any inserted ad rows.
     */
    private void LoadList()
    {
        parentAdapter.updateList(parentList);
    }


    /**
     * Inserts a placeholder category carrying the first native ad at every index divisible by 4,
     * shifting later categories right, then reloads the list. For example, 12 categories give
     * factor 2 and length 14. Inserts happen at i = 4, 8 and 12, giving 15 rows. An exception is
     * swallowed, and LoadList is then skipped.
     */
    private void insertAdsInMenuItems()
    {
        if (mNativeAds.size() <= 0)
        {
            return;
        }

        try {
            int demoLength = parentList.size();
            int dataLength = demoLength;

            int factor = (int) Math.ceil(demoLength / 6);
            int length = dataLength + factor;

            for (int i = 1; i < length; i++)
            {
                if (i % 4 == 0)
                {
                    CategoryResponseParser item = new CategoryResponseParser();
                    item.setNativeAds(mNativeAds.get(0));
                    parentList.add(i, item);
                }
            }
            LoadList();

        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the API message as clickable text produced by UtilityClass and hides the bottom sheet
     * and the banner frame. LinkMovementMethod is needed for clickable spans in a TextView to
     * respond to taps.
     */
    private void hideData(String message)
    {
        lblErrorMessage.setVisibility(View.VISIBLE);
        bottomSheetLayout.setVisibility(View.GONE);
        frameBanner.setVisibility(View.GONE);
        lblErrorMessage.setMovementMethod(LinkMovementMethod.getInstance());
        lblErrorMessage.setText(UtilityClass.getClickableStringToUpDateApp(getActivity(), message));
    }

    /**
     * Reverses hideData. Every successful callback calls it, so a later success after another
     * call's error brings the content back.
     */
    public void showData()
    {
        lblErrorMessage.setVisibility(View.GONE);
        bottomSheetLayout.setVisibility(View.VISIBLE);
        frameBanner.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the banner carousel from the service. On failure or when offline, it falls back to
     * bundled images. An empty response without a message leaves the pager empty.
     */
    private void callViewPagerData()
    {
        if (UtilityClass.isConnectedToNetwork(getActivity()))
        {
            Call<TopBannersResponseParser> call = apiInterfaceLive.getTopBanners(new CommonRequestParser(UtilityClass.language));
            call.enqueue(new Callback<TopBannersResponseParser>() {
                @Override
                public void onResponse(Call<TopBannersResponseParser> call, Response<TopBannersResponseParser> response)
                {
                    if (response == null || response.body() == null || getActivity() == null || getActivity().isFinishing() || !isVisible())
                    {
                        return;
                    }
                    if (response.body().getItems() != null && response.body().getItems().size() > 0)
                    {
                        showData();
                        model = response.body();
                        loadAdapterForUrls(model);
                    }
                    else
                    {
                        if (response.body().getApiErrorMessage() != null)
                        {
                            hideData(response.body().getApiErrorMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<TopBannersResponseParser> call, Throwable t)
                {
                    if( getActivity() == null || getActivity().isFinishing() || !isVisible() )
                    {
                        return;
                    }
                    UtilityClass.showToast(getActivity(), "Network issue please try again.");
                    t.getMessage();

                    defaultViewPagerImages();
                }
            });
        }
        else
        {
            // The toast needs a visible fragment, but the fallback is attempted either way;
            // defaultViewPagerImages makes its own visibility check.
            if (getActivity() != null && !getActivity().isFinishing() && isVisible())
            {
                UtilityClass.showToast(getActivity(), "Internet May not work. Please check Internet Connection.");
            }
            defaultViewPagerImages();
        }
    }

    // Shows the banners from the service and auto-scrolls them
    private void loadAdapterForUrls(TopBannersResponseParser body)
    {
        // The same visibility guard as the callbacks, because the views may already be unbound.
        if (getActivity() == null || getActivity().isFinishing() || !isVisible())
        {
            return;
        }
        viewPager.setAdapter(new HomePagerAdapter(body, getActivity(), this));
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setViewPager(viewPager);

        // Auto start of viewpager
        final Handler handler = new Handler();
        // The Handler is created on the thread running this method, the Retrofit callback thread
        // (the main thread on Android), so Update runs on the main thread while the timer thread
        // only posts it. Taken alone, the wrap check resets the index before moving, so with 3
        // banners the pager is never asked for page 3.
        final Runnable Update = new Runnable() {
            public void run()
            {
                if( getActivity() == null || getActivity().isFinishing() || !isVisible() )
                {
                    return;
                }
                if (currentPage == body.getItems().size())
                {
                    currentPage = 0;
                }
                viewPager.setCurrentItem(currentPage++, true);
            }
        };

        // Fires first after 4000 ms and then every 6000 ms on the timer's own thread, until
        // onDestroyView cancels it.
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run()
            {
                // The guard only skips this tick; the timer keeps firing until it is cancelled.
                if( getActivity() == null || getActivity().isFinishing() || !isVisible() )
                {
                    return;
                }
                handler.post(Update);
            }
        }, 4000, 6000);

        // Pager listener over indicator
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }
        });
    }


    /**
     * Logs an event named from the album title with spaces turned into underscores and
     * "banner_click" appended directly. For example, "Top Hits" gives "Top_Hitsbanner_click".
     * Unlike the other click handlers, it opens the song list with REPLACE_FRAGMENT rather than
     * ADD_FRAGMENT.
     */
    @Override
    public void viewPagerClicked(ItemTopBannersResponseParser model, int pos)
    {
        Bundle params = new Bundle();
        params.putString("From", "HomePage");
        params.putString("Data", model.getAlbumTitle());
        TrackEvent(params, model.getAlbumTitle().replace(" ", "_") + "banner_click");
        MainActivity.CURRENT_TAG = "songlist";
        LoadGoogleIntAd(BaseActivity.REPLACE_FRAGMENT, new SongListFragment(getActivity(), model), "songlist" );
    }

    /**
     * Fallback carousel of five bundled drawables, with the same 4000 ms first tick and 6000 ms
     * period as the service carousel. The image list is filled before the visibility guard, so it
     * is set even when the pager is not built.
     */
    private void defaultViewPagerImages()
    {
        images = new ArrayList<>();
        images.add(R.drawable.viewpagerzero);
        images.add(R.drawable.viewpagerone);
        images.add(R.drawable.viewpagertwo);
        images.add(R.drawable.viewpagerthree);
        images.add(R.drawable.viewpagerfour);

        if (getActivity() == null || getActivity().isFinishing() || !isVisible())
        {
            return;
        }
        viewPager.setAdapter(new HomePagerAdapter(getActivity(), images));
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setViewPager(viewPager);

        // Auto start of viewpager
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run()
            {
                if( getActivity() == null || getActivity().isFinishing() || !isVisible() )
                {
                    return;
                }

                // Wraps at images.size(), which is 5 here, so the index runs 0 to 4 and then
                // restarts.
                if (currentPage == images.size())
                {
                    currentPage = 0;
                }
                viewPager.setCurrentItem(currentPage++, true);
            }
        };

        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run()
            {
                if( getActivity() == null || getActivity().isFinishing() || !isVisible() )
                {
                    return;
                }
                handler.post(Update);
            }
        }, 4000, 6000);

        // Pager listener over indicator
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }
        });
    }

    /**
     * Both view-all buttons are routed to this fragment's onClick, which tells them apart by view
     * id.
     */
    @Override
    protected void setListeners()
    {
        btnViewAllTopCharts.setOnClickListener(this);
        btnViewAllTopSongs.setOnClickListener(this);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The banner timer of this view stops with it; a new view starts its own.
        if (swipeTimer != null)
        {
            swipeTimer.cancel();
        }
        // Runs after the timer is cancelled. From here on the bound views are released, and late
        // callbacks are stopped by their isVisible guards.
        unbinder.unbind();
    }

    /**
     * Syncs MainActivity's navigation state each time the fragment resumes. For hindi it checks
     * bottom navigation item index 2 and the language image; otherwise it marks the frame image.
     * Both paths require the host to be a MainActivity.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        if( TextUtils.equals( UtilityClass.language, "hindi" ))
        {
            ((MainActivity) getActivity() ).getBottomNavigation().getMenu().getItem( 2 ).setChecked(true);
            ((MainActivity) getActivity() ).SetImage(R.id.img_navigation_language);
        }
        else{
            ((MainActivity) getActivity() ).SetImage(R.id.frame);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    /**
     * Logs "<title>view_all_click" with spaces turned into underscores, then adds a
     * CategoryDetailFragment for the whole category.
     */
    @Override
    public void viewAllClicked(CategoryResponseParser model)
    {
        Bundle params = new Bundle();
        params.putString("From", "HomePage");
        params.putString("Data", model.getCategoryTitle());
        TrackEvent(params, model.getCategoryTitle().replace(" ", "_") + "view_all_click");
        MainActivity.CURRENT_TAG = "albumlist";

        LoadGoogleIntAd(BaseActivity.ADD_FRAGMENT, new CategoryDetailFragment(getActivity() , model) , "albumlist");
    }


    /**
     * Logs "<title>album_click" and opens a SongListFragment for the item at pos within the
     * category's items; pos must be a valid index into that list.
     */
    @Override
    public void albumClicked(CategoryResponseParser model, int pos)
    {
        Bundle params = new Bundle();
        params.putString("From", "HomePage");
        params.putString("Data", model.getCategoryTitle());
        TrackEvent(params, model.getCategoryTitle().replace(" ", "_") + "album_click");
        MainActivity.CURRENT_TAG = "songlist";

        if( model.getCategoryType() == 2 || model.getCategoryType() == 39 )
        {
            LoadGoogleIntAd(BaseActivity.ADD_FRAGMENT, new SongListFragment(getActivity(), model.getItems().get(pos)), "songlist");

        }
        else
        {
            LoadGoogleIntAd(BaseActivity.ADD_FRAGMENT, new SongListFragment(getActivity(), model.getItems().get(pos)), "songlist");
        }

    }


    /**
     * Opens the song list for the chart at pos and logs its album title under the fixed event
     * "top_chart_click".
     */
    @Override
    public void TopChartClicked(GetTopChartsResponseParser model, int pos)
    {
        Bundle params = new Bundle();
        params.putString("From", "HomePage");
        params.putString("Data", model.getItems().get(pos).getAlbumTitle());
        TrackEvent(params, "top_chart_click");
        MainActivity.CURRENT_TAG = "songlist";

        LoadGoogleIntAd(BaseActivity.ADD_FRAGMENT, new SongListFragment(getActivity(), model.getItems().get(pos)), "songlist");
    }


    /**
     * Queues the chosen song in the database and reloads the full queue into PlayerConstants. It
     * then records the current image and item, finds the song's index in the queue, shows progress
     * and starts AsyncTaskToLoadSong at that index. Completion arrives in
     * songDownloadCompletedByAsync. Any exception is printed and the song is not started.
     */
    @Override
    public void TopSongsClicked(TopSongsResponseParser model, int pos)
    {
        try
        {
            Bundle params = new Bundle();
            params.putString("From", "HomePage");
            params.putString("Data", model.getItems().get(pos).getTitle());
            TrackEvent(params, "top_songs_click");

            // insert in database
            ObnetraMusicApplication.getDataBaseInstance().checkForInsertInQueSong(model.getItems().get(pos));

            // The queue is read after the insert so that getSongPositionFromDBList can find the
            // chosen song in it.
            List<ItemSlugDataResponseParser> songList = ObnetraMusicApplication.getDataBaseInstance().getAllQueListedSongs();

            // clear followed by addAll replaces the contents of the shared list in place rather
            // than assigning a new list.
            PlayerConstants.SONGS_LIST.clear();
            PlayerConstants.SONGS_LIST.addAll(songList);

            // A null image URL is stored as an empty string.
            PlayerConstants.CURRENT_PLAYING_IMAGE_URL = model.getItems().get(pos).getImageUrl() != null ? model.getItems().get(pos).getImageUrl() : "";
            PlayerConstants.CURRENT_PLAYING_ITEMSONG = model.getItems().get(pos);

            int singlePos = getSongPositionFromDBList(songList, model, pos);
            ((MainActivity) getActivity()).showProgress();
            AsyncTaskToLoadSong asyncTask = new AsyncTaskToLoadSong(getActivity(), this);
            asyncTask.execute(singlePos);
        }
        catch ( Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Switches both the content language and the ads language to the lower-cased SkuName, resets
     * CURRENT_TAG to "Home", and asks MainActivity to reload its fragment with the new language.
     */
    @Override
    public void FirebaseLanguageClick( FirebaseConfigLanguage model, int pos)
    {
        try
        {
            Bundle params = new Bundle();
            params.putString("From", "HomePage");
            params.putString("Data", model.getDisplayImage());
            TrackEvent(params, "top_songs_click");

            UtilityClass.language = model.getSkuName().toLowerCase();
            UtilityClass.language_For_Ads = model.getSkuName().toLowerCase();
            MainActivity.CURRENT_TAG = "Home";

            Toast.makeText(mConext, "Please wait..while we loading "+model.getDisplayName()+" data.", Toast.LENGTH_SHORT).show();

            ((MainActivity) mConext).loadConcernFragment();

        }
        catch ( Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Hides the progress shown by TopSongsClicked and refreshes the player UI through
     * MainActivity's static methods.
     */
    @Override
    public void songDownloadCompletedByAsync()
    {
        ((MainActivity) getActivity()).hideProgress();
        MainActivity.updateUI();
        MainActivity.changeButton();
    }

    /**
     * Linear search by song id that returns the first matching index, or 0 when none matches, so
     * playback then starts at the queue's first song. For example, queue ids [7, 12, 30] with
     * selected id 12 give 1.
     */
    private int getSongPositionFromDBList(List<ItemSlugDataResponseParser> songList, TopSongsResponseParser model, int pos)
    {
        for (int i = 0; i < songList.size(); i++)
        {
            if (songList.get(i).getSongID() == model.getItems().get(pos).getSongID())
            {
                return i;
            }
        }
        return 0;
    }

    /**
     * View-all top charts opens a category detail built from mTopChartsAdapter's current model;
     * view-all top songs only logs its event.
     */
    @Override
    public void onClick(View v)
    {
        Bundle params = new Bundle();
        switch (v.getId())
        {
            case R.id.btnViewAllTopCharts:
                params = new Bundle();
                params.putString("From", "HomePage");
                TrackEvent(params, "top_chart_view_all_click");
                MainActivity.CURRENT_TAG = "albumlist";
                LoadGoogleIntAd(BaseActivity.ADD_FRAGMENT, new CategoryDetailFragment(getActivity() , mTopChartsAdapter.getModel()) , "albumlist");
                break;

            case R.id.btnViewAllTopSongs:
                params = new Bundle();
                params.putString("From", "HomePage");
                TrackEvent(params, "top_song_view_all_click");
                break;
        }
    }


    /**
     * The rotation is set absolutely rather than added to the current value, so repeating the same
     * offset leaves the arrow where it is.
     */
    private void animateBottomSheetArrows(float slideOffset)
    {
        // The arrow turns counter-clockwise: an offset of 0.5 gives -90 degrees and 1 gives -180.
        imgAnimUP.setRotation(slideOffset * 180 * -1);
    }


    /**
     * Each call loads the blink animation again and restarts it on the arrow image.
     */
    private void manageBlinkEffect()
    {
        Animation blinkAnimation = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.blink);
        imgAnimUP.startAnimation(blinkAnimation);
    }

    /**
     * Timer task that moves to the UI thread through runOnUiThread and steps currentPage by one,
     * wrapping after the last index of model's items. For example, with 4 banners, 3 goes to 0 and
     * 1 goes to 2. It requires model to have been set by a banner response.
     */
    private class SliderTimer extends TimerTask {
        @Override
        public void run()
        {
            if (getActivity() == null)
            {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    if( getActivity() == null || getActivity().isFinishing() || !isVisible() )
                    {
                        return;
                    }
                    if (currentPage == model.getItems().size() - 1)
                    {
                        currentPage = 0;
                    }
                    else
                    {
                        currentPage = currentPage + 1;
                    }
                    viewPager.setCurrentItem(currentPage);
                }
            });
        }
    }


    /**
     * Passes the fragment, tag and transaction type to MainActivity.ShowBaseIntAd along with null
     * and the "fragmentTransaction" string. Any exception, including a failed cast of the host, is
     * swallowed, and the click then has no visible effect.
     */
    void LoadGoogleIntAd( int transactionType , Fragment fragment, String tag )
    {
        try
        {
            ((MainActivity) getActivity()).ShowBaseIntAd(null, fragment, tag, "fragmentTransaction", transactionType);
        } catch( Exception e)
        {

        }
    }


    public void setBottomSheetPeakHeight()
    {
    }
}
