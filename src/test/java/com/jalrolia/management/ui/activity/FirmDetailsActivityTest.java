/*
 * Robolectric tests of the company details screen and the screens it opens. The main test finds
 * 洪都粮油加工厂 through the MobileLeActivity list and opens its details. It checks the fields, then
 * follows each link: patrol records with their pass and fail filters, products, the status page,
 * the source page and monitoring. Expected patrol counts come from the server's own "patrols" data
 * through patrols(), so they follow whatever that data holds. follow() and webPage() consume the
 * intent each click records. Two more tests cover company 3, which has no source link, and a
 * dropped connection while each of two screens loads.
 */
package com.jalrolia.management.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrolia.management.Backend;
import com.jalrolia.management.R;
import com.jalrolia.management.ui.activity.mine.WebActivity;
import com.jalrolia.management.ui.activity.other.PatrolCountActivity;
import com.jalrolia.management.ui.activity.other.SourceUrlActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import com.jalrolia.management.net.Connection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.jalrolia.management.ui.activity.MobileLeActivityTest.open;
import static com.jalrolia.management.ui.activity.MobileLeActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirmDetailsActivityTest {

    /**
     * Used both as a wait condition, where the text is not yet empty, and for exact field checks.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the view and builds the activity it starts, after checking its class. */
    private static <T extends Activity> T follow(Activity from, View click, Class<T> type) {
        click.performClick();
        // getNextStartedActivity removes the intent it returns, so each click's intent is checked
        // and built exactly once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The recorded intent is handed to the new activity so its extras, such as the company id,
        // reach it.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The page address the last click sent to WebActivity. */
    private static String webPage(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // WebActivity receives its page in the "url" extra.
        return next.getStringExtra("url");
    }

    /** Ids of company 2's patrol records the stand-in holds now, all (0) or with the given Result. */
    private static List<String> patrols(int result) {
        List<String> ids = new ArrayList<>();
        // The array is read while holding the data object's lock, the same object the other tests
        // lock before reading server data.
        synchronized (Backend.server().data()) {
            for (JsonElement e : Backend.server().data().getAsJsonArray("patrols")) {
                JsonObject r = e.getAsJsonObject();
                // CId is compared as a string and Result as an int: patrols(0) keeps every record
                // of company "2", patrols(2) only those with Result 2, and patrols(1) only those
                // with Result 1.
                if (r.get("CId").getAsString().equals("2") && (result == 0 || r.get("Result").getAsInt() == result))
                    ids.add(r.get("Id").getAsString());
            }
        }
        return ids;
    }

    /** Clicks a filter and waits until its answer has been shown (the loading dialog is gone). */
    private static void filter(View radio) {
        radio.performClick();
        // Assumes the latest dialog is the loading dialog opened by this click; once it is hidden
        // the filtered rows are on screen, so rows() can be read without polling.
        Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void detailsShowTheCompanyAndLeadToItsPatrolsProductsAndPages() {
        MobileLeActivity le = open(R.id.ll_mobile, MobileLeActivity.class);
        XRecyclerView found = le.findViewById(R.id.ry_mobile);
        // open and rows come from MobileLeActivityTest; the unfiltered list shows 10 rows before
        // searching.
        Backend.waitFor(() -> rows(found) == 10);
        ((EditText) le.findViewById(R.id.et_Search)).setText("洪都粮油加工厂");
        le.findViewById(R.id.tv_search).performClick();
        Backend.waitFor(() -> rows(found) == 1);
        // Adapter position 1 is the first company row; XRecyclerView keeps position 0 for its
        // refresh header.
        FirmDetailsActivity d = follow(le, found.findViewHolderForAdapterPosition(1).itemView, FirmDetailsActivity.class);
        // Details load asynchronously; the name being filled marks the end of that load.
        Backend.waitFor(() -> !text(d, R.id.tv_details_name).isEmpty());
        assertEquals("洪都粮油加工厂", text(d, R.id.tv_details_name));
        assertEquals("91360102MA0002", text(d, R.id.tv_details_code));
        assertEquals("0791-86210002", text(d, R.id.tv_details_tel));
        assertEquals("江西省南昌市东湖区阳明路22号", text(d, R.id.tv_details_address));
        assertEquals("2021-08-31", text(d, R.id.tv_deadline));
        assertEquals("东湖所", text(d, R.id.tv_scope));
        assertEquals("B", text(d, R.id.tv_firm_safety));
        // The count shown is the number of all company 2 patrol records the server holds.
        assertEquals(String.valueOf(patrols(0).size()), text(d, R.id.tv_CheckCount));

        PatrolCountActivity p = follow(d, d.findViewById(R.id.tv_CheckCount), PatrolCountActivity.class);
        XRecyclerView records = p.findViewById(R.id.ry_patrol);
        Backend.waitFor(() -> rows(records) == patrols(0).size());
        // The fail filter must leave the Result 2 records, and the pass filter below the Result 1
        // records.
        filter(p.findViewById(R.id.rb_patrol_fial));
        assertEquals(patrols(2).size(), rows(records));
        filter(p.findViewById(R.id.rb_patrol_pass));
        assertEquals(patrols(1).size(), rows(records));
        records.findViewHolderForAdapterPosition(1).itemView.performClick();
        // With the pass filter on, the first row is expected to be the first Result 1 record in
        // the server's order, and its Id goes into the CheckDetail address.
        assertEquals("http://www.app-host.example/jianguan/app/CheckDetail.aspx?id=" + patrols(1).get(0), webPage(p));

        ProductListActivity products = follow(d, d.findViewById(R.id.ll_firm_product), ProductListActivity.class);
        XRecyclerView items = products.findViewById(R.id.ry_prolist);
        // Company 2 is expected to list 7 products.
        Backend.waitFor(() -> rows(items) == 7);
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("http://www.product-portal.example/jianguan/app/ProductDetail.aspx?id=1", webPage(products));

        // FirmStatus loads the company page for id 2 into its own WebView instead of going through
        // WebActivity.
        FirmStatus status = follow(d, d.findViewById(R.id.tv_firm_show), FirmStatus.class);
        assertEquals("http://www.regulator.example/jianguan/app/CompanyFace.aspx?id=2",
                shadowOf((WebView) status.findViewById(R.id.wv_content)).getLastLoadedUrl());
        SourceUrlActivity source = follow(d, d.findViewById(R.id.tv_firm_sourceUrl), SourceUrlActivity.class);
        // The source page is served from the server's own base address, not from a fixed host.
        assertEquals(Backend.server().baseUrl() + "pages/companies/2",
                shadowOf((WebView) source.findViewById(R.id.web_source_url)).getLastLoadedUrl());
        // Monitoring starts WebActivity with the player page for company 2 and type 1.
        d.findViewById(R.id.tv_firm_monitoring).performClick();
        assertEquals("http://www.regulator.example/jianguan/app/Player.aspx?id=2&type=1", webPage(d));
    }

    @Test
    public void aCompanyWithoutSourceLinkSaysSo() {
        // Called only for its effect before the activity is built; no one signs in here.
        Backend.server();
        // The details screen is started straight from an intent with the company id in "cid",
        // skipping the search list.
        Intent intent = new Intent().putExtra("cid", "3").putExtra("Name", "豫章乳业有限公司");
        FirmDetailsActivity d = Robolectric.buildActivity(FirmDetailsActivity.class, intent).setup().get();
        Backend.waitFor(() -> !text(d, R.id.tv_details_name).isEmpty());
        d.findViewById(R.id.tv_firm_sourceUrl).performClick();
        assertEquals("溯源链接为空", ShadowToast.getTextOfLatestToast());
        // With no source link, the click shows a toast and starts nothing.
        assertNull(shadowOf(d).getNextStartedActivity());
        // The safety row is hidden for this company.
        assertEquals(View.GONE, d.findViewById(R.id.ll_firm_safety).getVisibility());
    }

    @Test
    public void aDroppedConnectionIsReportedByTheDetailsAndTheProducts() {
        Backend.server();
        Intent intent = new Intent().putExtra("cid", "2").putExtra("name", "洪都粮油加工厂");
        // The details screen loads while it is set up, so building it inside Connection.reported
        // is enough to hit the failure; the product list is built from the same intent.
        Connection.reported(() -> Robolectric.buildActivity(FirmDetailsActivity.class, intent).setup());
        Connection.reported(() -> Robolectric.buildActivity(ProductListActivity.class, intent).setup());
    }
}
