/*
 * Tests zhangsan's paged message list against the shared backend data: first page, load more, pull
 * to refresh, opening a message, retrying a failed page, and dropping replies that arrive after
 * the screen is destroyed. Expected rows are the server's messages array filtered to zhangsan in
 * array order. That JsonObject is locked whenever it is read or changed. A test that adds messages
 * removes them in finally, so the other tests see the original data.
 */
package com.jalrolia.management.ui.fragment;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrolia.management.Backend;
import com.jalrolia.management.R;
import com.jalrolia.management.net.Connection;
import com.jalrolia.management.ui.MainActivity;
import com.jalrolia.management.ui.activity.other.MessageDetailsActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Test
    public void listsPagesRefreshesAndOpensTheMessage() {
        // Server order is the display order: adapter position p shows mine.get(p - 1), so position
        // 2 shows mine.get(1) and position 11 shows mine.get(10).
        List<JsonObject> mine = new ArrayList<>();
        synchronized (Backend.server().data()) {
            for (JsonElement e : Backend.server().data().getAsJsonArray("messages"))
                if (e.getAsJsonObject().get("User").getAsString().equals("zhangsan")) mine.add(e.getAsJsonObject());
        }
        MainActivity main = Backend.signIn("zhangsan", "123456");
        main.findViewById(R.id.rb_message).performClick();
        XRecyclerView list = main.findViewById(R.id.ry_message_list);
        Backend.waitFor(() -> rows(list) == 10);
        assertTrue(list.isShown());

        // reaching the end asks for page 2, the last, and the footer says there is no more
        list.scrollToPosition(11);
        // Advancing the main looper 1.1 s runs work posted with a delay of up to that span, so the
        // load asked for at the end can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // mine.size() rows is reached here only because zhangsan's messages fit in two pages of
        // ten.
        Backend.waitFor(() -> rows(list) == mine.size());
        assertEquals(View.VISIBLE, list.getDefaultFootView().getVisibility());
        assertEquals("已加载全部", list.getDefaultFootView().getText().toString());

        // pull to refresh: page 1 again
        list.refresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.waitFor(() -> rows(list) == 10);

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Adapter position 2 is the second message, since position 0 is not a data row.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The detail address carries title, addTime and content as query parameters, and
        // getQueryParameter decodes them before they are compared with the raw data.
        Uri page = Uri.parse(shadowOf((WebView) details.findViewById(R.id.wv_message_content)).getLastLoadedUrl());
        JsonObject second = mine.get(1);
        assertEquals(second.get("Title").getAsString(), page.getQueryParameter("title"));
        assertEquals(second.get("AddTime").getAsString(), page.getQueryParameter("addTime"));
        assertEquals(second.get("Content").getAsString(), page.getQueryParameter("content"));
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() {
        // Twenty extra messages put zhangsan past two pages, so page 2 comes back full rather than
        // being the last page, unlike in the test below.
        List<JsonObject> mine = new ArrayList<>(), added = new ArrayList<>();
        JsonObject data = Backend.server().data();
        synchronized (data) {
            for (int i = 0; i < 20; i++) {
                JsonObject m = new JsonObject();
                m.addProperty("User", "zhangsan");
                m.addProperty("Title", "补充通知" + i);
                m.addProperty("AddTime", "2020-01-01 08:00");
                m.addProperty("Content", "内容" + i);
                data.getAsJsonArray("messages").add(m);
                added.add(m);
            }
            for (JsonElement e : data.getAsJsonArray("messages"))
                if (e.getAsJsonObject().get("User").getAsString().equals("zhangsan")) mine.add(e.getAsJsonObject());
        }
        try {
            MainActivity main = Backend.signIn("zhangsan", "123456");
            main.findViewById(R.id.rb_message).performClick();
            XRecyclerView list = main.findViewById(R.id.ry_message_list);
            Backend.waitFor(() -> rows(list) == 10);
            loadMoreFailsThenComesAgain(list);
            // Exactly 20 rows after the retry means page 2 was added once.
            Backend.waitFor(() -> rows(list) == 20);
            list.scrollToPosition(11);
            shadowOf(Looper.getMainLooper()).idle();
            // Position 11 is the first row of page 2, so it must show mine.get(10).
            TextView title = list.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.itv_message_name);
            assertEquals(mine.get(10).get("Title").getAsString(), title.getText().toString());
        } finally {
            // Each added object is removed again, restoring the list that the other tests count
            // on.
            synchronized (data) {
                for (JsonObject m : added) data.getAsJsonArray("messages").remove(m);
            }
        }
    }

    @Test
    public void aLastPageThatFailedIsAskedForAgain() {
        // With only zhangsan's own messages, page 2 is the last, so here the retried page is the
        // final one; more than 10 rows shows it arrived.
        MainActivity main = Backend.signIn("zhangsan", "123456");
        main.findViewById(R.id.rb_message).performClick();
        XRecyclerView list = main.findViewById(R.id.ry_message_list);
        Backend.waitFor(() -> rows(list) == 10);
        loadMoreFailsThenComesAgain(list);
        Backend.waitFor(() -> rows(list) > 10);
    }

    @Test
    public void repliesAndRefreshesDueAfterTheScreenClosedAreDropped() {
        Backend.signIn("zhangsan", "123456");
        Connection.hold();
        try {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            main.get().findViewById(R.id.rb_message).performClick();
            ((XRecyclerView) main.get().findViewById(R.id.ry_message_list)).refresh();
            main.pause().stop().destroy();
            // The held replies are let go only after the activity is destroyed, and the looper is
            // then run 1.1 s so a delayed refresh comes due. With no assertion, the test fails
            // only if one of these steps throws.
            Connection.release();
            Connection.settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            Connection.settle();
        } finally {
            Connection.restore();
        }
    }

    /** Reaches the end with the connection dropped, then reaches it again with it back. */
    private static void loadMoreFailsThenComesAgain(XRecyclerView list) {
        Connection.reported(() -> {
            list.scrollToPosition(11);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        });
        // Going back to the top first makes the next scroll travel down to the end again instead
        // of starting there, so the end is reached a second time with the connection back.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static int rows(XRecyclerView list) {
        // getItemCount counts two items besides the messages, the non-data position 0 and the
        // footer, so 12 items mean 10 rows.
        return list.getAdapter().getItemCount() - 2;
    }
}
