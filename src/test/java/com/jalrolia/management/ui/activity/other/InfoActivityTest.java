/*
 * Walks the complaint list through its status tabs and a text search, reading the complainant of
 * the first row after each reload. Rows are counted and found with the shared Office helpers. The
 * last search, for a term with no match, must replace the list with the empty view.
 */
package com.jalrolia.management.ui.activity.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrolia.management.Backend;
import com.jalrolia.management.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    private static String complainant(XRecyclerView list, int p) {
        // Office.row scrolls to app row p and idles first, so its holder exists before the text is
        // read.
        return ((TextView) Office.row(list, p).findViewById(R.id.tv_info_complainant)).getText().toString();
    }

    @Test
    public void listsEachStatusWithItsReplySearchesAndShowsTheEmptyView() {
        InfoActivity screen = Office.open(R.id.ll_complain_info);
        XRecyclerView list = screen.findViewById(R.id.ry_info);
        Backend.waitFor(() -> Office.rows(list) == 2);
        assertEquals("赵女士", complainant(list, 0));
        screen.findViewById(R.id.rb_already_reply).performClick();
        Backend.waitFor(() -> Office.rows(list) == 2);
        assertEquals("孙女士", complainant(list, 0));
        // A replied complaint carries its answer as HTML, so the check reads the data passed to
        // loadDataWithBaseURL rather than a loaded address.
        assertEquals("<p>经查该批冻品<b>已补齐</b>检疫证明。</p>", shadowOf((WebView) Office.row(list, 0)
                .findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data);
        screen.findViewById(R.id.rb_no_reply).performClick();
        Backend.waitFor(() -> Office.rows(list) == 2);
        assertEquals("周先生", complainant(list, 0));
        EditText search = screen.findViewById(R.id.et_info_search);
        search.setText("蛋糕");
        screen.findViewById(R.id.img_info_search).performClick();
        Backend.waitFor(() -> Office.rows(list) == 1);
        assertEquals("吴女士", complainant(list, 0));
        search.setText("牛奶");
        screen.findViewById(R.id.img_info_search).performClick();
        // With no match the list is hidden, so the wait is on the empty view's visibility rather
        // than on a row count.
        Backend.waitFor(() -> screen.findViewById(R.id.ll_info_wwl).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }
}
