/*
 * Starts the record details screen with a result page and with a report image on a path the test
 * server has no file for. It confirms the download and then requires the failure toast. Neither
 * spelling of the success toast may appear, and device storage must hold no PNG.
 */
package com.jalrolia.management.ui.activity.other;

import android.content.Intent;

import com.jalrolia.management.Backend;
import com.jalrolia.management.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class RecordDetailsActivityTest {

    @Test
    public void aReportImageThatCannotBeFetchedIsNotSaidToBeSaved() {
        // The storage directory is taken before the download, so it can be searched for written
        // files afterwards.
        File storage = Backend.deviceStorage();
        Intent intent = new Intent().putExtra("resultUrl", Backend.server().baseUrl() + "pages/records/2")
                .putExtra("reportImg", Backend.server().baseUrl() + "img-missing/record-2.png");
        RecordDetailsActivity details = Robolectric.buildActivity(RecordDetailsActivity.class, intent).setup().get();
        details.findViewById(R.id.btn_Next_i).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_down_ok).performClick();
        Backend.waitFor(() -> "图片保存失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowToast.showedToast("图片保存成功！") || ShadowToast.showedToast("图片保存成功！！"));
        assertEquals(0, storage.listFiles((d, name) -> name.endsWith(".png")).length);
    }
}
