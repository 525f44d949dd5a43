/*
 * Checks that the product list opens on its first category and loads a second page. The area
 * picker and the category picker must each reload the list from page one. A row then opens its
 * product page in WebActivity.
 */
package com.jalrolia.management.ui.activity.other;

import android.webkit.WebView;
import android.widget.TextView;

import com.jalrolia.management.Backend;
import com.jalrolia.management.R;
import com.jalrolia.management.net.Connection;
import com.jalrolia.management.ui.activity.mine.WebActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductManageActivityTest {

    @Test
    public void listsTheFirstCategoryPageByPageRefiltersFromPageOneAndOpensAProduct() {
        ProductManageActivity screen = Office.open(R.id.ll_product);
        XRecyclerView list = screen.findViewById(R.id.ry_product);
        TextView kind = screen.findViewById(R.id.tv_product_kind);
        // Before any pick the kind label already names the first category.
        assertEquals("粮油制品", kind.getText().toString());
        Backend.waitFor(() -> Office.rows(list) == 10);
        Office.more(list);
        Backend.waitFor(() -> Office.rows(list) == 12);
        // 东湖区 holds 7 of the 12; a picker that went on from page 2 would list none
        screen.findViewById(R.id.tv_product_area).performClick();
        Office.pick(0, 0, 0);
        Backend.waitFor(() -> Office.rows(list) == 7);
        assertEquals("东湖区", ((TextView) screen.findViewById(R.id.tv_product_area)).getText().toString());
        kind.performClick();
        // Position 2 in the one-column category picker leaves two rows, the second of which is
        // read below.
        Office.pick(2);
        Backend.waitFor(() -> Office.rows(list) == 2);
        // Office.row maps app row 1 to adapter position 2, past the list header.
        assertEquals("香肠", ((TextView) Office.row(list, 1).findViewById(R.id.tv_prolist_name)).getText().toString());
        Office.row(list, 1).findViewById(R.id.ll_prolist_item).performClick();
        WebActivity page = Office.next(screen);
        assertEquals("http://www.product-portal.example/jianguan/app/ProductDetail.aspx?id=16",
                shadowOf((WebView) page.findViewById(R.id.web_content)).getLastLoadedUrl());

        // The kind pick is repeated under Connection.reported, this time choosing the first
        // category.
        Connection.reported(() -> {
            kind.performClick();
            Office.pick(0);
        });
    }
}
