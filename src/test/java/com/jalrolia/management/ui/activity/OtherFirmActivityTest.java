/*
 * Walks the other-firm screen against the Backend test server, using the list helpers from
 * MobileLeActivityTest. The path is: load and page the list, add a firm through the shared
 * `addFirm` form, then return to the list by restarting the activity, which reloads the first page
 * with the new firm on top. Next it searches by a name fragment, opens one result's details, and
 * checks the intents its two check buttons start. A second test only runs the screen's first load
 * through `Connection.reported`.
 */
package com.jalrolia.management.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrolia.management.Backend;
import com.jalrolia.management.R;
import com.jalrolia.management.ui.MainActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import com.jalrolia.management.net.Connection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static com.jalrolia.management.ui.activity.MobileLeActivityTest.later;
import static com.jalrolia.management.ui.activity.MobileLeActivityTest.nextPage;
import static com.jalrolia.management.ui.activity.MobileLeActivityTest.rows;
import static com.jalrolia.management.ui.activity.MobileLeActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherFirmActivityTest {

    @Test
    public void listRefreshesAfterAddingAndSearchLeadsToTheChecksOfAFirm() {
        MainActivity main = Backend.signIn("zhangsan", "123456");
        main.findViewById(R.id.ll_other_firm).performClick();
        // The controller is kept so its lifecycle can be driven again after the add form closes.
        ActivityController<OtherFirmActivity> screen = Robolectric.buildActivity(OtherFirmActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        OtherFirmActivity other = screen.get();
        XRecyclerView list = other.findViewById(R.id.ry_other_firm);
        Backend.waitFor(() -> rows(list) == 10);
        // Pages past the first 10 rows, so the later count of 10 shows the list reloaded from page
        // one rather than keeping what it had.
        nextPage(list);

        other.findViewById(R.id.btn_Next_i).performClick();
        Intent add = shadowOf(other).getNextStartedActivity();
        assertEquals(AddFirmActivity.class.getName(), add.getComponent().getClassName());
        String name = "湘江线下测试店" + System.nanoTime();
        MobileLeActivityTest.addFirm(add, name);
        // Stepping through pause, stop, restart, start and resume is how returning from the add
        // form looks to the activity, and it is this path that refreshes the list.
        screen.pause().stop().restart().start().resume();
        later();
        Backend.waitFor(() -> rows(list) == 10);
        // The newly added firm comes first in the reloaded list.
        assertEquals(name, texts(list, R.id.itv_other_name).get(0));

        ((EditText) other.findViewById(R.id.et_Search_other_firm)).setText("东湖");
        other.findViewById(R.id.tv_search_other_firm).performClick();
        Backend.waitFor(() -> rows(list) == 4);
        // `containsAll` accepts the four shown names in any order, and also fewer if some are not
        // laid out.
        assertTrue(Arrays.asList("东湖区老街面馆", "东湖酱菜铺", "东湖烧烤摊", "东湖奶茶店").containsAll(texts(list, R.id.itv_other_name)));

        // Adapter position 1 is the first data row, since the refresh header sits at 0.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        OtherFirmDetailsActivity d = Robolectric.buildActivity(OtherFirmDetailsActivity.class,
                shadowOf(other).getNextStartedActivity()).setup().get();
        assertEquals("东湖区老街面馆", ((TextView) d.findViewById(R.id.tv_other_name)).getText().toString());
        assertEquals("江涛", ((TextView) d.findViewById(R.id.tv_other_person)).getText().toString());
        int[] buttons = {R.id.btn_other_daily, R.id.btn_other_dynamic};
        // The daily button must start the check list with Type "1" and the dynamic button with
        // Type "2", both for firm 101 of company type 2.
        for (int i = 0; i < 2; i++) {
            d.findViewById(buttons[i]).performClick();
            Intent check = shadowOf(d).getNextStartedActivity();
            assertEquals(CheckListActivity.class.getName(), check.getComponent().getClassName());
            assertEquals("101", check.getStringExtra("cid"));
            assertEquals("2", check.getStringExtra("companyType"));
            assertEquals(String.valueOf(i + 1), check.getStringExtra("Type"));
        }
    }

    @Test
    public void aDroppedConnectionIsReported() {
        Backend.signIn("zhangsan", "123456");
        // Building the screen starts its first list request, which is the call expected to report
        // the dropped connection.
        Connection.reported(() -> Robolectric.buildActivity(OtherFirmActivity.class).setup());
    }
}
