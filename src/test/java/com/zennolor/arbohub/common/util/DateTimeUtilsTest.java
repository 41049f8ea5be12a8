/*
 * Checks that formatRelativeTime takes epoch milliseconds as a string and returns short text such
 * as "5 min ago" or "2 hrs ago".
 */
package com.zennolor.arbohub.common.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateTimeUtilsTest {

    @Test
    public void relativeTimeIsShortened() {
        long now = System.currentTimeMillis();
        // The extra 500 puts the timestamp half a second past the five-minute mark, so the gap
        // stays at or above it while the call runs.
        assertEquals("5 min ago", DateTimeUtils.formatRelativeTime(String.valueOf(now - 5 * 60_000L - 500)).toString());
        assertEquals("2 hrs ago", DateTimeUtils.formatRelativeTime(String.valueOf(now - 2 * 3_600_000L - 500)).toString());
    }
}
