/*
 * Robolectric tests of the checklist flow against the test backend: they drive CheckTableActivity
 * and the screens around it with real clicks and activity results, then read what the backend
 * stored. Before each test, every screen's signature path is pointed into one shared external
 * storage root, where photos and saved images also go. The helpers open a table for project 2 of
 * company 11, tick answers, pick photos, sign, and reach list rows by laying a RecyclerView out at
 * a fixed size. Answers arrive on other threads, so every wait goes through Backend.waitFor.
 */
package com.jalrolia.management.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrolia.management.Backend;
import com.jalrolia.management.R;
import com.jalrolia.management.net.Connection;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import backend.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckTableActivityTest {
    /**
     * Root of external storage for the running test; photos are written here, and saved result
     * images must appear here.
     */
    private File storage;

    @Before
    public void oneStorageForEveryScreen() {
        // Runs before each test so the static signature paths point into this test's storage.
        storage = Backend.deviceStorage();
    }

    @Test
    public void dailyCheckFromCompanyDetailsIsSubmittedAndItsResultImageSaved() throws Exception {
        Backend.signIn("zhangsan", "123456");
        BackendServer server = Backend.server();
        // Mounted storage and both permissions let the audio button record instead of asking for
        // permission or failing.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Two solid photos that the picker will list by name.
        photo("a.png");
        photo("b.png");
        // Opens company 11's details screen; its daily-check button starts the project list.
        Intent details = new Intent(RuntimeEnvironment.getApplication(), FirmDetailsActivity.class)
                .putExtra("pos", 0).putExtra("Name", "象湖快餐店").putExtra("cid", "11")
                .putExtra("manage", "0").putExtra("companyType", "0");
        FirmDetailsActivity firm = Robolectric.buildActivity(FirmDetailsActivity.class, details).setup().get();
        firm.findViewById(R.id.btn_details_daily).performClick();
        CheckListActivity list = Robolectric.buildActivity(CheckListActivity.class, shadowOf(firm).getNextStartedActivity()).setup().get();
        RecyclerView projects = list.findViewById(R.id.ry_check_list);
        // Projects come from the network, so the test waits for all four rows before reading one.
        Backend.waitFor(() -> projects.getAdapter().getItemCount() == 4);
        View project = row(projects, 1);
        // Position 1 must hold the project whose name the table later shows; tapping it opens that
        // table.
        assertEquals("餐饮服务日常检查", ((TextView) project.findViewById(R.id.tv_item_name)).getText().toString());
        project.performClick();

        ActivityController<CheckTableActivity> c = Robolectric.buildActivity(CheckTableActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        // This project's table has four items, against the three items of the project that open()
        // uses.
        CheckTableActivity a = loaded(c, 4);
        assertEquals("餐饮服务日常检查", text(a, R.id.tv_check_name));
        // Items 1 to 4 get options A, B, C and A; the stored Items object below maps each item's
        // question to the chosen option's text.
        answer(a, 0, 1, 2, 0);
        pick(a, "a.png", "b.png");
        sign(c);
        assertEquals("签名展示栏", text(a, R.id.tv_check_show));
        // The first tap starts recording and the second stops it, leaving the .amr file that
        // Sounds must name.
        a.findViewById(R.id.img_check_audio).performClick();
        a.findViewById(R.id.img_check_audio).performClick();
        // Tapping this row makes the report reason and suggestion required, as the missing-piece
        // test shows.
        a.findViewById(R.id.ll_check_IsAd).performClick();
        type(a, R.id.et_check_AdReason, "后厨卫生差");
        type(a, R.id.et_check_AdSugest, "三日内整改");
        // The remark is the key used to find this check among the backend's stored checks.
        type(a, R.id.et_check_remark, "e2e-check-11");
        a.findViewById(R.id.btn_check_submit).performClick();
        // The submit is answered asynchronously; the screen finishing marks success.
        Backend.waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful submit deletes the local signature file.
        assertFalse(new File(CheckTableActivity.signaturePath).exists());

        JsonObject check = null;
        boolean patrolAdded = false;
        // Reads the backend's data while holding its monitor, because the server thread may be
        // changing it.
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("checks"))
                if (e.getAsJsonObject().get("remark").getAsString().equals("e2e-check-11")) check = e.getAsJsonObject();
            for (JsonElement e : server.data().getAsJsonArray("patrols")) {
                JsonObject p = e.getAsJsonObject();
                // |= keeps the flag set once any patrol for company 11 carries this remark and
                // Result 2.
                patrolAdded |= p.get("CId").getAsString().equals("11") && p.get("Remark").getAsString().equals("e2e-check-11")
                        && p.get("Result").getAsInt() == 2;
            }
        }
        assertNotNull(check);
        assertTrue(patrolAdded);
        assertEquals("{\"许可证是否在有效期内并公示\":\"符合\",\"从业人员健康证明是否齐全\":\"部分缺失\",\"后厨环境卫生状况\":\"中\",\"食品留样是否规范\":\"规范\"}",
                check.get("Items").toString());
        assertEquals("0", check.get("IsAd").getAsString());
        assertEquals("三日内整改", check.get("AdSugest").getAsString());
        assertTrue(check.get("SignImg").getAsString().matches(".*/files/\\d+_signature\\.png"));
        // Uploaded files are stored as <digits>_<name> under /files/, and ReportImg joins them
        // with |, here b before a, the reverse of the order they were picked.
        assertTrue(check.get("ReportImg").getAsString().matches(".*/files/\\d+_b\\.png\\|.*/files/\\d+_a\\.png"));
        assertTrue(check.get("Sounds").getAsString().matches(".*/files/\\d+_record.*\\.amr"));

        // The finished table starts the result screen, whose web view must load pages/checks/<Id>
        // from the backend.
        CheckResultActivity result = Robolectric.buildActivity(CheckResultActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        String id = check.get("Id").getAsString();
        assertEquals(server.baseUrl() + "pages/checks/" + id, shadowOf((WebView) result.findViewById(R.id.wv_check_result)).getLastLoadedUrl());
        // Next opens a dialog; confirming it saves the result image to storage.
        result.findViewById(R.id.btn_Next_i).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_down_ok).performClick();
        Backend.waitFor(() -> "图片保存成功！！".equals(ShadowToast.getTextOfLatestToast()));
        // Only a name made of digits and .png counts, which leaves out a.png, b.png and the
        // signature; exactly one such file must appear.
        File[] saved = storage.listFiles((d, n) -> n.matches("\\d+\\.png"));
        assertEquals(1, saved.length);
        File served = new File(storage, "served.bin");
        // Downloads the backend's image for this check so the saved file can be compared with it
        // byte for byte.
        try (InputStream in = new URL(server.baseUrl() + "img/checks-" + id + ".png").openStream()) {
            Files.copy(in, served.toPath());
        }
        assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(saved[0].toPath()));
    }

    /**
     * The submit checks run in a fixed order: unanswered item, photos, signature, then report
     * reason and suggestion once the report row is on. Each step fixes one gap and expects the
     * next toast.
     */
    @Test
    public void eachMissingPieceShowsItsToastAndPhotosAllRemovedInThePreviewCountAsNone() throws IOException {
        ActivityController<CheckTableActivity> c = open();
        CheckTableActivity a = c.get();
        // Only items 1 and 2 are answered, so the toast names item 3.
        answer(a, 0, 1);
        assertToastOnSubmit(a, "请检查第3项是否选择");
        answer(a, 0, 1, 0);
        assertToastOnSubmit(a, "请选择现场图片");
        photo("a.png");
        pick(a, "a.png");
        assertToastOnSubmit(a, "您还没有签名");
        sign(c);
        a.findViewById(R.id.ll_check_IsAd).performClick();
        assertToastOnSubmit(a, "请输入通报内容");
        type(a, R.id.et_check_AdReason, "过期食品未下架");
        assertToastOnSubmit(a, "请输入整改意见");

        // Tapping the picked photo opens the picker library's preview screen, which has a delete
        // button.
        row(a.findViewById(R.id.recycler_view), 0).findViewById(R.id.iv_img).performClick();
        Intent preview = shadowOf(a).getNextStartedActivity();
        ImagePreviewDelActivity del = Robolectric.buildActivity(ImagePreviewDelActivity.class, preview).setup().get();
        // The delete button is reached by position: it is the third child of the first child of
        // the preview's content root.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) del.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        bar.getChildAt(2).performClick();
        // Hands the preview's result back as the system would, leaving no photos picked.
        shadowOf(a).receiveResult(preview, shadowOf(del).getResultCode(), shadowOf(del).getResultIntent());
        assertToastOnSubmit(a, "请选择现场图片");
    }

    /**
     * The checklist and the report form share one signature path; after a signed screen is
     * cancelled, the next screen opened must stay open, show no old signature and find no file.
     */
    @Test
    public void signatureLeftByACancelledCheckIsRemovedAndTheNextScreenStaysOpen() {
        ActivityController<CheckTableActivity> c = open();
        sign(c);
        c.get().findViewById(R.id.btn_check_cancel).performClick();
        ActivityController<CheckTableActivity> next = open();
        assertFalse(next.get().isFinishing());
        assertFalse(new File(CheckTableActivity.signaturePath).exists());
        // The box shows its prompt text again rather than the caption for a shown signature.
        assertEquals("单击下面空白区域去签名", text(next.get(), R.id.tv_check_show));

        sign(next);
        next.get().findViewById(R.id.btn_check_cancel).performClick();
        Intent report = new Intent(RuntimeEnvironment.getApplication(), ReportCheckActivity.class).putExtra("id", "1");
        assertFalse(Robolectric.buildActivity(ReportCheckActivity.class, report).setup().get().isFinishing());
        assertFalse(new File(ReportCheckActivity.signaturePath).exists());
    }

    @Test
    public void aSubmitThatFailsWithNoMessageShowsTheNetworkToastAndTheNextSendsOnlyItsOwnPhotos() throws IOException {
        Backend.signIn("zhangsan", "123456");
        ActivityController<CheckTableActivity> c = open();
        CheckTableActivity a = c.get();
        answer(a, 0, 1, 0);
        photo("a.png");
        photo("b.png");
        pick(a, "a.png", "b.png");
        sign(c);
        type(a, R.id.et_check_remark, "e2e-check-resubmit");
        try {
            // Fails only the submit request; restore in finally keeps later steps on a working
            // connection.
            Connection.drop("SubmitReport");
            a.findViewById(R.id.btn_check_submit).performClick();
            // A failure with no message must still be reported as a network problem.
            Backend.waitFor(() -> "请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Connection.restore();
        }
        a.findViewById(R.id.btn_check_submit).performClick();
        Backend.waitFor(a::isFinishing);
        JsonObject check = null;
        synchronized (Backend.server().data()) {
            for (JsonElement e : Backend.server().data().getAsJsonArray("checks"))
                if (e.getAsJsonObject().get("remark").getAsString().equals("e2e-check-resubmit")) check = e.getAsJsonObject();
        }
        // Two picked photos must give exactly two paths, so nothing from the failed attempt is
        // added again.
        assertEquals(2, check.get("ReportImg").getAsString().split("\\|").length);
    }

    @Test
    public void recordingNeedsBothPermissionsOutlivesAStorageFailureAndEndsWithTheScreen() throws InterruptedException {
        ActivityController<CheckTableActivity> c = open();
        CheckTableActivity a = c.get();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String[] both = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        // Without permissions, the tap asks for them instead of recording.
        a.findViewById(R.id.img_check_audio).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Simulates the answer to the activity's permission request, with storage granted and
        // recording denied; the label must stay at its idle text.
        a.onRequestPermissionsResult(1000, both, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("用户拒绝，请手动开启录音和播放权限", ShadowToast.getTextOfLatestToast());
        assertEquals("点击录音", text(a, R.id.tv_check_audio));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(both);
        // File.delete removes only an empty directory, so this test must not write into storage
        // before this point; with no storage, the recorder fails.
        assertTrue(storage.delete());
        a.findViewById(R.id.img_check_audio).performClick();
        assertEquals("录音失败", text(a, R.id.tv_check_audio_state));
        // Restoring the directory lets the next tap start recording, which changes the button
        // label.
        assertTrue(storage.mkdirs());
        a.findViewById(R.id.img_check_audio).performClick();
        assertEquals("停止录音", text(a, R.id.tv_check_audio));

        a.findViewById(R.id.btn_check_cancel).performClick();
        // After cancel and destroy, the activity's time thread must end within three seconds.
        c.pause().stop().destroy();
        a.time.join(3000);
        assertFalse(a.time.isAlive());
    }

    @Test
    public void aRecreatedChecklistOrReportFormKeepsItsSignature() {
        ActivityController<CheckTableActivity> c = open();
        sign(c);
        // recreate destroys and rebuilds the activity; the signature caption must come back.
        c.recreate();
        assertEquals("签名展示栏", text(c.get(), R.id.tv_check_show));
        c.get().findViewById(R.id.btn_check_cancel).performClick();

        Intent report = new Intent(RuntimeEnvironment.getApplication(), ReportCheckActivity.class).putExtra("id", "1");
        ActivityController<ReportCheckActivity> r = Robolectric.buildActivity(ReportCheckActivity.class, report).setup();
        // The report form's signature box has its own id, so the two-argument sign helper is used.
        sign(r, R.id.img_rcheck_show);
        r.recreate();
        assertEquals("签名展示栏", text(r.get(), R.id.tv_rcheck_show));
    }

    @Test
    public void aProjectListFailureWithNoMessageShowsTheNetworkToast() {
        Backend.signIn("zhangsan", "123456");
        Intent list = new Intent(RuntimeEnvironment.getApplication(), CheckListActivity.class)
                .putExtra("Type", "1").putExtra("companyType", "0").putExtra("cid", "11");
        try {
            // Fails only the project-list request; the list must still report the failure with the
            // network toast.
            Connection.drop("GetCheckProjectList");
            Robolectric.buildActivity(CheckListActivity.class, list).setup();
            Backend.waitFor(() -> "请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Connection.restore();
        }
    }

    /** 食品销售日常检查 (project 2, three items) for company 11, opened as CheckListActivity opens it. */
    private ActivityController<CheckTableActivity> open() {
        // Starting the backend sets the app's base URL property before the activity makes any
        // requests.
        Backend.server();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CheckTableActivity.class)
                .putExtra("proid", "2").putExtra("companyType", "0").putExtra("type", "1").putExtra("cid", "11");
        ActivityController<CheckTableActivity> c = Robolectric.buildActivity(CheckTableActivity.class, i).setup();
        loaded(c, 3);
        return c;
    }

    private static CheckTableActivity loaded(ActivityController<CheckTableActivity> c, int items) {
        CheckTableActivity a = c.get();
        // checkTableInfos is static, so its size is read from the class; the filled name shows
        // that this screen's own load has finished.
        Backend.waitFor(() -> CheckTableActivity.checkTableInfos.size() == items
                && ((TextView) a.findViewById(R.id.tv_check_name)).length() > 0);
        return a;
    }

    private static void assertToastOnSubmit(CheckTableActivity a, String toast) {
        // Clears old toasts so that only a toast raised by this click can match.
        ShadowToast.reset();
        a.findViewById(R.id.btn_check_submit).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Ticks option choice[i] (0 = A) of item i. */
    private static void answer(CheckTableActivity a, int... choice) {
        int[] options = {R.id.rb_checks_A, R.id.rb_checks_B, R.id.rb_checks_C};
        // Item i sits at list position i+1, and each choice value from 0 to 2 indexes into
        // options.
        for (int i = 0; i < choice.length; i++)
            row(a.findViewById(R.id.xry_check_list), i + 1).findViewById(options[choice[i]]).performClick();
    }

    /** Picks the named files in the picker opened from the add tile. */
    private static void pick(CheckTableActivity a, String... names) {
        RecyclerView grid = a.findViewById(R.id.recycler_view);
        // The add tile is the grid's last position.
        row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.iv_img).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, open).setup().get();
        // Picker views are reached by position: child 1 of the root is the file list, and child 1
        // of child 0 is the confirm button.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView files = (ListView) root.getChildAt(1);
        for (String name : names)
            for (int p = 0; p < files.getCount(); p++)
                if (((File) files.getItemAtPosition(p)).getName().equals(name)) files.performItemClick(null, p, p);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        // Delivers the picker's result to the table as the system would.
        shadowOf(a).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Signs with one stroke in SignatureActivity and comes back to the checklist. */
    private static void sign(ActivityController<CheckTableActivity> c) {
        sign(c, R.id.img_check_show);
    }

    /** Signs from the screen whose signature box is show. */
    private static void sign(ActivityController<? extends Activity> c, int show) {
        c.get().findViewById(show).performClick();
        // Pauses the caller as if the signature screen covered it; the resume below brings it
        // back.
        c.pause();
        SignatureActivity s = Robolectric.buildActivity(SignatureActivity.class, shadowOf(c.get()).getNextStartedActivity()).setup().get();
        View pad = s.findViewById(R.id.gs_view);
        // A down at (10,10) followed by a move to (80,40) gives a real stroke, not a bare tap.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 40, 0));
        s.findViewById(R.id.tv_save).performClick();
        assertTrue(s.isFinishing());
        c.resume();
    }

    private static View row(RecyclerView list, int position) {
        // Measuring at 480x4000 lays out enough rows for findViewHolderForAdapterPosition to find
        // the target, since it sees only bound rows and gives null for any other position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void photo(String name) throws IOException {
        // A 40x30 solid-colour PNG written straight into storage, where the picker lists it by
        // name.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(new File(storage, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
