/*
 * Drives SongService through the real app against the test API server. Each test starts
 * MainActivity, plays a song from the Golden Hits list and keeps the returned service controller,
 * which the @After hook destroys. One test presses the media notification's buttons through their
 * PendingIntents and watches PlayerConstants.isPlaying flip. The other checks that a played song
 * lands in the local recently-played table and that, once the queue ends, the server's play count
 * for that song rises by one.
 */
package com.obnetra.shemmusicapp.mediaplayer;

import static com.obnetra.shemmusicapp.TestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.obnetra.shemmusicapp.TestSupport;
import com.obnetra.shemmusicapp.app.ObnetraMusicApplication;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;
import com.obnetra.shemmusicapp.server.ApiServer;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class SongServiceTest {

    /**
     * Set by each test from TestSupport.playFromSongList; stop() assumes it is non-null.
     */
    private ServiceController<SongService> service;

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @After
    public void stop() {
        // Runs the service's destroy lifecycle so it does not outlive the test.
        service.destroy();
    }

    /** Sends the PendingIntent of the posted notification's button with this title, as a tap does. */
    private static void tapNotification(String action) throws Exception {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first posted notification is searched. Its action titles are CharSequences,
        // hence contentEquals.
        for (Notification.Action a : shadowOf(nm).getAllNotifications().get(0).actions) {
            if (action.contentEquals(a.title)) {
                a.actionIntent.send();
                return;
            }
        }
        throw new AssertionError("no notification action " + action);
    }

    @Test
    public void notificationButtonsPauseAndResume() throws Exception {
        service = TestSupport.playFromSongList(TestSupport.startMain().get(), "Golden Hits", "Golden Days");
        assertTrue(waitFor(() -> PlayerConstants.isPlaying));
        tapNotification("Pause");
        TestSupport.idle(100); // long before the queue would end by itself
        assertFalse(PlayerConstants.isPlaying);
        tapNotification("Play");
        assertTrue(waitFor(() -> PlayerConstants.isPlaying));
    }

    @Test
    public void playedSongIsRecentlyPlayedAndTracked() {
        ApiServer server = TestSupport.server();
        // The server is shared by the whole class, so the count is read first and the test checks
        // for exactly one more play rather than an absolute number.
        int before = server.playCount(101);
        service = TestSupport.playFromSongList(TestSupport.startMain().get(), "Golden Hits", "Morning Light");
        assertTrue(waitFor(() -> PlayerConstants.isPlaying));
        boolean listed = false;
        for (ItemSlugDataResponseParser song : ObnetraMusicApplication.getDataBaseInstance().getAllRecentlyPlayedSongs()) {
            // The OR-assignment keeps listed true once any row has song ID 101.
            listed |= song.getSongID() == 101;
        }
        assertTrue(listed);
        // The last song of the queue ends; its play is posted to common/songactivity/save.
        assertTrue(waitFor(() -> server.playCount(101) == before + 1));
    }
}
