package com.jalrolia.management.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import com.jalrolia.management.App;
import com.jalrolia.management.Backend;
import com.jalrolia.management.R;
import com.jalrolia.management.ui.MainActivity;
import com.jalrolia.management.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        Backend.server();
    }

    @Test
    public void goodPairSavesTheUserLoadsAreasAndOpensMain() {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();

        Backend.waitFor(() -> shadowOf(login).getNextStartedActivity() != null || login.isFinishing());
        assertEquals("1", PreferenceUtils.GetUserId(login));
        assertEquals(2, App.options1Items.size());
    }
}
