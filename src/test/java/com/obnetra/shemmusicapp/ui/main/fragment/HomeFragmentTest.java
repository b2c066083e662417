package com.obnetra.shemmusicapp.ui.main.fragment;

import static com.obnetra.shemmusicapp.TestSupport.texts;
import static com.obnetra.shemmusicapp.TestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obnetra.shemmusicapp.TestSupport;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @Test
    public void homeShowsTheServersChartsAndCategories() {
        MainActivity main = TestSupport.startMain().get();
        View root = main.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains("Top Charts") && texts(root).contains("Popular Albums")));
    }
}
