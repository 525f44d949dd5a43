/*
 * Shows the profile-edit screen; the icon row opens PicDialog to pick an image from the album or
 * take one with the camera. The chosen path returns through onActivityResult, which starts a
 * Durban square crop. The crop result comes back to onActivityResult and is loaded as a circle
 * into ImgInfo with Glide. member_avatar is shared across these steps and ends up holding the
 * cropped file path.
 */
package com.jalrolia.management.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.jalrolia.management.R;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.dialog.PicDialog;
import com.jalrolia.management.utils.GlideCircleTransform;
import com.jalrolia.management.utils.TitleBar;
import com.jalrolia.management.utils.Util;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;

import java.util.ArrayList;

public class InfoEditActivity extends BaseActivity {


    @InjectView(R.id.title_info_edit)
    TitleBar titleInfoEdit;
    @InjectView(R.id.ll_icon)
    LinearLayout llIcon;
    @InjectView(R.id.ll_nick)
    LinearLayout llNick;
    @InjectView(R.id.ll_gender)
    LinearLayout llGender;
    @InjectView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @InjectView(R.id.ll_address)
    LinearLayout llAddress;
    @InjectView(R.id.img_info)
    ImageView ImgInfo;
    /**
     * Overwritten at each stage: first the picked or photographed path, then the trimmed path of
     * the cropped output.
     */
    String member_avatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_edit);
        ButterKnife.inject(this);
        titleInfoEdit.setTitle("资料编辑");
        titleInfoEdit.setLeftVisible();
    }

    @OnClick({R.id.ll_icon, R.id.ll_nick, R.id.ll_gender, R.id.ll_birthday, R.id.ll_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_icon:
                showPic();
                break;
            case R.id.ll_nick:
                break;
            case R.id.ll_gender:
                break;
            case R.id.ll_birthday:
                break;
            case R.id.ll_address:
                break;
        }
    }

    private void showPic() {
        PicDialog dialog = new PicDialog(this);
        dialog.show();
        dialog.setOnAlbumClickListener(new PicDialog.OnAlbumClickListener() {
            @Override
            public void onAlbumClick(Context context, boolean isChecked) {
                // Single-choice album picker with a camera entry, three columns and app_color
                // bars; its result arrives in onActivityResult with request code 999.
                Album.albumRadio(InfoEditActivity.this)
                        .toolBarColor(getResources().getColor(R.color.app_color))
                        .statusBarColor(getResources().getColor(R.color.app_color))
                        .navigationBarColor(getResources().getColor(R.color.app_color))
                        .title("图库")
                        .columnCount(3)
                        .camera(true)
                        .start(999);
            }
        });
        dialog.setPhotoGraphOnClickListener(new PicDialog.OnPhotoGraphClickListener() {
            @Override
            public void onPhotoGraphClick(Context context, boolean isChecked) {
                // Direct camera capture whose result arrives with request code 666; both sources
                // are handled the same way afterwards.
                Album.camera(InfoEditActivity.this)
                        .start(666);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result stops here, including a cancelled crop, so member_avatar
        // keeps its previous value.
        if (resultCode != RESULT_OK) return;
        //图片选择到的照片路径在data里
        if (requestCode == 999 && resultCode == RESULT_OK) {
            // The first returned path is kept in member_avatar, and the full list goes to
            // cropImage, which starts the crop screen with request code 200.
            member_avatar = Album.parseResult(data).get(0);
            cropImage(Album.parseResult(data));
        }
        if (requestCode == 666 && resultCode == RESULT_OK) {
            member_avatar = Album.parseResult(data).get(0);
            cropImage(Album.parseResult(data));
        }
        // Needs no resultCode test of its own, because the early return above already guarantees
        // RESULT_OK. Only the first cropped path is used.
        if (requestCode == 200) {

            ArrayList<String> outputList = Durban.parseResult(data);
            member_avatar = outputList.get(0).trim();
            // Glide shows ic_launcher while loading and if loading fails, and GlideCircleTransform
            // draws the square crop as a circle.
            Glide.with(InfoEditActivity.this).load(member_avatar).error(R.mipmap.ic_launcher)
                    .transform(new BitmapTransformation[]{new GlideCircleTransform(this)})
                    .placeholder(R.mipmap.ic_launcher).into(ImgInfo);
        }
    }

    private void cropImage(ArrayList<String> imgList) {
        // Cropped files are written under the directory returned by Util.getAppRootPath.
        String outputDir = Util.getAppRootPath(this).getAbsolutePath();
        // Produces a square crop of at most 500 by 500 pixels, saved as JPEG at quality 90, with
        // rotation and scale controls. requestCode 200 routes the result back to onActivityResult.
        Durban.with(this)
                // 标题。
                .title("图片裁剪")
                .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .navigationBarColor(ContextCompat.getColor(this, R.color.colorPrimaryBlack))
                .inputImagePaths(imgList)
                // 裁剪后图片的输出目录。
                .outputDirectory(outputDir)
                // 要裁剪的尺寸。
                .maxWidthHeight(500, 500)
                // 裁剪比例。
                .aspectRatio(1, 1)
                // 压缩格式：JPEG。
                .compressFormat(Durban.COMPRESS_JPEG)
                // 压缩质量。
                .compressQuality(90)
                // 手势：旋转和缩放。
                .gesture(Durban.GESTURE_ALL)
                // 功能配置。
                .controller(Controller.newBuilder()
                        .enable(false)
                        .rotation(true)
                        .rotationTitle(true)
                        .scale(true)
                        .scaleTitle(true)
                        .build())
                // 结果回调码。
                .requestCode(200)
                .start();
    }
}
