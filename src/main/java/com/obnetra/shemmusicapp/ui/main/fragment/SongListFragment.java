/*
 * Shows the track list behind one tapped item (a category entry, search hit, chart, banner,
 * playlist, favourite and so on) and lets the user play, queue, favourite or remove its songs.
 * Each constructor stores a Context and one source model; initializeComponents then uses the first
 * non-null source model to set the header title and build the slug request, and its Retrofit
 * response fills the adapter and is kept in the field model. That stored response is then read by
 * play-all, the header heart and playlist removal. Row-menu taps come back from the adapter
 * through the listener methods, and each server call shows the activity's progress indicator and
 * hides it again in its callback.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.appbar.AppBarLayout;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.app.ObnetraMusicApplication;
import com.obnetra.shemmusicapp.app.ObnetraPreferences;
import com.obnetra.shemmusicapp.data.model.api.addandremovealbumtofavourite.AddAndRemoveAlbumToFavoriteRequestParser;
import com.obnetra.shemmusicapp.data.model.api.addandremovealbumtofavourite.AddAndRemoveAlbumToFavoriteResponseParser;
import com.obnetra.shemmusicapp.data.model.api.addandremovesongtofavourite.AddAndRemoveSongToFavoriteRequestParser;
import com.obnetra.shemmusicapp.data.model.api.addandremovesongtofavourite.AddAndRemoveSongToFavoriteResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getallcategory.ItemCategoryResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getprofiledata.AlbumFavouriteGetProfileDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getprofiledata.PlaylistGetProfileDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getprofiledata.SongFavouriteGetProfileDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getsearchdata.ItemSearchDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.GetSlugDataRequsetParser;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.GetSlugDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getuserplaylist.GetUserPlayListRequestParser;
import com.obnetra.shemmusicapp.data.model.api.getuserplaylist.GetUserPlayListResponseParser;
import com.obnetra.shemmusicapp.data.model.api.removesongfromplaylist.RemoveSongFromPlayListRequestParser;
import com.obnetra.shemmusicapp.data.model.api.removesongfromplaylist.RemoveSongFromPlayListResponseParser;
import com.obnetra.shemmusicapp.data.model.api.topbanners.ItemTopBannersResponseParser;
import com.obnetra.shemmusicapp.data.model.api.topcharts.ItemTopChartsResponseParser;
import com.obnetra.shemmusicapp.data.model.api.topsongs.ItemTopSongsResponseParser;
import com.obnetra.shemmusicapp.database.DatabaseHelper;
import com.obnetra.shemmusicapp.listners.SongsListOptionsModelClickListner;
import com.obnetra.shemmusicapp.mediaplayer.PlayerConstants;
import com.obnetra.shemmusicapp.network.APIClient;
import com.obnetra.shemmusicapp.network.APIInterface;
import com.obnetra.shemmusicapp.ui.base.BaseFragment;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;
import com.obnetra.shemmusicapp.ui.main.adapter.SongsListAdapter;
import com.obnetra.shemmusicapp.ui.main.loginmodule.LogInDialogFragment;
import com.obnetra.shemmusicapp.utils.Constants;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the adapter's row-option listener and as the click listener for the header views, so
 * both row actions and header taps end up in the methods of this class.
 */
public class SongListFragment extends BaseFragment implements SongsListOptionsModelClickListner, View.OnClickListener {
    @BindView(R.id.album_art)
    public ImageView mImageView;
    @BindView(R.id.number_of_songs)
    public TextView number_of_songs;
    @BindView(R.id.parentCoordinator)
    public ConstraintLayout parentCoordinator;
    @BindView(R.id.recyclerviewSong)
    public RecyclerView recyclerViewSong;
    @BindView(R.id.btnPlayAll)
    public Button btnPlayAll;
    /**
     * The drawable on this view also holds the album's favourite state: onClick compares it with
     * the red and black heart drawables to choose between the add call and the remove call, and
     * every favourite callback sets it again.
     */
    @BindView(R.id.imgAlbumFav)
    public ImageView imgAlbumFav;
    @BindView(R.id.txtNoContent)
    public TextView txtNoContent;
    @BindView(R.id.nestScroll)
    public NestedScrollView nestScroll;
    @BindView(R.id.app_bar)
    public AppBarLayout app_bar;

    /**
     * Container for the banner AdView built in setGoogleAds; it is set to GONE when the ad fails
     * to load, so no empty strip is left at the bottom.
     */
    @BindView(R.id.mAdViewBottom)
    public FrameLayout mAdViewBottom;

    @BindView(R.id.imgShare)
    public ImageView imgShare;

    @BindView(R.id.lblAlbumName)
    public TextView lblAlbumName;

    /**
     * Created in setUpRecyclerView with this fragment as its listener, and handed to the slug
     * call, which fills it with the response.
     */
    SongsListAdapter mSongsListAdapter;
    APIInterface apiInterfaceLive;
    DatabaseHelper db;
    ObnetraPreferences preferences;
    private Unbinder unbinder;
    /**
     * Last slug response that had at least one item; it stays null until that response arrives.
     * Play-all, the header favourite toggle and playlist removal all read it, so a tap on any of
     * them before the response arrives finds it null.
     */
    private GetSlugDataResponseParser model;
    private LogInDialogFragment mLogInDialogFragment;
    String imageUrl = "";
    private Context mCtx;

    /**
     * Gives other code access to the adapter that setUpRecyclerView created; it returns null
     * before initializeComponents has run.
     */
    public SongsListAdapter getSongListAdapter() {
        return this.mSongsListAdapter;
    }

    /**
     * Nine possible source models follow. Each constructor sets only its own one, so in normal use
     * exactly one is non-null, and the if-else chains in initializeComponents and
     * callGetAlbumBySlugNewAPI test them in the same order.
     */
    private ItemCategoryResponseParser clickedModel;

    private AlbumFavouriteGetProfileDataResponseParser favAlbumMyMusicClickedModel;
    private PlaylistGetProfileDataResponseParser PlaylistMymusicCliked;
    private SongFavouriteGetProfileDataResponseParser favSongMyMusicClickedModel;

    private ItemTopBannersResponseParser topBannersclickedModel;
    private ItemSearchDataResponseParser searchDataclickedModel;
    private ItemTopChartsResponseParser topChartClickedModel;
    private ItemTopSongsResponseParser topSongsClickedModel;
    private ItemSlugDataResponseParser browsedClickedModel;

    /**
     * With this constructor every source model stays null, so no title is set and getSlugData is
     * called with a null request model. The platform uses this no-arg constructor when it
     * recreates a fragment, and in that case too every source model is null.
     */
    public SongListFragment() {

    }


    /**
     * Stores a category item as the source; its album title and redirect target drive the header
     * and the slug request.
     */
    public SongListFragment( Context mCtx,ItemCategoryResponseParser clickedModel) {
        this.clickedModel = clickedModel;
        this.mCtx = mCtx;
    }


    /**
     * Favourite-album source; unlike most sources, its display name rather than a redirect target
     * becomes the slug request key.
     */
    public SongListFragment(Context mCtx,AlbumFavouriteGetProfileDataResponseParser clickedModel) {
        this.favAlbumMyMusicClickedModel = clickedModel;
        this.mCtx = mCtx;
    }

    public SongListFragment(Context mCtx, PlaylistGetProfileDataResponseParser clickedModel) {
        this.PlaylistMymusicCliked = clickedModel;
        this.mCtx = mCtx;
    }

    /**
     * Favourite-song source; like the favourite-album source, it keys the slug request by display
     * name.
     */
    public SongListFragment(Context mCtx,SongFavouriteGetProfileDataResponseParser clickedModel) {
        this.favSongMyMusicClickedModel = clickedModel;
        this.mCtx = mCtx;
    }

    public SongListFragment( Context mCtx,ItemSearchDataResponseParser clickedModel) {
        this.searchDataclickedModel = clickedModel;
        this.mCtx = mCtx;
    }

    /**
     * A browsed slug item as the source; it gives the title and the redirect target.
     */
    public SongListFragment(Context mCtx, ItemSlugDataResponseParser clickedModel) {
        browsedClickedModel = clickedModel;
        this.mCtx = mCtx;
    }

    public SongListFragment(Context mCtx,ItemTopBannersResponseParser clickedModel) {
        this.topBannersclickedModel = clickedModel;
        this.mCtx = mCtx;
    }

    public SongListFragment(Context mCtx, ItemTopChartsResponseParser clickedModel) {
        this.topChartClickedModel = clickedModel;
        this.mCtx = mCtx;
    }
    public SongListFragment(Context mCtx, ItemTopSongsResponseParser clickedModel){
        this.topSongsClickedModel = clickedModel;
        this.mCtx = mCtx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates the layout and binds the ButterKnife fields; the Unbinder kept here is released in
     * onDestroyView, which clears those fields again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_song_list, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        setLayoutWeights();
        return view;
    }

    /**
     * Works out the screen diagonal in inches as sqrt((widthPx/xdpi)^2 + (heightPx/ydpi)^2),
     * rounded to at most two decimals. For example, 1080 x 2340 px at 400 dpi on both axes gives
     * 2.7 and 5.85, so sqrt(41.5125) = 6.443..., which formats to "6.44" and parses back to 6.44.
     */
    public Double getScreenSizeInInches() {
        double screenInches = 0.0;
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);

        int mWidthPixels = mDisplayMetrics.widthPixels;
        int mHeightPixels = mDisplayMetrics.heightPixels;

        double x = (double) mWidthPixels / mDisplayMetrics.xdpi;
        double y = (double) mHeightPixels / mDisplayMetrics.ydpi;

        screenInches = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));

        // The US symbols make the decimal separator a dot; with a comma separator
        // Double.parseDouble would throw. The "##.##" pattern also drops trailing zeros, so 6.0
        // formats as "6".
        DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
        String screenValue = df.format(screenInches);

        return Double.parseDouble(screenValue == null ? "0.0" :screenValue);
    }


    /**
     * Sets up shared objects, builds the list, fills the header from the source model, then starts
     * the slug request and the banner ad. It uses the bound views, so it has to run after
     * onCreateView has bound them.
     */
    @Override
    protected void initializeComponents() {
        // Records this screen in MainActivity's static tag.
        MainActivity.CURRENT_TAG = "songlist";
        apiInterfaceLive = APIClient.getApiObnetraMusicLiveClient();
        db = ObnetraMusicApplication.getDataBaseInstance();
        preferences = ObnetraPreferences.getInstance();
        // Makes the header heart tappable again, since onClick turns clickability off during a
        // favourite request.
        if (!imgAlbumFav.isClickable()) {
            imgAlbumFav.setClickable(true);
        }

        // Has to run before callGetAlbumBySlugNewAPI, because that call receives mSongsListAdapter
        // and the response fills it.
        setUpRecyclerView();

        // The first non-null source model wins. Each branch falls back to an empty string when the
        // model has no image URL, so the replace step below never works on null.
        if (clickedModel != null) {
            imageUrl = clickedModel.getAlbumImageUrl() != null ? clickedModel.getAlbumImageUrl() : "";
            // For category titles with a hyphen, only the text between the first and second
            // hyphens is shown, spaces included. For example, "Top 50 - Hits" shows " Hits" and
            // "A-B-C" shows "B".
            if (clickedModel.getAlbumTitle().contains("-")) {
                lblAlbumName.setText(clickedModel.getAlbumTitle().split("-")[1]);
            } else {
                lblAlbumName.setText(clickedModel.getAlbumTitle());
            }
        } else if (browsedClickedModel != null) {
            imageUrl = browsedClickedModel.getImageUrl() != null ? browsedClickedModel.getImageUrl() : "";
            lblAlbumName.setText(browsedClickedModel.getTitle());
        }else if(topChartClickedModel != null){
            imageUrl = topChartClickedModel.getImageUrl() != null ? topChartClickedModel.getImageUrl() : "";
            lblAlbumName.setText(topChartClickedModel.getAlbumTitle());
        } else if (topSongsClickedModel != null){
            imageUrl = topSongsClickedModel.getImageUrl() != null ? topSongsClickedModel.getImageUrl() : "";
            lblAlbumName.setText(topSongsClickedModel.getAlbumTitle());
        } else if (searchDataclickedModel != null){
            imageUrl = searchDataclickedModel.getImageUrl() != null ? searchDataclickedModel.getImageUrl() : "";
            lblAlbumName.setText(searchDataclickedModel.getTitle());
        }else if (topBannersclickedModel !=null){
            imageUrl = topBannersclickedModel.getImageUrl() != null ? topBannersclickedModel.getImageUrl() : "";
            lblAlbumName.setText(topBannersclickedModel.getAlbumTitle());
        }else if (PlaylistMymusicCliked !=null){
            imageUrl = PlaylistMymusicCliked.getImageUrl() != null ? PlaylistMymusicCliked.getImageUrl() : "";
            lblAlbumName.setText(PlaylistMymusicCliked.getPlaylistName());
        }else if (favSongMyMusicClickedModel != null){
            imageUrl = favSongMyMusicClickedModel.getImageUrl() != null ? favSongMyMusicClickedModel.getImageUrl() : "";
            lblAlbumName.setText(favSongMyMusicClickedModel.getAlbumTitle());
        } else if (favAlbumMyMusicClickedModel != null){
            imageUrl = favAlbumMyMusicClickedModel.getImageUrl() != null ? favAlbumMyMusicClickedModel.getImageUrl() : "";
            lblAlbumName.setText(favAlbumMyMusicClickedModel.getAlbumTitle());
        }

        // replaceAll takes a regex, but "156x156" has no special characters, so it matches
        // literally. For example, ".../156x156.jpg" becomes ".../250x350.jpg".
        if (imageUrl.contains("156x156")) {
            imageUrl = imageUrl.replaceAll("156x156", "250x350");
        }

        callGetAlbumBySlugNewAPI(mSongsListAdapter);
        setGoogleAds();
    }

    /**
     * Builds a banner AdView at run time, puts it in the bottom container, gives it an adaptive
     * size and starts loading. The ad unit depends on the language selection kept in UtilityClass.
     */
    private void setGoogleAds() {
        FrameLayout mAdView = mAdViewBottom;
        AdView adView = new AdView(getContext());
        String ban = "";
        AdRequest request = new AdRequest.Builder().build();

        // A devotional language selection gets its own banner unit id; any other selection uses
        // the default banner unit.
        if (UtilityClass.language_For_Ads.contains(Constants.TAG_Devotion)){
            ban = getString(R.string.banner_ad_devotional);
        }else {
            ban = getString(R.string.banner_ad);
        }
        adView.setAdUnitId(ban);
        mAdView.addView(adView);

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(getAdSize(getContext()));
        adView.loadAd(request);
        // The only callback that does anything is the failure callback, which collapses the
        // container.
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Hide the ad container when an ad request fails.
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened()

            {
            }
        });
    }

    //ad adaptive sizes
    public AdSize getAdSize(Context mContext) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        // The ad width has to be in dp: screen pixels are divided by density and truncated. For
        // example, 1080 px at density 2.75 gives 392.7, which becomes 392 dp.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels/density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mContext, adWidth);
    }

    /*GET ALBUM BY SLUG API*/
    private void callGetAlbumBySlugNewAPI(SongsListAdapter adapter) {
        // Builds the request from the same source model that set the header. Most sources give
        // their redirect target as the key; the two favourite sources give their display name
        // instead. If no source model is set, model stays null.
        GetSlugDataRequsetParser model = null;
        if (clickedModel != null) {
            model = new GetSlugDataRequsetParser(clickedModel.getRedirectTo());
        }else if(browsedClickedModel != null){
            model = new GetSlugDataRequsetParser(browsedClickedModel.getRedirectTo());
        }else if (topChartClickedModel!=null){
            model = new GetSlugDataRequsetParser(topChartClickedModel.getRedirectTo());
        }else if(topSongsClickedModel != null){
            model = new GetSlugDataRequsetParser(topSongsClickedModel.getRedirectTo());
        }else if (searchDataclickedModel != null){
            model = new GetSlugDataRequsetParser(searchDataclickedModel.getRedirectTo());
        }else if (topBannersclickedModel !=null){
            model = new GetSlugDataRequsetParser(topBannersclickedModel.getRedirectTo());
        }else if (PlaylistMymusicCliked !=null){
            model = new GetSlugDataRequsetParser(PlaylistMymusicCliked.getRedirectTo());
        }else if (favSongMyMusicClickedModel != null){
            model = new GetSlugDataRequsetParser(favSongMyMusicClickedModel.getDisplayName());
        } else if (favAlbumMyMusicClickedModel != null){
            model = new GetSlugDataRequsetParser(favAlbumMyMusicClickedModel.getDisplayName());
        }

        // The user id is added only when a request exists; ObnetraPreferences supplies it for a
        // logged-in or logged-out user alike.
        if (model != null) {
            model.setUserID(ObnetraPreferences.getInstance().getUserId());
        }
        // Offline, no request is made. The offline branch stops the shimmer placeholder and shows
        // the no-content view in place of the list.
        if (UtilityClass.isConnectedToNetwork(getActivity())) {
            // Retrofit on Android runs these callbacks on the main thread, so they can change
            // views directly once the lifecycle guard has passed.
            apiInterfaceLive.getSlugData(model).enqueue(new Callback<GetSlugDataResponseParser>() {
                @Override
                public void onResponse(retrofit2.Call<GetSlugDataResponseParser> call, Response<GetSlugDataResponseParser> response) {
                    // A response that arrives after the view is gone, or after the activity starts
                    // finishing, is dropped before any bound view is touched. The same guard comes
                    // first in every callback in this class (after hiding the progress, where there
                    // is one), because ButterKnife clears the view fields in onDestroyView.
                    if (response == null || response.body() == null || response.body().getItems() == null || getActivity() == null || getActivity().isFinishing() || !isVisible()) {
                        return;
                    }



                    // A non-empty item list shows the content; an empty one hides the scroll area
                    // and app bar and shows the no-content text.
                    if (response.body().getItems().size() > 0) {
                        txtNoContent.setVisibility(View.GONE);
                        nestScroll.setVisibility(View.VISIBLE);
                        app_bar.setVisibility(View.VISIBLE);

                        // Stored before the UI is updated, so the single-track auto-play below and
                        // every later handler see this response.
                        SongListFragment.this.model = response.body();
                        adapter.updateList(response.body());
                        // Header count text, for example 12 tracks shows "12 Top Songs".
                        number_of_songs.setText(response.body().getNoOfTrack() + " Top Songs");
                        // An album id of 0 marks a response that is not an album: the header heart
                        // is hidden, and the favourite helpers below then act on the first song. A
                        // non-zero id shows the heart coloured by the server's favourite flag.
                        if (response.body().getAlbumID().intValue() == 0) {
                            imgAlbumFav.setVisibility(View.INVISIBLE);
                        } else {
                            imgAlbumFav.setVisibility(View.VISIBLE);
                            if (SongListFragment.this.model.getIsFavourite()) {
                                imgAlbumFav.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_red));
                            } else {
                                imgAlbumFav.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_black));
                            }
                        }
                        if (!TextUtils.isEmpty(response.body().getImageUrl())) {
                            UtilityClass.setImageWithRoundedCornerGlide(getActivity(), response.body().getImageUrl(), mImageView);

                        } else {
                            UtilityClass.setImageWithRoundedCornerGlide(getActivity(), response.body().getImageUrl(), mImageView);
                        }

                        // With exactly one track, playback starts straight away through the same
                        // path as the Play All button; otherwise the user has to tap the button.
                        if (response.body().getNoOfTrack() == 1) {
                            btnPlayAll.setText(getResources().getString(R.string.play));
                            btnPlayAllClicked();
                        } else {
                            btnPlayAll.setText(getResources().getString(R.string.play));
                        }
                    } else {
                        if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                            nestScroll.setVisibility(View.GONE);
                            app_bar.setVisibility(View.GONE);
                            txtNoContent.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetSlugDataResponseParser> call, Throwable t) {
                    if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                        adapter.stopShimmerEffect();
                        nestScroll.setVisibility(View.GONE);
                        app_bar.setVisibility(View.GONE);
                        txtNoContent.setVisibility(View.VISIBLE);
                        UtilityClass.showToast(getActivity(), "Network issue please try again.");
                        t.getMessage();
                    }
                }
            });
        } else {
            if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                UtilityClass.showToast(getActivity(), "Internet May not work. Please check Internet Connection.");
                adapter.stopShimmerEffect();
                nestScroll.setVisibility(View.GONE);
                app_bar.setVisibility(View.GONE);
                txtNoContent.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * All three header views share this fragment's onClick, which tells them apart by view id.
     */
    @Override
    protected void setListeners() {
        imgAlbumFav.setOnClickListener(this);
        btnPlayAll.setOnClickListener(this);
        imgShare.setOnClickListener(this);
    }

    /**
     * unbind clears the bound view fields, which is why the asynchronous callbacks check isVisible
     * before touching any of them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Passing this fragment as the listener routes each row's option menu back to the add and
     * remove methods below.
     */
    private void setUpRecyclerView() {
        mSongsListAdapter = new SongsListAdapter(getActivity(), this);
        UtilityClass.setVerticalListRecyclerView(getActivity(), recyclerViewSong, mSongsListAdapter);
    }

    /**
     * Logs a queue event, stores the song in the database queue and appends it to the shared
     * static play list. If a player handler exists, it then sends that handler message 0. Adding
     * to the queue needs no login.
     */
    @Override
    public void addSongToQueClicked(ItemSlugDataResponseParser model) {
        Bundle bundle = new Bundle();
        bundle.putString("From","SongListPage");
        bundle.putString("Item",model.getTitle());
        TrackEvent(bundle,"song_add_queue");

        db.checkForInsertInQueSong(model);
        // Appends without a duplicate check, so queuing the same song twice adds it to the
        // in-memory list twice.
        PlayerConstants.SONGS_LIST.add(model);
        if (PlayerConstants.PLAY_PAUSE_HANDLER != null) PlayerConstants.PLAY_PAUSE_HANDLER.sendEmptyMessage(0);
    }

    /**
     * Logged-in users get their playlists fetched and then a chooser dialog; logged-out users get
     * the login dialog and nothing is fetched.
     */
    @Override
    public void addSongToPlayListClicked(ItemSlugDataResponseParser model) {
        Bundle bundle = new Bundle();
        bundle.putString("From","SongListPage");
        bundle.putString("Item",model.getTitle());
        TrackEvent(bundle,"song_add_playlist");
        if (preferences.getIsLoggedIn()) {
            callGetUserPlayList(model);
        } else {
            loadLoginDialog();
        }
    }

    /**
     * The adapter passes the whole response and the row position, because the remove request needs
     * both the song id at that position and the response's playlist id.
     */
    @Override
    public void removeSongFromPlayListClicked(GetSlugDataResponseParser model, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("From","SongListPage");
        bundle.putString("Item",model.getTitle());
        TrackEvent(bundle,"song_remove_playlist");
        callRemoveSongFromPlayList(model, position);
    }

    //REMOVE SONG FROM PLAYLIST API
    private void callRemoveSongFromPlayList(GetSlugDataResponseParser model, int position) {
        ((MainActivity) getActivity()).showProgress();
        // The song id is read from the row at the given position, and the playlist id from the
        // response that owns the list.
        RemoveSongFromPlayListRequestParser request = new RemoveSongFromPlayListRequestParser();
        request.setSongID(model.getItems().get(position).getSongID());
        request.setUserPlaylistID(model.getUserPlaylistID());
        if (UtilityClass.isConnectedToNetwork(getActivity())) {
            apiInterfaceLive.removeSongFromPlayList(request).enqueue(new Callback<RemoveSongFromPlayListResponseParser>() {
                @Override
                public void onResponse(retrofit2.Call<RemoveSongFromPlayListResponseParser> call, Response<RemoveSongFromPlayListResponseParser> response) {
                    // The progress indicator is hidden before the lifecycle guard, so it goes away
                    // even when the response is dropped.
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).hideProgress();
                    }
                    if (response == null || response.body() == null || getActivity() == null || getActivity().isFinishing() || !isVisible()) {
                        return;
                    }

                    UtilityClass.showToast(getActivity(), response.body().getMessage());
                    // On success, the row at the same position is removed from the stored response
                    // and the adapter is told to redraw everything.
                    SongListFragment.this.model.getItems().remove(position);
                    mSongsListAdapter.notifyDataSetChanged();
                    ((MainActivity) getActivity()).hideProgress();
                }

                @Override
                public void onFailure(Call<RemoveSongFromPlayListResponseParser> call, Throwable t) {
                    if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).hideProgress();
                        }
                        UtilityClass.showToast(getActivity(), "Network issue please try again.");
                        t.getMessage();
                    }
                }
            });
        } else {
            if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).hideProgress();
                }
                UtilityClass.showToast(getActivity(), "Internet May not work. Please check Internet Connection.");
            }
        }
    }

    /**
     * Logs the event, then either calls the add-song favourite endpoint for a logged-in user or
     * shows the login dialog.
     */
    @Override
    public void addSongToFavoriteClicked(ItemSlugDataResponseParser model) {
        Bundle bundle = new Bundle();
        bundle.putString("From","SongListPage");
        bundle.putString("Item",model.getTitle());
        TrackEvent(bundle,"song_add_favorite");
        if (preferences.getIsLoggedIn()) {
            callAddSongToFavorite(model);
        } else {
            loadLoginDialog();
        }
    }

    /**
     * Same gate as adding: logged-in users reach the remove-song endpoint, others get the login
     * dialog.
     */
    @Override
    public void removeSongFromFavoriteClicked(ItemSlugDataResponseParser model) {
        Bundle bundle = new Bundle();
        bundle.putString("From","SongListPage");
        bundle.putString("Item",this.model.getTitle());
        TrackEvent(bundle,"song_remove_favorite");
        if (preferences.getIsLoggedIn()) {
            callRemoveSongFromFavorite(model);
        } else {
            loadLoginDialog();
        }
    }

    /**
     * Dispatches by view id. Play All starts the queue, the heart toggles the favourite and Share
     * opens the app's share flow.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPlayAll:
                btnPlayAllClicked();
                break;
            case R.id.imgAlbumFav:
                if (preferences.getIsLoggedIn()) {
                    // The heart is disabled for the length of the request so repeated taps can't
                    // send overlapping calls. Every callback and offline branch in the four
                    // favourite helpers sets it clickable again.
                    imgAlbumFav.setClickable(false);
                    // The heart's current drawable decides the action: black means not favourite,
                    // so add; red means favourite, so remove. The drawables are compared by
                    // constant state, not by reference.
                    if (imgAlbumFav.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.ic_favorite_black).getConstantState()) {
                        callAddSongOrAlbumToFav();
                    } else if (imgAlbumFav.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.ic_favorite_red).getConstantState()) {
                        callRemoveSongOrAlbumFromFav();
                    }
                } else {
                    loadLoginDialog();
                }
                break;

            case R.id.imgShare:
                UtilityClass.shareApplication(getActivity());
                break;

            default:
                break;
        }
    }

    /**
     * Logs the event, locks the button for three seconds and copies every item into the database
     * queue. After 100 ms it simulates a tap on the first row's play area with the adapter's
     * play-all flag set, so the row's own click handling starts playback. If model is still null,
     * the exception from model.getTitle() is caught and printed.
     */
    private void btnPlayAllClicked() {
        try {

            Bundle bundle = new Bundle();
            bundle.putString("From", "SongListPage");
            bundle.putString("Item", model.getTitle());
            TrackEvent(bundle, "song_play_all");

            disablePlayAllButtonFor3sec();
            // The loop variable shadows the field model only inside the loop; the list it walks is
            // the field's item list.
            for (ItemSlugDataResponseParser model : model.getItems()) {
                db.checkForInsertInQueSong(model);
            }
            // A Handler created without a Looper binds to the current thread, here the main
            // thread, so the delayed click runs on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                        if (mSongsListAdapter != null) {
                            mSongsListAdapter.isFromPlayAll = true;
                        }

                        try {
                            // findViewHolderForAdapterPosition returns null when row 0 is not laid
                            // out, and the catch absorbs the NullPointerException that follows.
                            recyclerViewSong.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llPlayingItem).performClick();
                        } catch (Exception e) {
                            // The first row may not be laid out yet; ignore.
                        }
                    }
                }
            }, 100);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disables Play All, then turns it back on after 3000 ms. The Timer runs its task on its own
     * thread, so the re-enable is posted to the UI thread and guarded against a view that is
     * already gone.
     */
    private void disablePlayAllButtonFor3sec() {
        btnPlayAll.setEnabled(false);
        Timer buttonTimer = new Timer();
        buttonTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                                btnPlayAll.setEnabled(true);
                            }
                        }
                    });
                }
                // The one task has run: the timer's thread ends.
                buttonTimer.cancel();
            }
        }, 3000);
    }

    // Add Song or Album to Fav Api

    private void callAddSongOrAlbumToFav() {
        // With no stored response nothing is sent. A non-zero album id favourites the whole album;
        // 0 favourites the first listed song instead. For example, albumID 57 calls the album
        // endpoint with 57, and albumID 0 sends items[0]'s song id.
        if (model != null) {
            if (model.getAlbumID().intValue() != 0) {
                callAddAlbumToFavorite(model.getAlbumID());
            } else {
                callAddSongToFavorite(model.getItems().get(0));
            }
        }
    }

    private void callRemoveSongOrAlbumFromFav() {
        // The same choice as adding: album endpoint for a non-zero album id, else the first song
        // in the list.
        if (model != null) {
            if (model.getAlbumID().intValue() != 0) {
                callRemoveAlbumFromFavorite(model.getAlbumID());
            } else {
                callRemoveSongFromFavorite(model.getItems().get(0));
            }
        }
    }

    //ADD ALBUM TO FAVORITE API
    private void callAddAlbumToFavorite(Integer albumID) {
        ((MainActivity) getActivity()).showProgress();
        // Add and remove share this request type; only the endpoint called differs.
        AddAndRemoveAlbumToFavoriteRequestParser request = new AddAndRemoveAlbumToFavoriteRequestParser();
        request.setUserID(preferences.getUserId());
        request.setAlbumID(albumID);
        if (UtilityClass.isConnectedToNetwork(getActivity())) {
            apiInterfaceLive.addAlbumToFavourite(request).enqueue(new Callback<AddAndRemoveAlbumToFavoriteResponseParser>() {
                @Override
                public void onResponse(retrofit2.Call<AddAndRemoveAlbumToFavoriteResponseParser> call, Response<AddAndRemoveAlbumToFavoriteResponseParser> response) {
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).hideProgress();
                    }
                    if (response == null || response.body() == null || getActivity() == null || getActivity().isFinishing() || !isVisible()) {
                        return;
                    }
                    UtilityClass.showToast(getActivity(), response.body().getMessage());
                    // Only a non-null body turns the heart red, whatever the message says;
                    // re-enabling the click lets the next tap take the remove branch.
                    imgAlbumFav.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_red));
                    imgAlbumFav.setClickable(true);
                }

                @Override
                public void onFailure(Call<AddAndRemoveAlbumToFavoriteResponseParser> call, Throwable t) {
                    if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).hideProgress();
                        }
                        UtilityClass.showToast(getActivity(), "Network issue please try again.");
                        t.getMessage();
                        // On failure the heart keeps its colour, so the next tap retries the same
                        // action.
                        imgAlbumFav.setClickable(true);
                    }
                }
            });
        } else {
            if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).hideProgress();
                }
                UtilityClass.showToast(getActivity(), "Internet May not work. Please check Internet Connection.");
                imgAlbumFav.setClickable(true);
            }
        }
    }

    //REMOVE ALBUM FROM FAVOURITE API
    private void callRemoveAlbumFromFavorite(Integer albumID) {
        ((MainActivity) getActivity()).showProgress();
        AddAndRemoveAlbumToFavoriteRequestParser request = new AddAndRemoveAlbumToFavoriteRequestParser();
        request.setUserID(preferences.getUserId());
        request.setAlbumID(albumID);
        if (UtilityClass.isConnectedToNetwork(getActivity())) {
            apiInterfaceLive.removeAlbumFromFavourite(request).enqueue(new Callback<AddAndRemoveAlbumToFavoriteResponseParser>() {
                @Override
                public void onResponse(retrofit2.Call<AddAndRemoveAlbumToFavoriteResponseParser> call, Response<AddAndRemoveAlbumToFavoriteResponseParser> response) {
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).hideProgress();
                    }
                    if (response == null || response.body() == null || getActivity() == null || getActivity().isFinishing() || !isVisible()) {
                        return;
                    }
                    UtilityClass.showToast(getActivity(), response.body().getMessage());
                    // Success turns the heart black, so the next tap goes to the add branch.
                    imgAlbumFav.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_black));
                    imgAlbumFav.setClickable(true);
                }

                @Override
                public void onFailure(Call<AddAndRemoveAlbumToFavoriteResponseParser> call, Throwable t) {
                    if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).hideProgress();
                        }
                        imgAlbumFav.setClickable(true);
                        UtilityClass.showToast(getActivity(), "Network issue please try again.");
                        t.getMessage();
                    }
                }
            });
        } else {
            if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).hideProgress();
                }
                UtilityClass.showToast(getActivity(), "Internet May not work. Please check Internet Connection.");
                imgAlbumFav.setClickable(true);
            }
        }
    }

    //ADD SONG TO FAVORITE API
    private void callAddSongToFavorite(ItemSlugDataResponseParser model) {
        ((MainActivity) getActivity()).showProgress();
        // Used both from a row's menu and from the header heart when the page has no album id.
        AddAndRemoveSongToFavoriteRequestParser request = new AddAndRemoveSongToFavoriteRequestParser();
        request.setUserID(preferences.getUserId());
        request.setSongID(model.getSongID());
        if (UtilityClass.isConnectedToNetwork(getActivity())) {
            apiInterfaceLive.addSongToFavourite(request).enqueue(new Callback<AddAndRemoveSongToFavoriteResponseParser>() {
                @Override
                public void onResponse(retrofit2.Call<AddAndRemoveSongToFavoriteResponseParser> call, Response<AddAndRemoveSongToFavoriteResponseParser> response) {
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).hideProgress();
                    }
                    if (response == null || response.body() == null || getActivity() == null || getActivity().isFinishing() || !isVisible()) {
                        return;
                    }
                    UtilityClass.showToast(getActivity(), response.body().getMessage());
                    // The header heart mirrors a song's state only on non-album pages, where it
                    // stands for the first song; on album pages the heart belongs to the album and
                    // is left alone.
                    if (SongListFragment.this.model.getAlbumID().intValue() == 0) {
                        imgAlbumFav.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_red));
                        imgAlbumFav.setClickable(true);
                    }
                    if (mSongsListAdapter != null) {
                        // Every row whose song id matches is replaced at the same index by the
                        // passed item with its flag set, so the row redraws with the new favourite
                        // state.
                        for (int i = 0; i < mSongsListAdapter.getModel().getItems().size(); i++) {
                            if (mSongsListAdapter.getModel().getItems().get(i).getSongID() == model.getSongID()) {
                                model.setIsFavourite(true);
                                mSongsListAdapter.getModel().getItems().remove(i);
                                mSongsListAdapter.getModel().getItems().add(i, model);
                                mSongsListAdapter.notifyDataSetChanged();


                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddAndRemoveSongToFavoriteResponseParser> call, Throwable t) {
                    if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).hideProgress();
                        }
                        UtilityClass.showToast(getActivity(), "Network issue please try again.");
                        t.getMessage();
                        // Failure re-enables the header heart even when the call came from a row
                        // menu; the heart's look is unchanged.
                        imgAlbumFav.setClickable(true);
                    }
                }
            });
        } else {
            if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).hideProgress();
                }
                UtilityClass.showToast(getActivity(), "Internet May not work. Please check Internet Connection.");
                imgAlbumFav.setClickable(true);
            }
        }
    }

    //REMOVE SONG FROM FAVORITE API
    private void callRemoveSongFromFavorite(ItemSlugDataResponseParser model) {
        ((MainActivity) getActivity()).showProgress();
        AddAndRemoveSongToFavoriteRequestParser request = new AddAndRemoveSongToFavoriteRequestParser();
        request.setUserID(preferences.getUserId());
        request.setSongID(model.getSongID());
        if (UtilityClass.isConnectedToNetwork(getActivity())) {
            apiInterfaceLive.removeSongFromFavourite(request).enqueue(new Callback<AddAndRemoveSongToFavoriteResponseParser>() {
                @Override
                public void onResponse(retrofit2.Call<AddAndRemoveSongToFavoriteResponseParser> call, Response<AddAndRemoveSongToFavoriteResponseParser> response) {
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).hideProgress();
                    }
                    if (response == null || response.body() == null || getActivity() == null || getActivity().isFinishing() || !isVisible()) {
                        return;
                    }
                    UtilityClass.showToast(getActivity(), response.body().getMessage());
                    // As in the add path, the header heart turns black only when the page is not
                    // an album.
                    if (SongListFragment.this.model.getAlbumID().intValue() == 0) {
                        imgAlbumFav.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_black));
                        imgAlbumFav.setClickable(true);
                    }
                    if (mSongsListAdapter != null) {
                        for (int i = 0; i < mSongsListAdapter.getModel().getItems().size(); i++) {
                            if (mSongsListAdapter.getModel().getItems().get(i).getSongID() == model.getSongID()) {
                                // Matching rows get the passed item back with its favourite flag
                                // cleared.
                                model.setIsFavourite(false);
                                mSongsListAdapter.getModel().getItems().remove(i);
                                mSongsListAdapter.getModel().getItems().add(i, model);
                                mSongsListAdapter.notifyDataSetChanged();


                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddAndRemoveSongToFavoriteResponseParser> call, Throwable t) {
                    if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).hideProgress();
                        }
                        UtilityClass.showToast(getActivity(), "Network issue please try again.");
                        t.getMessage();
                        imgAlbumFav.setClickable(true);
                    }
                }
            });
        } else {
            if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).hideProgress();
                }
                UtilityClass.showToast(getActivity(), "Internet May not work. Please check Internet Connection.");
                imgAlbumFav.setClickable(true);
            }
        }
    }


    //LOGIN DIALOG
    private void loadLoginDialog() {
        // Skipped while the activity is finishing. Each call creates a new dialog instance, and
        // the field keeps only the latest one.
        if (getActivity() != null && !getActivity().isFinishing()) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            mLogInDialogFragment = new LogInDialogFragment();
            mLogInDialogFragment.show(fm, "myAccountLoginDialog");
        }
    }

    //GET USER PLAY LIST API
    private void callGetUserPlayList(ItemSlugDataResponseParser model) {
        ((MainActivity) getActivity()).showProgress();
        GetUserPlayListRequestParser request = new GetUserPlayListRequestParser();
        // Only the user id is needed; the server returns every playlist of that user.
        request.setUserID(ObnetraPreferences.getInstance().getUserId());
        if (UtilityClass.isConnectedToNetwork(getActivity())) {
            apiInterfaceLive.getUserPlayList(request).enqueue(new Callback<GetUserPlayListResponseParser>() {
                @Override
                public void onResponse(retrofit2.Call<GetUserPlayListResponseParser> call, Response<GetUserPlayListResponseParser> response) {
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).hideProgress();
                    }
                    if (response == null || response.body() == null || getActivity() == null || getActivity().isFinishing() || !isVisible()) {
                        return;
                    }

                    // Both branches open the chooser, so it appears even when the user has no
                    // playlists, with the song and whatever list came back.
                    if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                        loadPlayListDialog(model, response.body());
                    } else {
                        loadPlayListDialog(model, response.body());

                    }

                }

                @Override
                public void onFailure(Call<GetUserPlayListResponseParser> call, Throwable t) {
                    if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).hideProgress();
                        }
                        UtilityClass.showToast(getActivity(), "Network issue please try again.");
                        t.getMessage();
                    }
                }
            });
        } else {
            if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                if (getActivity() instanceof MainActivity)
                    ((MainActivity) getActivity()).hideProgress();
                UtilityClass.showToast(getActivity(), "Internet May not work. Please check Internet Connection.");
            }
        }
    }

    //LOAD PLAY LIST DIALOG
    private void loadPlayListDialog(ItemSlugDataResponseParser model, GetUserPlayListResponseParser item) {
        // The dialog receives both the song to add and the fetched playlists; it is not shown once
        // the activity is finishing.
        if (!getActivity().isFinishing()) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            AddToUserPlaylistDialogFragment addToUserPlaylistDialogFragment = new AddToUserPlaylistDialogFragment(model, item);
            addToUserPlaylistDialogFragment.show(fm, "myAccountPlayListDialog");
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

    private void setLayoutWeights() {
    }
}
