/*
 * Drives the firm list screen under Robolectric. It loads pages, applies the area and category
 * pickers and checks that each filter reloads the list from its first page. It then follows a row
 * into the details screen and on to the check list. The list, paging and row-reading helpers come
 * from MobileLeActivityTest, while the local pick confirms whichever picker dialog opened last. A
 * second test gives a FirmAdapter to the shared check for recycled rows.
 */
package com.jalrolia.management.ui.activity.other;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalrolia.management.App;
import com.jalrolia.management.Backend;
import com.jalrolia.management.R;
import com.jalrolia.management.adapter.FirmAdapter;
import com.jalrolia.management.net.Connection;
import com.jalrolia.management.ui.activity.CheckListActivity;
import com.jalrolia.management.ui.activity.FirmDetailsActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static com.jalrolia.management.ui.activity.MobileLeActivityTest.firms;
import static com.jalrolia.management.ui.activity.MobileLeActivityTest.nextPage;
import static com.jalrolia.management.ui.activity.MobileLeActivityTest.open;
import static com.jalrolia.management.ui.activity.MobileLeActivityTest.pullDown;
import static com.jalrolia.management.ui.activity.MobileLeActivityTest.rows;
import static com.jalrolia.management.ui.activity.MobileLeActivityTest.showsOnlyItsOwnDistance;
import static com.jalrolia.management.ui.activity.MobileLeActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirmManageActivityTest {

    /** Picks the given positions in the picker dialog that is showing and confirms. */
    private static void pick(int... positions) {
        // Works on the dialog shown most recently, so it must be called right after the tap that
        // opens the picker.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        LinearLayout columns = (LinearLayout) shadowOf(dialog).getView();
        // Each position goes to the NumberPicker at the same child index of the dialog's view, so
        // the first value sets the first column. Passing fewer positions than there are columns
        // leaves the later columns as they are.
        for (int i = 0; i < positions.length; i++) ((NumberPicker) columns.getChildAt(i)).setValue(positions[i]);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void filtersStartAgainFromPageOneAndARowOpensItsDetailsForACheck() {
        FirmManageActivity firm = open(R.id.ll_firm, FirmManageActivity.class);
        XRecyclerView list = firm.findViewById(R.id.ry_firm);
        // Ten rows is a full first page; nextPage then asks for the second, so the filter below
        // has a later page to start over from.
        Backend.waitFor(() -> rows(list) == 10);
        nextPage(list);

        firm.findViewById(R.id.tv_firm_area).performClick();
        // Position 0 in three columns; the count must come back to ten, one fresh page, rather
        // than growing from the pages already loaded.
        pick(0, 0, 0);
        Backend.waitFor(() -> rows(list) == 10);
        assertEquals("东湖区", ((TextView) firm.findViewById(R.id.tv_firm_area)).getText().toString());
        // pullDown and another nextPage move the list past page one again before the category
        // filter is tried.
        pullDown(list);
        Backend.waitFor(() -> rows(list) == 10);
        nextPage(list);

        firm.findViewById(R.id.tv_firm_kind).performClick();
        // The index is looked up in App.category, so the test follows that list's order instead of
        // a fixed position.
        pick(App.category.indexOf("食品生产"));
        Backend.waitFor(() -> rows(list) == 3);
        // Every name shown must be one of the three expected for this category.
        assertTrue(Arrays.asList("洪都粮油加工厂", "豫章乳业有限公司", "赣味肉制品有限公司").containsAll(texts(list, R.id.tv_item_name)));

        // Adapter position 1 is the first app row, because XRecyclerView keeps its header at
        // position 0 (Office.row adds one for the same reason).
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = shadowOf(firm).getNextStartedActivity();
        assertEquals(FirmDetailsActivity.class.getName(), details.getComponent().getClassName());
        FirmDetailsActivity detail = Robolectric.buildActivity(FirmDetailsActivity.class, details).setup().get();
        detail.findViewById(R.id.btn_details_daily).performClick();
        Intent check = shadowOf(detail).getNextStartedActivity();
        assertEquals(CheckListActivity.class.getName(), check.getComponent().getClassName());
        // A daily check started from a firm here carries companyType "0" and the same cid the
        // details screen was started with.
        assertEquals("0", check.getStringExtra("companyType"));
        assertEquals(details.getStringExtra("cid"), check.getStringExtra("cid"));

        // The same category pick is handed to Connection.reported, as the other screen tests do
        // with their own reloading action.
        Connection.reported(() -> {
            firm.findViewById(R.id.tv_firm_kind).performClick();
            pick(App.category.indexOf("食品生产"));
        });
    }

    @Test
    public void aRecycledRowShowsOnlyItsOwnDistance() {
        FirmManageActivity firm = open(R.id.ll_firm, FirmManageActivity.class);
        // The adapter is built on its own from firms() with this activity as its context and
        // checked against the screen's list by the shared routine.
        showsOnlyItsOwnDistance(new FirmAdapter(firms(), firm), firm.findViewById(R.id.ry_firm));
    }
}
