/*
 * Robolectric tests of the company search screen, run as zhangsan. The first test types "东湖",
 * clicks search, and waits for the result text. It then checks that the text holds the matching
 * companies one per line, leaves a non-matching one out, and that the progress dialog opened by
 * the search has closed. The second test makes the same search inside Connection.reported.
 */
package com.jalrolia.management.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrolia.management.Backend;
import com.jalrolia.management.R;

import com.jalrolia.management.net.Connection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CompanyActivityTest {

    @Test
    public void searchShowsTheFoundCompaniesOneALineAndHidesTheLoading() {
        Backend.signIn("zhangsan", "123456");
        CompanyActivity c = Robolectric.buildActivity(CompanyActivity.class).setup().get();
        ((EditText) c.findViewById(R.id.et_company_in)).setText("东湖");
        c.findViewById(R.id.btn_company_search).performClick();

        TextView show = c.findViewById(R.id.tv_company_show);
        // The answer arrives asynchronously, so the text is read only after it stops being empty.
        Backend.waitFor(() -> show.getText().length() > 0);
        // Lines are compared as a set: both matches must appear in any order, and 洪都粮油加工厂, which
        // lacks the term, must not.
        List<String> lines = Arrays.asList(show.getText().toString().split("\n"));
        assertTrue(lines.containsAll(Arrays.asList("东湖绿源餐饮有限公司", "东湖区第一中学食堂")));
        assertFalse(lines.contains("洪都粮油加工厂"));
        // The latest dialog must be the ProgressDialog the search opened, and it must already be
        // dismissed once the results are on screen.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        assertFalse(loading.isShowing());
    }

    @Test
    public void aDroppedConnectionIsReported() {
        Backend.signIn("zhangsan", "123456");
        CompanyActivity c = Robolectric.buildActivity(CompanyActivity.class).setup().get();
        ((EditText) c.findViewById(R.id.et_company_in)).setText("东湖");
        // Only the click goes inside Connection.reported, so the search request is the call whose
        // failure must be reported.
        Connection.reported(() -> c.findViewById(R.id.btn_company_search).performClick());
    }
}
