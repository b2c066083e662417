/*
 * Lists the playlists taken from a profile-data model in a vertical RecyclerView, and lets each
 * row either open its songs or be deleted on the server. The playlist list comes in through the
 * constructor and is passed to the adapter. After a successful delete, the entry is removed from
 * this fragment's list and notifyDataSetChanged is called; that is how the change reaches the
 * screen. onCreateView binds the views with ButterKnife, initializeComponents creates the API
 * client that the delete request needs, and onResume attaches a fresh adapter. Row taps come back
 * through the click-listener interface, which logs an event and then either adds a song list
 * fragment or starts the delete request.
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
import com.obnetra.shemmusicapp.data.model.api.deleteplaylist.DeletePlayListRequestParser;
import com.obnetra.shemmusicapp.data.model.api.deleteplaylist.DeletePlayListResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getprofiledata.GetProfileDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getprofiledata.PlaylistGetProfileDataResponseParser;
import com.obnetra.shemmusicapp.listners.MyMusicPlayListClickListner;
import com.obnetra.shemmusicapp.network.APIClient;
import com.obnetra.shemmusicapp.network.APIInterface;
import com.obnetra.shemmusicapp.ui.base.BaseActivity;
import com.obnetra.shemmusicapp.ui.base.BaseFragment;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;
import com.obnetra.shemmusicapp.ui.main.adapter.MyMusicPlayListAdapter;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyMusicPlayListFragment extends BaseFragment implements MyMusicPlayListClickListner {
    /**
     * Set in initializeComponents and used by callDeletePlaylist, so that setup must happen before
     * any delete tap.
     */
    APIInterface apiInterfaceLive;

    /**
     * Filled by the generated binding during onCreateView and set back to null by unbind in
     * onDestroyView.
     */
    @BindView(R.id.rvPlayList)
    public RecyclerView rvPlayList;

    @BindView(R.id.mAdViewBottom)
    public FrameLayout mAdViewBottom;

    /**
     * Stays null when the no-argument constructor runs or the model is null. The delete callback
     * removes entries from this list.
     */
    List<PlaylistGetProfileDataResponseParser> playlists;

    MyMusicPlayListAdapter mAdapter;
    private Unbinder unbinder;

    /**
     * Public no-argument constructor the framework uses to re-create the fragment; it leaves
     * playlists null.
     */
    public MyMusicPlayListFragment() {
    }
    /**
     * Keeps the reference returned by getPlaylists; a null model leaves playlists null.
     */
    public MyMusicPlayListFragment(GetProfileDataResponseParser model) {
        if(model != null){
            this.playlists = model.getPlaylists();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_music_play_list, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initializeComponents() {
        // Creates the client that callDeletePlaylist enqueues on.
        apiInterfaceLive = APIClient.getApiObnetraMusicLiveClient();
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

        // Converts the screen width from pixels to density-independent pixels, which the adaptive
        // banner size takes; for example, 1080 px at density 2.75 gives 392.7, truncated to 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize. getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the binding throws if it is unbound a second time.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new adapter and layout manager are attached on every resume, and updateList then
        // passes the current list, including any entries already removed by deletes.
        setAdapter();
        mAdapter.updateList(playlists);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void setAdapter() {
        mAdapter = new MyMusicPlayListAdapter(getActivity(), this, playlists);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPlayList.setLayoutManager(layoutManager);
        rvPlayList.setAdapter(mAdapter);
    }

    @Override
    public void myMusicPlayListClicked(PlaylistGetProfileDataResponseParser model, int position) {
        // The event is tagged with the page it came from before being logged as song_click.
        Bundle params = new Bundle();
        params.putString("From","MyMusicPlayListPage");
        TrackEvent(params,"song_click");
        // Records songlist as the current tag, the same tag given to the transaction below.
        MainActivity.CURRENT_TAG = "songlist";
        // Adds a song list for the tapped playlist into the frame container.
        getBaseActivity().fragmentTransaction(R.id.frame, BaseActivity.ADD_FRAGMENT, new SongListFragment(getActivity(), model), false, "songlist");
    }

    @Override
    public void myMusicPlayListDeleteClicked(PlaylistGetProfileDataResponseParser model, int position) {
        Bundle params = new Bundle();
        params.putString("From","MyMusicPlayListPage");
        TrackEvent(params,"my_music_delete");
        callDeletePlaylist(model, position);
    }

    /**
     * Progress is shown first, so the success, failure and offline branches below each hide it
     * again.
     */
    private void callDeletePlaylist(PlaylistGetProfileDataResponseParser model, int position) {
        ((MainActivity) getActivity()).showProgress();
        DeletePlayListRequestParser request = new DeletePlayListRequestParser();
        // Only the playlist's id is sent in the request.
        request.setUserPlaylistID(model.getUserPlaylistID());
        // Connectivity is checked before enqueueing; when offline, no request is made and a toast
        // is shown instead.
        if(UtilityClass.isConnectedToNetwork(getActivity())){
            apiInterfaceLive.deletePlayList(request).enqueue(new Callback<DeletePlayListResponseParser>() {
                @Override
                public void onResponse(Call<DeletePlayListResponseParser> call, Response<DeletePlayListResponseParser> response) {
                    // Progress is hidden for any response, even one without a body, before the
                    // checks below.
                    if(getActivity() instanceof MainActivity)
                        ((MainActivity) getActivity()).hideProgress();
                    // The toast and the list change only when a body arrived and the fragment is
                    // still visible in a live activity, so a late reply touches no views.
                    if (response != null && response.body() != null && getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                        UtilityClass.showToast(getActivity(), response.body().getMessage());
                        // Removes the row's playlist, wherever earlier deletes have moved it, then
                        // redraws every row.
                        playlists.remove(model);
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<DeletePlayListResponseParser> call, Throwable t) {
                    // On failure the progress is hidden and, if the fragment is still visible, the
                    // user is asked to retry; the list is left as it was.
                    if(getActivity() instanceof MainActivity)
                        ((MainActivity) getActivity()).hideProgress();
                    if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                        UtilityClass.showToast(getActivity(), "Network issue please try again.");
                    }

                    ((Exception) t).getMessage();
                }
            });
        }else {
            // No request was made, so the progress shown above is hidden here.
            if(getActivity() instanceof MainActivity)
                ((MainActivity) getActivity()).hideProgress();
            if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                UtilityClass.showToast(getActivity(), "Internet May not work. Please check Internet Connection.");
            }
        }
    }
}
