/*
 * Tests the notice list: a search narrows it, and a row opens its page in WebActivity. The second
 * test cuts the connection for one search. It then checks that the old rows leave the list at once
 * while the network toast is shown.
 */
package com.jalrolia.management.ui.activity.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.jalrolia.management.Backend;
import com.jalrolia.management.R;
import com.jalrolia.management.net.Connection;
import com.jalrolia.management.ui.activity.mine.WebActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    @Test
    public void listsSearchesAndOpensANotice() {
        NoticeActivity screen = Office.open(R.id.ll_train_notice);
        XRecyclerView list = screen.findViewById(R.id.ry_notice);
        // Four notices before any search; the search that follows must leave exactly one.
        Backend.waitFor(() -> Office.rows(list) == 4);
        ((EditText) screen.findViewById(R.id.et_notice_search)).setText("冷链");
        screen.findViewById(R.id.img_notice_search).performClick();
        Backend.waitFor(() -> Office.rows(list) == 1);
        Office.row(list, 0).findViewById(R.id.ll_imanage_Details).performClick();
        WebActivity page = Office.next(screen);
        assertEquals("http://www.app-host.example/jianguan/app/TrainDetail.aspx?id=4",
                shadowOf((WebView) page.findViewById(R.id.web_content)).getLastLoadedUrl());
    }

    @Test
    public void aSearchTakesTheOldRowsOffAtOnceAndADroppedOneSaysSo() {
        NoticeActivity screen = Office.open(R.id.ll_train_notice);
        XRecyclerView list = screen.findViewById(R.id.ry_notice);
        Backend.waitFor(() -> Office.rows(list) == 4);
        // A row view kept from before the failed search, so its detaching can be checked
        // afterwards.
        View shown = Office.row(list, 0);
        // Here drop is given null rather than a request name, and restore in the finally runs even
        // if the wait or assertion fails, so later tests do not start on a dropped connection.
        Connection.drop(null);
        try {
            screen.findViewById(R.id.img_notice_search).performClick();
            Backend.waitFor(() -> "请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
            // a row left on screen for the emptied list would look up a row it no longer has when tapped
            assertNull(shown.getParent());
        } finally {
            Connection.restore();
        }
    }
}
