/*
 * Toggles favourites from the song list page and checks the results on the server and in My Music.
 * A song's popup menu adds or removes a song favourite, and the album heart flips between the red
 * and black drawables as the album favourite is removed and added again. Each change is read back
 * from the server's profile data and from the My Music screen. Logged out, both popup items and
 * the heart open the login dialog instead.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import static com.obnetra.shemmusicapp.TestSupport.popup;
import static com.obnetra.shemmusicapp.TestSupport.row;
import static com.obnetra.shemmusicapp.TestSupport.texts;
import static com.obnetra.shemmusicapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.TestSupport;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;
import com.obnetra.shemmusicapp.server.ApiServer;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SongListFragmentFavouritesTest {

    /**
     * Static so favourites() can query the server the app writes to.
     */
    private static ApiServer server;

    @BeforeClass
    public static void server() {
        server = TestSupport.server();
    }

    @Test
    public void songPopupAndAlbumHeartAddAndRemoveFavouritesShownInMyMusic() {
        TestSupport.logInDemo();
        MainActivity main = TestSupport.startMain().get();
        main.linAccount.performClick();
        // Opens My Music and then the favourite album "Evening Melodies" by its name view.
        assertTrue(waitFor(() -> myMusic(main) != null && texts(myMusic(main)).contains("Evening Melodies")));
        row(myMusic(main), R.id.rvFavAlbums, 0).findViewById(R.id.textViewName).performClick();
        assertTrue(waitFor(() -> songList(main) != null && texts(songList(main).getView()).contains("River Song")));
        // The red heart means the album is a favourite when the page opens.
        assertEquals(R.drawable.ic_favorite_red, heart(main));

        // popup() picks the given item from row 1's menu, and row 1 is "River Song".
        assertTrue(popup(row(songList(main).getView(), R.id.recyclerviewSong, 1), R.id.popup_song_add_to_fav));
        assertTrue(waitFor(() -> favourites("SongFavourites").contains("River Song")));
        // The heart removes the album favourite: it turns black and the server no longer lists the
        // album.
        songList(main).imgAlbumFav.performClick();
        assertTrue(waitFor(() -> heart(main) == R.drawable.ic_favorite_black));
        assertFalse(favourites("AlbumFavourites").contains("Evening Melodies"));
        // My Music shows the new song favourite and no longer shows the album.
        main.linAccount.performClick();
        assertTrue(waitFor(() -> myMusic(main) != null && texts(myMusic(main)).contains("River Song")));
        assertFalse(texts(myMusic(main)).contains("Evening Melodies"));

        // Back returns to the song list, and the heart is still black, so the page reads the
        // changed state.
        main.onBackPressed();
        assertTrue(waitFor(() -> songList(main) != null && texts(songList(main).getView()).contains("River Song")));
        assertEquals(R.drawable.ic_favorite_black, heart(main));
        // Removing the song and tapping the heart again returns both lists on the server to how
        // the test found them.
        assertTrue(popup(row(songList(main).getView(), R.id.recyclerviewSong, 1), R.id.popup_song_remove_from_fav));
        assertTrue(waitFor(() -> !favourites("SongFavourites").contains("River Song")));
        songList(main).imgAlbumFav.performClick();
        assertTrue(waitFor(() -> heart(main) == R.drawable.ic_favorite_red));
        assertTrue(favourites("AlbumFavourites").contains("Evening Melodies"));
        main.linAccount.performClick();
        assertTrue(waitFor(() -> myMusic(main) != null && texts(myMusic(main)).contains("Evening Melodies")));
        assertFalse(texts(myMusic(main)).contains("River Song"));
        assertEquals(View.GONE, main.progressBar.getVisibility());
    }

    @Test
    public void loggedOutPopupAndHeartAskToLogIn() {
        MainActivity main = TestSupport.startMain().get();
        // A logged-out user has no My Music: open the album with the ADD transaction the screens use.
        ItemSlugDataResponseParser album = new ItemSlugDataResponseParser();
        album.setTitle("Evening Melodies");
        album.setRedirectTo("evening-melodies");
        // Tagged "songlist" so the songList() helper can find it.
        main.fragmentTransaction(R.id.frame, 0, new SongListFragment(main, album), false, "songlist");
        assertTrue(waitFor(() -> songList(main) != null && texts(songList(main).getView()).contains("River Song")));
        // Logged out, the heart starts black.
        assertEquals(R.drawable.ic_favorite_black, heart(main));

        // The 0 entry stands for the heart rather than a popup item; each action must open the
        // login dialog, and the dialog is dismissed and awaited gone so the next action is checked
        // against a fresh one.
        for (int item : new int[]{R.id.popup_song_add_to_fav, R.id.popup_song_addto_playlist, 0}) {
            if (item == 0) songList(main).imgAlbumFav.performClick();
            else assertTrue(popup(row(songList(main).getView(), R.id.recyclerviewSong, 1), item));
            assertTrue(waitFor(() -> login(main) != null));
            login(main).dismiss();
            assertTrue(waitFor(() -> login(main) == null));
        }
        assertEquals(View.GONE, main.progressBar.getVisibility());
    }

    /**
     * A fragment can still be found by tag while it is not on screen; requiring isVisible() makes
     * the waits follow the screen that is actually shown.
     */
    private static View myMusic(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("ic_home_myaccount");
        return f != null && f.isVisible() ? f.getView() : null;
    }

    private static SongListFragment songList(MainActivity main) {
        SongListFragment f = (SongListFragment) main.getSupportFragmentManager().findFragmentByTag("songlist");
        return f != null && f.isVisible() ? f : null;
    }

    private static DialogFragment login(MainActivity main) {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("myAccountLoginDialog");
    }

    /**
     * Robolectric's getCreatedFromResId gives the drawable resource the heart image was loaded
     * from.
     */
    private static int heart(MainActivity main) {
        return shadowOf(songList(main).imgAlbumFav.getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns the server's list for the key as JSON text, so contains() can look for a title as a
     * substring.
     */
    private static String favourites(String key) {
        JsonObject user = new JsonObject();
        user.addProperty("UserID", 1);
        return server.answer("common/user/getprofiledata", user).getAsJsonArray(key).toString();
    }
}
