/*
 * Checks that two SourceUrlActivity.into calls made before either page opens keep their own links.
 * loaded builds the next started activity from the same source and reads the address its WebView
 * last loaded.
 */
package com.jalrolia.management.ui.activity.other;

import android.app.Activity;
import android.webkit.WebView;

import com.jalrolia.management.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SourceUrlActivityTest {

    /**
     * The two calls below get different pages from the same source, so each call takes a further
     * start queued on from.
     */
    private static String loaded(Activity from) {
        SourceUrlActivity page = Office.next(from);
        return shadowOf((WebView) page.findViewById(R.id.web_source_url)).getLastLoadedUrl();
    }

    @Test
    public void eachStartLoadsItsOwnLinkWhenTwoAreStartedBeforeEitherOpens() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SourceUrlActivity.into(from, "http://www.trace.example/a");
        SourceUrlActivity.into(from, "http://www.trace.example/b");
        // the latest start is built first
        assertEquals("http://www.trace.example/b", loaded(from));
        assertEquals("http://www.trace.example/a", loaded(from));
    }
}
