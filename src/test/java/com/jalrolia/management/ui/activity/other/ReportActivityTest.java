/*
 * Tests the banquet report flow on the test server: the list and its search, reply and send-back
 * from the details screen, and a full on-site check with choices, photos and a signature. It also
 * tests the check screen's validation toasts. Each screen is built from the intent its predecessor
 * started, through next, which also asserts the target class. Results are read both from the UI,
 * through visible buttons, toasts and row icons, and from the server's stored JSON, through record
 * and party. Each dropped connection is restored in a finally block.
 */
package com.jalrolia.management.ui.activity.other;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrolia.management.App;
import com.jalrolia.management.Backend;
import com.jalrolia.management.R;
import com.jalrolia.management.net.Connection;
import com.jalrolia.management.ui.MainActivity;
import com.jalrolia.management.ui.activity.CheckResultActivity;
import com.jalrolia.management.ui.activity.ReportCheckActivity;
import com.jalrolia.management.ui.activity.SignatureActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    /**
     * The check items in the order the check screen lists them; index i is both the row of buttons
     * choices returns and the key expected in the stored Items object.
     */
    private static final String[] ITEMS = {"主厨个人卫生", "帮厨个人卫生", "办宴场所", "加工场地", "食物存放", "餐具消毒", "饮用水",
            "食品留样", "禁用食材", "食品发票", "有毒有害物质"};

    @Test
    public void listSearchAndACheckedReportsResultPage() {
        ReportActivity list = openList().get();
        // Five reports on the first load; the search that follows must leave a single row, matched
        // through the map's key set.
        Backend.waitFor(() -> rows(list).size() == 5);
        ((EditText) list.findViewById(R.id.et_report_search)).setText("吴家");
        list.findViewById(R.id.img_report_search).performClick();
        Backend.waitFor(() -> rows(list).keySet().toString().equals("[吴家乔迁宴]"));
        ReportDetailsActivity details = open(list, "吴家乔迁宴");
        // A report that has already been checked offers only the result button, which opens its
        // check page.
        assertEquals("检查结果", buttons(details));
        details.findViewById(R.id.btn_report_checkDetails).performClick();
        assertEquals("http://www.reports.example/jianguan/App/PartyCheck.aspx?id=5", page(next(details, CheckResultActivity.class)));

        // The search is repeated under Connection.reported, as in the other screen tests.
        Connection.reported(() -> list.findViewById(R.id.img_report_search).performClick());
    }

    @Test
    public void replyAndSendBackChangeTheReport() {
        ReportActivity list = openList().get();
        Backend.waitFor(() -> rows(list).containsKey("王家婚宴") && rows(list).containsKey("刘家寿宴"));
        ReportDetailsActivity details = open(list, "王家婚宴");
        // A report that is still pending offers send-back and reply.
        assertEquals("退回 回复", buttons(details));
        // Only the BackOrOkParty request is dropped, so the reply shows the network toast and the
        // buttons must not change. The finally restores the connection before the reply is sent
        // again.
        Connection.drop("BackOrOkParty");
        try {
            details.findViewById(R.id.btn_report_reply).performClick();
            answer(R.id.et_reply_remark, "同意举办", R.id.tv_reply_ok);
            Backend.waitFor(() -> "请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("退回 回复", buttons(details));
        } finally {
            Connection.restore();
        }
        details.findViewById(R.id.btn_report_reply).performClick();
        answer(R.id.et_reply_remark, "同意举办", R.id.tv_reply_ok);
        Backend.waitFor(() -> "已回复".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful reply the screen stays open and switches to the check button, while
        // party 1 is stored with status 0 and the reply text.
        assertEquals("检查", buttons(details));
        assertFalse(details.isFinishing());
        assertEquals("0 同意举办", party("1"));

        details = open(list, "刘家寿宴");
        details.findViewById(R.id.btn_report_sendback).performClick();
        answer(R.id.et_send_back_reason, "人数超限", R.id.tv_send_back_ok);
        Backend.waitFor(() -> "已退回".equals(ShadowToast.getTextOfLatestToast()));
        // Sending back closes the details screen, and party 2 is stored with status -1 and the
        // reason.
        assertTrue(details.isFinishing());
        assertEquals("-1 人数超限", party("2"));
    }

    @Test
    public void onSiteCheckSentAgainAfterAFailedSendSubmitsShowsItsPageAndRefreshesTheList() throws Exception {
        Backend.deviceStorage();
        ActivityController<ReportActivity> controller = openList();
        ReportActivity list = controller.get();
        Backend.waitFor(() -> rows(list).containsKey("陈家满月酒"));
        ReportDetailsActivity details = open(list, "陈家满月酒");
        assertEquals("检查", buttons(details));
        details.findViewById(R.id.btn_report_check).performClick();
        ReportCheckActivity check = next(details, ReportCheckActivity.class);
        // Row i clicks choice 2*i + i%2, the first button on even rows and the second on odd rows.
        // For example, row 3 clicks index 7, the second button of the fourth pair. Items therefore
        // alternate 合格 and 不合格, as the stored Items check below expects.
        for (int i = 0; i < ITEMS.length; i++) choices(check).get(2 * i + i % 2).performClick();
        // Two photos, which are expected to come back as two |-separated entries in CenterImg.
        pickPhotos(check, 2);
        check.findViewById(R.id.img_rcheck_show).performClick();
        SignatureActivity signer = next(check, SignatureActivity.class);
        View pad = signer.findViewById(R.id.gs_view);
        // The pad gets a size before touch events reach it; a single stroke from (20,20) to
        // (300,200) gives the signature screen something to save.
        layout(pad);
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 300, 200, 0));
        signer.findViewById(R.id.tv_save).performClick();
        assertTrue(signer.isFinishing());
        ((EditText) check.findViewById(R.id.et_rcheck_remark)).setText("留样齐全");
        try {
            // Only SubmitCheckParty fails, so the first submit shows the network toast. The same
            // filled-in screen is then submitted again once the connection is back.
            Connection.drop("SubmitCheckParty");
            check.findViewById(R.id.btn_rcheck_submit).performClick();
            Backend.waitFor(() -> "请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Connection.restore();
        }
        check.findViewById(R.id.btn_rcheck_submit).performClick();
        Backend.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit opens the result page and finishes both the check screen and the
        // details screen.
        String page = page(next(check, CheckResultActivity.class));
        assertTrue(check.isFinishing());
        assertTrue(details.isFinishing());

        // The check stored under ID 3 in partyChecks is read back, and its own Id field must
        // appear in the result page address.
        JsonObject stored = record("partyChecks", "3");
        assertEquals(Backend.server().baseUrl() + "pages/partyChecks/" + stored.get("Id").getAsString(), page);
        for (int i = 0; i < ITEMS.length; i++) {
            assertEquals(i % 2 == 0 ? "合格" : "不合格", stored.getAsJsonObject("Items").get(ITEMS[i]).getAsString());
        }
        assertEquals(2, stored.get("CenterImg").getAsString().split("\\|").length);
        // The signature went through an upload, so SignImg points under the server's files path.
        assertTrue(stored.get("SignImg").getAsString().startsWith(Backend.server().baseUrl() + "files/"));
        assertEquals("留样齐全", stored.get("Remark").getAsString());
        // The party record itself now reads status 2.
        assertEquals("2 同意举办，注意留样", party("3"));

        // Pausing and resuming the list, then idling a second, lets it reload; the party's row
        // must then show the yijiancha state icon.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.waitFor(() -> rows(list).containsKey("陈家满月酒") && shadowOf(((ImageView) rows(list).get("陈家满月酒")
                .findViewById(R.id.itv_report_state)).getDrawable()).getCreatedFromResId() == R.mipmap.yijiancha);
    }

    @Test
    public void aMissingChoicePhotoOrSignatureShowsItsToast() throws Exception {
        Backend.deviceStorage();
        // Built straight from an intent with id 4, without going through the list and details
        // screens.
        ReportCheckActivity check = Robolectric.buildActivity(ReportCheckActivity.class, new Intent().putExtra("id", "4")).setup().get();
        // Each submit names the first item with no choice; choosing that item's first button moves
        // the toast on to the next item, so every item is checked in order.
        for (int i = 0; i < ITEMS.length; i++) {
            check.findViewById(R.id.btn_rcheck_submit).performClick();
            assertEquals(ITEMS[i] + "未选择", ShadowToast.getTextOfLatestToast());
            choices(check).get(2 * i).performClick();
        }
        // With all items chosen, the photo check comes next and then the signature check.
        check.findViewById(R.id.btn_rcheck_submit).performClick();
        assertEquals("请选择现场图片", ShadowToast.getTextOfLatestToast());
        pickPhotos(check, 1);
        check.findViewById(R.id.btn_rcheck_submit).performClick();
        assertEquals("您还没有签名", ShadowToast.getTextOfLatestToast());

        check.findViewById(R.id.img_rcheck_show).performClick();
        SignatureActivity signer = next(check, SignatureActivity.class);
        // Saving an empty pad gives the signature screen's own toast and keeps it open.
        signer.findViewById(R.id.tv_save).performClick();
        assertEquals("你还没有签名！", ShadowToast.getTextOfLatestToast());
        assertFalse(signer.isFinishing());
    }

    /** 群宴报备 from the 工作 tab, with no refresh left pending by an earlier test. */
    private static ActivityController<ReportActivity> openList() {
        MainActivity main = Backend.signIn("zhangsan", "123456");
        // The reset comes after signIn and before the list screen is created, so it is in place
        // for the list's first lifecycle pass.
        App.refresh = "";
        main.findViewById(R.id.ll_report).performClick();
        return Robolectric.buildActivity(ReportActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /**
     * Maps each laid-out row's name to its view in child order. Children without a tv_report_name
     * are skipped, and a repeated name keeps its first position but the later row's view.
     */
    private static Map<String, View> rows(ReportActivity list) {
        ViewGroup ry = list.findViewById(R.id.ry_report);
        // The list is measured and laid out first, so its children exist to be read.
        layout(ry);
        Map<String, View> rows = new LinkedHashMap<>();
        for (int i = 0; i < ry.getChildCount(); i++) {
            TextView name = ry.getChildAt(i).findViewById(R.id.tv_report_name);
            if (name != null) rows.put(name.getText().toString(), ry.getChildAt(i));
        }
        return rows;
    }

    private static void layout(View v) {
        // Exact 1080 by 4000 measure and layout, so the view gets a size without a window layout
        // pass.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    private static ReportDetailsActivity open(ReportActivity list, String title) {
        rows(list).get(title).performClick();
        return next(list, ReportDetailsActivity.class);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks the target class before building, so a wrong screen fails here with a clear
        // message rather than as a cast or lookup error.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String page(CheckResultActivity result) {
        return shadowOf((WebView) result.findViewById(R.id.wv_check_result)).getLastLoadedUrl();
    }

    /** The texts of the visible action buttons. */
    private static String buttons(ReportDetailsActivity details) {
        // Joins the texts of the visible buttons in a fixed order with single spaces; with
        // send-back and reply visible this gives the two texts, and with none visible an empty
        // string.
        String s = "";
        for (int id : new int[]{R.id.btn_report_sendback, R.id.btn_report_reply, R.id.btn_report_check, R.id.btn_report_checkDetails}) {
            TextView b = details.findViewById(id);
            s += b.getVisibility() == View.VISIBLE ? " " + b.getText() : "";
        }
        return s.trim();
    }

    private static void answer(int field, String text, int ok) {
        // Uses the dialog shown most recently, so it must follow the button tap that opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(field)).setText(text);
        dialog.findViewById(ok).performClick();
    }

    private static String party(String id) {
        JsonObject r = record("parties", id);
        return r.get("Status").getAsString() + " " + r.get("ActionRemark").getAsString();
    }

    /**
     * Searches the named array of the server's data for the entry whose ID equals id, holding
     * data's monitor while iterating, and returns null if none matches.
     */
    private static JsonObject record(String list, String id) {
        JsonObject data = Backend.server().data();
        synchronized (data) {
            for (JsonElement e : data.getAsJsonArray(list)) {
                if (e.getAsJsonObject().get("ID").getAsString().equals(id)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The 合格/不合格 buttons, row by row. */
    private static List<View> choices(Activity a) {
        // Collects every touchable RadioButton in the window in traversal order, two per item row,
        // so row i's buttons are at 2*i and 2*i+1.
        List<View> out = new ArrayList<>();
        for (View v : a.getWindow().getDecorView().getTouchables()) if (v instanceof RadioButton) out.add(v);
        return out;
    }

    /** Puts n images on external storage and ticks them all in the picker the add tile opens. */
    private static void pickPhotos(ReportCheckActivity check, int n) throws Exception {
        // Writes n 8-by-8 PNGs named 0.png, 1.png and so on to external storage for the picker to
        // list.
        for (int i = 0; i < n; i++) ImageIO.write(new BufferedImage(8, 8, 1), "png", new File(Environment.getExternalStorageDirectory(), i + ".png"));
        ViewGroup grid = check.findViewById(R.id.ry_report_check);
        layout(grid);
        // The first child of the photo grid is taken as the add tile.
        grid.getChildAt(0).findViewById(R.id.iv_img).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(check).getNextStartedActivityForResult();
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, pick.intent).setup().get();
        // The picker's layout is reached by child index: child 1 of its root is the file list, and
        // child 1 of child 0 is the confirm control.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView files = (ListView) root.getChildAt(1);
        // Clicks every position of the file list in turn.
        for (int i = 0; i < files.getCount(); i++) files.performItemClick(null, i, i);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        // The picker's result is passed back to the check screen by hand, because the two
        // activities are built separately and nothing else delivers it.
        shadowOf(check).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
