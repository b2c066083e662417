/*
 * Shows a dialog where the user puts one song into a playlist, either an existing one from the
 * list or a new one named in the form. The song and the starting playlists come through the
 * constructor or, after re-creation, from the JSON arguments read in onCreate. onCreateView binds
 * the views, shows the song title, fills the adapter and wires the two buttons. When the adapter
 * calls addSongToPlayList with a playlist, an add request is sent; the add button sends a create
 * request carrying the typed name and the song ID. Each request shows MainActivity's progress
 * first, hides it on every outcome, and closes the dialog on a usable reply.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.app.ObnetraPreferences;
import com.obnetra.shemmusicapp.data.model.api.addsongtoplaylist.AddSongToPlayListRequestParser;
import com.obnetra.shemmusicapp.data.model.api.addsongtoplaylist.AddSongToPlayListResponseParser;
import com.obnetra.shemmusicapp.data.model.api.createuserplaylist.CreateUserPlayListRequestParser;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getuserplaylist.GetUserPlayListResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getuserplaylist.ItemGetUserPlayListResponseParser;
import com.obnetra.shemmusicapp.listners.SongAddToPlayListListner;
import com.obnetra.shemmusicapp.network.APIClient;
import com.obnetra.shemmusicapp.network.APIInterface;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;
import com.obnetra.shemmusicapp.ui.main.adapter.UserPlayListAdapter;
import com.obnetra.shemmusicapp.ui.main.loginmodule.LogInDialogFragment;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddToUserPlaylistDialogFragment extends DialogFragment
        implements View.OnClickListener,SongAddToPlayListListner {
    /**
     * The six bound views are set by ButterKnife.bind in onCreateView and set to null by unbind in
     * onDestroyView, so they hold views only between those two calls.
     */
    @BindView(R.id.rvUserPlayList)
    public RecyclerView rvUserPlayList;
    @BindView(R.id.lblSongsTitle)
    public TextView lblSongsTitle;
    @BindView(R.id.btnCreatePlayList)
    public Button btnCreatePlayList;
    @BindView(R.id.layoutCreatePlayList)
    public LinearLayout layoutCreatePlayList;
    @BindView(R.id.txtPlayListName)
    public EditText txtPlayListName;
    @BindView(R.id.btnAddPlayList)
    public Button btnAddPlayList;

    /**
     * Assigned in initializeComponents, so both request methods rely on the view having been
     * created.
     */
    APIInterface apiInterfaceLive;
    private Unbinder unbinder;
    UserPlayListAdapter mUserPlayListAdapter;
    /**
     * Its title is shown in lblSongsTitle, and its getSongID goes into both the create and the add
     * request.
     */
    ItemSlugDataResponseParser clickedSongModel;
    /**
     * Only the first fill of the list reads this; a create reply refreshes the adapter but leaves
     * this field as it is.
     */
    GetUserPlayListResponseParser userPlayListModel;

    /**
     * Both arguments are read in initializeComponents. They are also kept, as JSON, in the
     * fragment's arguments, so a dialog the system re-creates through the empty constructor has
     * them too.
     */
    public AddToUserPlaylistDialogFragment(ItemSlugDataResponseParser clickedSongModel
            ,GetUserPlayListResponseParser userPlayListModel) {
        this.clickedSongModel = clickedSongModel;
        this.userPlayListModel=userPlayListModel;
        Bundle args = new Bundle();
        args.putString("song", new Gson().toJson(clickedSongModel));
        args.putString("playlists", new Gson().toJson(userPlayListModel));
        setArguments(args);
    }
    /**
     * With this constructor both model fields stay null until onCreate reads them back from the
     * arguments.
     */
    public AddToUserPlaylistDialogFragment() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check skips parsing when the two-argument constructor already set the fields on
        // this same instance.
        if (clickedSongModel == null && getArguments() != null) {
            clickedSongModel = new Gson().fromJson(getArguments().getString("song"), ItemSlugDataResponseParser.class);
            userPlayListModel = new Gson().fromJson(getArguments().getString("playlists"), GetUserPlayListResponseParser.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_to_user_playlist_dialog, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        getDialog().setCanceledOnTouchOutside(true);
        // initializeComponents reads bound views and clickedSongModel, so it must run after bind
        // and after onCreate has restored the model.
        initializeComponents();
        setListeners();
        return view;
    }

    /**
     * setUpRecyclerView has to come before updateList, because it is what creates
     * mUserPlayListAdapter.
     */
    protected void initializeComponents() {
        apiInterfaceLive = APIClient.getApiObnetraMusicLiveClient();
        lblSongsTitle.setText(clickedSongModel.getTitle());
        setUpRecyclerView();
        mUserPlayListAdapter.updateList(userPlayListModel);


    }

    protected void setListeners() {
        btnCreatePlayList.setOnClickListener(this);
        btnAddPlayList.setOnClickListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The transaction is committed allowing state loss, so showing the dialog after the host has
     * saved its state does not throw. An IllegalStateException from the transaction is only
     * logged, and the dialog then does not appear.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Log.d(LogInDialogFragment.class.getName(), "Exception", e);
        }
    }

    /**
     * This runs on every resume, so the size is reapplied each time. On a screen 1080 px wide the
     * dialog becomes (int) 972.0 = 972 px wide and wraps its content in height.
     */
    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        Point size = new Point();
        // Store dimensions of the screen in `size`
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        // Set the width of the dialog to 90% of the screen width
        window.setLayout((int) (size.x * 0.90), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    private void setUpRecyclerView() {

        // The fragment passes itself as the SongAddToPlayListListner, which is how the adapter
        // reaches addSongToPlayList.
        mUserPlayListAdapter = new UserPlayListAdapter(getActivity(),this);

        UtilityClass.setVerticalListRecyclerViewWithDivider(getActivity(), rvUserPlayList, mUserPlayListAdapter);
    }


    @Override
    public void onClick(View v) {
        // Only the two buttons registered in setListeners reach this switch.
        switch (v.getId()) {
            // The Firebase event is logged first, and then the button is swapped for the name
            // form. Nothing in this class hides the form again.
            case R.id.btnCreatePlayList:
                Bundle bundle = new Bundle();
                bundle.putString("From","UserPlaylistPage");
                FirebaseAnalytics.getInstance(getActivity()).logEvent("create_playlist_click", bundle);

                btnCreatePlayList.setVisibility(View.GONE);
                layoutCreatePlayList.setVisibility(View.VISIBLE);
                break;
            case R.id.btnAddPlayList:
                Bundle bundlePlayListAdd = new Bundle();
                bundlePlayListAdd.putString("From","UserPlaylistPage");
                FirebaseAnalytics.getInstance(getActivity()).logEvent("playlist_add_click", bundlePlayListAdd);

                // If the name is blank the field is cleared, so "   " becomes "", and a toast is
                // shown; no request is sent.
                if (IsValid()) {
                    callCreateUserPlayList();
                } else {
                    txtPlayListName.setText("");
                    UtilityClass.showShortToast(getActivity(), getResources().getString(R.string.error_empty_playlist_name));
                }

                break;

        }
    }

    /**
     * This tests the trimmed text: "  " gives false and " Rock " gives true.
     * callCreateUserPlayList still sends the untrimmed text.
     */
    private boolean IsValid() {

        boolean ret = true;

        if (TextUtils.isEmpty(txtPlayListName.getText().toString().trim())) {
            ret = false;
        }
        return ret;
    }

    /**
     * Progress is shown through an unchecked cast before the network check, so every later path,
     * including the offline branch, has to hide it again. The request carries the stored user ID,
     * the typed name and the song ID, and the reply is parsed as a full playlist list.
     */
    private void callCreateUserPlayList() {
        ((MainActivity) getActivity()).showProgress();
        CreateUserPlayListRequestParser createUserPlayListRequestParser= new CreateUserPlayListRequestParser();
        createUserPlayListRequestParser.setUserID(ObnetraPreferences.getInstance().getUserId());
        createUserPlayListRequestParser.setPlaylistName(txtPlayListName.getText().toString());
        createUserPlayListRequestParser.setSongID(clickedSongModel.getSongID());
        if (UtilityClass.isConnectedToNetwork(getActivity())) {

            apiInterfaceLive.createUserPlayList(createUserPlayListRequestParser).enqueue(new Callback<GetUserPlayListResponseParser>() {
                @Override
                public void onResponse(Call<GetUserPlayListResponseParser> call, Response<GetUserPlayListResponseParser> response) {
                    // The instanceof check guards this cast, so a host that is not MainActivity
                    // skips hiding the progress.
                    if (getActivity() instanceof MainActivity)
                        ((MainActivity) getActivity()).hideProgress();
                    if (response != null && response.body() != null) {
                        // Only a reply holding at least one playlist refreshes the list and closes
                        // the dialog. An empty or missing body leaves both as they are.
                        if (response.body()!=null && response.body().getItems()!=null && response.body().getItems().size()>0)
                        {
                            if (mUserPlayListAdapter!=null)
                                mUserPlayListAdapter.updateList(response.body());
                            getDialog().dismiss();
                        }

                    }
                }

                @Override
                public void onFailure(Call<GetUserPlayListResponseParser> call, Throwable t) {
                    if (getActivity() instanceof MainActivity)
                        ((MainActivity) getActivity()).hideProgress();
                    // The toast appears only while the fragment is attached and visible and its
                    // activity is not finishing.
                    if (getActivity() != null && isVisible() && !getActivity().isFinishing())
                        UtilityClass.showToast(getActivity(), "Network issue please try again.");

                    t.getMessage();
                }

            });


        } else {
            // Offline, no request is made; the progress shown above is hidden, and a toast appears
            // if the dialog is still shown.
            if (getActivity() instanceof MainActivity)
                ((MainActivity) getActivity()).hideProgress();
            if (getActivity() != null && isVisible() && !getActivity().isFinishing())
                UtilityClass.showToast(getActivity(), "Internet May not work. Please check Internet Connection.");


        }
    }

    /**
     * This is the SongAddToPlayListListner callback: it forwards the chosen playlist to
     * callAddToPlayList.
     */
    @Override
    public void addSongToPlayList(ItemGetUserPlayListResponseParser itemGetUserPlayListResponseParser) {
        callAddToPlayList(itemGetUserPlayListResponseParser);
    }

    /**
     * The playlist's numeric ID is sent as a String through String.valueOf, for example 42 becomes
     * "42". The user ID and the song ID are sent as in the create request.
     */
    private void callAddToPlayList(ItemGetUserPlayListResponseParser itemGetUserPlayListResponseParser) {
        ((MainActivity) getActivity()).showProgress();

        AddSongToPlayListRequestParser addSongToPlayListRequestParser= new AddSongToPlayListRequestParser();
        addSongToPlayListRequestParser.setUserID(ObnetraPreferences.getInstance().getUserId());
        addSongToPlayListRequestParser.setUserPlaylistID(String.valueOf(itemGetUserPlayListResponseParser.getUserPlaylistID()));
        addSongToPlayListRequestParser.setSongID(clickedSongModel.getSongID());
        if (UtilityClass.isConnectedToNetwork(getActivity())) {
            apiInterfaceLive.addSongToPlayList(addSongToPlayListRequestParser).enqueue(new Callback<AddSongToPlayListResponseParser>() {
                @Override
                public void onResponse(Call<AddSongToPlayListResponseParser> call, Response<AddSongToPlayListResponseParser> response) {
                    // The cast is guarded, so a host that is not MainActivity skips hiding the
                    // progress.
                    if (getActivity() instanceof MainActivity)
                        ((MainActivity) getActivity()).hideProgress();
                    // The server's message is shown and the dialog closed only when a body arrived
                    // and the fragment is still shown. Otherwise the progress is hidden and
                    // nothing else happens.
                    if (response != null && response.body() != null
                            && getActivity() != null && isVisible() && !getActivity().isFinishing()) {
                        UtilityClass.showToast(getActivity(), response.body().getMessage());
                        getDialog().dismiss();
                    }
                }

                @Override
                public void onFailure(Call<AddSongToPlayListResponseParser> call, Throwable t) {
                    if (getActivity() instanceof MainActivity)
                        ((MainActivity) getActivity()).hideProgress();
                    if (getActivity() != null && isVisible() && !getActivity().isFinishing())
                        UtilityClass.showToast(getActivity(), "Network issue please try again.");

                    t.getMessage();
                }

            });
        } else {
            // Offline, this mirrors the create path: the progress is hidden, and a connection
            // toast appears only while the fragment is visible.
            if (getActivity() instanceof MainActivity)
                ((MainActivity) getActivity()).hideProgress();
            if (getActivity() != null && isVisible() && !getActivity().isFinishing())
                UtilityClass.showToast(getActivity(), "Internet May not work. Please check Internet Connection.");

        }
    }

}
