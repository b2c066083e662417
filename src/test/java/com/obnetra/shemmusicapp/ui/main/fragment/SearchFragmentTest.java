/*
 * Runs searches through the toolbar's search action. A matching query lists grouped results with a
 * header for each group, and tapping an album result opens SongListFragment with that album's
 * songs. A query with no match shows the server's message in place of the list.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import static com.obnetra.shemmusicapp.TestSupport.row;
import static com.obnetra.shemmusicapp.TestSupport.shown;
import static com.obnetra.shemmusicapp.TestSupport.texts;
import static com.obnetra.shemmusicapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.TestSupport;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    /**
     * Set inside search(), so the tests can reach the activity that search() started.
     */
    private MainActivity main;

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    /**
     * Each call starts a fresh MainActivity, opens search from the toolbar menu and submits the
     * query, since the second argument of setQuery is true.
     */
    private SearchFragment search(String query) {
        main = TestSupport.startMain().get();
        main.getToolbar().getMenu().performIdentifierAction(R.id.action_search, 0);
        assertTrue(waitFor(() -> shown(main) instanceof SearchFragment));
        SearchFragment search = (SearchFragment) shown(main);
        search.mSearchView.setQuery(query, true);
        return search;
    }

    @Test
    public void aQueryListsGroupedResultsAndATapOpensTheSongList() {
        SearchFragment search = search("rain");
        assertTrue(waitFor(() -> texts(search.rvSearchView).contains("Rain Songs")));
        // The texts come flattened in order: a header, then its items. Row 0 of the outer list is
        // the song group and row 1 is the album group, which is why the album grid is read from
        // row 1.
        assertEquals(Arrays.asList("Songs", "First Rain", "Albums", "Rain Songs"), texts(search.rvSearchView));

        RecyclerView albums = row(search.rvSearchView, 1).findViewById(R.id.gvChildAlbum);
        row(albums, 0).performClick();
        // A non-null adapter model shows the album's data has arrived, not just that the fragment
        // is shown.
        assertTrue(waitFor(() -> shown(main) instanceof SongListFragment && ((SongListFragment) shown(main)).getSongListAdapter().getModel() != null));
        assertEquals("Rain Songs", ((SongListFragment) shown(main)).lblAlbumName.getText().toString());
        // Three songs are expected for "Rain Songs".
        assertEquals(3, ((SongListFragment) shown(main)).getSongListAdapter().getItemCount());
    }

    @Test
    public void noMatchShowsTheServersMessage() {
        SearchFragment search = search("zzz");
        // No match hides the list and shows the text from the server, which quotes the query back.
        assertTrue(waitFor(() -> search.txtNoContent.getVisibility() == View.VISIBLE));
        assertEquals("No results found for \"zzz\".", search.txtNoContent.getText().toString());
        assertEquals(View.GONE, search.rvSearchView.getVisibility());
    }
}
