/*
 * Robolectric tests of the main screen after a full sign-in through Backend.signIn, which waits
 * until the area and category data have loaded. One test checks values that other screens read
 * (App.area1 as a |-joined area path, and MainActivity.local); the other walks the ten work-tab
 * entries and checks the screen each one starts.
 */
package com.jalrolia.management.ui;

import com.jalrolia.management.App;
import com.jalrolia.management.Backend;
import com.jalrolia.management.R;
import com.jalrolia.management.ui.activity.MobileLeActivity;
import com.jalrolia.management.ui.activity.OtherFirmActivity;
import com.jalrolia.management.ui.activity.other.ContActivity;
import com.jalrolia.management.ui.activity.other.FirmManageActivity;
import com.jalrolia.management.ui.activity.other.InfoActivity;
import com.jalrolia.management.ui.activity.other.ManageActivity;
import com.jalrolia.management.ui.activity.other.NoticeActivity;
import com.jalrolia.management.ui.activity.other.ProductManageActivity;
import com.jalrolia.management.ui.activity.other.ReportActivity;
import com.jalrolia.management.ui.activity.other.RiskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void signingInFillsWhatTheOtherScreensRead() {
        Backend.signIn("zhangsan", "123456");
        assertEquals("江西省|南昌市|东湖区", App.area1);
        assertNotNull(MainActivity.local);
    }

    @Test
    public void workTabShowsItsTenEntriesAndEachOpensItsScreen() {
        MainActivity main = Backend.signIn("zhangsan", "123456");
        // At start only the work tab's content may be visible; the message list and the user name
        // view must be hidden.
        assertFalse(main.findViewById(R.id.ry_message_list).isShown());
        assertFalse(main.findViewById(R.id.tv_user_name).isShown());
        // ids and screens are parallel arrays: tapping ids[i] must start screens[i].
        int[] ids = {R.id.ll_mobile, R.id.ll_firm, R.id.ll_product, R.id.ll_risk, R.id.ll_report, R.id.ll_manage,
                R.id.ll_train_notice, R.id.ll_complain_info, R.id.ll_area_cont, R.id.ll_other_firm};
        Class<?>[] screens = {MobileLeActivity.class, FirmManageActivity.class, ProductManageActivity.class,
                RiskActivity.class, ReportActivity.class, ManageActivity.class, NoticeActivity.class,
                InfoActivity.class, ContActivity.class, OtherFirmActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // Each entry must be on screen before it is tapped.
            assertTrue(main.findViewById(ids[i]).isShown());
            main.findViewById(ids[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each tap is checked
            // against only the intent it started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
