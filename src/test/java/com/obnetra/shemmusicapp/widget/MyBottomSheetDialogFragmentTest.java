/*
 * Opens the player's queue sheet after starting Golden Hits at Golden Days, then checks tapping a
 * row, removing a row, clearing the queue and reading it after a database upgrade. openQueue fills
 * the service and player fields that the tests, title() and the teardown rely on. Each test calls
 * openQueue first, and the @After method destroys that test's song service so playback stops
 * before the next test.
 */
package com.obnetra.shemmusicapp.widget;

import static com.obnetra.shemmusicapp.TestSupport.click;
import static com.obnetra.shemmusicapp.TestSupport.texts;
import static com.obnetra.shemmusicapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.TestSupport;
import com.obnetra.shemmusicapp.app.ObnetraMusicApplication;
import com.obnetra.shemmusicapp.database.DatabaseHelper;
import com.obnetra.shemmusicapp.mediaplayer.PlayerConstants;
import com.obnetra.shemmusicapp.mediaplayer.SongService;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;
import com.obnetra.shemmusicapp.ui.main.activity.PlayerActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The player's queue sheet; the queue is Golden Hits: Golden Days, City Lights, Morning Light. */
@RunWith(RobolectricTestRunner.class)
public class MyBottomSheetDialogFragmentTest {

    /**
     * Set by openQueue and destroyed after each test; a test that skips openQueue would leave it
     * null for stop().
     */
    private ServiceController<SongService> service;
    private PlayerActivity player;

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @After
    public void stop() {
        service.destroy();
    }

    private View openQueue() {
        MainActivity main = TestSupport.startMain().get();
        service = TestSupport.playFromSongList(main, "Golden Hits", "Golden Days");
        player = TestSupport.openPlayer(main);
        player.findViewById(R.id.btnQueue).performClick();
        // The sheet's view exists only once the fragment is created; the wait for the last song
        // then ensures every row is loaded.
        assertTrue(waitFor(() -> player.myBottomSheet.getView() != null));
        View sheet = player.myBottomSheet.getView();
        assertTrue(waitFor(() -> texts(sheet).contains("Morning Light")));
        return sheet;
    }

    private TextView title() {
        return player.findViewById(R.id.lblSongTitle);
    }

    @Test
    public void tappedSongPlays() {
        View sheet = openQueue();
        click(sheet, "Morning Light");
        // Golden Days would end into City Lights: the first change must be to the tapped song.
        assertTrue(waitFor(() -> !"Golden Days".contentEquals(title().getText())));
        assertEquals("Morning Light", title().getText().toString());
        // SONG_NUMBER is zero-based here: Golden Days 0, City Lights 1, Morning Light 2.
        assertEquals(2, PlayerConstants.SONG_NUMBER);
        assertTrue(waitFor(() -> PlayerConstants.isPlaying));
    }

    @Test
    public void removedSongLeavesTheQueueAndIsNotPlayedNext() {
        View sheet = openQueue();
        RecyclerView rows = sheet.findViewById(R.id.rvQueue);
        // Only the visible rows are children; the remove icon is tapped on the one whose texts
        // include City Lights.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("City Lights")) {
                rows.getChildAt(i).findViewById(R.id.imgQueueRemove).performClick();
            }
        }
        assertTrue(waitFor(() -> !texts(sheet).contains("City Lights") && texts(sheet).contains("Morning Light")));
        // Without the removal, Next would go from Golden Days to City Lights, so landing on
        // Morning Light shows the playing order changed too.
        player.findViewById(R.id.btnNext).performClick();
        assertTrue(waitFor(() -> !"Golden Days".contentEquals(title().getText())));
        assertEquals("Morning Light", title().getText().toString());
    }

    @Test
    public void theQueueStillWorksAfterAnUpdateRaisesTheDatabaseVersion() {
        DatabaseHelper db = ObnetraMusicApplication.getDataBaseInstance();
        // Calls the upgrade from version 1 to 2 directly on the writable database before the sheet
        // opens; the queue must still list Golden Days.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertTrue(texts(openQueue()).contains("Golden Days"));
    }

    @Test
    public void clearEmptiesTheQueueAfterConfirmation() {
        View sheet = openQueue();
        sheet.findViewById(R.id.btnClear).performClick();
        // Clear asks for confirmation through a dialog tagged clearQueueDialog; only its OK button
        // empties the queue.
        assertTrue(waitFor(() -> player.getSupportFragmentManager().findFragmentByTag("clearQueueDialog") != null));
        DialogFragment confirm = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("clearQueueDialog");
        confirm.getView().findViewById(R.id.btnOk).performClick();
        assertTrue(waitFor(() -> !texts(sheet).contains("Morning Light")));
        // An empty queue shows the message label and disables Clear, and the stored queue is empty
        // as well.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.lblMessage).getVisibility());
        assertFalse(sheet.findViewById(R.id.btnClear).isEnabled());
        assertTrue(ObnetraMusicApplication.getDataBaseInstance().getAllQueListedSongs().isEmpty());
        // The playing song goes on, and nothing follows it.
        player.findViewById(R.id.btnNext).performClick();
        // Nothing is meant to change here, so a fixed idle replaces waitFor before checking that
        // the title stayed put.
        TestSupport.idle(100);
        assertEquals("Golden Days", title().getText().toString());
        assertTrue(PlayerConstants.isPlaying);
    }
}
