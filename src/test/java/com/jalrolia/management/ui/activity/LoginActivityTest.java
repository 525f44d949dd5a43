/*
 * Robolectric tests of the login screen. login() fills both fields, taps the button and waits for
 * one of two outcomes: an activity started, which it stores in the caller's array, or a toast. A
 * good pair, used twice, must open MainActivity and save the user name, password and id. It must
 * also leave the province, city and district lists holding exactly one load, not two. A wrong pair
 * must show the server's message, start nothing and save no id, and a dropped connection must be
 * reported while the screen stays open.
 */
package com.jalrolia.management.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.EditText;

import com.jalrolia.management.App;
import com.jalrolia.management.Backend;
import com.jalrolia.management.R;
import com.jalrolia.management.net.Connection;
import com.jalrolia.management.ui.MainActivity;
import com.jalrolia.management.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // Every test here needs the server before a screen is built.
        Backend.server();
    }

    /** Types the pair, taps 登录 and returns the screen once it has started the next one or shown a toast. */
    static LoginActivity login(LoginActivity login, String user, String password, Intent[] started) {
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(user);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        // Clearing toasts first stops a toast from an earlier login from ending the wait at once.
        ShadowToast.reset();
        login.findViewById(R.id.btn_login).performClick();
        // The condition also stores the started intent in started[0], so the caller can read it
        // after the wait.
        Backend.waitFor(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null
                || ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    @Test
    public void goodPairSavesTheUserFillsTheAreasAfreshAndOpensMain() {
        Intent[] started = new Intent[1];
        // Logging in twice on fresh screens shows the area lists are rebuilt, not added to; after
        // two loads they still hold one copy of each entry.
        for (int i = 0; i < 2; i++) {
            LoginActivity screen = login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "zhangsan", "123456", started);
            assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
            // The login screen's window must carry the translucent status bar flag.
            assertEquals(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        Context login = RuntimeEnvironment.getApplication();
        assertEquals("zhangsan", PreferenceUtils.GetUsername(login));
        assertEquals("123456", PreferenceUtils.GetPassword(login));
        // The id the server gives zhangsan is stored as the string "1".
        assertEquals("1", PreferenceUtils.GetUserId(login));
        assertEquals(Arrays.asList("江西省", "湖南省"), App.options1Items);
        assertEquals(Arrays.asList(Arrays.asList("南昌市", "九江市"), Arrays.asList("长沙市")), App.options2Items);
        // The lists nest by index: options3Items.get(0).get(1) holds the districts of 九江市, the
        // second city of 江西省.
        assertEquals(Arrays.asList("浔阳区", "濂溪区"), App.options3Items.get(0).get(1));
        assertEquals(2, App.options3Items.size());
    }

    @Test
    public void wrongPairShowsTheBackendsMessageAndStays() {
        Intent[] started = new Intent[1];
        LoginActivity login = login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "zhangsan", "654321", started);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(started[0]);
        assertFalse(login.isFinishing());
        // After a failed login the stored user id is still the empty string, read here with the
        // screen itself as context.
        assertEquals("", PreferenceUtils.GetUserId(login));
    }

    @Test
    public void aDroppedConnectionIsReportedAndTheScreenStays() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        // Only the click runs inside Connection.reported, so the login request is what must fail
        // and be reported.
        Connection.reported(() -> login.findViewById(R.id.btn_login).performClick());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
