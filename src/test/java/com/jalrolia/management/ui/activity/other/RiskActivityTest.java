/*
 * Drives the risk screen against the backend through both of its tabs. Each list is first loaded
 * whole, then narrowed by an area pick, a level pick and a search word, with each step waiting
 * until the row count matches the backend data. The single row left is then opened to check the
 * address its detail page loads. Between the tabs it checks that the pager and the two radio
 * buttons follow each other.
 */
package com.jalrolia.management.ui.activity.other;

import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.jalrolia.management.Backend;
import com.jalrolia.management.R;
import com.jalrolia.management.net.Connection;
import com.jalrolia.management.ui.activity.mine.WebActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RiskActivityTest {

    @Test
    public void warningsAndLicencesFilterByEachChoiceAndOpenTheirPages() {
        RiskActivity screen = Office.open(R.id.ll_risk);
        XRecyclerView warnings = screen.findViewById(R.id.ry_warning);
        // Waiting for all seven rows first matters because the filters below narrow cumulatively:
        // 7 to 3 by area, 3 to 2 by level, then 2 to 1 by the search word. Each expected count
        // assumes the filters before it are still in force.
        Backend.waitFor(() -> Office.rows(warnings) == 7);
        screen.findViewById(R.id.tv_warning_area).performClick();
        Office.pick(0, 0, 0);
        Backend.waitFor(() -> Office.rows(warnings) == 3);
        screen.findViewById(R.id.tv_warning_level).performClick();
        Office.pick(2);
        Backend.waitFor(() -> Office.rows(warnings) == 2);
        ((EditText) screen.findViewById(R.id.et_warning_Search)).setText("米粉");
        screen.findViewById(R.id.tv_warning_search).performClick();
        Backend.waitFor(() -> Office.rows(warnings) == 1);
        // The one warning left is opened through its row layout, and its page must load the detail
        // address ending in id=4.
        Office.row(warnings, 0).findViewById(R.id.ll_risk_item).performClick();
        WebActivity page = Office.next(screen);
        assertEquals("http://www.risk-portal.example/jianguan/app/ThingDetail.aspx?id=4",
                shadowOf((WebView) page.findViewById(R.id.web_content)).getLastLoadedUrl());

        // a swipe to the licences checks their radio button, a radio button turns the page back
        ViewPager pager = screen.findViewById(R.id.vp_risk);
        pager.setCurrentItem(1);
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_ID)).isChecked());
        screen.findViewById(R.id.rb_warning).performClick();
        assertEquals(0, pager.getCurrentItem());
        screen.findViewById(R.id.rb_ID).performClick();
        assertEquals(1, pager.getCurrentItem());

        XRecyclerView licences = screen.findViewById(R.id.ry_id_list);
        Backend.waitFor(() -> Office.rows(licences) == 7);
        // The licence tab applies level before area, the reverse of the warnings, and its counts
        // still run 7, 3, 2, 1.
        screen.findViewById(R.id.tv_id_level).performClick();
        Office.pick(1);
        Backend.waitFor(() -> Office.rows(licences) == 3);
        screen.findViewById(R.id.tv_id_area).performClick();
        Office.pick(0, 0, 0);
        Backend.waitFor(() -> Office.rows(licences) == 2);
        ((EditText) screen.findViewById(R.id.et_id_Search)).setText("滕王阁");
        screen.findViewById(R.id.tv_id_search).performClick();
        Backend.waitFor(() -> Office.rows(licences) == 1);
        Office.row(licences, 0).findViewById(R.id.tv_idlist_look).performClick();
        IDDetailsActivity details = Office.next(screen);
        // Each query value goes through Uri.encode, so this matches only if the screen encodes the
        // company name, type and content the same way; the date goes in unencoded.
        assertEquals("http://www.cfdacx.example/jianguan/app/BookOut.aspx?companyName=" + Uri.encode("滕王阁酒家")
                        + "&type=" + Uri.encode("健康证") + "&outTime=2021-01-20&content=" + Uri.encode("服务员刘某健康证即将到期"),
                shadowOf((WebView) details.findViewById(R.id.wv_id_content)).getLastLoadedUrl());

        // Connection.reported runs one more warning search with the connection dropped, as its use
        // in MessageFragmentTest is described.
        Connection.reported(() -> screen.findViewById(R.id.tv_warning_search).performClick());
    }
}
