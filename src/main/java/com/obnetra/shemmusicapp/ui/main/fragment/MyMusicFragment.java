/*
 * Builds the account screen. When the stored login flag is set, it fetches profile data; otherwise
 * it opens a login dialog whose success callback starts the same fetch. A profile reply either
 * carries an API error message, shown as clickable text, or data that fills three pager tabs:
 * playlists, recent and favourites. onResume switches between the content layout and the error
 * label by login state and marks the fifth bottom navigation item.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.app.ObnetraPreferences;
import com.obnetra.shemmusicapp.data.model.api.getprofiledata.GetProfileDataRequestParser;
import com.obnetra.shemmusicapp.data.model.api.getprofiledata.GetProfileDataResponseParser;
import com.obnetra.shemmusicapp.listners.OnSuccessFullLoginListner;
import com.obnetra.shemmusicapp.network.APIClient;
import com.obnetra.shemmusicapp.network.APIInterface;
import com.obnetra.shemmusicapp.ui.base.BaseFragment;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;
import com.obnetra.shemmusicapp.ui.main.adapter.ViewPagerFragmentAdapter;
import com.obnetra.shemmusicapp.ui.main.loginmodule.LogInDialogFragment;
import com.obnetra.shemmusicapp.utils.UtilityClass;
import com.obnetra.shemmusicapp.widget.smarttablayout.SmartTabLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyMusicFragment extends BaseFragment implements OnSuccessFullLoginListner {

    private Unbinder unbinder;
    @BindView(R.id.myMusicTabs)
    public ViewGroup myMusicTabs;
    @BindView(R.id.myMusicPager)
    public ViewPager myMusicPager;
    @BindView(R.id.lblErrorMessage)
    public TextView lblErrorMessage;
    @BindView(R.id.layoutMyMusic)
    public ConstraintLayout layoutMyMusic;

    ObnetraPreferences preferences;
    APIInterface apiInterfaceLive;
    SmartTabLayout viewPagerTab;
    /**
     * Created only when the user is not logged in; it receives this fragment as the listener that
     * loggedInSuccessFull is called on.
     */
    private LogInDialogFragment mLogInDialogFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_music, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Sets the activity title, then chooses between the profile fetch and the login dialog from
     * the stored login flag.
     */
    @Override
    protected void initializeComponents() {
        preferences = ObnetraPreferences.getInstance();
        apiInterfaceLive = APIClient.getApiObnetraMusicLiveClient();
        ((MainActivity) getActivity()).SetTitleName("My Account");
        if (preferences.getIsLoggedIn()) {
            callProfileData();
        } else {
            loadLoginDialog();
        }
    }

    /**
     * The dialog is shown only while the activity is alive and this fragment is visible; if either
     * check fails, nothing is shown and no dialog is created.
     */
    private void loadLoginDialog() {
        if (getActivity() != null && !getActivity().isFinishing() && this.isVisible()) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            mLogInDialogFragment = new LogInDialogFragment(this);
            mLogInDialogFragment.show(fm, "myAccountLoginDialog");
        }
    }

    /**
     * Shows progress and requests profile data for the stored user id when a network is available;
     * each of the three outcomes (reply, failure, offline) hides the progress again.
     */
    private void callProfileData() {
        ((MainActivity) getActivity()).showProgress();
        GetProfileDataRequestParser mGetProfileDataRequestParser = new GetProfileDataRequestParser();
        mGetProfileDataRequestParser.setUserID(preferences.getUserId());
        if (UtilityClass.isConnectedToNetwork(getActivity())) {
            Call<GetProfileDataResponseParser> call = apiInterfaceLive.getprofiledata(mGetProfileDataRequestParser);
            call.enqueue(new Callback<GetProfileDataResponseParser>() {
                @Override
                public void onResponse(Call<GetProfileDataResponseParser> call, Response<GetProfileDataResponseParser> response) {
                    // instanceof is false for null, so this check also covers a detached fragment.
                    if (getActivity() instanceof MainActivity)
                        ((MainActivity) getActivity()).hideProgress();
                    // The reply touches views only while there is a body, a live activity and a
                    // visible fragment; otherwise it is dropped without any message.
                    if (response != null && response.body() != null && getActivity() != null && !getActivity().isFinishing() && MyMusicFragment.this.isVisible()) {
                        // A non-null API error message takes precedence and no tabs are built;
                        // LinkMovementMethod is set so the clickable span in the text reacts to
                        // taps.
                        if (response.body().getApiErrorMessage() != null) {
                            lblErrorMessage.setMovementMethod(LinkMovementMethod.getInstance());
                            lblErrorMessage.setText(UtilityClass.getClickableStringToUpDateApp(getActivity(), response.body().getApiErrorMessage()));
                            lblErrorMessage.setVisibility(View.VISIBLE);

                        } else {
                            layoutMyMusic.setVisibility(View.VISIBLE);
                            lblErrorMessage.setVisibility(View.GONE);
                            setupViewPage(response.body());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetProfileDataResponseParser> call, Throwable t) {
                    if (getActivity() instanceof MainActivity)
                        ((MainActivity) getActivity()).hideProgress();
                    if (getActivity() != null && !getActivity().isFinishing() && MyMusicFragment.this.isVisible()) {
                        UtilityClass.showToast(getActivity(), "Network issue please try again.");
                    }
                    ((Exception) t).getMessage();
                }
            });
        } else {
            if (getActivity() instanceof MainActivity)
                ((MainActivity) getActivity()).hideProgress();
            if (getActivity() != null && !getActivity().isFinishing() && MyMusicFragment.this.isVisible()) {
                UtilityClass.showToast(getActivity(), "Internet May not work. Please check Internet Connection.");
            }
        }
    }

    private void setupViewPage(GetProfileDataResponseParser success) {
        // attaching custom tab view layout
        View smartTabItem = LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_layout, myMusicTabs, false);
        myMusicTabs.addView(smartTabItem);

        viewPagerTab = smartTabItem.findViewById(R.id.viewpagertab);
        setupViewPagerAdapter(myMusicPager, success);
        // Not saving from the parent keeps the pager out of the parent's state restore, and an
        // offscreen limit of 2 keeps all three pages alive, whichever one is current.
        myMusicPager.setSaveFromParentEnabled(false);
        myMusicPager.setOffscreenPageLimit(2);
        viewPagerTab.setViewPager(myMusicPager);
    }

    /**
     * Tab order follows the addFragment calls: index 0 playlists, 1 recent, 2 favourites. The
     * child fragment manager ties the page fragments to this fragment's lifecycle.
     */
    private void setupViewPagerAdapter(ViewPager pager, GetProfileDataResponseParser success) {
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getChildFragmentManager());
        adapter.addFragment(new MyMusicPlayListFragment(success), "My Playlist");
        adapter.addFragment(new MyMusicRecentlyPlayedFragment(), "Recent");
        adapter.addFragment(new MyMusicFavoritesFragment(success), "Favorites");
        pager.setAdapter(adapter);
    }

    @Override
    protected void setListeners() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * On each resume the stored login flag decides whether the content or the error label shows;
     * afterwards item index 4 of the bottom navigation is checked and the matching navigation
     * image is set.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!preferences.getIsLoggedIn()) {
            layoutMyMusic.setVisibility(View.GONE);
            lblErrorMessage.setVisibility(View.VISIBLE);
        } else {
            layoutMyMusic.setVisibility(View.VISIBLE);
            lblErrorMessage.setVisibility(View.GONE);
        }
        ((MainActivity) getActivity()).getBottomNavigation().getMenu().getItem(4).setChecked(true);
        ((MainActivity) getActivity()).SetImage(R.id.img_navigation_myMusic);
    }

    /**
     * Fetches the profile after a successful login, whatever statusCode holds.
     */
    @Override
    public void loggedInSuccessFull(Integer statusCode) {
        callProfileData();
    }
}
