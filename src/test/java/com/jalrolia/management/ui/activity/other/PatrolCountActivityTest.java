/*
 * Builds the patrol count screen straight from an intent with cid 2 against the test server. It
 * waits for at least one row, then hands a tap on the rb_patrol_fial filter to
 * Connection.reported.
 */
package com.jalrolia.management.ui.activity.other;

import android.content.Intent;

import com.jalrolia.management.Backend;
import com.jalrolia.management.R;
import com.jalrolia.management.net.Connection;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatrolCountActivityTest {

    @Test
    public void aDroppedFilterSaysToCheckTheNetwork() {
        Backend.server();
        PatrolCountActivity screen = Robolectric.buildActivity(PatrolCountActivity.class,
                new Intent().putExtra("cid", "2")).setup().get();
        XRecyclerView list = screen.findViewById(R.id.ry_patrol);
        // The first load has to finish, so the filter tap below is made on a populated list.
        Backend.waitFor(() -> Office.rows(list) > 0);
        Connection.reported(() -> screen.findViewById(R.id.rb_patrol_fial).performClick());
    }
}
