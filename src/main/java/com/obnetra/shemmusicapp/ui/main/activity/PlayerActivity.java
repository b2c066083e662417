/*
 * Drives the full-screen player screen. It stores its views in static fields, so that the static
 * methods such as changeUI and changeSeekProgress, and the two Handlers it installs in
 * PlayerConstants, can refresh the title, artist, artwork, play/pause state and progress from
 * outside the activity. Progress arrives as an Integer[] of position, duration and percent. The
 * percent drives a 0–100 SeekBar, and when a drag ends the percent is turned back into a position
 * using the last known duration and sent to Controls. Button clicks log an event and then call the
 * matching Controls method, while the repeat and shuffle icons are read from the shared
 * ExoPlayer's modes.
 */
package com.obnetra.shemmusicapp.ui.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.listners.ISongsGettingDownloadedByAsync;
import com.obnetra.shemmusicapp.mediaplayer.Controls;
import com.obnetra.shemmusicapp.mediaplayer.PlayerConstants;
import com.obnetra.shemmusicapp.mediaplayer.SongService;
import com.obnetra.shemmusicapp.network.AsyncTaskToLoadSong;
import com.obnetra.shemmusicapp.ui.base.BaseActivity;
import com.obnetra.shemmusicapp.utils.UtilityClass;
import com.obnetra.shemmusicapp.widget.MyBottomSheetDialogFragment;

public class PlayerActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, ISongsGettingDownloadedByAsync, PlayerControlView.VisibilityListener {

    /**
     * Static so the handlers and static helpers can reach it; it is re-attached to the shared
     * ExoPlayer each time the song-change handler runs.
     */
    public static PlayerView player_view;
    @BindView(R.id.btnQueue)
    public Button btnQueue;
    @BindView(R.id.rvQueue)
    public RecyclerView rvQueue;
    @BindView(R.id.rlSeekBar)
    public RelativeLayout rlSeekBar;
    @BindView(R.id.imgBack)
    public ImageView imgBack;
    DefaultTimeBar exo_progress;
    /**
     * These static views are assigned in initializeComponents and keep pointing at the views of
     * the last instance that ran it; static methods such as changeButton need that to have
     * happened at least once.
     */
    public static ImageView btnRepeat, btnShuffle, btnPrevious, btnNext, btnPlay, btnPause;
    /**
     * Track length in milliseconds from the latest progress message; onStopTrackingTouch uses it
     * to turn a percent back into a position, so before the first message a seek is computed
     * against 1000.
     */
    static int totalDuration = 1000;
    public static ImageView imgAlbumMain;
    public static SeekBar progressPlayedDuration;
    public static TextView lblSongTitle, lblArtistName, lblPlayedDuration, lblTrackDuration, lblTitleTrack;
    /**
     * Application context, kept so the static updateUI can call Glide without an activity
     * instance.
     */
    public static Context mContext;
    /**
     * Set true in onResume and false in onPause.
     */
    private static boolean activityVisible;
    private Unbinder unbinder;
    public BottomSheetDialogFragment myBottomSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The labels used below are assigned by initializeComponents, so super.onCreate must
        // already have run it; the selected state is what a TextView needs to run a marquee.
        super.onCreate(savedInstanceState);
        lblTitleTrack.setSelected(true);
        lblArtistName.setSelected(true);
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_player);
    }

    @Override
    protected void initializeComponents() {
        // Butterknife fields must be bound first, because rlSeekBar and btnQueue get their
        // visibility set below.
        unbinder = ButterKnife.bind(this);
        mContext = getApplicationContext();
        player_view = findViewById(R.id.player_view);
        exo_progress = findViewById(R.id.exo_progress);

        lblTitleTrack = findViewById(R.id.lblTitleTrack);
        lblSongTitle = findViewById(R.id.lblSongTitle);
        lblArtistName = findViewById(R.id.lblArtistName);
        lblPlayedDuration = findViewById(R.id.lblPlayedDuration);
        lblTrackDuration = findViewById(R.id.lblTrackDuration);
        imgAlbumMain = findViewById(R.id.imgAlbumMain);
        btnPrevious = findViewById(R.id.btnPrevious);
        btnPlay = findViewById(R.id.btnPlay);
        btnPause = findViewById(R.id.btnPause);
        btnNext = findViewById(R.id.btnNext);
        btnRepeat = findViewById(R.id.btnRepeat);
        btnShuffle = findViewById(R.id.btnShuffle);
        progressPlayedDuration = findViewById(R.id.progressPlayedDuration);
        myBottomSheet = new MyBottomSheetDialogFragment();

        // With no current song, or with a URL that is not m3u8, every control is shown; INVISIBLE
        // rather than GONE keeps the hidden controls' space in the layout.
        if (PlayerConstants.CURRENT_PLAYING_ITEMSONG != null) {
            // HLS streams hide seeking and queue navigation
            if (PlayerConstants.CURRENT_PLAYING_ITEMSONG.getSongUrl().contains("m3u8")) {
                rlSeekBar.setVisibility(View.INVISIBLE);
                btnQueue.setVisibility(View.INVISIBLE);
                btnRepeat.setVisibility(View.INVISIBLE);
                btnPrevious.setVisibility(View.INVISIBLE);
                btnNext.setVisibility(View.INVISIBLE);
                btnShuffle.setVisibility(View.INVISIBLE);
            } else {
                rlSeekBar.setVisibility(View.VISIBLE);
                btnQueue.setVisibility(View.VISIBLE);
                btnRepeat.setVisibility(View.VISIBLE);
                btnPrevious.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.VISIBLE);
                btnShuffle.setVisibility(View.VISIBLE);
            }
        } else {
            rlSeekBar.setVisibility(View.VISIBLE);
            btnQueue.setVisibility(View.VISIBLE);
            btnRepeat.setVisibility(View.VISIBLE);
            btnPrevious.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
            btnShuffle.setVisibility(View.VISIBLE);

        }

        // A no-argument Handler uses the looper of the thread that creates it, here the main
        // thread, so the view updates run on the UI thread. msg.obj must be an Integer[] of
        // {played ms, total ms, percent}; for example, {30000, 120000, 25} sets both labels
        // through UtilityClass.getDuration and moves the bar to 25 of 100. The isFinishing check
        // skips updates once the screen is closing.
        PlayerConstants.PROGRESSBAR_HANDLER = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                Integer[] seekobject = (Integer[]) msg.obj;
                if (!isFinishing()) {
                    lblPlayedDuration.setText(UtilityClass.getDuration(seekobject[0]));
                    lblTrackDuration.setText(UtilityClass.getDuration(seekobject[1]));
                    totalDuration = seekobject[1];
                    progressPlayedDuration.setProgress(seekobject[2]);
                }
            }

        };
        // Re-attaches the shared ExoPlayer on a song change; clearing the player first makes
        // setPlayer rebind even when the same instance is passed again. Exceptions are swallowed.
        PlayerConstants.SONG_CHANGE_HANDLERNew = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                try {
                    if (PlayerConstants.exoPlayer != null) {
                        player_view.setPlayer(null);
                        player_view.setPlayer(PlayerConstants.exoPlayer);
                        // A timeout of 0 and no hide-on-touch keep the controller showing;
                        // performClick then simulates a tap on the view.
                        player_view.setControllerShowTimeoutMs(0);
                        player_view.setControllerHideOnTouch(false);
                        player_view.performClick();
                    }
                } catch (Exception ex) {

                }
            }

        };
        // Same attachment as in the handler, done once now for a player that already exists when
        // the screen opens.
        if (PlayerConstants.exoPlayer != null) {
            player_view.setPlayer(null);
            player_view.setPlayer(PlayerConstants.exoPlayer);
            player_view.setControllerShowTimeoutMs(0);
            player_view.setControllerHideOnTouch(false);
            player_view.performClick();
        }
        // Both icons reflect the player's modes as they are when the screen opens.
        setDefaultRepeatIcon();
        setShuffleIcon();
    }

    /**
     * Static twin of PROGRESSBAR_HANDLER's body, but without the isFinishing guard; it needs the
     * views assigned by initializeComponents.
     */
    public static void changeSeekProgress(Message msg) {
        Integer[] seekobject = (Integer[]) msg.obj;
        lblPlayedDuration.setText(UtilityClass.getDuration(seekobject[0]));
        lblTrackDuration.setText(UtilityClass.getDuration(seekobject[1]));
        totalDuration = seekobject[1];
        // updating progress bar
        progressPlayedDuration.setProgress(seekobject[2]);
    }

    @Override
    protected void setListeners() {
        progressPlayedDuration.setOnSeekBarChangeListener(this);
        // The bar works in percent, matching the third value of progress messages.
        progressPlayedDuration.setMax(100);
        btnPrevious.setOnClickListener(this);
        btnPause.setOnClickListener(this);
        btnPlay.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnQueue.setOnClickListener(this);
        btnRepeat.setOnClickListener(this);
        btnShuffle.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }

    /**
     * Refreshes text, artwork and play/pause state; it can be called from outside because it only
     * touches static state.
     */
    public static void changeUI() {
        updateUI();
        changeButton();
    }

    private static void updateUI() {

        // Text errors are caught and logged, so the artwork load below still runs.
        try {
            lblTitleTrack.setText(PlayerConstants.CURRENT_PLAYING_SONGNAME);
            lblSongTitle.setText(PlayerConstants.CURRENT_PLAYING_SONGNAME);
            lblSongTitle.setSelected(true);
            lblArtistName.setText(PlayerConstants.CURRENT_PLAYING_CATEGORY_NAME);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        System.out.println("IMAGE VALUE is -AUDIO PLAYER:" + PlayerConstants.CURRENT_PLAYING_IMAGE_URL);
        // Glide shows default_img as a placeholder while the artwork URL loads.
        Glide.with(mContext)
                .load(PlayerConstants.CURRENT_PLAYING_IMAGE_URL)
                .fitCenter()
                .placeholder(R.drawable.default_img)
                .into(imgAlbumMain);
    }

    public static void changeButton() {
        // Exactly one of play or pause is visible, chosen from the shared paused flag.
        if (PlayerConstants.SONG_PAUSED) {

            btnPause.setVisibility(View.GONE);
            btnPlay.setVisibility(View.VISIBLE);
        } else {

            btnPause.setVisibility(View.VISIBLE);
            btnPlay.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityPaused();
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityResumed();
        // Song details are refreshed only while SongService runs, but the play/pause button is
        // synced on every resume.
        if (UtilityClass.isServiceRunning(SongService.class.getName(), getApplicationContext()))
            updateUI();
        changeButton();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            // Fires for user drags and for setProgress calls alike. The handler sets the same
            // percent back, which SeekBar treats as no change, so this does not loop. A null
            // player or handler throws here, and the exception is ignored.
            Integer[] seekobject = {(int) PlayerConstants.exoPlayer.getCurrentPosition(), (int) PlayerConstants.exoPlayer.getDuration(), progress};
            PlayerConstants.PROGRESSBAR_HANDLER.sendMessage(PlayerConstants.PROGRESSBAR_HANDLER.obtainMessage(0, seekobject));
        } catch (Exception ex) {

        }
    }

    @Override
    public void onVisibilityChange(int visibility) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Converts the released percent into a position using the last known totalDuration, then
        // asks Controls to seek there.
        int currentPosition = UtilityClass.progressToTimer(seekBar.getProgress(), totalDuration);
        // forward or backward to certain seconds
        Controls.seekControl(getApplicationContext(), currentPosition);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears only the Butterknife fields; the static views stay assigned until the next
        // initializeComponents.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        // Each action except back first logs an event tagged From=PlayerPage, then calls the
        // matching Controls method.
        switch (view.getId()) {
            case R.id.btnNext:

                Bundle param = new Bundle();
                param.putString("From", "PlayerPage");
                TrackEvent(param, "next_click");

                Controls.nextControl(getApplicationContext(), true);
                break;
            case R.id.btnPause:

                Bundle param2 = new Bundle();
                param2.putString("From", "PlayerPage");
                TrackEvent(param2, "pause_click");

                Controls.pauseControl(getApplicationContext());
                // The buttons swap at once, without reading SONG_PAUSED as changeButton does.
                btnPause.setVisibility(View.GONE);
                btnPlay.setVisibility(View.VISIBLE);
                break;
            case R.id.btnPlay:

                Bundle param3 = new Bundle();
                param3.putString("From", "PlayerPage");
                TrackEvent(param3, "play_click");

                Controls.playControl(getApplicationContext());
                btnPause.setVisibility(View.VISIBLE);
                btnPlay.setVisibility(View.GONE);
                break;
            case R.id.btnPrevious:
                Bundle param4 = new Bundle();
                param4.putString("From", "PlayerPage");
                TrackEvent(param4, "prev_click");

                Controls.previousControl(getApplicationContext());
                break;
            case R.id.btnQueue:

                Bundle param5 = new Bundle();
                param5.putString("From", "PlayerPage");
                TrackEvent(param5, "queue_click");
                myBottomSheet.show(getSupportFragmentManager(), myBottomSheet.getTag());
                break;
            case R.id.btnRepeat:

                Bundle param6 = new Bundle();
                param6.putString("From", "PlayerPage");
                TrackEvent(param6, "repeat_click");

                // Order matters: the icon is picked from the mode before repeatControl runs, and
                // it shows the mode one step on in the order off, one, other.
                setRepeatIconOnRepeatClicked();
                Controls.repeatControl(getApplicationContext());
                break;
            case R.id.btnShuffle:

                Bundle param7 = new Bundle();
                param7.putString("From", "PlayerPage");
                TrackEvent(param7, "shuffle_click");

                Controls.shuffleControl(getApplicationContext());
                // Called after shuffleControl so it reads the updated shuffle state.
                setShuffleIcon();
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
            default:
                break;

        }


    }

    private void  setShuffleIcon(){
        // The selected icon appears only when a player exists and has shuffle on; with no player,
        // the default icon is shown.
        if(PlayerConstants.exoPlayer != null && PlayerConstants.exoPlayer.getShuffleModeEnabled()){
            btnShuffle.setImageDrawable(getDrawable(R.drawable.ic_shuffle_selected));
        }else{
            btnShuffle.setImageDrawable(getDrawable(R.drawable.ic_shuffle_default));
        }
    }

    private void setRepeatIconOnRepeatClicked() {
        // With no player, repeatControl changes nothing, so neither does the icon.
        if (PlayerConstants.exoPlayer == null) {
            return;
        }
        // OFF picks ic_repeat_one, ONE picks ic_action_repeat and any other mode picks
        // ic_repeat_default; each is the icon setDefaultRepeatIcon shows for the next mode in that
        // order.
        if (PlayerConstants.exoPlayer.getRepeatMode() == Player.REPEAT_MODE_OFF) {
            btnRepeat.setImageDrawable(getDrawable(R.drawable.ic_repeat_one));
        } else if (PlayerConstants.exoPlayer.getRepeatMode() == Player.REPEAT_MODE_ONE) {
            btnRepeat.setImageDrawable(getDrawable(R.drawable.ic_action_repeat));
        } else {
            btnRepeat.setImageDrawable(getDrawable(R.drawable.ic_repeat_default));
        }
    }

    /**
     * Maps the current mode straight to its icon: OFF to ic_repeat_default, ONE to ic_repeat_one,
     * any other mode to ic_action_repeat. With no player, ic_action_repeat is shown as well.
     */
    private void setDefaultRepeatIcon(){
        if(PlayerConstants.exoPlayer != null){
            if (PlayerConstants.exoPlayer.getRepeatMode() == Player.REPEAT_MODE_OFF) {
                btnRepeat.setImageDrawable(getDrawable(R.drawable.ic_repeat_default));
            } else if (PlayerConstants.exoPlayer.getRepeatMode() == Player.REPEAT_MODE_ONE) {
                btnRepeat.setImageDrawable(getDrawable(R.drawable.ic_repeat_one));
            } else {
                btnRepeat.setImageDrawable(getDrawable(R.drawable.ic_action_repeat));
            }
        }else{
            btnRepeat.setImageDrawable(getDrawable(R.drawable.ic_action_repeat));
        }
    }

    /**
     * Loads the chosen queue position in the background; this activity is passed as both the
     * context and the listener, so songDownloadCompletedByAsync runs on this activity.
     */
    public void playSongFromBottomSheetDialog(int position) {
        new AsyncTaskToLoadSong(this, this).execute(position);
    }

    @Override
    public void songDownloadCompletedByAsync() {
        MainActivity.updateUI();
        MainActivity.changeButton();
        updateUI();
    }
}
