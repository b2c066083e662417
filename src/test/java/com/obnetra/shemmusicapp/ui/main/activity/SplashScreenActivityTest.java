/*
 * Covers SplashScreenActivity's update check against the test server's published version. With no
 * newer version, MainActivity follows after the wait. An optional update shows a sheet with Update
 * and cancel, and a mandatory one shows only Update and ignores back. A last-check time stored in
 * ObnetraPreferences limits server checks to one per 24 hours.
 */
package com.obnetra.shemmusicapp.ui.main.activity;

import static com.obnetra.shemmusicapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.TestSupport;
import com.obnetra.shemmusicapp.app.ObnetraPreferences;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @After
    public void noUpdate() {
        // Restores the server to version 62 without the mandatory flag, the state the no-update
        // test expects, since the server outlives each test.
        TestSupport.server().setPublishedVersion(62, false);
    }

    @Test
    public void withoutUpdateMainOpensAfterFourSeconds() {
        Activity splash = TestSupport.launch().get();
        TestSupport.idle(3000);
        // At 3 s nothing has been started yet; peek leaves the started-activity queue as it is.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertTrue(TestSupport.follow(splash).get() instanceof MainActivity);
        assertTrue(splash.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void optionalUpdateCancelGoesOnToMain() {
        TestSupport.server().setPublishedVersion(63, false);
        Activity splash = TestSupport.launch().get();
        assertEquals(Arrays.asList("Update", "cancel"), actions(sheet()));
        action(sheet(), "cancel").performClick();
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void mandatoryUpdateOffersOnlyUpdateAndCannotBeDismissed() {
        TestSupport.server().setPublishedVersion(63, true);
        Activity splash = TestSupport.launch().get();
        Dialog sheet = sheet();
        assertEquals(Arrays.asList("Update"), actions(sheet));
        // Back is sent to the dialog itself; after an idle the dialog must still be showing, so
        // the user cannot skip the update.
        sheet.onBackPressed();
        TestSupport.idle(100);
        assertTrue(sheet.isShowing());
        action(sheet, "Update").performClick();
        Intent store = started(splash);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=com.obnetra.shemmusicapp"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theServerIsAskedAtMostOncePerDay() {
        TestSupport.server().setPublishedVersion(63, true);
        long now = System.currentTimeMillis();
        // A check 23 hours ago is within the day, so even with a mandatory update published the
        // splash goes straight to main without a sheet.
        ObnetraPreferences.getInstance().setLastAppUpdateCheckAPIHitTime(now - 23 * 3600_000L);
        Activity splash = TestSupport.launch().get();
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());

        // At 25 hours the check is due: the sheet appears and the stored hit time is renewed to at
        // least the test's start time.
        ObnetraPreferences.getInstance().setLastAppUpdateCheckAPIHitTime(now - 25 * 3600_000L);
        TestSupport.launch();
        sheet();
        assertTrue(ObnetraPreferences.getInstance().getLastAppUpdateCheckAPIHitTime() >= now);
    }

    private static Dialog sheet() {
        // Waits for the latest dialog to be both created and showing before returning it.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    private static List<String> actions(Dialog sheet) {
        LinearLayout buttons = sheet.findViewById(R.id.llAlertActions);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            out.add(((Button) buttons.getChildAt(i)).getText().toString());
        }
        return out;
    }

    private static Button action(Dialog sheet, String title) {
        LinearLayout buttons = sheet.findViewById(R.id.llAlertActions);
        // Picks the button at the position its title has in actions, which reads the same children
        // in order.
        return (Button) buttons.getChildAt(actions(sheet).indexOf(title));
    }

    private static Intent started(Activity from) {
        // Peeks first so waitFor does not consume the intent, then takes it.
        assertTrue(waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        return shadowOf(from).getNextStartedActivity();
    }
}
