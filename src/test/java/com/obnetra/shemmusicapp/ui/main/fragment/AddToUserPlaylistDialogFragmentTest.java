/*
 * Walks the add-to-playlist dialog through the demo user's account. openAlbum logs in, opens My
 * Music and the first favourite album, and each test uses a song row's popup menu to bring up the
 * dialog found by its fragment tag. Server state is checked by asking the test ApiServer for user
 * 1's playlists and comparing the JSON text. A change shows up as a new track count; a refused or
 * offline action leaves identical text before and after. The controller is kept static so that one
 * test can recreate the activity.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import static com.obnetra.shemmusicapp.TestSupport.popup;
import static com.obnetra.shemmusicapp.TestSupport.row;
import static com.obnetra.shemmusicapp.TestSupport.texts;
import static com.obnetra.shemmusicapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.TestSupport;
import com.obnetra.shemmusicapp.server.ApiServer;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddToUserPlaylistDialogFragmentTest {

    /**
     * Shared by all tests; playlists() queries it directly.
     */
    private static ApiServer server;
    /**
     * Set by openAlbum and used to recreate MainActivity while the dialog is open.
     */
    private static ActivityController<MainActivity> controller;

    @BeforeClass
    public static void server() {
        server = TestSupport.server();
    }

    @Test
    public void songIsAddedToAPlaylistPutIntoANewOneAndRemovedFromIt() {
        MainActivity main = openAlbum();
        assertTrue(popup(row(songList(main).getView(), R.id.recyclerviewSong, 2), R.id.popup_song_addto_playlist));
        assertTrue(waitFor(() -> dialog(main) != null && texts(dialog(main).rvUserPlayList).contains("My Mix")));
        // Row 0 of the dialog is My Mix; a tap adds the song and closes the dialog.
        row(dialog(main).getView(), R.id.rvUserPlayList, 0).performClick();
        assertTrue(waitFor(() -> dialog(main) == null));
        // After the add, My Mix reports 3 tracks on the server.
        assertTrue(playlists().contains("\"PlaylistName\":\"My Mix\",\"NoOfTrack\":3"));

        assertTrue(popup(row(songList(main).getView(), R.id.recyclerviewSong, 1), R.id.popup_song_addto_playlist));
        assertTrue(waitFor(() -> dialog(main) != null));
        // Create shows the name field; Add then makes Road Trip holding the row-1 song, River
        // Song.
        dialog(main).btnCreatePlayList.performClick();
        dialog(main).txtPlayListName.setText("Road Trip");
        dialog(main).btnAddPlayList.performClick();
        assertTrue(waitFor(() -> dialog(main) == null));

        main.linAccount.performClick();
        assertTrue(waitFor(() -> myMusic(main) != null && texts(myMusic(main).getView()).contains("Road Trip")));
        // Road Trip is the second playlist row in My Music.
        row(myMusic(main).getView(), R.id.rvPlayList, 1).performClick();
        assertTrue(waitFor(() -> songList(main) != null && texts(songList(main).getView()).contains("River Song")));
        assertTrue(popup(row(songList(main).getView(), R.id.recyclerviewSong, 0), R.id.popup_song_remove_from_playlist));
        assertTrue(waitFor(() -> !texts(songList(main).getView()).contains("River Song")));
        // Removing its only song brings Road Trip back to 0 tracks, and no progress spinner is
        // left showing.
        assertTrue(playlists().contains("\"PlaylistName\":\"Road Trip\",\"NoOfTrack\":0"));
        assertEquals(View.GONE, main.progressBar.getVisibility());
    }

    @Test
    public void aBlankPlaylistNameIsRefused() {
        MainActivity main = openAlbum();
        String before = playlists();
        assertTrue(popup(row(songList(main).getView(), R.id.recyclerviewSong, 0), R.id.popup_song_addto_playlist));
        assertTrue(waitFor(() -> dialog(main) != null));
        dialog(main).btnCreatePlayList.performClick();
        // A name of only spaces is refused with a toast, the field is cleared and the server's
        // lists stay the same.
        dialog(main).txtPlayListName.setText("   ");
        dialog(main).btnAddPlayList.performClick();
        TestSupport.idle(500);
        assertEquals("Please enter a playlist name", ShadowToast.getTextOfLatestToast());
        assertEquals("", dialog(main).txtPlayListName.getText().toString());
        assertEquals(before, playlists());
    }

    @Test
    public void offlineAddingAndCreatingKeepTheDialogAndLeaveNoSpinner() {
        MainActivity main = openAlbum();
        String before = playlists();
        assertTrue(popup(row(songList(main).getView(), R.id.recyclerviewSong, 2), R.id.popup_song_addto_playlist));
        assertTrue(waitFor(() -> dialog(main) != null && texts(dialog(main).rvUserPlayList).contains("My Mix")));
        // The network is cut after the dialog has loaded its lists; both the add and the create
        // must then fail without a spinner and leave the dialog up.
        TestSupport.online(false);
        row(dialog(main).getView(), R.id.rvUserPlayList, 0).performClick();
        assertEquals(View.GONE, main.progressBar.getVisibility());
        dialog(main).btnCreatePlayList.performClick();
        dialog(main).txtPlayListName.setText("Road Trip");
        dialog(main).btnAddPlayList.performClick();
        assertEquals(View.GONE, main.progressBar.getVisibility());
        assertEquals("Internet May not work. Please check Internet Connection.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog(main).isVisible());
        assertEquals(before, playlists());
    }

    @Test
    public void theDialogKeepsItsSongWhenTheScreenIsRecreated() {
        MainActivity main = openAlbum();
        assertTrue(popup(row(songList(main).getView(), R.id.recyclerviewSong, 2), R.id.popup_song_addto_playlist));
        assertTrue(waitFor(() -> dialog(main) != null && texts(dialog(main).rvUserPlayList).contains("My Mix")));
        String song = dialog(main).lblSongsTitle.getText().toString();
        // Recreating the activity rebuilds the dialog fragment, which must show the same song
        // title and reload the user's playlists.
        MainActivity again = controller.recreate().get();
        assertTrue(waitFor(() -> dialog(again) != null && dialog(again).isVisible()));
        assertEquals(song, dialog(again).lblSongsTitle.getText().toString());
        assertTrue(texts(dialog(again).rvUserPlayList).contains("My Mix"));
    }

    /** The demo user's favourite album, opened from My Music. */
    private static MainActivity openAlbum() {
        TestSupport.logInDemo();
        controller = TestSupport.startMain();
        MainActivity main = controller.get();
        main.linAccount.performClick();
        assertTrue(waitFor(() -> myMusic(main) != null && texts(myMusic(main).getView()).contains("Evening Melodies")));
        // The tap goes to the row's name view rather than to the row itself.
        row(myMusic(main).getView(), R.id.rvFavAlbums, 0).findViewById(R.id.textViewName).performClick();
        assertTrue(waitFor(() -> songList(main) != null && texts(songList(main).getView()).contains("Evening Breeze")));
        return main;
    }

    private static AddToUserPlaylistDialogFragment dialog(MainActivity main) {
        return (AddToUserPlaylistDialogFragment) main.getSupportFragmentManager().findFragmentByTag("myAccountPlayListDialog");
    }

    private static Fragment myMusic(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("ic_home_myaccount");
        // Only a visible fragment counts, so waitFor keeps polling while the tagged fragment
        // exists but is hidden.
        return f != null && f.isVisible() ? f : null;
    }

    private static Fragment songList(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("songlist");
        return f != null && f.isVisible() ? f : null;
    }

    private static String playlists() {
        JsonObject user = new JsonObject();
        // Asks the server for user 1's lists, the account the tests change, and returns the reply
        // as JSON text so that before and after can be compared as strings.
        user.addProperty("UserID", 1);
        return server.answer("common/user/getuserlist", user).toString();
    }
}
