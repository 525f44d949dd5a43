/*
 * Robolectric tests of password recovery for lisi's phone. The main test runs the whole path:
 * login screen, forgot-password screen, phone validation, the confirm dialog that sends a code,
 * and the reset screen. It reads the sent code from the server's "codes" data, checks that
 * mismatched passwords are refused, then signs in with the new password through
 * LoginActivityTest.login. The other tests check that a wrong code leaves the reset screen open
 * with the server's message, and that a dropped connection is reported both when asking for a code
 * and when resetting.
 */
package com.jalrolia.management.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrolia.management.Backend;
import com.jalrolia.management.R;
import com.jalrolia.management.ui.MainActivity;

import com.jalrolia.management.net.Connection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Resets lisi's password (phone 13800000002); no other test signs in as lisi. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    /**
     * Typed as the phone number and also used as the key of the sent code in the server's "codes"
     * object.
     */
    private static final String PHONE = "13800000002";

    @Before
    public void setUp() {
        // The server must exist before any screen is built, since every test here talks to it.
        Backend.server();
    }

    /**
     * Consumes the intent the last action recorded, checks its target class, and builds that
     * activity with it so extras such as the phone arrive.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void theSentCodeResetsThePasswordAndTheNewOneSignsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget).performClick();
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);

        // Ten digits are refused on the spot with a toast, before any confirm dialog opens.
        type(forget, R.id.et_forget_phone, "1380000000");
        forget.findViewById(R.id.tv_get_verify).performClick();
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());

        type(forget, R.id.et_forget_phone, PHONE);
        forget.findViewById(R.id.tv_get_verify).performClick();
        // An 11-digit number opens a confirm dialog that repeats it; its OK button sends the code
        // request.
        Dialog verify = ShadowDialog.getLatestDialog();
        assertEquals(PHONE, ((TextView) verify.findViewById(R.id.tv_verify_phone)).getText().toString());
        verify.findViewById(R.id.tv_verify_ok).performClick();
        // The success toast names the phone and arrives asynchronously, so the test waits for that
        // exact text.
        Backend.waitFor(() -> ("验证码已发送至" + PHONE).equals(ShadowToast.getTextOfLatestToast()));
        String code;
        // The code is read while holding the data object's lock, as FirmDetailsActivityTest does
        // for patrols.
        synchronized (Backend.server().data()) {
            code = Backend.server().data().getAsJsonObject("codes").get(PHONE).getAsString();
        }
        type(forget, R.id.et_forget_verify, code);
        forget.findViewById(R.id.btn_forget_sure).performClick();
        SetPasswordActivity set = next(forget, SetPasswordActivity.class);
        // The phone is carried over to the reset screen and prefilled there.
        assertEquals(PHONE, ((EditText) set.findViewById(R.id.et_set_phone)).getText().toString());

        type(set, R.id.et_set_password, "lisi-new");
        // The confirmation differs by one letter; the toast is checked without waiting, so the
        // refusal happens before any request.
        type(set, R.id.et_conf_password, "lisi-neu");
        set.findViewById(R.id.btn_set_sure).performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        type(set, R.id.et_conf_password, "lisi-new");
        set.findViewById(R.id.btn_set_sure).performClick();
        // A successful reset finishes the screen; the dialog it shows is still open at that point,
        // and LoginActivity has been started.
        Backend.waitFor(set::isFinishing);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        LoginActivity again = next(set, LoginActivity.class);

        // A one-element array lets login() hand back the intent it saw.
        Intent[] started = new Intent[1];
        LoginActivityTest.login(again, "lisi", "lisi-new", started);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void aWrongCodeShowsTheBackendsMessageAndStays() {
        // Built directly with a made-up code, so the code is only checked when the reset is sent.
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.et_forget_phone, PHONE);
        type(forget, R.id.et_forget_verify, "000000");
        forget.findViewById(R.id.btn_forget_sure).performClick();
        // The sure button moves on to the reset screen without checking the code itself.
        SetPasswordActivity set = next(forget, SetPasswordActivity.class);
        type(set, R.id.et_set_password, "x");
        type(set, R.id.et_conf_password, "x");
        set.findViewById(R.id.btn_set_sure).performClick();
        // The toast was not reset here, so this wait relies on no toast having been shown earlier
        // in the test.
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(set).getNextStartedActivity());
        assertFalse(set.isFinishing());
    }

    @Test
    public void aDroppedConnectionIsReportedByTheCodeRequestAndTheReset() {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.et_forget_phone, PHONE);
        forget.findViewById(R.id.tv_get_verify).performClick();
        Connection.reported(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_verify_ok).performClick());
        // Starts the reset screen from forget with the phone and a code, without going through the
        // sure button.
        SetPasswordActivity.into(forget, PHONE, "000000");
        SetPasswordActivity set = next(forget, SetPasswordActivity.class);
        Connection.reported(() -> set.findViewById(R.id.btn_set_sure).performClick());
        // After the failed reset the screen stays open.
        assertFalse(set.isFinishing());
    }
}
