/*
 * Signs in through Office.open, taps the statistics entry and checks through Robolectric's WebView
 * shadow that the page loaded last is the statistics address carrying the signed-in login name.
 */
package com.jalrolia.management.ui.activity.other;

import android.webkit.WebView;

import com.jalrolia.management.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContActivityTest {

    @Test
    public void showsTheUsersStatisticsPage() {
        ContActivity screen = Office.open(R.id.ll_area_cont);
        assertEquals("http://www.food-supervision.example/jianguan/app/total.aspx?loginName=zhangsan",
                shadowOf((WebView) screen.findViewById(R.id.wv_cont)).getLastLoadedUrl());
    }
}
