/*
 * Opens the first New Releases album from the home screen and checks its title and song count
 * label. Play All queues the album and starts its first song in the mini player, and a row tap
 * switches playback to that row's song. The add to queue popup item appends a song to the player,
 * and the share button starts a chooser around a text send intent.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import static com.obnetra.shemmusicapp.TestSupport.miniPlayer;
import static com.obnetra.shemmusicapp.TestSupport.row;
import static com.obnetra.shemmusicapp.TestSupport.shown;
import static com.obnetra.shemmusicapp.TestSupport.texts;
import static com.obnetra.shemmusicapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.TestSupport;
import com.obnetra.shemmusicapp.mediaplayer.PlayerConstants;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class SongListFragmentTest {

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @Test
    public void anAlbumPagePlaysASongAndAllSongsQueuesASongAndShares() {
        MainActivity main = TestSupport.startMain().get();
        // "Evening Melodies" showing means the home categories have loaded.
        assertTrue(waitFor(() -> shown(main) instanceof HomeFragment && texts(((HomeFragment) shown(main)).rvCategoryParent).contains("Evening Melodies")));
        // The album grid in the first category row, whose first tile is the album being opened.
        RecyclerView newReleases = row(((HomeFragment) shown(main)).rvCategoryParent, 0).findViewById(R.id.gvChildAlbum);
        row(newReleases, 0).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof SongListFragment && ((SongListFragment) shown(main)).getSongListAdapter().getModel() != null));
        SongListFragment album = (SongListFragment) shown(main);
        assertEquals("Evening Melodies", album.lblAlbumName.getText().toString());
        // The label reads "3 Top Songs", built from the album's three songs.
        assertEquals("3 Top Songs", album.number_of_songs.getText().toString());

        // Play All queues the album and plays its first song.
        album.btnPlayAll.performClick();
        assertTrue(waitFor(() -> miniPlayer(main).equals("Morning Light")));
        // SONGS_LIST holds all three album songs after Play All.
        assertEquals(3, PlayerConstants.SONGS_LIST.size());
        assertTrue(waitFor(() -> PlayerConstants.exoPlayer.isPlaying()));

        // A row tap plays that song, through the running service.
        row(album.recyclerViewSong, 1).findViewById(R.id.llPlayingItem).performClick();
        assertTrue(waitFor(() -> miniPlayer(main).equals("River Song")));
        // Row 1's song is "River Song", and the current media item's URI ends with /media/102.mp3.
        assertTrue(PlayerConstants.exoPlayer.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/media/102.mp3"));

        // Add to queue (song popup) appends the song to the player's playlist.
        row(album.recyclerViewSong, 2).findViewById(R.id.popup_menu).performClick();
        // Takes the menu the popup button just opened and calls its click listener directly with
        // the add to queue item.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem addToQueue = popup.getMenu().findItem(R.id.popup_song_addto_queue);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(addToQueue);
        // A count of 4 with index 3, the last slot, holding /media/103.mp3 means row 2's song was
        // added after the three songs Play All queued.
        assertTrue(waitFor(() -> PlayerConstants.exoPlayer.getMediaItemCount() == 4));
        assertTrue(PlayerConstants.exoPlayer.getMediaItemAt(3).playbackProperties.uri.toString().endsWith("/media/103.mp3"));

        // Share opens a chooser for a text ACTION_SEND.
        album.imgShare.performClick();
        // The share tap starts a chooser activity whose EXTRA_INTENT is an ACTION_SEND.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
