/*
 * Checks the business list in several steps. Two pages load in order and a search narrows them. A
 * row opens a details screen whose licence image can be shown, opened in a viewer and hidden. Its
 * two check buttons start the check list with different type extras. Each screen is built with
 * Office.next from the intent the one before it started.
 */
package com.jalrolia.management.ui.activity.other;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrolia.management.Backend;
import com.jalrolia.management.R;
import com.jalrolia.management.net.Connection;
import com.jalrolia.management.ui.activity.CheckListActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ManageActivityTest {

    private static String name(XRecyclerView list, int p) {
        // Reads the name of app row p after Office.row has laid that row out.
        return ((TextView) Office.row(list, p).findViewById(R.id.tv_manage_name)).getText().toString();
    }

    @Test
    public void listsThePagesInTurnSearchesAndOpensABusinessWithItsLicencesAndChecks() {
        ManageActivity screen = Office.open(R.id.ll_manage);
        XRecyclerView list = screen.findViewById(R.id.ry_manage);
        Backend.waitFor(() -> Office.rows(list) == 10);
        // Scrolling to the last row and idling past the list's delay asks for page 2.
        Office.more(list);
        // page 2 holds the last two, not page 1 again
        Backend.waitFor(() -> Office.rows(list) == 12);
        assertEquals("褚家馄饨", name(list, 11));
        ((EditText) screen.findViewById(R.id.et_manage_search)).setText("粉");
        screen.findViewById(R.id.img_manage_search).performClick();
        Backend.waitFor(() -> Office.rows(list) == 2);
        assertEquals("陈记凉粉", name(list, 1));
        Office.row(list, 0).findViewById(R.id.ll_manage_item).performClick();
        BusinessDetailsActivity details = Office.next(screen);
        assertEquals("李记粉店", ((TextView) details.findViewById(R.id.tv_business_name)).getText().toString());

        // Tapping the licence label shows the image, tapping the image opens it in
        // ImageShowActivity, and a second tap on the label hides it again.
        View okbook = details.findViewById(R.id.img_business_okbook);
        details.findViewById(R.id.tv_business_prove).performClick();
        assertEquals(View.VISIBLE, okbook.getVisibility());
        okbook.performClick();
        ImageShowActivity image = Office.next(details);
        assertEquals("备案证", ((TextView) image.findViewById(R.id.tv_Title_i)).getText().toString());
        details.findViewById(R.id.tv_business_prove).performClick();
        assertEquals(View.GONE, okbook.getVisibility());

        details.findViewById(R.id.btn_business_daily).performClick();
        // Both buttons are tapped before either intent is checked; getNextStartedActivity returns
        // them in the order they were started.
        Intent daily = shadowOf(details).getNextStartedActivity();
        details.findViewById(R.id.btn_business_dynamic).performClick();
        Intent dynamic = shadowOf(details).getNextStartedActivity();
        assertEquals(CheckListActivity.class.getName(), daily.getComponent().getClassName());
        // Joined as cid|companyType|Type: the same business 202 with company type 1, and Type 1
        // for the daily check against 2 for the dynamic one.
        assertEquals("202|1|1", daily.getStringExtra("cid") + "|" + daily.getStringExtra("companyType") + "|" + daily.getStringExtra("Type"));
        assertEquals("202|1|2", dynamic.getStringExtra("cid") + "|" + dynamic.getStringExtra("companyType") + "|" + dynamic.getStringExtra("Type"));

        // The search is repeated under Connection.reported, as in the other screen tests.
        Connection.reported(() -> screen.findViewById(R.id.img_manage_search).performClick());
    }
}
