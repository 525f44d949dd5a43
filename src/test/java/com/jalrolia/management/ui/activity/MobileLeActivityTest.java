/*
 * Drives the mobile-firm list screen and its add-firm form through Robolectric against the Backend
 * test server. Several of its static helpers are also used by the other screen tests. The `open`
 * helper signs in, clicks a menu entry and builds the activity that click started. `later`,
 * `texts`, `rows` and `nextPage` advance the paused main looper and read the XRecyclerView;
 * `addFirm` walks the form's validation one field at a time. The tests cover refresh, search,
 * paging, the "no more" state being reset by a new search, row recycling, and what happens when
 * the connection drops.
 */
package com.jalrolia.management.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalrolia.management.Backend;
import com.google.gson.JsonObject;
import com.jalrolia.management.R;
import com.jalrolia.management.adapter.MyAdapter;
import com.jalrolia.management.model.CompanyListInfo;
import com.jalrolia.management.ui.MainActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import com.jalrolia.management.net.Connection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MobileLeActivityTest {

    /** Signs in, clicks the 工作 tab's entry and builds the screen it starts. */
    public static <T extends android.app.Activity> T open(int entry, Class<T> type) {
        // Every test that uses this helper starts from a signed-in main screen, so the entry click
        // has a session behind it.
        MainActivity main = Backend.signIn("zhangsan", "123456");
        main.findViewById(entry).performClick();
        // The click only records the intent it would start; building the activity from that intent
        // is what puts the next screen on screen.
        return Robolectric.buildActivity(type, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Lets the delayed list tasks run and the list lay out. */
    public static void later() {
        // Advances the paused main looper's clock by 1.1 s and runs every task due in that span,
        // including delayed posts from the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The texts of one view id over the rows laid out now. */
    public static List<String> texts(XRecyclerView list, int id) {
        // A short idle first, so pending layout passes run before the children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        List<String> out = new ArrayList<>();
        // Only children that are laid out now are read, not the whole adapter; rows scrolled off
        // screen are missed.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            // Header and footer children have no such id and are skipped by the null check.
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /** Loads the next page, as scrolling to the end does. */
    public static void nextPage(XRecyclerView list) {
        // With 10 rows, position 0 is the refresh header, rows sit at 1..10 and position 11 is the
        // load-more footer; scrolling there makes it appear, which triggers the next page.
        int before = rows(list);
        list.scrollToPosition(before + 1);
        later();
        // Waits only for the count to grow, so it stalls if the list is already complete.
        Backend.waitFor(() -> rows(list) > before);
    }

    public static int rows(XRecyclerView list) {
        // Subtracts the two wrapper items XRecyclerView adds around the data: the refresh header
        // and the load-more footer.
        return list.getAdapter().getItemCount() - 2;
    }

    /** Drags the list down from its top, as a finger pulling to refresh. */
    public static void pullDown(View list) {
        long t = SystemClock.uptimeMillis();
        // Down near the top, move 280 px further down, then up at the same spot; all three events
        // share one down time, so they form a single gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 300, 0));
        later();
    }

    @Test
    public void addedCompanyIsListedWithItsDistanceAndFoundByName() {
        MobileLeActivity le = open(R.id.ll_mobile, MobileLeActivity.class);
        XRecyclerView list = le.findViewById(R.id.ry_mobile);
        // The first page holds 10 rows; waiting for it keeps the later refresh from racing the
        // initial load.
        Backend.waitFor(() -> rows(list) == 10);

        le.findViewById(R.id.btn_Next_i).performClick();
        // The add button shows a popup; its ll_pop_up entry is what starts the add-firm screen.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.ll_pop_up).performClick();
        // The nanoTime suffix keeps the name unique across runs against the same server data, so
        // the search below matches exactly one firm.
        String name = "湘江测试食品店" + System.nanoTime();
        addFirm(shadowOf(le).getNextStartedActivity(), name);

        // The new firm shows up only after a pull-to-refresh reloads the list.
        pullDown(list);
        Backend.waitFor(() -> texts(list, R.id.tv_item_name).contains(name));
        ((EditText) le.findViewById(R.id.et_Search)).setText(name);
        le.findViewById(R.id.tv_search).performClick();
        Backend.waitFor(() -> rows(list) == 1);
        // The distance text arrives after the row is bound, so it is waited for rather than read
        // at once.
        Backend.waitFor(() -> texts(list, R.id.tv_item_distance).equals(Collections.singletonList("约284km")));
        // The phone is the one `addFirm` entered, and a new firm carries the not-yet-patrolled
        // status.
        assertEquals("0731-1234567", texts(list, R.id.tv_item_phohe).get(0));
        assertEquals("未巡查", texts(list, R.id.itv_fiem_patrol).get(0));
    }

    /** Fills AddFirmActivity field by field, each empty field refused with its prompt, and submits. */
    public static void addFirm(Intent intent, String name) {
        // Takes the started intent as given, so the same helper serves both the mobile and the
        // other-firm screens.
        AddFirmActivity add = Robolectric.buildActivity(AddFirmActivity.class, intent).setup().get();
        int[] fields = {R.id.et_firm_name, R.id.et_firm_code, R.id.et_firm_person, R.id.et_firm_tel, R.id.et_firm_address};
        String[] toasts = {"请输入公司名称", "请输入工商代码", "请输入法人代表", "请输入公司电话", "请输入单位地址"};
        String[] values = {name, "91430102TEST", "赵测", "0731-1234567", "湖南省长沙市芙蓉区测试路1号"};
        // Each pass submits with the first still-empty field, expects that field's prompt, then
        // fills it. For example, at i = 0 everything is empty and the company-name prompt shows;
        // at i = 1 only the name is filled and the code prompt shows. So the arrays must list
        // fields in the order the form checks them.
        for (int i = 0; i < fields.length; i++) {
            add.findViewById(R.id.btn_submit).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            ((EditText) add.findViewById(fields[i])).setText(values[i]);
        }
        // All five fields are filled now, so this submit goes to the server and closes the screen
        // on success.
        add.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scrollingToTheEndLoadsTheFollowingPages() {
        MobileLeActivity le = open(R.id.ll_mobile, MobileLeActivity.class);
        XRecyclerView list = le.findViewById(R.id.ry_mobile);
        Backend.waitFor(() -> rows(list) == 10);
        int all;
        // Reads the server's company count under the data object's lock, as every read of that
        // data in these tests does.
        synchronized (Backend.server().data()) {
            all = Backend.server().data().getAsJsonArray("companies").size();
        }
        while (rows(list) < all) nextPage(list);
        // With the header at position 0, position `all` is the last row.
        list.scrollToPosition(all);
        later();
        assertTrue(texts(list, R.id.tv_item_name).contains("芙蓉湘菜馆"));
    }

    @Test
    public void aNewSearchAfterALastPageLoadsItsFurtherPages() {
        MobileLeActivity le = open(R.id.ll_mobile, MobileLeActivity.class);
        XRecyclerView list = le.findViewById(R.id.ry_mobile);
        Backend.waitFor(() -> rows(list) == 10);
        EditText box = le.findViewById(R.id.et_Search);
        box.setText("芙蓉湘菜馆");
        le.findViewById(R.id.tv_search).performClick();
        // A search with one match loads everything, so the footer switches to the all-loaded text.
        Backend.waitFor(() -> "已加载全部".contentEquals(list.getDefaultFootView().getText()));

        box.setText("");
        le.findViewById(R.id.tv_search).performClick();
        // Clearing the box and searching again brings back the first 10 rows.
        Backend.waitFor(() -> rows(list) == 10);
        // Loading past 10 rows proves the new search reset the all-loaded state left by the
        // previous one.
        nextPage(list);
        assertTrue(rows(list) > 10);
    }

    @Test
    public void aRecycledRowShowsOnlyItsOwnDistance() {
        MobileLeActivity le = open(R.id.ll_mobile, MobileLeActivity.class);
        // Runs on a fresh MyAdapter over `firms()`, using the real list only as the parent for
        // inflating the row.
        showsOnlyItsOwnDistance(new MyAdapter(firms(), le), le.findViewById(R.id.ry_mobile));
    }

    /** Three firms: one far away (九江), one without an address, one whose address is not found. */
    public static ArrayList<CompanyListInfo.InfoBean> firms() {
        ArrayList<CompanyListInfo.InfoBean> firms = new ArrayList<>();
        for (String address : new String[]{"江西省九江市浔阳区1号", null, "无名路1号"}) {
            JsonObject firm = new JsonObject();
            // Names come from the list size before each add: 店0, 店1, 店2.
            firm.addProperty("CompanyName", "店" + firms.size());
            // A null address is stored as JSON null, which Gson maps back to a null field.
            firm.addProperty("CompanyAddress", address);
            // A new Gson instance is created on each pass of the loop.
            firms.add(new Gson().fromJson(firm, CompanyListInfo.InfoBean.class));
        }
        return firms;
    }

    /** Binds one holder to the firms() rows in turn, as recycling does, and reads its distance. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void showsOnlyItsOwnDistance(RecyclerView.Adapter adapter, ViewGroup list) {
        // One holder is reused for every bind, as the RecyclerView would do for a recycled row.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        TextView distance = holder.itemView.findViewById(R.id.tv_item_distance);
        // rebound to the row without an address before the first row's answer arrives
        adapter.onBindViewHolder(holder, 0);
        // Row 0's distance lookup is still pending when the holder is rebound to the row without
        // an address, so the result that arrives must not land here.
        adapter.onBindViewHolder(holder, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", distance.getText().toString());
        // rebound to a row whose address is not found, after the first row's distance showed
        adapter.onBindViewHolder(holder, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Left alone on row 0, the holder shows a distance in the form 约…km.
        assertTrue(distance.getText().toString().matches("约\\d+km"));
        adapter.onBindViewHolder(holder, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 2's address is not found, so the text shown for row 0 must be cleared rather than
        // kept.
        assertEquals("", distance.getText().toString());
    }

    @Test
    public void aDroppedConnectionIsReportedByTheListAndTheAddForm() {
        MobileLeActivity le = open(R.id.ll_mobile, MobileLeActivity.class);
        // The first page is loaded before the connection is dropped, so only the search request is
        // affected.
        Backend.waitFor(() -> rows(le.findViewById(R.id.ry_mobile)) == 10);
        Connection.reported(() -> le.findViewById(R.id.tv_search).performClick());
        // Built without an intent, which the form accepts as long as its fields are filled.
        AddFirmActivity add = Robolectric.buildActivity(AddFirmActivity.class).setup().get();
        int[] fields = {R.id.et_firm_name, R.id.et_firm_code, R.id.et_firm_person, R.id.et_firm_tel, R.id.et_firm_address};
        // Filling all five fields passes validation, so the submit really sends a request.
        for (int id : fields) ((EditText) add.findViewById(id)).setText("测试");
        Connection.reported(() -> add.findViewById(R.id.btn_submit).performClick());
        // After the failed submit the form must stay open.
        assertFalse(add.isFinishing());
    }
}
