/*
 * Shows the user's song queue in a bottom sheet and keeps the player's song list in step with it.
 * onCreateView binds the views, then initializeComponents builds the adapter, reads the queue from
 * the database and sets the empty state. Row taps and removals come back through the adapter's
 * listener, and the clear confirmation comes back through clearQueueClicked. After each change the
 * stored queue is read again and copied into the shared PlayerConstants.SONGS_LIST, so the
 * player's list always follows the database order.
 */
package com.obnetra.shemmusicapp.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.app.ObnetraMusicApplication;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;
import com.obnetra.shemmusicapp.database.DatabaseHelper;
import com.obnetra.shemmusicapp.listners.IClearQueueCallBackListner;
import com.obnetra.shemmusicapp.listners.PlayerQueueListClickListner;
import com.obnetra.shemmusicapp.mediaplayer.PlayerConstants;
import com.obnetra.shemmusicapp.network.APIClient;
import com.obnetra.shemmusicapp.network.APIInterface;
import com.obnetra.shemmusicapp.ui.main.activity.PlayerActivity;
import com.obnetra.shemmusicapp.ui.main.adapter.PlayerQueListAdapter;
import com.obnetra.shemmusicapp.ui.main.dialogfragment.ClearQueueDialogFragment;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import java.util.List;

public class MyBottomSheetDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener, PlayerQueueListClickListner, IClearQueueCallBackListner {

    @BindView(R.id.rvQueue)
    public RecyclerView rvQueue;
    @BindView(R.id.lblMessage)
    public TextView lblMessage;
    @BindView(R.id.btnClear)
    public Button btnClear;
    /**
     * Latest queue read from the database; it is read again after each removal and used by setUI
     * for the empty check.
     */
    List<ItemSlugDataResponseParser> modelList;
    PlayerQueListAdapter mPlayerQueListAdapter;
    Context mContext;
    APIInterface apiInterfaceLive;
    DatabaseHelper db;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_queue_new, container, false);
        // Views must be bound before initializeComponents, which reads rvQueue, lblMessage and
        // btnClear; the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initializeComponents();
        setListeners();
        return view;

    }

    protected void initializeComponents() {
        db = ObnetraMusicApplication.getDataBaseInstance();
        apiInterfaceLive = APIClient.getApiObnetraMusicLiveClient();

        // Creates the adapter that the updateList call below needs, so it must run first.
        setUpRecyclerView();
        modelList = db.getAllQueListedSongs();
        setUI();
        mPlayerQueListAdapter.updateList(modelList);
    }

    private void setUI() {
        // A null or empty list shows the empty message and disables Clear, so the confirm dialog
        // can't open on an empty queue.
        if (modelList != null && modelList.size() > 0) {
            lblMessage.setVisibility(View.GONE);
            btnClear.setEnabled(true);
       } else {
            lblMessage.setVisibility(View.VISIBLE);
            btnClear.setEnabled(false);
       }
    }

    protected void setListeners() {
        btnClear.setOnClickListener(this);
    }

    private void setUpRecyclerView() {
        // This fragment is passed as the listener, so row taps and removals come back to
        // onSongClickListner and removeSongFromQue.
        mPlayerQueListAdapter = new PlayerQueListAdapter(getActivity(), this);
        UtilityClass.setVerticalListRecyclerView(getActivity(), rvQueue, mPlayerQueListAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnClear:
                loadClearQueueDialog();
                break;
        }
    }

    @Override
    public void removeSongFromQue(ItemSlugDataResponseParser model) {
        db.deleteUserQueSong(model);
        // The list is read again from the database instead of edited in place, so the screen shows
        // exactly what is stored.
        modelList = db.getAllQueListedSongs();
        setUI();
        mPlayerQueListAdapter.updateList(modelList);
        playerFollowsQueue();
    }

    // The player follows the queue: SONGS_LIST is the queue again and the service drops the rest.
    private void playerFollowsQueue() {
        PlayerConstants.SONGS_LIST.clear();
        PlayerConstants.SONGS_LIST.addAll(db.getAllQueListedSongs());
        // The message is sent only when a handler has been set; otherwise only the list is
        // updated.
        if (PlayerConstants.PLAY_PAUSE_HANDLER != null) {
            PlayerConstants.PLAY_PAUSE_HANDLER.sendEmptyMessage(0);
        }
    }

    @Override
    public void onSongClickListner(ItemSlugDataResponseParser model) {
        // The index is found in the same list that is copied into SONGS_LIST, so the position
        // passed to the activity matches the player's list.
        List<ItemSlugDataResponseParser> songsFromDB = db.getAllQueListedSongs();
        int playingSongIndex = getIndexOfSongInList(songsFromDB, model);
        PlayerConstants.SONGS_LIST.clear();
        PlayerConstants.SONGS_LIST.addAll(songsFromDB);
        PlayerConstants.CURRENT_PLAYING_ITEMSONG = model;
       ((PlayerActivity) getActivity()).playSongFromBottomSheetDialog(playingSongIndex);
        getDialog().dismiss();
     }

    /**
     * Linear search by song ID that returns 0 when nothing matches, so the first queued song is
     * chosen; for IDs [7, 12, 30] and a click on 12 it returns 1.
     */
    private int getIndexOfSongInList(List<ItemSlugDataResponseParser> songsFromDB, ItemSlugDataResponseParser model) {
         for (int i = 0; i < songsFromDB.size(); i++) {
            if (songsFromDB.get(i).getSongID() == model.getSongID()) {
                return i;
            }
        }
         return 0;
    }

    private void loadClearQueueDialog() {
        if (!getActivity().isFinishing()) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            // Passing this as the callback routes the confirmation to clearQueueClicked.
            ClearQueueDialogFragment clearQueuePopUp = new ClearQueueDialogFragment("Do you want to clear Queue ? ", "Clear Queue", this);
            clearQueuePopUp.show(fragmentManager, "clearQueueDialog");
        }
    }

    @Override
    public void clearQueueClicked() {
        db.deleteAllUserQueSong();
        lblMessage.setVisibility(View.VISIBLE);
        btnClear.setEnabled(false);
        mPlayerQueListAdapter.updateList(db.getAllQueListedSongs());
        playerFollowsQueue();
     }
}
