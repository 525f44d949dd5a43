/*
 * Exercises the project form, whose "name" extra chooses one of three kinds, against the Backend
 * test server. For each kind the test fills the form, submits, and then finds the stored item by
 * project name in the server data under that kind's action. Kind "2" refuses a missing name,
 * content or category with a prompt each. Kinds "1" and "3" succeed with only name and content. A
 * second test checks that a failed submit leaves the typed text in place.
 */
package com.jalrolia.management.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrolia.management.Backend;
import com.jalrolia.management.R;

import com.jalrolia.management.net.Connection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProjectActivityTest {

    @Test
    public void eachKindChecksItsFieldsAndStoresTheItemUnderItsAction() {
        Backend.signIn("zhangsan", "123456");

        ProjectActivity p = open("2");
        p.findViewById(R.id.tv_firm_submit).performClick();
        // Each submit here stops at the first empty field, in the order name, content, category.
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        text(p, R.id.et_firm_name, "静态-i8");
        p.findViewById(R.id.tv_firm_submit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        text(p, R.id.et_firm_kind, "后厨整洁");
        p.findViewById(R.id.tv_firm_submit).performClick();
        assertEquals("请输入类别", ShadowToast.getTextOfLatestToast());
        text(p, R.id.et_pro_kind, "餐饮");
        // Kind "2" is stored under StaticFood with the signed-in user, the content and the
        // category.
        JsonObject item = submit(p, "StaticFood", "静态-i8");
        assertEquals("zhangsan", item.get("UserName").getAsString());
        assertEquals("后厨整洁", item.get("Content").getAsString());
        assertEquals("餐饮", item.get("TypeName").getAsString());

        p = open("1");
        text(p, R.id.et_firm_name, "动态-i8");
        text(p, R.id.et_firm_kind, "持证上岗");
        // Kind "1" goes under Business and carries a 14-digit TypeNo.
        assertTrue(submit(p, "Business", "动态-i8").get("TypeNo").getAsString().matches("\\d{14}"));

        p = open("3");
        text(p, R.id.et_firm_name, "日常-i8");
        text(p, R.id.et_firm_kind, "台账齐全");
        // Kind "3" goes under DayTable and is stored with an empty category, since no category was
        // entered.
        assertEquals("", submit(p, "DayTable", "日常-i8").get("TypeName").getAsString());
    }

    @Test
    public void aDroppedConnectionIsReportedAndTheFormKept() {
        Backend.signIn("zhangsan", "123456");
        ProjectActivity p = open("3");
        text(p, R.id.et_firm_name, "日常-i9");
        text(p, R.id.et_firm_kind, "台账齐全");
        Connection.reported(() -> p.findViewById(R.id.tv_firm_submit).performClick());
        // After the dropped connection the name is still in the box, unlike after a successful
        // submit, which clears it.
        assertEquals("日常-i9", ((EditText) p.findViewById(R.id.et_firm_name)).getText().toString());
    }

    private static ProjectActivity open(String name) {
        // The "name" extra is the kind code, not a project name.
        return Robolectric.buildActivity(ProjectActivity.class, new Intent().putExtra("name", name)).setup().get();
    }

    private static void text(ProjectActivity p, int id, String s) {
        ((EditText) p.findViewById(id)).setText(s);
    }

    /** Submits the full form; the answer's msg shows, name and content clear; returns the stored item. */
    private static JsonObject submit(ProjectActivity p, String action, String proName) {
        // Clearing the toast record first means the wait below sees only the toast from this
        // submit, not an earlier prompt.
        ShadowToast.reset();
        p.findViewById(R.id.tv_firm_submit).performClick();
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // On success both name and content are cleared; the category is not checked.
        assertEquals("", ((EditText) p.findViewById(R.id.et_firm_name)).getText().toString());
        assertEquals("", ((EditText) p.findViewById(R.id.et_firm_kind)).getText().toString());
        JsonObject data = Backend.server().data();
        // Scans the action's array under the data lock and returns the first item whose ProName
        // matches; if none matches, an AssertionError names the project and the action.
        synchronized (data) {
            for (JsonElement e : data.getAsJsonArray(action))
                if (e.getAsJsonObject().get("ProName").getAsString().equals(proName)) return e.getAsJsonObject();
        }
        throw new AssertionError(proName + " not stored under " + action);
    }
}
