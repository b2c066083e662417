/*
 * Opens the radio tab, checks that its title reads "Radio", and taps the second station in the
 * first category's row. It then checks that the mini player shows "Classic Gold Radio" and that
 * exactly one service start was run for the tap. It also checks that the player holds a single
 * media item and starts playing.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import static com.obnetra.shemmusicapp.TestSupport.idle;
import static com.obnetra.shemmusicapp.TestSupport.miniPlayer;
import static com.obnetra.shemmusicapp.TestSupport.row;
import static com.obnetra.shemmusicapp.TestSupport.runStartedServices;
import static com.obnetra.shemmusicapp.TestSupport.shown;
import static com.obnetra.shemmusicapp.TestSupport.texts;
import static com.obnetra.shemmusicapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.TestSupport;
import com.obnetra.shemmusicapp.mediaplayer.PlayerConstants;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RadioNestedFragmentTest {

    @BeforeClass
    public static void server() {
        // The returned server is dropped; only the side effect of starting it is needed.
        TestSupport.server();
    }

    @Test
    public void aTappedStationPlaysOnceInTheMiniPlayer() {
        MainActivity main = TestSupport.startMain().get();
        main.linRadio.performClick();
        assertTrue(waitFor(() -> shown(main) instanceof RadioNestedFragment
                && texts(((RadioNestedFragment) shown(main)).rvCategoryParent).contains("Classic Gold Radio")));
        assertEquals("Radio", main.lblMainTitle.getText().toString());

        RecyclerView stations = row(((RadioNestedFragment) shown(main)).rvCategoryParent, 0).findViewById(R.id.gvChildAlbum);
        row(stations, 1).performClick();
        // A one-element array lets the lambda add to the count, since locals captured by a lambda
        // must be effectively final; runStartedServices() is added in on every poll.
        int[] starts = {0};
        assertTrue(waitFor(() -> (starts[0] += runStartedServices()) > 0 && miniPlayer(main).equals("Classic Gold Radio")));
        // After a further 500 of idle time, any late extra start is added too, so a second load of
        // the station would make the count 2 and fail the next assertion.
        idle(500);
        starts[0] += runStartedServices();
        assertEquals("the station is loaded once", 1, starts[0]);
        assertEquals(1, PlayerConstants.exoPlayer.getMediaItemCount());
        assertTrue(waitFor(() -> PlayerConstants.exoPlayer.isPlaying()));
    }
}
