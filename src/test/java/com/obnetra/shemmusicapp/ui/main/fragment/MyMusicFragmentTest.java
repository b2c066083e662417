/*
 * Drives MainActivity's account tab, whose My Music fragment is tagged "ic_home_myaccount",
 * against one ApiServer built by TestSupport for the whole class. The main test logs in the demo
 * account and seeds one recently played song from the server's own slug data. It then works
 * through playlists, the recent list and favourites, and checks each change both on screen and in
 * the server's stored profile. The other tests cover a logged-out tap, an offline tap and a user
 * id the server does not know. Every flow ends by checking that the progress bar is GONE, so no
 * spinner is left behind.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import static com.obnetra.shemmusicapp.TestSupport.row;
import static com.obnetra.shemmusicapp.TestSupport.texts;
import static com.obnetra.shemmusicapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.TestSupport;
import com.obnetra.shemmusicapp.app.ObnetraMusicApplication;
import com.obnetra.shemmusicapp.app.ObnetraPreferences;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;
import com.obnetra.shemmusicapp.mediaplayer.PlayerConstants;
import com.obnetra.shemmusicapp.mediaplayer.SongService;
import com.obnetra.shemmusicapp.server.ApiServer;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;
import com.obnetra.shemmusicapp.ui.main.loginmodule.LogInDialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyMusicFragmentTest {

    private static ApiServer server;

    @BeforeClass
    public static void server() {
        server = TestSupport.server();
    }

    @Test
    public void myMusicOpensAndDeletesPlaylistsPlaysRecentAndOpensAndRemovesFavourites() {
        TestSupport.logInDemo();
        JsonObject slug = new JsonObject();
        slug.addProperty("Slug", "song-105");
        // Parses the first item of the server's getslugdata answer for "song-105" and stores it in
        // the local database as recently played, so the recent list has a row; its song id of 105
        // is checked after that row is tapped.
        ObnetraMusicApplication.getDataBaseInstance().insertRecentlyPlayedSong(new Gson().fromJson(
                server.answer("inner/music/getslugdata", slug).getAsJsonArray("Items").get(0), ItemSlugDataResponseParser.class));
        MainActivity main = TestSupport.startMain().get();
        View root = main.getWindow().getDecorView();
        main.linAccount.performClick();
        // Waits until the account screen lists the playlist, favourite song and favourite album
        // names that later steps act on.
        assertTrue(waitFor(() -> texts(root).containsAll(Arrays.asList("My Mix", "Morning Light", "Evening Melodies", "Paper Boats"))));
        // The fragment's view is fetched once, and every row below is looked up by RecyclerView id
        // inside it, so later steps rely on the same fragment instance coming back after each back
        // press.
        View myMusic = main.getSupportFragmentManager().findFragmentByTag("ic_home_myaccount").getView();

        // offline, deletes and removes keep their rows and leave no spinner
        TestSupport.online(false);
        // Row 0 of each of the three lists gets a delete tap while offline, and the progress bar
        // must stay GONE after each one.
        for (int list : new int[]{R.id.rvPlayList, R.id.rvFavSongs, R.id.rvFavAlbums}) {
            row(myMusic, list, 0).findViewById(R.id.imageDelete).performClick();
            assertEquals(View.GONE, main.progressBar.getVisibility());
        }
        // The names are still listed afterwards, so none of the offline taps removed a row.
        assertTrue(texts(root).containsAll(Arrays.asList("My Mix", "Morning Light", "Evening Melodies")));
        TestSupport.online(true);

        // playlists: open, back, delete
        row(myMusic, R.id.rvPlayList, 0).performClick();
        // songList() stays null until the fragment tagged "songlist" has a view, so the wait
        // covers both the navigation and the load of the playlist's songs.
        assertTrue(waitFor(() -> songList(main) != null && texts(songList(main).getView()).contains("First Rain")));
        // Back returns to My Music so that row 0 of the playlist list can be deleted from the same
        // view.
        main.onBackPressed();
        row(myMusic, R.id.rvPlayList, 0).findViewById(R.id.imageDelete).performClick();
        assertTrue(waitFor(() -> !texts(root).contains("My Mix")));
        // Asking the server for user 1's lists and getting zero items shows the delete reached the
        // server, and not only the adapter.
        assertEquals(0, server.answer("common/user/getuserlist", user()).getAsJsonArray("Items").size());

        // recent: a tap plays the song
        row(myMusic, R.id.recyclerviewSong, 0).performClick();
        // The spinner has to clear before the started service is read, so that the play request
        // has been handled by then.
        assertTrue(waitFor(() -> main.progressBar.getVisibility() == View.GONE));
        // Robolectric's getNextStartedService hands back the next recorded service start intent,
        // which must target SongService.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SongService.class.getName(), started.getComponent().getClassName());
        assertEquals(105, PlayerConstants.CURRENT_PLAYING_ITEMSONG.getSongID());

        // favourites: open the album, back, remove the song and the album
        row(myMusic, R.id.rvFavAlbums, 0).findViewById(R.id.textViewName).performClick();
        assertTrue(waitFor(() -> songList(main) != null && texts(songList(main).getView()).contains("River Song")));
        main.onBackPressed();
        row(myMusic, R.id.rvFavSongs, 0).findViewById(R.id.imageDelete).performClick();
        assertTrue(waitFor(() -> !texts(myMusic).contains("Morning Light")));
        row(myMusic, R.id.rvFavAlbums, 0).findViewById(R.id.imageDelete).performClick();
        assertTrue(waitFor(() -> !texts(myMusic).contains("Evening Melodies")));
        // An exact string comparison, so the key order and all three empty arrays must match: no
        // playlist, song favourite or album favourite is left.
        assertEquals("{\"Playlists\":[],\"SongFavourites\":[],\"AlbumFavourites\":[]}",
                server.answer("common/user/getprofiledata", user()).toString());
        assertEquals(View.GONE, main.progressBar.getVisibility());
    }

    @Test
    public void loggedOutAccountTabAsksToLogInAndShowsTheProfileAfterIt() {
        MainActivity main = TestSupport.startMain().get();
        main.linAccount.performClick();
        // Logged out, the account tab brings up the login dialog tagged "myAccountLoginDialog".
        assertTrue(waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("myAccountLoginDialog") != null));
        MyMusicFragment myMusic = (MyMusicFragment) main.getSupportFragmentManager().findFragmentByTag("ic_home_myaccount");
        // Behind the dialog, the fragment shows its error label and hides the My Music layout.
        assertEquals(View.VISIBLE, myMusic.lblErrorMessage.getVisibility());
        assertEquals(View.GONE, myMusic.layoutMyMusic.getVisibility());

        LogInDialogFragment login = (LogInDialogFragment) main.getSupportFragmentManager().findFragmentByTag("myAccountLoginDialog");
        login.txtUserName.setText("demo");
        login.txtPassword.setText("demo1234");
        login.btnSignIn.performClick();
        // After sign-in, "My Playlist" appears in the same fragment without the tab being tapped
        // again, so the fragment reloads itself once login succeeds.
        assertTrue(waitFor(() -> texts(myMusic.getView()).contains("My Playlist")));
        assertEquals(View.GONE, myMusic.lblErrorMessage.getVisibility());
        assertEquals(View.GONE, main.progressBar.getVisibility());
    }

    @Test
    public void offlineTheProfileLeavesNoSpinner() {
        TestSupport.logInDemo();
        MainActivity main = TestSupport.startMain().get();
        TestSupport.online(false);
        main.linAccount.performClick();
        assertTrue(waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("ic_home_myaccount") != null));
        // An extra idle period gives any late response a chance to show the spinner before the
        // check.
        TestSupport.idle(100);
        assertEquals(View.GONE, main.progressBar.getVisibility());
    }

    @Test
    public void anAccountTheServerDoesNotKnowShowsItsMessage() {
        TestSupport.logInDemo();
        // Overrides the logged-in user id with 99, an id the server has no profile for.
        ObnetraPreferences.getInstance().setUserId(99);
        MainActivity main = TestSupport.startMain().get();
        main.linAccount.performClick();
        assertTrue(waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("ic_home_myaccount") != null));
        MyMusicFragment myMusic = (MyMusicFragment) main.getSupportFragmentManager().findFragmentByTag("ic_home_myaccount");
        // Waits for the server's message text to reach the error label.
        assertTrue(waitFor(() -> myMusic.lblErrorMessage.getText().toString().contains("Please log in to see your music.")));
        assertEquals(View.VISIBLE, myMusic.lblErrorMessage.getVisibility());
        assertEquals(View.GONE, main.progressBar.getVisibility());
    }

    /**
     * Returns the song list fragment only once it has a view, so callers can read its texts at
     * once.
     */
    private static Fragment songList(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("songlist");
        return f != null && f.getView() != null ? f : null;
    }

    /**
     * Request body naming user 1, whose server-side lists the assertions read.
     */
    private static JsonObject user() {
        JsonObject o = new JsonObject();
        o.addProperty("UserID", 1);
        return o;
    }
}
