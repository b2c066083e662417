/*
 * Checks the cached image version in ObnetraPreferences: a first read gives a positive value that
 * a second read returns unchanged, while a value stored as one hour old is not handed back but
 * replaced by a new one.
 */
package com.obnetra.shemmusicapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ObnetraPreferencesTest {

    @Test
    public void imageVersionIsKeptWithinTheHourAndRenewedAfterIt() {
        ObnetraPreferences prefs = new ObnetraPreferences(RuntimeEnvironment.getApplication());
        long first = prefs.GetImageVersion();
        assertTrue(first > 0);
        assertEquals(first, prefs.GetImageVersion());

        Calendar anHourAgo = Calendar.getInstance();
        // Going back a full hour is enough for the stored time to count as expired.
        anHourAgo.add(Calendar.HOUR_OF_DAY, -1);
        prefs.SetImageVersion(anHourAgo.getTimeInMillis());
        assertNotEquals(anHourAgo.getTimeInMillis(), prefs.GetImageVersion());
    }
}
