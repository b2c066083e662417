/*
 * Shows the recently played songs stored in the local database in a vertical RecyclerView.
 * initializeComponents gets the shared database helper, builds the adapter and list, then reads
 * every recently played row and hands them to the adapter. setUpRecyclerView must run before
 * showAllSongs because the adapter has to exist. The rows are read during initializeComponents;
 * onResume does not reload them. Views are bound with ButterKnife in onCreateView and released in
 * onDestroyView.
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
import com.obnetra.shemmusicapp.app.ObnetraMusicApplication;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;
import com.obnetra.shemmusicapp.database.DatabaseHelper;
import com.obnetra.shemmusicapp.ui.base.BaseFragment;
import com.obnetra.shemmusicapp.ui.main.adapter.RecentlyPlayedAdapter;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import java.util.List;

public class MyMusicRecentlyPlayedFragment extends BaseFragment {
    @BindView(R.id.recyclerviewSong)
    public RecyclerView recyclerviewSong;

    @BindView(R.id.mAdViewBottom)
    public FrameLayout mAdViewBottom;

    /**
     * Shared helper from the application class; it must be set before any read.
     */
    DatabaseHelper db;
    /**
     * Holds the last list read from the database, the same object passed to the adapter.
     */
    List<ItemSlugDataResponseParser> mSongsList;

    RecentlyPlayedAdapter mSongsListAdapter;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_music_recently_played, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initializeComponents() {
        // The database must be assigned before showAllSongs queries it.
        db = ObnetraMusicApplication.getDataBaseInstance();
        setUpRecyclerView();
        showAllSongs();
    }

    private void setGoogleAds() {
        final FrameLayout mAdView = mAdViewBottom;
        AdView adView = new AdView(FacebookSdk.getApplicationContext());
        AdRequest adRequest;
        adRequest = new AdRequest.Builder().build();
        adView.setAdUnitId(getString(R.string.banner_ad));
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

        // Screen width in dp for the adaptive banner; for example, widthPixels 720 at density 2.0
        // gives 360.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize. getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    private void setUpRecyclerView() {
        // The adapter starts with no songs; showAllSongs fills it.
        mSongsListAdapter = new RecentlyPlayedAdapter(getActivity());
        UtilityClass.setVerticalListRecyclerView(getActivity(), recyclerviewSong, mSongsListAdapter);
    }
    private void showAllSongs() {
        // Reads all recently played songs and passes that list to the adapter in the next step.
        mSongsList = db.getAllRecentlyPlayedSongs();
        mSongsListAdapter.updateList(mSongsList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields; a second call would throw.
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
