/*
 * Tests HomeFragment's content for a chosen language: the banner pager and indicator dots, the top
 * charts row, the language row and the category rows, plus the screens their View All buttons and
 * tiles open. Each test starts from Hindi. loaded(n) waits until the shown HomeFragment has a
 * banner adapter and category texts, then checks it has n banners and n dots. A language tap
 * replaces HomeFragment with a new instance, which is how the tests detect the reload.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import static com.obnetra.shemmusicapp.TestSupport.row;
import static com.obnetra.shemmusicapp.TestSupport.shown;
import static com.obnetra.shemmusicapp.TestSupport.texts;
import static com.obnetra.shemmusicapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.TestSupport;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;
import com.obnetra.shemmusicapp.utils.UtilityClass;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Set in start() for each test; loaded reads the fragment it shows.
     */
    private MainActivity main;

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    /** As the splash's 4 s wait does, lets the Remote Config fetched at app start become active. */
    @Before
    public void start() {
        // Both language statics are set to hindi so that each test begins from Hindi even after
        // another test has switched language.
        UtilityClass.language = "hindi";
        UtilityClass.firebase_top_language = "hindi";
        assertTrue(waitFor(() -> FirebaseRemoteConfig.getInstance().getString("feature_language").length() > 1));
        main = TestSupport.startMain().get();
    }

    private HomeFragment loaded(int banners) {
        assertTrue(waitFor(() -> shown(main) instanceof HomeFragment && ((HomeFragment) shown(main)).viewPager.getAdapter() != null
                && !texts(((HomeFragment) shown(main)).rvCategoryParent).isEmpty()));
        HomeFragment home = (HomeFragment) shown(main);
        // The page count and the indicator's children must agree, one dot per banner.
        assertEquals(banners, home.viewPager.getAdapter().getCount());
        assertEquals(banners, home.indicator.getChildCount());
        return home;
    }

    @Test
    public void hindiHomeShowsBannersChartsCategoriesAndLanguagesAndViewAllOpensTheCategory() {
        HomeFragment home = loaded(3);
        assertTrue(waitFor(() -> home.layoutTopCharts.getVisibility() == View.VISIBLE));
        // Hindi has three top charts, and the language row lists all three languages.
        assertEquals(3, home.rvTopCharts.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.layoutTopSongs.getVisibility());
        assertTrue(texts(home.rvTopSongs).containsAll(Arrays.asList("Hindi", "Punjabi", "Devotional")));
        assertTrue(texts(home.rvCategoryParent).containsAll(Arrays.asList("New Releases", "Featured Albums", "Popular Albums")));

        // Category row 2 is Popular Albums. Its detail grid holds three albums, and tile 1 opens
        // Evening Melodies with three songs.
        row(home.rvCategoryParent, 2).findViewById(R.id.btnViewAll).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof CategoryDetailFragment));
        CategoryDetailFragment detail = (CategoryDetailFragment) shown(main);
        assertEquals("Popular Albums", detail.lblCatTitle.getText().toString());
        assertEquals(3, detail.gridview.getAdapter().getItemCount());
        row(detail.gridview, 1).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof SongListFragment
                && ((SongListFragment) shown(main)).lblAlbumName.getText().toString().equals("Evening Melodies")
                && ((SongListFragment) shown(main)).getSongListAdapter().getModel() != null));
        assertEquals(3, ((SongListFragment) shown(main)).recyclerViewSong.getAdapter().getItemCount());
    }

    @Test
    public void topChartsViewAllListsTheChartsAndATapOpensOne() {
        HomeFragment home = loaded(3);
        assertTrue(waitFor(() -> home.layoutTopCharts.getVisibility() == View.VISIBLE));
        home.btnViewAllTopCharts.performClick();
        assertTrue(waitFor(() -> shown(main) instanceof CategoryDetailFragment));
        CategoryDetailFragment charts = (CategoryDetailFragment) shown(main);
        assertEquals("Top Charts", charts.lblCatTitle.getText().toString());
        assertTrue(waitFor(() -> texts(charts.gridview).containsAll(Arrays.asList("Golden Hits", "City Nights", "Evening Melodies"))));
        row(charts.gridview, 1).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof SongListFragment && ((SongListFragment) shown(main)).getSongListAdapter().getModel() != null));
        assertEquals("City Nights", ((SongListFragment) shown(main)).lblAlbumName.getText().toString());
    }

    @Test
    public void aLanguageTapReloadsHomeInThatLanguageWithoutTopCharts() {
        HomeFragment hindi = loaded(3);
        // Language row 1 is Punjabi. The tap sets UtilityClass.language and reloads home with two
        // banners and Punjabi categories, and with neither the top charts nor the inner language
        // row.
        row(hindi.rvTopSongs, 1).performClick();
        assertEquals("punjabi", UtilityClass.language);
        assertTrue(waitFor(() -> shown(main) != hindi));
        HomeFragment punjabi = loaded(2);
        assertTrue(texts(punjabi.rvCategoryParent).containsAll(Arrays.asList("Punjabi Hits", "Folk Favourites")));
        assertEquals(View.GONE, punjabi.layoutTopCharts.getVisibility());
        assertEquals(View.GONE, punjabi.layoutInnerLanguage.getVisibility());

        // A nested language (Type "nested") shows its sub-languages in the inner row.
        row(punjabi.rvTopSongs, 2).performClick();
        assertTrue(waitFor(() -> shown(main) != punjabi));
        HomeFragment devotional = loaded(1);
        assertEquals(View.VISIBLE, devotional.layoutInnerLanguage.getVisibility());
        RecyclerView inner = devotional.rvInnerLanguage;
        assertTrue(waitFor(() -> texts(inner).contains("Hindi Devotional")));
        // Inner row 1 sets the combined key devotional-punjabi, whose home has one banner and a
        // Punjabi Devotional category.
        row(inner, 1).performClick();
        assertEquals("devotional-punjabi", UtilityClass.language);
        assertTrue(waitFor(() -> shown(main) != devotional));
        assertTrue(texts(loaded(1).rvCategoryParent).contains("Punjabi Devotional"));
    }

    @Test
    public void aLanguageRowBoundAgainToAnotherLanguageLosesTheSelection() {
        RecyclerView languages = loaded(3).rvTopSongs;
        // The Hindi row, as the selected language, starts with a background and a bold name;
        // rebinding it to Punjabi must clear both.
        RecyclerView.ViewHolder hindi = languages.getChildViewHolder(row(languages, 0));
        View parent = hindi.itemView.findViewById(R.id.consParent);
        TextView name = hindi.itemView.findViewById(R.id.textViewName);
        assertNotNull(parent.getBackground());
        assertTrue(bold(name));
        // As the list does when it reuses a scrolled-out row.
        languages.getAdapter().bindViewHolder(hindi, 1);
        assertEquals("Punjabi", name.getText().toString());
        assertNull(parent.getBackground());
        assertFalse(bold(name));
    }

    @Test
    public void theBannerTimerStopsWhenHomeIsLeft() {
        loaded(3);
        // Counts live Timer threads while home runs its banner timer; after moving to the talk
        // show tab the count must fall.
        long running = timers();
        main.linTalk.performClick();
        assertTrue(waitFor(() -> shown(main) instanceof TalkShowFragment));
        assertTrue(waitFor(() -> timers() < running));
    }

    private static boolean bold(TextView text) {
        // Checks the typeface style's bold bit, so bold italic also counts.
        return (text.getTypeface().getStyle() & Typeface.BOLD) != 0;
    }

    private static long timers() {
        // By default java.util.Timer names its threads Timer-0, Timer-1 and so on, so this counts
        // the running timers in the whole JVM.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }
}
