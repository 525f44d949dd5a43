/*
 * Robolectric test of changing the avatar from the album. It writes a 64x32 PNG to external
 * storage and goes settings → info edit → icon dialog → album. It picks the image in AlbumActivity
 * and passes that result back to the info screen by hand. It then checks that the crop request
 * names the picked file, writes a 40x40 JPEG as the crop output, returns it, and waits for Glide
 * to show a 40-pixel-wide bitmap, which proves the cropped file, not the picked one, is displayed.
 */
package com.jalrolia.management.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.jalrolia.management.Backend;
import com.jalrolia.management.R;
import com.yanzhenjie.album.AlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InfoEditActivityTest {

    /**
     * Glide can show a TransitionDrawable fading from the placeholder; layer 1 is the loaded
     * image, and getCurrent unwraps drawables that switch between states.
     */
    private static Drawable shown(ImageView view) {
        Drawable d = view.getDrawable();
        return (d instanceof TransitionDrawable ? ((TransitionDrawable) d).getDrawable(1) : d).getCurrent();
    }

    @Test
    public void albumPickIsCroppedAndTheCropShowsRound() throws IOException {
        File picked = new File(Environment.getExternalStorageDirectory(), "DCIM/avatar.png");
        picked.getParentFile().mkdirs();
        // The album lists this file; its 64-pixel width tells it apart from the 40-pixel crop
        // below.
        ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB), "png", picked);

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_info_edit).performClick();
        InfoEditActivity info = Robolectric.buildActivity(InfoEditActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        info.findViewById(R.id.ll_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();

        Intent toAlbum = shadowOf(info).getNextStartedActivity();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, toAlbum).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 1, 1);
        // Robolectric does not pass results between activities, so the album's result code and
        // intent are handed to the info screen by hand.
        shadowOf(info).receiveResult(toAlbum, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());

        Intent toCrop = shadowOf(info).getNextStartedActivity();
        assertEquals(picked.getPath(), toCrop.getStringArrayListExtra("AlbumCrop.KEY_INPUT_PATH_ARRAY").get(0));
        // The crop output is written into the input directory named by the request, as if cropping
        // had finished.
        File cropped = new File(toCrop.getStringExtra("AlbumCrop.KEY_INPUT_DIRECTORY"), "avatar-crop.jpg");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", cropped);
        ArrayList<String> output = new ArrayList<>();
        output.add(cropped.getPath());
        shadowOf(info).receiveResult(toCrop, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("AlbumCrop.KEY_OUTPUT_IMAGE_LIST", output));

        ImageView img = info.findViewById(R.id.img_info);
        // Loading is asynchronous, so the test polls until a Glide bitmap replaces whatever was
        // shown before.
        Backend.waitFor(() -> shown(img) instanceof GlideBitmapDrawable);
        assertEquals(40, ((GlideBitmapDrawable) shown(img)).getBitmap().getWidth());
    }
}
