/*
 * Covers the settings screen: the update check, logout, the about and version rows, and cache
 * clearing, all against the Backend test server. `setVersion` swaps the server's VersionCode under
 * the data lock and hands back the old value. The update test restores that value in a finally
 * block, so the change does not leak into other tests that read the same server data. The download
 * part steps the main looper one task at a time until the install activity starts, so that a
 * progress value between zero and full can be caught along the way.
 */
package com.jalrolia.management.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrolia.management.Backend;
import com.jalrolia.management.R;
import com.jalrolia.management.ui.MainActivity;
import com.jalrolia.management.ui.activity.mine.AboutAsActivity;
import com.jalrolia.management.ui.activity.mine.VersionActivity;
import com.jalrolia.management.utils.PreferenceUtils;

import com.jalrolia.management.net.Connection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Returns the previous VersionCode element so the caller can put it back.
     */
    private static JsonElement setVersion(int code) {
        JsonObject data = Backend.server().data();
        synchronized (data) {
            JsonObject version = data.getAsJsonObject("version");
            JsonElement old = version.get("VersionCode");
            version.addProperty("VersionCode", code);
            return old;
        }
    }

    @Test
    public void updateCheckDownloadsANewerVersionWithProgressAndInstallsIt() {
        // With version 1 on the server, the check reports that the app is up to date and opens no
        // update dialog.
        JsonElement old = setVersion(1);
        try {
            SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
            setting.findViewById(R.id.tv_update).performClick();
            Backend.waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
            // Checks every dialog shown so far, not just the latest one.
            for (Dialog d : ShadowDialog.getShownDialogs()) assertNull(d.findViewById(R.id.tv_update_ok));

            setVersion(2);
            File apk = new File(Environment.getExternalStorageDirectory(), "update/channelWe.apk");
            // The APK path is stored through `SaveVersionDownloadUrl` before the update is
            // confirmed, so the file length can be checked at the expected location afterwards.
            PreferenceUtils.SaveVersionDownloadUrl(setting, apk.getPath());
            setting.findViewById(R.id.tv_update).performClick();
            // With version 2 on the server, the check opens the update dialog; its OK button
            // starts the download and the progress dialog.
            Backend.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_ok) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_ok).performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            NumberProgressBar bar = progress.findViewById(R.id.number_progress);
            assertTrue(progress.isShowing());

            // one step at a time, so that a part of the file is seen against the whole
            boolean partShown = false;
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            // Gives up after 15 s of wall time, so a download that never finishes ends in failed
            // assertions instead of a hang.
            long end = System.currentTimeMillis() + 15000;
            while (shadowOf(setting).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                // When the looper has nothing to run, yielding lets the download work elsewhere
                // post more progress.
                if (looper.isIdle()) Thread.yield();
                else looper.runOneTask();
                // Sampled after every single task, so an intermediate value between 0 and max is
                // not skipped by running many tasks at once.
                partShown |= bar.getProgress() > 0 && bar.getProgress() < bar.getMax();
            }
            Intent install = shadowOf(setting).getNextStartedActivity();
            assertTrue(partShown);
            // The full file is 102400 bytes, and the bar ends at the same byte count, so its max
            // is the file size.
            assertEquals(102400, apk.length());
            assertEquals(102400, bar.getProgress());
            // The progress dialog is closed before the install starts.
            assertFalse(progress.isShowing());
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            // The standard APK MIME type with ACTION_VIEW is what opens the package installer.
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals(apk.getName(), install.getData().getLastPathSegment());
        } finally {
            setVersion(old.getAsInt());
        }
    }

    @Test
    public void logoutClearsTheUserClosesTheOtherScreensAndAllowsSigningInAgain() {
        MainActivity main = Backend.signIn("zhangsan", "123456");
        main.findViewById(R.id.ll_my_setting).performClick();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        setting.findViewById(R.id.tv_logout).performClick();

        // Logout finishes the main screen as well as settings, so back navigation cannot return to
        // a signed-in screen.
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
        // The stored user id is cleared to an empty string.
        assertEquals("", PreferenceUtils.GetUserId(setting));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        EditText phone = login.findViewById(R.id.et_login_phone);
        // The login form comes up with an empty phone field rather than the last user's name.
        assertEquals("", phone.getText().toString());

        phone.setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // The login request runs asynchronously, so the test waits until the next activity has
        // been started.
        Backend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Signing in again stores user id "1" for this account.
        assertEquals("1", PreferenceUtils.GetUserId(login));
    }

    @Test
    public void aboutVersionAndCleanCacheActFromTheirRows() throws IOException {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_about_as).performClick();
        Intent about = shadowOf(setting).getNextStartedActivity();
        assertEquals(AboutAsActivity.class.getName(), about.getComponent().getClassName());
        setting.findViewById(R.id.tv_version).performClick();
        VersionActivity version = Robolectric.buildActivity(VersionActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        // The version screen shows V1.0.
        assertEquals("版本号：V1.0", ((TextView) version.findViewById(R.id.tv_version_number)).getText().toString());

        // Both a file in a subdirectory of the cache dir and a pooled Glide bitmap are planted, so
        // the test can check that each kind of cache is cleared.
        File cached = new File(setting.getCacheDir(), "web/page.html");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        BitmapPool pool = Glide.get(setting).getBitmapPool();
        // `put` returns false when the pool rejects a bitmap, so this asserts the bitmap really
        // went in.
        assertTrue(pool.put(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        setting.findViewById(R.id.tv_clean_cache).performClick();
        // Clearing the cache needs the confirm dialog's OK.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cache_ok).performClick();
        Backend.waitFor(() -> "缓存已清除".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
        // The directory goes too, not just the file inside it.
        assertFalse(cached.getParentFile().exists());
        // The pool no longer holds a bitmap of that size and config.
        assertNull(pool.get(8, 8, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void aDroppedConnectionIsReportedByTheUpdateCheck() {
        Backend.server();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Connection.reported(() -> setting.findViewById(R.id.tv_update).performClick());
    }
}
