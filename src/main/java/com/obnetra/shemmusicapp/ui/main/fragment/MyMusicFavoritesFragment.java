/*
 * Shows the user's favourite songs and albums in two horizontal lists, and handles taps on them
 * and removals from them. The lists come from the profile response passed to the constructor. The
 * adapters get this fragment as both their item click listener and their remove listener. A tap
 * logs an event and then adds a SongListFragment for that item. A remove logs an event and sends a
 * removal request; only a reply with a body removes the entry at the tapped index and refreshes
 * that adapter. Views are bound in onCreateView and unbound in onDestroyView, so setAdapter and
 * the reply handlers rely on the bound view fields in between.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import com.obnetra.shemmusicapp.data.model.api.addandremovealbumtofavourite.AddAndRemoveAlbumToFavoriteRequestParser;
import com.obnetra.shemmusicapp.data.model.api.addandremovealbumtofavourite.AddAndRemoveAlbumToFavoriteResponseParser;
import com.obnetra.shemmusicapp.data.model.api.addandremovesongtofavourite.AddAndRemoveSongToFavoriteRequestParser;
import com.obnetra.shemmusicapp.data.model.api.addandremovesongtofavourite.AddAndRemoveSongToFavoriteResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getprofiledata.AlbumFavouriteGetProfileDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getprofiledata.GetProfileDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getprofiledata.SongFavouriteGetProfileDataResponseParser;
import com.obnetra.shemmusicapp.listners.MyMusicFavItemClickListner;
import com.obnetra.shemmusicapp.listners.MyMusicRemoveFromFavClickListner;
import com.obnetra.shemmusicapp.network.APIClient;
import com.obnetra.shemmusicapp.network.APIInterface;
import com.obnetra.shemmusicapp.ui.base.BaseActivity;
import com.obnetra.shemmusicapp.ui.base.BaseFragment;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;
import com.obnetra.shemmusicapp.ui.main.adapter.FavoriteAlbumAdapter;
import com.obnetra.shemmusicapp.ui.main.adapter.FavoriteSongsAdapter;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyMusicFavoritesFragment extends BaseFragment implements MyMusicFavItemClickListner, MyMusicRemoveFromFavClickListner {

    /**
     * Handle from ButterKnife.bind; calling unbind on it in onDestroyView sets every bound view
     * field back to null.
     */
    private Unbinder unbinder;

    @BindView(R.id.lblFavSongsTitle)
    public TextView lblFavSongsTitle;

    @BindView(R.id.rvFavSongs)
    public RecyclerView rvFavSongs;

    @BindView(R.id.lblFavAlbumsTitle)
    public TextView lblFavAlbumsTitle;

    @BindView(R.id.rvFavAlbums)
    public RecyclerView rvFavAlbums;

    /**
     * Container for the bottom banner built in setGoogleAds; it is hidden when the ad fails to
     * load, so no empty strip stays on screen.
     */
    @BindView(R.id.mAdViewBottom)
    public FrameLayout mAdViewBottom;
    ObnetraPreferences preferences;
    APIInterface apiInterfaceLive;

    FavoriteSongsAdapter mFavoriteSongsAdapter;
    FavoriteAlbumAdapter mFavoriteAlbumAdapter;

    /**
     * Taken from the profile response in the constructor, and null when the no-argument
     * constructor runs or the response is null; the album list is handed to its adapter even then.
     */
    List<SongFavouriteGetProfileDataResponseParser> songFavourites;
    List<AlbumFavouriteGetProfileDataResponseParser> albumFavourites;

    /**
     * Keeps references to the response's two favourite lists rather than the response itself; with
     * a null response both list fields stay null.
     */
    public MyMusicFavoritesFragment(GetProfileDataResponseParser mGetProfileDataResponseParser) {
        if (mGetProfileDataResponseParser != null) {
            songFavourites = mGetProfileDataResponseParser.getSongFavourites();
            albumFavourites = mGetProfileDataResponseParser.getAlbumFavourites();
        }
    }

    public MyMusicFavoritesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my_music_favorites, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void initializeComponents() {
        // The client and the preferences are fetched here because the remove calls need both: the
        // client to send the request and the preferences for the user id.
        apiInterfaceLive = APIClient.getApiObnetraMusicLiveClient();
        preferences = ObnetraPreferences.getInstance();
        setAdapter();

    }

    /**
     * The song section is set up only when the song list has at least one entry; otherwise
     * mFavoriteSongsAdapter stays null, rvFavSongs gets no adapter and the title keeps its layout
     * visibility. The album adapter is always created, whatever the album list holds.
     */
    private void setAdapter() {
        if (songFavourites != null && songFavourites.size() > 0) {
            lblFavSongsTitle.setVisibility(View.VISIBLE);
            mFavoriteSongsAdapter = new FavoriteSongsAdapter(songFavourites, getActivity(), this, this);
            UtilityClass.setHorizontalListRecyclerView(getActivity(), rvFavSongs, mFavoriteSongsAdapter);
        }
        mFavoriteAlbumAdapter = new FavoriteAlbumAdapter(albumFavourites, getActivity(), this, this);
        UtilityClass.setHorizontalListRecyclerView(getActivity(), rvFavAlbums, mFavoriteAlbumAdapter);

    }

    /**
     * Builds a banner AdView, adds it to the bottom container, sizes it to the screen width and
     * loads it; the unit id and size are set before loadAd, as the ads library requires, and a
     * failed load hides the whole container.
     */
    private void setGoogleAds() {
        FrameLayout adContainerView = mAdViewBottom;
        AdView adView = new AdView(FacebookSdk.getApplicationContext());
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdUnitId(getString(R.string.banner_ad));

        adContainerView.addView(adView);
        adView.setAdSize(getAdSize(FacebookSdk.getApplicationContext()));
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                adContainerView.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that covers the screen.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return to the app after tapping on an ad.
            }
        });
    }

    /**
     * Converts the screen width from pixels to density-independent units for the adaptive banner;
     * for example 1080 px at density 2.75 gives 392.7, cast down to 392. It reads the display
     * through getActivity, so the fragment must be attached.
     */
    public AdSize getAdSize(Context context) {
        // Determine the screen width to use for the ad width.

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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

    /**
     * Logs the tap with origin "FavoritePage", then sets MainActivity.CURRENT_TAG to "songlist"
     * before adding a SongListFragment for the tapped song into R.id.frame under that same tag.
     */
    @Override
    public void OnMyMusicFavSongClickListner(SongFavouriteGetProfileDataResponseParser mSongFavouriteGetProfileDataResponseParser, int position) {
        Bundle params = new Bundle();
        params.putString("From", "FavoritePage");
        TrackEvent(params, "fav_song_click");
        MainActivity.CURRENT_TAG = "songlist";
        getBaseActivity().fragmentTransaction(R.id.frame, BaseActivity.ADD_FRAGMENT, new SongListFragment(getActivity(), mSongFavouriteGetProfileDataResponseParser), false, "songlist");
    }

    /**
     * Album counterpart of the song tap: it logs "fav_album_click" and opens a SongListFragment
     * built from the album entry, with the same tag and container.
     */
    @Override
    public void OnMyMusicFavAlbumClickListner(AlbumFavouriteGetProfileDataResponseParser mAlbumFavouriteGetProfileDataResponseParser, int position) {
        Bundle params = new Bundle();
        params.putString("From", "FavoritePage");
        TrackEvent(params, "fav_album_click");
        MainActivity.CURRENT_TAG = "songlist";
        getBaseActivity().fragmentTransaction(R.id.frame, BaseActivity.ADD_FRAGMENT, new SongListFragment(getActivity(), mAlbumFavouriteGetProfileDataResponseParser), false, "songlist");
    }

    /**
     * A non-null song list selects the song adapter; only when it is null does the album list go
     * to the album adapter. A caller therefore passes null for the side that did not change.
     */
    public void updateListAfterRemove(List<SongFavouriteGetProfileDataResponseParser> mSongFavouriteGetProfileDataResponseParser, List<AlbumFavouriteGetProfileDataResponseParser> mAlbumFavouriteGetProfileDataResponseParser) {
        if (mSongFavouriteGetProfileDataResponseParser != null) {
            mFavoriteSongsAdapter.updateList(mSongFavouriteGetProfileDataResponseParser);
        } else {
            mFavoriteAlbumAdapter.updateList(mAlbumFavouriteGetProfileDataResponseParser);
        }

    }

    /**
     * Logs "fav_song_remove", then passes the adapter's own list and the tapped position on to the
     * removal request.
     */
    @Override
    public void OnMyMusicFavSongRemoveClickListner(List<SongFavouriteGetProfileDataResponseParser> mSongFavouriteGetProfileDataResponseParser, int adapterPosition) {
        Bundle params = new Bundle();
        params.putString("From", "FavoritePage");
        TrackEvent(params, "fav_song_remove");
        callRemoveSongFromFavorite(mSongFavouriteGetProfileDataResponseParser, adapterPosition);
    }

    /**
     * Shows progress, builds the request from the stored user id and the song id at
     * adapterPosition, and enqueues it only when a network is available. The index must exist in
     * model, or get throws before any request is built.
     */
    private void callRemoveSongFromFavorite(List<SongFavouriteGetProfileDataResponseParser> model, int adapterPosition) {
        ((MainActivity) getActivity()).showProgress();
        AddAndRemoveSongToFavoriteRequestParser mAddAndRemoveSongToFavoriteRequestParser = new AddAndRemoveSongToFavoriteRequestParser();
        mAddAndRemoveSongToFavoriteRequestParser.setUserID(preferences.getUserId());
        mAddAndRemoveSongToFavoriteRequestParser.setSongID(model.get(adapterPosition).getSongID());
        if (UtilityClass.isConnectedToNetwork(getActivity())) {
            Call<AddAndRemoveSongToFavoriteResponseParser> call = apiInterfaceLive.removeSongFromFavourite(mAddAndRemoveSongToFavoriteRequestParser);
            call.enqueue(new Callback<AddAndRemoveSongToFavoriteResponseParser>() {
                @Override
                public void onResponse(Call<AddAndRemoveSongToFavoriteResponseParser> call, Response<AddAndRemoveSongToFavoriteResponseParser> response) {
                    // The reply can arrive after the fragment has left its activity, so the
                    // activity is checked before progress is hidden.
                    if (getActivity() != null)
                        ((MainActivity) getActivity()).hideProgress();
                    // Any reply with a body counts as success: the server message is shown, then
                    // the entry at the index captured at tap time is removed from the same list
                    // and that list is pushed back to the song adapter.
                    if (response != null && response.body() != null) {
                        UtilityClass.showShortToast(getActivity(), response.body().getMessage());
                        model.remove(adapterPosition);
                        mFavoriteSongsAdapter.updateList(model);
                    }
                }

                @Override
                public void onFailure(Call<AddAndRemoveSongToFavoriteResponseParser> call, Throwable t) {
                    if (getActivity() != null)
                        ((MainActivity) getActivity()).hideProgress();
                    // On failure only the progress and a toast change; the list and the adapter
                    // keep the song.
                    UtilityClass.showShortToast(getActivity(), "Network issue please try again.");
                    ((Exception) t).getMessage();
                }
            });

        } else {
            // No request is sent while offline, so the progress shown at the start of the method
            // is hidden right away.
            if (getActivity() != null)
                ((MainActivity) getActivity()).hideProgress();
            UtilityClass.showShortToast(getActivity(), "Internet May not work. Please check Internet Connection.");
        }
    }

    @Override
    public void OnMyMusicFavAlbumRemoveClickListner(List<AlbumFavouriteGetProfileDataResponseParser> mAlbumFavouriteGetProfileDataResponseParser, int adapterPosition) {
        Bundle params = new Bundle();
        params.putString("From", "FavoritePage");
        TrackEvent(params, "fav_album_remove");
        callRemoveAlbumFromFavorite(mAlbumFavouriteGetProfileDataResponseParser, adapterPosition);
    }

    /**
     * Album counterpart of callRemoveSongFromFavorite: same progress, connectivity and reply
     * handling, but it sends the album id at adapterPosition to removeAlbumFromFavourite.
     */
    private void callRemoveAlbumFromFavorite(List<AlbumFavouriteGetProfileDataResponseParser> model, int adapterPosition) {
        ((MainActivity) getActivity()).showProgress();
        AddAndRemoveAlbumToFavoriteRequestParser mAddAndRemoveAlbumToFavoriteRequestParser = new AddAndRemoveAlbumToFavoriteRequestParser();
        mAddAndRemoveAlbumToFavoriteRequestParser.setUserID(preferences.getUserId());
        mAddAndRemoveAlbumToFavoriteRequestParser.setAlbumID(model.get(adapterPosition).getAlbumID());
        if (UtilityClass.isConnectedToNetwork(getActivity())) {
            Call<AddAndRemoveAlbumToFavoriteResponseParser> call = apiInterfaceLive.removeAlbumFromFavourite(mAddAndRemoveAlbumToFavoriteRequestParser);
            call.enqueue(new Callback<AddAndRemoveAlbumToFavoriteResponseParser>() {
                @Override
                public void onResponse(Call<AddAndRemoveAlbumToFavoriteResponseParser> call, Response<AddAndRemoveAlbumToFavoriteResponseParser> response) {
                    if (getActivity() != null)
                        ((MainActivity) getActivity()).hideProgress();
                    // As with songs, a reply with a body removes the album at the tapped index and
                    // refreshes the album adapter.
                    if (response != null && response.body() != null) {
                        UtilityClass.showShortToast(getActivity(), response.body().getMessage());
                        model.remove(adapterPosition);
                        mFavoriteAlbumAdapter.updateList(model);
                    }
                }

                @Override
                public void onFailure(Call<AddAndRemoveAlbumToFavoriteResponseParser> call, Throwable t) {
                    if (getActivity() != null)
                        ((MainActivity) getActivity()).hideProgress();
                    UtilityClass.showShortToast(getActivity(), "Network issue please try again.");
                    ((Exception) t).getMessage();
                }
            });

        } else {
            if (getActivity() != null)
                ((MainActivity) getActivity()).hideProgress();
            UtilityClass.showShortToast(getActivity(), "Internet May not work. Please check Internet Connection.");
        }
    }
}
