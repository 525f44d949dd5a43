/*
 * Covers the manage-note list: its first page, filtering by a picked day, the empty view for a day
 * without notes, and the date picker's upper bound. It also opens a record's details page and
 * saves its report image. `pick` opens the date dialog, sets a date and confirms it, then idles
 * the looper so the choice reaches the screen. The save check compares the new .png in external
 * storage byte for byte with what the server serves at the intent's reportImg URL.
 */
package com.jalrolia.management.ui.activity.mine;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalrolia.management.Backend;
import com.jalrolia.management.R;
import com.jalrolia.management.ui.MainActivity;
import com.jalrolia.management.ui.activity.other.RecordDetailsActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import com.jalrolia.management.net.Connection;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ManageNoteActivityTest {

    @Test
    public void listsFiltersByDayAndSavesTheReport() throws Exception {
        MainActivity main = Backend.signIn("zhangsan", "123456");
        main.findViewById(R.id.ll_manage_note).performClick();
        ManageNoteActivity notes = Robolectric.buildActivity(ManageNoteActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        XRecyclerView list = notes.findViewById(R.id.ry_manage_note);
        Backend.waitFor(() -> rows(list) == 10);

        // The month is zero-based as in Calendar: 11 is December, so this picks 2020-12-20.
        pick(notes, 2020, 11, 20);
        assertEquals("2020-12-20", text(notes.findViewById(R.id.tv_time_sizer)));
        notes.findViewById(R.id.img_time_search).performClick();
        // That day has 3 notes on the server.
        Backend.waitFor(() -> rows(list) == 3);
        // Adapter position 2 is the second data row, because the refresh header sits at 0.
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("滕王阁酒家", text(row.findViewById(R.id.tv_managenote_name)));
        assertTrue(text(row.findViewById(R.id.tv_managenote_time)).startsWith("2020-12-20"));

        row.performClick();
        Intent intent = shadowOf(notes).getNextStartedActivity();
        RecordDetailsActivity details = Robolectric.buildActivity(RecordDetailsActivity.class, intent).setup().get();
        // The details page loads the record's page from the test server's base URL.
        assertEquals(Backend.server().baseUrl() + "pages/records/2",
                shadowOf((WebView) details.findViewById(R.id.wv_show)).getLastLoadedUrl());
        File dir = Environment.getExternalStorageDirectory();
        // The PNGs that already exist are listed first, so only the file this save adds is
        // compared.
        List<File> before = Arrays.asList(pngs(dir));
        details.findViewById(R.id.btn_Next_i).performClick();
        // Saving needs the confirm dialog's OK.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_down_ok).performClick();
        Backend.waitFor(() -> ShadowToast.showedToast("图片保存成功！"));
        File[] saved = Arrays.stream(pngs(dir)).filter(f -> !before.contains(f)).toArray(File[]::new);
        // Exactly one new PNG must appear.
        assertEquals(1, saved.length);
        // The intent's reportImg URL is fetched directly, to compare the saved bytes with what the
        // server serves.
        byte[] served = new java.net.URL(intent.getStringExtra("reportImg")).openStream().readAllBytes();
        assertArrayEquals(served, Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void searchNeedsADateAndAnEmptyDayShowsTheEmptyView() {
        Backend.signIn("zhangsan", "123456");
        ManageNoteActivity notes = Robolectric.buildActivity(ManageNoteActivity.class).setup().get();
        XRecyclerView list = notes.findViewById(R.id.ry_manage_note);
        Backend.waitFor(() -> rows(list) == 10);
        notes.findViewById(R.id.img_time_search).performClick();
        // Searching without a picked date shows a prompt and leaves the 10 loaded rows untouched.
        assertEquals("请选择筛选时间", ShadowToast.getTextOfLatestToast());
        assertEquals(10, rows(list));

        pick(notes, 2020, 11, 21);
        notes.findViewById(R.id.img_time_search).performClick();
        // 2020-12-21 has no notes, so the empty view replaces the list.
        Backend.waitFor(() -> notes.findViewById(R.id.ll_note_wwl).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void todayCanBePickedAndADroppedSearchIsReported() {
        Backend.signIn("zhangsan", "123456");
        Calendar today = Calendar.getInstance();
        ManageNoteActivity notes = Robolectric.buildActivity(ManageNoteActivity.class).setup().get();
        // Today's date must be accepted by the picker and shown formatted as yyyy-MM-dd.
        pick(notes, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(today.getTime()), text(notes.findViewById(R.id.tv_time_sizer)));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's max date is at least now, so today can be picked and the limit falls no
        // earlier than today.
        assertTrue(picker.getDatePicker().getMaxDate() >= today.getTimeInMillis());
        Connection.reported(() -> notes.findViewById(R.id.img_time_search).performClick());
    }

    private static void pick(ManageNoteActivity notes, int year, int month, int day) {
        notes.findViewById(R.id.tv_time_sizer).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the date on the dialog directly rather than through its widgets.
        dialog.updateDate(year, month, day);
        // Pressing the positive button fires the date-set listener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the listener posted, so the picked date is shown before the caller reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File[] pngs(File dir) {
        // Returns null if the directory cannot be listed.
        return dir.listFiles((d, name) -> name.endsWith(".png"));
    }

    private static int rows(XRecyclerView list) {
        // Subtracts the refresh header and the load-more footer that XRecyclerView wraps around
        // the rows.
        return list.getAdapter().getItemCount() - 2;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
