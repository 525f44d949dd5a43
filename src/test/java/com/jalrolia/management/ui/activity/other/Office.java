package com.jalrolia.management.ui.activity.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.jalrolia.management.App;
import com.jalrolia.management.Backend;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Opens the 工作 entries as zhangsan and works their lists and pickers. */
final class Office {

    /** Signs in, clicks the entry on the 工作 tab and builds the screen it starts. */
    static <T extends Activity> T open(int entry) {
        Activity main = Backend.signIn("zhangsan", "123456");
        Backend.waitFor(() -> !App.options1Items.isEmpty());
        main.findViewById(entry).performClick();
        return next(main);
    }

    /** Builds the activity that from started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's rows in the list (without the header and footer rows). */
    static int rows(XRecyclerView list) {
        return list.getAdapter().getItemCount() - 2;
    }

    /** Lays the list out and gives the view of app row p. */
    static View row(XRecyclerView list, int p) {
        list.scrollToPosition(p + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(p + 1).itemView;
    }

    /** Scrolls to the last row, which asks for the next page after the list's delay. */
    static void more(XRecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
    }

    /** Sets the picker's columns to these positions and confirms. */
    static void pick(int... positions) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup columns = (ViewGroup) shadowOf(dialog).getView();
        for (int i = 0; i < positions.length; i++) ((NumberPicker) columns.getChildAt(i)).setValue(positions[i]);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
