/*
 * Shows a three-column grid for one of three kinds of list data (a category, the top charts or the
 * top songs) with a banner ad at the bottom, and opens a song list when an entry is picked. The
 * constructor that ran decides which model field is non-null. initializeComponents and onItemClick
 * test the models in the same order: category, then top charts, then top songs. Views are bound in
 * onCreateView and released in onDestroyView through the stored Unbinder. Every item-click path
 * logs an event through TrackEvent and passes a new SongListFragment for the chosen entry to
 * MainActivity.ShowBaseIntAd, so the host must be MainActivity.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.obnetra.shemmusicapp.data.model.api.getallcategory.CategoryResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getallcategory.ItemCategoryResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.topcharts.GetTopChartsResponseParser;
import com.obnetra.shemmusicapp.data.model.api.topcharts.ItemTopChartsResponseParser;
import com.obnetra.shemmusicapp.data.model.api.topsongs.TopSongsResponseParser;
import com.obnetra.shemmusicapp.listners.CategoryDetailsListner;
import com.obnetra.shemmusicapp.ui.base.BaseFragment;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;
import com.obnetra.shemmusicapp.ui.main.adapter.CategoryDetailGridAdapter;
import com.obnetra.shemmusicapp.ui.main.adapter.TopChartDetailGridAdapter;
import com.obnetra.shemmusicapp.ui.main.adapter.TopSongsDetailGridAdapter;
import com.obnetra.shemmusicapp.utils.Constants;
import com.obnetra.shemmusicapp.utils.UtilityClass;

public class CategoryDetailFragment extends BaseFragment implements AdapterView.OnItemClickListener, CategoryDetailsListner, View.OnClickListener {

    /**
     * Filled by the generated CategoryDetailFragment_ViewBinding; these five fields are null
     * before onCreateView and null again after onDestroyView unbinds them.
     */
    @BindView(R.id.gridview)
    public RecyclerView gridview;
    @BindView(R.id.llTitle)
    public LinearLayout llTitle;
    @BindView(R.id.mAdViewBottom)
    public FrameLayout mAdViewBottom;
    @BindView(R.id.btnBack)
    public ImageView btnBack;
    @BindView(R.id.lblCatTitle)
    public TextView lblCatTitle;

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound
     * views; unbinding it a second time throws IllegalStateException.
     */
    private Unbinder unbinder;
    /**
     * Each constructor sets at most one of the three models and leaves the others null, and the
     * null checks in the methods below pick their branch from that.
     */
    private CategoryResponseParser model;
    private Context mCtx;
    private GetTopChartsResponseParser topChartModel;
    private TopSongsResponseParser topSongsModel;

    /**
     * Leaves all three models null, so initializeComponents sets the "Top Songs" title and
     * attaches no adapter.
     */
    public CategoryDetailFragment() {
    }

    public CategoryDetailFragment(Context ctx, CategoryResponseParser model) {
        this.model = model;
        this.mCtx = ctx;
    }

    public CategoryDetailFragment(Context ctx, GetTopChartsResponseParser model) {
        this.topChartModel = model;
        this.mCtx = ctx;
    }

    public CategoryDetailFragment(Context ctx, TopSongsResponseParser model) {
        this.topSongsModel = model;
        this.mCtx = ctx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_category_detail, container, false);
        // Must run before anything reads the bound fields; the Unbinder is kept so onDestroyView
        // can clear them.
        unbinder = ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).getSupportActionBar().show();
        return view;
    }

    @Override
    protected void initializeComponents() {
        // Category data is checked first; its grid mixes full-width rows with cells laid three to
        // a row.
        if (model != null) {
            lblCatTitle.setText(model.getCategoryTitle());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            model.getViewType();
            gridview.setAdapter(null);
            CategoryDetailGridAdapter myKidsGridAdapter = new CategoryDetailGridAdapter(getActivity(), model, this);
            // The lookup reads the adapter from gridview when items are laid out rather than
            // capturing the local adapter, so it depends on the adapter being attached just below.
            // Example: with view types 0, 1, 1, 1, 2, the first and last items each fill a row and
            // the three type-1 items share the row between them.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    int viewType = gridview.getAdapter().getItemViewType(i);
                    // view types 0 and 2 take the full row width
                    switch (viewType) {
                        case 0:
                        case 2:
                            return 3;
                        default:
                            return 1;
                    }
                }
            });

            gridview.setLayoutManager(gridLayoutManager);
            gridview.setAdapter(myKidsGridAdapter);
        } else if (topChartModel != null) {
            lblCatTitle.setText("Top Charts");
            TopChartDetailGridAdapter myKidsGridAdapter = new TopChartDetailGridAdapter(getActivity(), topChartModel.getItems(), this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            gridview.setLayoutManager(gridLayoutManager);
            gridview.setAdapter(myKidsGridAdapter);

        } else {
            // The title is set even when topSongsModel is null, in which case no layout manager or
            // adapter is attached.
            lblCatTitle.setText("Top Songs");
            if (topSongsModel != null) {
                TopSongsDetailGridAdapter myKidsGridAdapter = new TopSongsDetailGridAdapter(getActivity(), topSongsModel.getItems(), this);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                gridview.setLayoutManager(gridLayoutManager);
                gridview.setAdapter(myKidsGridAdapter);
            }
        }
        // Runs after every branch, including the one that attaches no adapter.
        setGoogleAds();

    }

    @Override
    protected void setListeners() {
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Builds a banner AdView in code and places it inside the mAdViewBottom container.
     */
    private void setGoogleAds() {

        final FrameLayout mAdView = mAdViewBottom;
        AdView adView = new AdView(FacebookSdk.getApplicationContext());
        AdRequest adRequest = new AdRequest.Builder().build();
        // The devotional ad unit is chosen when UtilityClass.language_For_Ads contains
        // Constants.TAG_Devotion; otherwise the general banner unit is used.
        if (UtilityClass.language_For_Ads.contains(Constants.TAG_Devotion)) {
            adView.setAdUnitId(getString(R.string.banner_ad_devotional));
        } else {
            adView.setAdUnitId(getString(R.string.banner_ad));
        }

        // The view is added to the container before its size is set; the size comes from the
        // current screen width through getAdSize.
        mAdView.addView(adView);

        AdSize adSize = getAdSize(FacebookSdk.getApplicationContext());
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        // Only the failure callback acts. It hides the whole container with GONE so that a failed
        // request leaves no empty strip at the bottom.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Code to be executed when an ad request fails.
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

    /**
     * Converts the display width from pixels to density-independent pixels, the unit the adaptive
     * banner call takes. Example: 1080 px at density 2.75 gives 392.7, which the int cast
     * truncates to 392 dp.
     */
    public AdSize getAdSize(Context context) {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        int adWidth = (int) (outMetrics.widthPixels / density);

        // adaptive banner sized to the screen width in dp
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * The position indexes the items of whichever model is set, and the models are tested in the
     * same order as in initializeComponents.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putString("From", "CategoryDetailsPage");
        // Written to the shared static MainActivity.CURRENT_TAG before the transition; the three
        // listener callbacks below do not set it.
        MainActivity.CURRENT_TAG = "songlist";
        if (model != null) {
            String catgTitle = model.getItems().get(position).getAlbumTitle();
            // Spaces become underscores and "song_click" is appended with no separator, so an
            // album titled "Love Songs" logs the event "Love_Songssong_click".
            catgTitle = catgTitle.replace(" ", "_");
            TrackEvent(bundle, catgTitle + "song_click");
            ((MainActivity) getActivity()).ShowBaseIntAd(null,
                    new SongListFragment(getActivity(), model.getItems().get(position)), "songlist", "fragmentReplaceTransaction", R.id.frame);
        } else if (topChartModel != null) {
            TrackEvent(bundle, "top_chart_song_click");
            ((MainActivity) getActivity()).ShowBaseIntAd(null,
                    new SongListFragment(getActivity(), topChartModel.getItems().get(position)), "songlist", "fragmentReplaceTransaction", R.id.frame);

        } else {
            TrackEvent(bundle, "top_song_click");
            ((MainActivity) getActivity()).ShowBaseIntAd(null,
                    new SongListFragment(getActivity(), topSongsModel.getItems().get(position)), "songlist", "fragmentReplaceTransaction", R.id.frame);

        }
    }

    /**
     * Only the back button is handled. It pops the top back-stack entry synchronously and does
     * nothing when the stack is empty.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0)
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                break;
        }
    }

    /**
     * Reads only topChartModel, so it assumes the fragment was built with the top-charts
     * constructor; it logs "top_chart_click", unlike the "top_chart_song_click" that onItemClick
     * logs.
     */
    @Override
    public void onTopChartClickListner(int position, String strtype) {
        Bundle bundle = new Bundle();
        bundle.putString("From", "CategoryDetailsPage");
        TrackEvent(bundle, "top_chart_click");
        ((MainActivity) getActivity()).ShowBaseIntAd(null,
                new SongListFragment(getActivity(), topChartModel.getItems().get(position)), "songlist", "fragmentReplaceTransaction", R.id.frame);

    }

    /**
     * Reads only topSongsModel, so it assumes the fragment was built with the top-songs
     * constructor; position indexes that model's items.
     */
    @Override
    public void onTopSongClickListner(int position, String strtype) {

        Bundle bundle = new Bundle();
        bundle.putString("From", "CategoryDetailsPage");
        TrackEvent(bundle, "top_song_click");
        ((MainActivity) getActivity()).ShowBaseIntAd(null,
                new SongListFragment(getActivity(), topSongsModel.getItems().get(position)), "songlist", "fragmentReplaceTransaction", R.id.frame);

    }

    /**
     * Reads only the category model and builds the event name from the album title the same way
     * onItemClick does, so it assumes the category constructor was used.
     */
    @Override
    public void onSongClickListner(int position, String strtype) {

        Bundle bundle = new Bundle();
        bundle.putString("From", "CategoryDetailsPage");
        String catgTitle = model.getItems().get(position).getAlbumTitle();
        catgTitle = catgTitle.replace(" ", "_");
        TrackEvent(bundle, catgTitle + "song_click");
        ((MainActivity) getActivity()).ShowBaseIntAd(null,
                new SongListFragment(getActivity(), model.getItems().get(position)), "songlist", "fragmentReplaceTransaction", R.id.frame);

    }

}
