/*
 * Tests playback controls in the mini player on MainActivity and in PlayerActivity, with a song
 * started from the Golden Hits list through TestSupport. State is read mostly from the static
 * PlayerConstants (its isPlaying flag, SONG_NUMBER queue index and exoPlayer) and from the
 * drawable resource each ImageView was created from. Short idles are chosen to stay well inside
 * the first song. One deliberate 3.5 s idle runs past the song's end to see repeat-one restart it.
 */
package com.obnetra.shemmusicapp.ui.main.activity;

import static com.obnetra.shemmusicapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.TestSupport;
import com.obnetra.shemmusicapp.mediaplayer.PlayerConstants;
import com.obnetra.shemmusicapp.mediaplayer.SongService;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /**
     * Destroyed after each test; one test destroys it early and sets it to null, hence the null
     * check in stop().
     */
    private ServiceController<SongService> service;

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @After
    public void stop() {
        if (service != null) service.destroy();
    }

    @Test
    public void songFromListPlaysInMiniPlayerAndPausesAndResumes() {
        MainActivity main = TestSupport.startMain().get();
        service = TestSupport.playFromSongList(main, "Golden Hits", "Golden Days");
        View bar = main.findViewById(R.id.llPlayingSong);
        TextView title = main.findViewById(R.id.lblPlayingSong);
        SeekBar seek = main.findViewById(R.id.seekPlaySong);
        assertTrue(waitFor(() -> PlayerConstants.isPlaying));
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Golden Days", title.getText().toString());
        // A progress above zero shows that the mini player's seek bar follows the playing
        // position.
        assertTrue(waitFor(() -> seek.getProgress() > 0));

        main.findViewById(R.id.btnPause).performClick();
        TestSupport.idle(100); // long before the queue would end by itself
        assertFalse(PlayerConstants.isPlaying);
        // The position is taken after pausing and must be unchanged 500 ms later, proving the
        // player is held rather than just the flag being cleared.
        long paused = PlayerConstants.exoPlayer.getCurrentPosition();
        TestSupport.idle(500);
        assertEquals(paused, PlayerConstants.exoPlayer.getCurrentPosition());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnPlay).getVisibility());
        main.findViewById(R.id.btnPlay).performClick();
        // Waiting for a position beyond the paused one shows that playback resumed and advanced.
        assertTrue(waitFor(() -> PlayerConstants.isPlaying && PlayerConstants.exoPlayer.getCurrentPosition() > paused));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnPause).getVisibility());
    }

    /**
     * Starts main, plays Golden Days and opens PlayerActivity on it, keeping the service for
     * stop().
     */
    private PlayerActivity openPlayer() {
        MainActivity main = TestSupport.startMain().get();
        service = TestSupport.playFromSongList(main, "Golden Hits", "Golden Days");
        return TestSupport.openPlayer(main);
    }

    @Test
    public void nextAndPreviousChangeTheSong() {
        PlayerActivity player = openPlayer();
        TextView title = player.findViewById(R.id.lblSongTitle);
        assertEquals("Golden Days", title.getText().toString());
        player.findViewById(R.id.btnNext).performClick();
        TestSupport.idle(100); // well before Golden Days would end by itself
        // SONG_NUMBER is the 0-based queue index: Next moves it from 0 to 1, which is City Lights,
        // and Previous returns it to 0.
        assertEquals(1, PlayerConstants.SONG_NUMBER);
        assertEquals("City Lights", title.getText().toString());
        player.findViewById(R.id.btnPrevious).performClick();
        TestSupport.idle(100);
        assertEquals(0, PlayerConstants.SONG_NUMBER);
        assertEquals("Golden Days", title.getText().toString());
    }

    @Test
    public void seekBarMovesThePlayer() {
        PlayerActivity player = openPlayer();
        player.findViewById(R.id.btnPause).performClick();
        TestSupport.idle(100);
        assertFalse(PlayerConstants.isPlaying);
        SeekBar seek = player.findViewById(R.id.progressPlayedDuration);
        // setProgress does not call onStopTrackingTouch, so the listener's callback is invoked by
        // hand, as a finger lift would do.
        seek.setProgress(50);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        // Progress 50 is expected to place the player within 50 ms of 1500 ms.
        assertTrue(waitFor(() -> Math.abs(PlayerConstants.exoPlayer.getCurrentPosition() - 1500) < 50));
    }

    @Test
    public void repeatCyclesOffOneAllAndShuffleShowsItsNewState() {
        PlayerActivity player = openPlayer();
        ImageView repeat = player.findViewById(R.id.btnRepeat);
        ImageView shuffle = player.findViewById(R.id.btnShuffle);
        // Repeat cycles off, one, all and back to off, and each step swaps the icon resource to
        // match the player's mode.
        assertEquals(R.drawable.ic_repeat_default, shadowOf(repeat.getDrawable()).getCreatedFromResId());
        repeat.performClick();
        assertEquals(Player.REPEAT_MODE_ONE, PlayerConstants.exoPlayer.getRepeatMode());
        assertEquals(R.drawable.ic_repeat_one, shadowOf(repeat.getDrawable()).getCreatedFromResId());
        TestSupport.idle(3500); // past the song's end: it starts again
        // With repeat-one, the song that ran out restarts at the same index and keeps playing
        // instead of moving on or stopping.
        assertEquals(0, PlayerConstants.SONG_NUMBER);
        assertTrue(PlayerConstants.isPlaying);
        repeat.performClick();
        assertEquals(Player.REPEAT_MODE_ALL, PlayerConstants.exoPlayer.getRepeatMode());
        assertEquals(R.drawable.ic_action_repeat, shadowOf(repeat.getDrawable()).getCreatedFromResId());
        repeat.performClick();
        assertEquals(Player.REPEAT_MODE_OFF, PlayerConstants.exoPlayer.getRepeatMode());
        assertEquals(R.drawable.ic_repeat_default, shadowOf(repeat.getDrawable()).getCreatedFromResId());

        shuffle.performClick();
        assertTrue(PlayerConstants.exoPlayer.getShuffleModeEnabled());
        assertEquals(R.drawable.ic_shuffle_selected, shadowOf(shuffle.getDrawable()).getCreatedFromResId());
        shuffle.performClick();
        assertFalse(PlayerConstants.exoPlayer.getShuffleModeEnabled());
        assertEquals(R.drawable.ic_shuffle_default, shadowOf(shuffle.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void repeatAfterThePlayerStoppedChangesNothing() {
        PlayerActivity player = openPlayer();
        // Destroying the service before tapping repeat shows that the button leaves its icon as it
        // was once the player has stopped.
        service.destroy();
        service = null;
        ImageView repeat = player.findViewById(R.id.btnRepeat);
        int icon = shadowOf(repeat.getDrawable()).getCreatedFromResId();
        repeat.performClick();
        assertEquals(icon, shadowOf(repeat.getDrawable()).getCreatedFromResId());
    }
}
