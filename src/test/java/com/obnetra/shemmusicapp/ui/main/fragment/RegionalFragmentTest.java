/*
 * Checks regional language switching from the navigation drawer. Picking a language reloads
 * HomeFragment in that language, which the test confirms through UtilityClass.language, the main
 * title and the top charts layout. Picking a language with sub-languages first opens
 * RegionalInnerFragment, and the language button in the top bar returns to "hindi". A second test
 * checks that the sub-language list comes back after the activity is recreated.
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
import com.obnetra.shemmusicapp.utils.UtilityClass;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RegionalFragmentTest {

    /**
     * Set by each test and read by the helpers' lambdas; it must be reassigned after a recreate so
     * the helpers look at the new activity.
     */
    private MainActivity main;

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    private RecyclerView regionalLanguages() {
        // Opens the regional screen through the nav_regional item of the static navigation menu.
        MainActivity.navigationView.getMenu().performIdentifierAction(R.id.nav_regional, 0);
        // "Devotional" in the list marks that the language rows have loaded.
        assertTrue(waitFor(() -> shown(main) instanceof RegionalFragment
                && texts(((RegionalFragment) shown(main)).rvLanguages).contains("Devotional")));
        return ((RegionalFragment) shown(main)).rvLanguages;
    }

    /**
     * A category name that only that language's home shows marks the reload as finished, and the
     * matching fragment is returned.
     */
    private HomeFragment homeWith(String category) {
        assertTrue(waitFor(() -> shown(main) instanceof HomeFragment
                && texts(((HomeFragment) shown(main)).rvCategoryParent).contains(category)));
        return (HomeFragment) shown(main);
    }

    @Test
    public void aPickedLanguageOrSubLanguageReloadsHomeInItAndTheLanguageButtonGoesBackToHindi() {
        main = TestSupport.startMain().get();
        homeWith("New Releases");

        // Row 1 is Punjabi: home reloads with "Punjabi Hits", the language becomes "punjabi", top
        // charts are hidden and the title becomes "Punjabi".
        row(regionalLanguages(), 1).performClick();
        HomeFragment punjabi = homeWith("Punjabi Hits");
        assertEquals("punjabi", UtilityClass.language);
        assertEquals(View.GONE, punjabi.layoutTopCharts.getVisibility());
        assertTrue(waitFor(() -> main.lblMainTitle.getText().toString().equals("Punjabi")));

        // Row 2 leads to a sub-language list rather than straight to home.
        row(regionalLanguages(), 2).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof RegionalInnerFragment));
        RecyclerView inner = ((RegionalInnerFragment) shown(main)).rvLanguages;
        assertTrue(waitFor(() -> texts(inner).contains("Punjabi Devotional")));
        // The first sub-language reloads home with "Hindi Devotional", sets the language to
        // "devotional-hindi" and titles the screen "Devotional".
        row(inner, 0).performClick();
        homeWith("Hindi Devotional");
        assertEquals("devotional-hindi", UtilityClass.language);
        assertTrue(waitFor(() -> main.lblMainTitle.getText().toString().equals("Devotional")));

        // The language button brings back "New Releases" and "hindi", and the top charts show
        // again.
        main.img_navigation_language.performClick();
        HomeFragment hindi = homeWith("New Releases");
        assertEquals("hindi", UtilityClass.language);
        assertTrue(waitFor(() -> hindi.layoutTopCharts.getVisibility() == View.VISIBLE));
    }

    @Test
    public void subLanguagesStayListedWhenTheScreenIsRecreated() {
        ActivityController<MainActivity> controller = TestSupport.startMain();
        main = controller.get();
        homeWith("New Releases");
        row(regionalLanguages(), 2).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof RegionalInnerFragment
                && texts(((RegionalInnerFragment) shown(main)).rvLanguages).contains("Punjabi Devotional")));
        // recreate() builds a new activity, so main is replaced before the wait; the old reference
        // would still point at the destroyed one.
        main = controller.recreate().get();
        assertTrue(waitFor(() -> shown(main) instanceof RegionalInnerFragment
                && texts(((RegionalInnerFragment) shown(main)).rvLanguages).contains("Punjabi Devotional")));
    }
}
