/*
 * Exercises MainActivity's navigation drawer, back handling and bottom-bar taps against the shared
 * test server. Drawer items are fired with performIdentifierAction on the static navigationView
 * menu. Results are read back from dialog fragments found by tag, from the shadow's
 * started-activity queue, or from the fragment TestSupport.shown reports. The exit test installs a
 * SecurityManager only for its own duration, so System.exit from the thanks dialog is recorded
 * instead of ending the test JVM.
 */
package com.obnetra.shemmusicapp.ui.main.activity;

import static com.obnetra.shemmusicapp.TestSupport.shown;
import static com.obnetra.shemmusicapp.TestSupport.texts;
import static com.obnetra.shemmusicapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.TestSupport;
import com.obnetra.shemmusicapp.ui.main.dialogfragment.ExitApplicationDialogFragment;
import com.obnetra.shemmusicapp.ui.main.fragment.CategoryDetailFragment;
import com.obnetra.shemmusicapp.ui.main.fragment.HomeFragment;
import com.obnetra.shemmusicapp.ui.main.fragment.RadioNestedFragment;
import com.obnetra.shemmusicapp.ui.main.fragment.RegionalFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @Test
    public void drawerTermsAndPrivacyShowTheirTexts() {
        MainActivity main = TestSupport.startMain().get();
        assertTrue(dialogTexts(main, R.id.nav_terms_and_condition, "myAccountTermsAndConditionsDialog").contains(main.getString(R.string.terms_text)));
        assertTrue(dialogTexts(main, R.id.nav_privacy_policy, "myAccountPrivacyPoliciesDialog").contains(main.getString(R.string.privacy_text)));
    }

    @Test
    public void drawerShareAndRateOpenTheChooserAndTheStore() {
        MainActivity main = TestSupport.startMain().get();
        // getNextStartedActivity consumes the intent, so the later rate-app check sees only the
        // store intent.
        MainActivity.navigationView.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the tail is checked: the shared text must end with this package's store id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.obnetra.shemmusicapp"));
        MainActivity.navigationView.getMenu().performIdentifierAction(R.id.nav_rate_app, 0);
        assertEquals("market://details?id=com.obnetra.shemmusicapp", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void drawerRegionalAndHomeOpenTheirScreens() {
        MainActivity main = TestSupport.startMain().get();
        MainActivity.navigationView.getMenu().performIdentifierAction(R.id.nav_regional, 0);
        // Each screen counts as open only once its own content, such as the Punjabi entry, is
        // rendered, not merely when the fragment is swapped in.
        assertTrue(waitFor(() -> shown(main) instanceof RegionalFragment && texts(shown(main).getView()).contains("Punjabi")));
        MainActivity.navigationView.getMenu().performIdentifierAction(R.id.nav_home, 0);
        assertTrue(waitFor(() -> shown(main) instanceof HomeFragment && texts(shown(main).getView()).contains("Popular Albums")));
    }

    @Test
    public void backOnHomeAsksThenThanksAndExits() {
        MainActivity main = TestSupport.startMain().get();
        main.onBackPressed();
        // A short idle lets the dialog fragment transaction run before the fragment is looked up
        // by tag.
        TestSupport.idle(100);
        ExitApplicationDialogFragment ask = (ExitApplicationDialogFragment) main.getSupportFragmentManager().findFragmentByTag("exitApplicationDialog");
        assertTrue(texts(ask.getDialog().getWindow().getDecorView()).contains(main.getString(R.string.exit_message)));
        // A one-element array lets the anonymous SecurityManager record the exit status; -1 means
        // exit has not been called yet.
        int[] exit = {-1};
        System.setSecurityManager(new SecurityManager() {
            // The empty override permits every other permission check, which a bare
            // SecurityManager could refuse.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                // Throwing stops System.exit from terminating the JVM once the status is stored.
                throw new SecurityException("exit refused in a test");
            }
        });
        try {
            ask.btnOk.performClick();
            TestSupport.idle(100);
            Dialog thanks = ShadowDialog.getLatestDialog();
            assertTrue(texts(thanks.getWindow().getDecorView()).contains("Thank you for using the Music app."));
            assertTrue(waitFor(() -> exit[0] == 0));
        } finally {
            // Removed in finally so later tests run without the interceptor even if an assertion
            // fails.
            System.setSecurityManager(null);
        }
        // Besides exiting, the app sends the user to the home screen and finishes the activity.
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(main.isFinishing());
    }

    @Test
    public void adPacingStillNavigatesEveryTime() {
        MainActivity main = TestSupport.startMain().get();
        RecyclerView categories = main.findViewById(R.id.rvCategoryParent);
        assertTrue(waitFor(() -> texts(categories).contains("Popular Albums")));
        // Four View All round trips, each followed by back, check that every tap opens the
        // category whatever ad pacing the app applies.
        for (int i = 0; i < 4; i++) {
            categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnViewAll).performClick();
            assertTrue(waitFor(() -> shown(main) instanceof CategoryDetailFragment));
            main.onBackPressed();
            assertTrue(waitFor(() -> shown(main) instanceof HomeFragment));
        }
        for (int i = 0; i < 4; i++) {
            Fragment before = shown(main);
            main.linRadio.performClick();
            // Requiring a different instance from before shows that each radio tap makes a fresh
            // RadioNestedFragment rather than leaving the old one in place.
            assertTrue(waitFor(() -> shown(main) instanceof RadioNestedFragment && shown(main) != before));
        }
    }

    /**
     * Opens a drawer item's dialog, waits briefly for the fragment to attach and returns all the
     * texts shown in its window.
     */
    private static List<String> dialogTexts(MainActivity main, int item, String tag) {
        MainActivity.navigationView.getMenu().performIdentifierAction(item, 0);
        TestSupport.idle(100);
        View shown = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
        return texts(shown);
    }
}
