/*
 * Robolectric check of app start: the application must be App, the launcher intent must resolve to
 * LoginActivity, and a login attempt with the password left empty must show the form's
 * incomplete-fields toast.
 */
package com.jalrolia.management;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jalrolia.management.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheLoginFormAndRefusesAnEmptyField() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();

        ((EditText) login.findViewById(R.id.et_login_phone)).setText("zhangsan");
        // The password is left empty, so the click must fail the form check; the toast is read
        // right after the click, with no waiting.
        login.findViewById(R.id.btn_login).performClick();

        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());
    }
}
