/*
 * Checks the feedback form reached from settings against the Backend test server. An empty text is
 * refused with a prompt and the screen stays open. A non-empty text is submitted, the screen
 * closes with a thank-you toast, and the text is found in the server's suggests array under the
 * signed-in user. A second test runs the submit through `Connection.reported` and expects the
 * screen to stay open.
 */
package com.jalrolia.management.ui.activity.mine;

import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrolia.management.Backend;
import com.jalrolia.management.R;
import com.jalrolia.management.ui.activity.SettingActivity;

import com.jalrolia.management.net.Connection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void emptyTextIsRefusedAndATextIsStoredUnderTheUser() {
        Backend.signIn("zhangsan", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_feedback).performClick();
        FeedBackActivity feed = Robolectric.buildActivity(FeedBackActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();

        feed.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // Refusing empty text keeps the screen open.
        assertFalse(feed.isFinishing());

        // The nanoTime suffix makes the text unique, so the lookup below finds this submission and
        // not one from an earlier run.
        String text = "扫码页面打不开 " + System.nanoTime();
        ((EditText) feed.findViewById(R.id.et_content)).setText(text);
        feed.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(feed::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        JsonObject data = Backend.server().data();
        String user = null;
        // Reads under the data lock; if several items matched, the last one's user would be kept.
        synchronized (data) {
            for (JsonElement e : data.getAsJsonArray("suggests"))
                if (text.equals(e.getAsJsonObject().get("Content").getAsString()))
                    user = e.getAsJsonObject().get("UserName").getAsString();
        }
        // Stays null, and so fails, if the text was never stored.
        assertEquals("zhangsan", user);
    }

    @Test
    public void aDroppedConnectionIsReportedAndTheScreenStays() {
        Backend.server();
        FeedBackActivity feed = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) feed.findViewById(R.id.et_content)).setText("测试");
        Connection.reported(() -> feed.findViewById(R.id.btn_submit).performClick());
        assertFalse(feed.isFinishing());
    }
}
