/*
 * Checks the grid that the bottom bar's home tab opens. It lists the Antakshari albums under the
 * title Antakshari with the spinner hidden, and a tap opens the matching song list. Offline, the
 * spinner still ends hidden.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import static com.obnetra.shemmusicapp.TestSupport.row;
import static com.obnetra.shemmusicapp.TestSupport.shown;
import static com.obnetra.shemmusicapp.TestSupport.texts;
import static com.obnetra.shemmusicapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.TestSupport;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseTopAlbumsFragmentTest {

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @Test
    public void antakshariGridOpensTheTappedSongList() {
        MainActivity main = TestSupport.startMain().get();
        main.linHome.performClick();
        assertTrue(waitFor(() -> shown(main) instanceof BrowseTopAlbumsFragment
                && texts(((BrowseTopAlbumsFragment) shown(main)).topAlbumGrid).contains("Antakshari Round Two")));
        assertEquals("Antakshari", main.lblMainTitle.getText().toString());
        // The spinner must be hidden once the grid has its albums.
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());

        // Row 1 is Antakshari Round Two. The song list is ready once its adapter holds a model,
        // and it then has four songs.
        row(((BrowseTopAlbumsFragment) shown(main)).topAlbumGrid, 1).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof SongListFragment && ((SongListFragment) shown(main)).getSongListAdapter().getModel() != null));
        SongListFragment list = (SongListFragment) shown(main);
        assertEquals("Antakshari Round Two", list.lblAlbumName.getText().toString());
        assertEquals(4, list.getSongListAdapter().getItemCount());
    }

    @Test
    public void offlineTheGridLeavesNoSpinner() {
        MainActivity main = TestSupport.startMain().get();
        // The network is cut before the tap, so the grid's request cannot succeed; the idle gives
        // any failure handling time to hide the spinner.
        TestSupport.online(false);
        main.linHome.performClick();
        assertTrue(waitFor(() -> shown(main) instanceof BrowseTopAlbumsFragment));
        TestSupport.idle(100);
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
    }
}
