/*
 * Opens the talk shows tab, checks that its title reads "Talk Shows" and opens the first show,
 * which lists its episodes in CategoryDetailFragment. Tapping the second episode opens a song list
 * page holding that one episode. The mini player then shows it without a play tap.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import static com.obnetra.shemmusicapp.TestSupport.miniPlayer;
import static com.obnetra.shemmusicapp.TestSupport.row;
import static com.obnetra.shemmusicapp.TestSupport.shown;
import static com.obnetra.shemmusicapp.TestSupport.texts;
import static com.obnetra.shemmusicapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obnetra.shemmusicapp.TestSupport;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TalkShowFragmentTest {

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @Test
    public void aShowOpensItsEpisodesAndASingleEpisodePagePlaysAtOnce() {
        MainActivity main = TestSupport.startMain().get();
        main.linTalk.performClick();
        // "Story Hour" listed shows the shows have loaded.
        assertTrue(waitFor(() -> shown(main) instanceof TalkShowFragment
                && texts(((TalkShowFragment) shown(main)).rvLanguages).contains("Story Hour")));
        assertEquals("Talk Shows", main.lblMainTitle.getText().toString());

        row(((TalkShowFragment) shown(main)).rvLanguages, 0).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof CategoryDetailFragment));
        CategoryDetailFragment show = (CategoryDetailFragment) shown(main);
        // Row 0 is the show titled "Morning Talk", which heads the detail page.
        assertEquals("Morning Talk", show.lblCatTitle.getText().toString());
        assertTrue(waitFor(() -> texts(show.gridview).contains("Morning Talk Episode Two")));

        // Row 1 is the episode "Morning Talk Episode Two", which opens in SongListFragment.
        row(show.gridview, 1).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof SongListFragment && ((SongListFragment) shown(main)).getSongListAdapter().getModel() != null));
        assertEquals("Morning Talk Episode Two", ((SongListFragment) shown(main)).lblAlbumName.getText().toString());
        // A page of one track plays it at once.
        assertTrue(waitFor(() -> miniPlayer(main).equals("Morning Talk Episode Two")));
    }
}
