/*
 * Collects a checklist form for the record whose id arrives in the launching intent and posts it
 * to the server. The form has eleven items, each answered by one of two radio buttons, plus up to
 * two site photos, a signature image file and a remark. onCreate binds the views, builds the photo
 * grid and the eleven HelpCheckInfo entries, and on a fresh start removes any signature left at
 * signaturePath. onResume shows that file whenever it exists. Radio clicks write a state into the
 * matching infoBeans entry, and picked photos reach selImageList through onActivityResult. On
 * submit, checkPostInfo validates the form, upLoadImg chains the signature and photo uploads
 * through their responses, and checTable posts the collected URLs and answers, opening
 * CheckResultActivity when the server returns a URL.
 */
package com.jalrolia.management.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.jalrolia.management.R;
import com.jalrolia.management.adapter.ImagePickerAdapter;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.model.HelpCheckInfo;
import com.jalrolia.management.model.ReportCheckIn;
import com.jalrolia.management.model.UpLoadImg;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.ui.activity.other.ReportDetailsActivity;
import com.jalrolia.management.utils.GlideImageLoade;
import com.jalrolia.management.utils.PreferenceUtils;
import com.jalrolia.management.utils.StackManager;
import com.jalrolia.management.utils.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportCheckActivity extends BaseActivity {
    /**
     * Filled by ReportCheckActivity$$ViewInjector.inject when onCreate calls ButterKnife.inject;
     * every field below stays null before that call.
     */
    @InjectView(R.id.title_report_check)
    TitleBar titleReportCheck;
    /**
     * Radio fields pair up per checklist item, and onViewClicked fixes each pair's index into
     * infoBeans. The indices are Chef 0, Help 1, Place 2, Work 3, Fstore 4, Tableware 5, Water 6,
     * Sample 7, Forbidden 8, Invoice 9 and Dangerous 10. checkPostInfo checks the pairs in this
     * same order.
     */
    @InjectView(R.id.rb_rcheck_chefr)
    RadioButton rbRcheckChefr;
    @InjectView(R.id.rb_rcheck_chefe)
    RadioButton rbRcheckChefe;
    @InjectView(R.id.rb_rcheck_helpr)
    RadioButton rbRcheckHelpr;
    @InjectView(R.id.rb_rcheck_helpe)
    RadioButton rbRcheckHelpe;
    @InjectView(R.id.rb_rcheck_placer)
    RadioButton rbRcheckPlacer;
    @InjectView(R.id.rb_rcheck_placee)
    RadioButton rbRcheckPlacee;
    @InjectView(R.id.rb_rcheck_workr)
    RadioButton rbRcheckWorkr;
    @InjectView(R.id.rb_rcheck_worke)
    RadioButton rbRcheckWorke;
    @InjectView(R.id.rb_rcheck_fstorer)
    RadioButton rbRcheckFstorer;
    @InjectView(R.id.rb_rcheck_fstoree)
    RadioButton rbRcheckFstoree;
    @InjectView(R.id.rb_rcheck_tablewarer)
    RadioButton rbRcheckTablewarer;
    @InjectView(R.id.rb_rcheck_tablewaree)
    RadioButton rbRcheckTablewaree;
    @InjectView(R.id.rb_rcheck_waterr)
    RadioButton rbRcheckWaterr;
    @InjectView(R.id.rb_rcheck_watere)
    RadioButton rbRcheckWatere;
    @InjectView(R.id.rb_rcheck_sampler)
    RadioButton rbRcheckSampler;
    @InjectView(R.id.rb_rcheck_samplee)
    RadioButton rbRcheckSamplee;
    @InjectView(R.id.rb_rcheck_forbiddenr)
    RadioButton rbRcheckForbiddenr;
    @InjectView(R.id.rb_rcheck_forbiddene)
    RadioButton rbRcheckForbiddene;
    @InjectView(R.id.rb_rcheck_invoicer)
    RadioButton rbRcheckInvoicer;
    @InjectView(R.id.rb_rcheck_invoicee)
    RadioButton rbRcheckInvoicee;
    @InjectView(R.id.rb_rcheck_dangeroush)
    RadioButton rbRcheckDangeroush;
    @InjectView(R.id.rb_rcheck_dangerousn)
    RadioButton rbRcheckDangerousn;
    /**
     * Grid of chosen site photos fed by ImagePickerAdapter, whose add tile reports position
     * IMAGE_ITEM_ADD.
     */
    @InjectView(R.id.ry_report_check)
    RecyclerView ryReportCheck;
    @InjectView(R.id.tv_rcheck_show)
    TextView tvRcheckShow;
    /**
     * Shows the signature bitmap once onResume finds the file; clicking it opens
     * SignatureActivity.
     */
    @InjectView(R.id.img_rcheck_show)
    ImageView imgRcheckShow;
    @InjectView(R.id.et_rcheck_remark)
    EditText etRcheckRemark;
    @InjectView(R.id.btn_rcheck_submit)
    Button btnRcheckSubmit;


    /**
     * Eleven checklist entries added in initData, each starting with an empty state. Clicks
     * overwrite states by index, and checTable sends all eleven, so an entry's position is its
     * identity.
     */
    private ArrayList<HelpCheckInfo> infoBeans = new ArrayList<>();
    /**
     * Record id read from the intent extra named id and posted as ID; it is null when the extra is
     * absent.
     */
    private String id;
    /**
     * Path of the photo currently being uploaded, set just before each photo upload in the chain.
     */
    String path;

    /**
     * “添加图片”条目的位置
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * 选择图片的请求码
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * 预览图片的请求码
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Built in initData over selImageList and maxImgCount, so it displays the very list object
     * this class edits.
     */
    private ImagePickerAdapter adapter;
    /**
     * Mutated in place by onActivityResult, which then hands it back to the adapter with
     * setImages. The upload chain reads photo paths from it by index.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Also the starting picker limit; the add tile lowers the limit to the free slots, for example
     * 2 minus 1 selected gives 1.
     */
    private int maxImgCount = 2;               //允许选择图片最大数

    /**
     * Static and computed once when the class loads. delete, onResume, checkPostInfo and the first
     * upload all use this one file, so a signature stays on disk between forms until delete
     * removes it.
     */
    public static String signaturePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "signature.png";

    /**
     * Holds the last list read from a picker or preview result; checkPostInfo treats null as no
     * result ever received.
     */
    ArrayList<ImageItem> images = null;   //存放上传的图片
    /**
     * True until the first site-photo URL of a chain is stored, so that URL gets no leading separator.
     */
    boolean first = true;
    /**
     * Server URL for the signature, stored from the first response of the upload chain and posted
     * as SignImg.
     */
    private String imgUrl;
    /**
     * Photo URLs joined with a pipe in upload order, last photo first, and posted as CenterImg.
     */
    private String imgUri;
    /**
     * Counts down during the chain; imgsLeft - 1 is always the index of the photo being uploaded
     * next.
     */
    private int imgsLeft;      //图片的数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_check);
        // Must run before the title bar is touched and before initData, because both use injected
        // fields that are null until this call.
        ButterKnife.inject(this);
        titleReportCheck.setTitle("\u62a5\u5907\u8be6\u60c5");
        titleReportCheck.setLeftVisible();
        initData();
        // A recreated form keeps the signature made for it.
        if (savedInstanceState == null) {
            // On a fresh start any signature file from an earlier form is removed, so onResume
            // shows the empty prompt.
            delete();
        }
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        //选择图片设置
        initImagePicker();
        selImageList = new ArrayList<>();
        // The adapter receives selImageList itself, not a copy made here, plus the same photo
        // maximum.
        adapter = new ImagePickerAdapter(ReportCheckActivity.this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Any position other than IMAGE_ITEM_ADD is a real photo and opens the preview
                // instead of the picker.
                if (position == IMAGE_ITEM_ADD) {
                    // The picker is a shared singleton, so its limit is lowered to the free slots
                    // before it opens; with 1 of 2 photos chosen it allows 1 more.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent = new Intent(ReportCheckActivity.this, ImageGridActivity.class);
                    // The result comes back in onActivityResult with REQUEST_CODE_SELECT.
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                } else {
                    Intent intent = new Intent(ReportCheckActivity.this, ImagePreviewDelActivity.class);
                    // The preview receives the adapter's current list and the tapped position; the
                    // list it returns replaces selImageList in onActivityResult.
                    intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                    intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                    intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                    startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                }
            }
        });
        //图片
        ryReportCheck.setLayoutManager(new GridLayoutManager(this, 2));
        // Tells the RecyclerView that adapter changes do not alter its own size, so updates need
        // no full relayout.
        ryReportCheck.setHasFixedSize(true);
        ryReportCheck.setAdapter(adapter);



        // 给检查表赋值
        infoBeans.add(0, new HelpCheckInfo("\u4e3b\u53a8\u4e2a\u4eba\u536b\u751f", ""));
        // Adding at the current end works as a plain append, so the entries sit at 0 to 10. These
        // indices must stay in step with onViewClicked and with the order checTable writes.
        infoBeans.add(1, new HelpCheckInfo("\u5e2e\u53a8\u4e2a\u4eba\u536b\u751f", ""));
        infoBeans.add(2, new HelpCheckInfo("\u529e\u5bb4\u573a\u6240", ""));
        infoBeans.add(3, new HelpCheckInfo("\u52a0\u5de5\u573a\u5730", ""));
        infoBeans.add(4, new HelpCheckInfo("\u98df\u7269\u5b58\u653e", ""));
        infoBeans.add(5, new HelpCheckInfo("\u9910\u5177\u6d88\u6bd2", ""));
        infoBeans.add(6, new HelpCheckInfo("\u996e\u7528\u6c34", ""));
        infoBeans.add(7, new HelpCheckInfo("\u98df\u54c1\u7559\u6837", ""));
        infoBeans.add(8, new HelpCheckInfo("\u7981\u7528\u98df\u6750", ""));
        infoBeans.add(9, new HelpCheckInfo("\u98df\u54c1\u53d1\u7968", ""));
        infoBeans.add(10, new HelpCheckInfo("\u6709\u6bd2\u6709\u5bb3\u7269\u8d28", ""));
    }

    @OnClick({R.id.rb_rcheck_helpr, R.id.rb_rcheck_helpe, R.id.rb_rcheck_workr, R.id.rb_rcheck_worke,
            R.id.rb_rcheck_tablewarer, R.id.rb_rcheck_tablewaree, R.id.rb_rcheck_placer, R.id.rb_rcheck_placee,
            R.id.rb_rcheck_invoicer, R.id.rb_rcheck_invoicee, R.id.rb_rcheck_waterr, R.id.rb_rcheck_watere,
            R.id.rb_rcheck_samplee, R.id.rb_rcheck_sampler, R.id.rb_rcheck_forbiddene, R.id.rb_rcheck_forbiddenr,
            R.id.rb_rcheck_fstoree, R.id.rb_rcheck_fstorer, R.id.rb_rcheck_dangeroush, R.id.rb_rcheck_dangerousn,
            R.id.rb_rcheck_chefr, R.id.rb_rcheck_chefe, R.id.btn_rcheck_submit, R.id.img_rcheck_show})
    public void onViewClicked(View view) {
        // The radio cases write the matching infoBeans state; the last two cases start the submit
        // flow or open the signature screen.
        switch (view.getId()) {
            case R.id.rb_rcheck_chefr:
                // Writes only when this button is checked after the click, so each entry holds the
                // state of the last checked button of its pair. An item never clicked keeps the
                // empty state from initData.
                if (rbRcheckChefr.isChecked()) {
                    // Buttons ending in r, and rbRcheckDangeroush, write this first state string;
                    // buttons ending in e, and rbRcheckDangerousn, write the second one.
                    infoBeans.get(0).setState("\u5408\u683c");
                }
                break;
            case R.id.rb_rcheck_chefe:
                if (rbRcheckChefe.isChecked()) {
                    infoBeans.get(0).setState("\u4e0d\u5408\u683c");
                }
                break;
            case R.id.rb_rcheck_helpr:
                if (rbRcheckHelpr.isChecked()) {
                    infoBeans.get(1).setState("\u5408\u683c");
                }
                break;
            case R.id.rb_rcheck_helpe:
                if (rbRcheckHelpe.isChecked()) {
                    infoBeans.get(1).setState("\u4e0d\u5408\u683c");
                }
                break;
            case R.id.rb_rcheck_placer:
                if (rbRcheckPlacer.isChecked()) {
                    infoBeans.get(2).setState("\u5408\u683c");
                }
                break;
            case R.id.rb_rcheck_placee:
                if (rbRcheckPlacee.isChecked()) {
                    infoBeans.get(2).setState("\u4e0d\u5408\u683c");
                }
                break;
            case R.id.rb_rcheck_workr:
                if (rbRcheckWorkr.isChecked()) {
                    infoBeans.get(3).setState("\u5408\u683c");
                }
                break;
            case R.id.rb_rcheck_worke:
                if (rbRcheckWorke.isChecked()) {
                    infoBeans.get(3).setState("\u4e0d\u5408\u683c");
                }
                break;
            case R.id.rb_rcheck_fstorer:
                if (rbRcheckFstorer.isChecked()) {
                    infoBeans.get(4).setState("\u5408\u683c");
                }
                break;
            case R.id.rb_rcheck_fstoree:
                if (rbRcheckFstoree.isChecked()) {
                    infoBeans.get(4).setState("\u4e0d\u5408\u683c");
                }
                break;
            case R.id.rb_rcheck_tablewarer:
                if (rbRcheckTablewarer.isChecked()) {
                    infoBeans.get(5).setState("\u5408\u683c");
                }
                break;
            case R.id.rb_rcheck_tablewaree:
                if (rbRcheckTablewaree.isChecked()) {
                    infoBeans.get(5).setState("\u4e0d\u5408\u683c");
                }
                break;
            case R.id.rb_rcheck_waterr:
                if (rbRcheckWaterr.isChecked()) {
                    infoBeans.get(6).setState("\u5408\u683c");
                }
                break;
            case R.id.rb_rcheck_watere:
                if (rbRcheckWatere.isChecked()) {
                    infoBeans.get(6).setState("\u4e0d\u5408\u683c");
                }
                break;
            case R.id.rb_rcheck_sampler:
                if (rbRcheckSampler.isChecked()) {
                    infoBeans.get(7).setState("\u5408\u683c");
                }
                break;
            case R.id.rb_rcheck_samplee:
                if (rbRcheckSamplee.isChecked()) {
                    infoBeans.get(7).setState("\u4e0d\u5408\u683c");
                }
                break;
            case R.id.rb_rcheck_forbiddenr:
                if (rbRcheckForbiddenr.isChecked()) {
                    infoBeans.get(8).setState("\u5408\u683c");
                }
                break;
            case R.id.rb_rcheck_forbiddene:
                if (rbRcheckForbiddene.isChecked()) {
                    infoBeans.get(8).setState("\u4e0d\u5408\u683c");
                }
                break;
            case R.id.rb_rcheck_invoicer:
                if (rbRcheckInvoicer.isChecked()) {
                    infoBeans.get(9).setState("\u5408\u683c");
                }
                break;
            case R.id.rb_rcheck_invoicee:
                if (rbRcheckInvoicee.isChecked()) {
                    infoBeans.get(9).setState("\u4e0d\u5408\u683c");
                }
                break;
            case R.id.rb_rcheck_dangeroush:
                if (rbRcheckDangeroush.isChecked()) {
                    infoBeans.get(10).setState("\u5408\u683c");
                }
                break;
            case R.id.rb_rcheck_dangerousn:
                if (rbRcheckDangerousn.isChecked()) {
                    infoBeans.get(10).setState("\u4e0d\u5408\u683c");
                }
                break;
            case R.id.btn_rcheck_submit:
                // Nothing is sent unless every check in checkPostInfo passes.
                checkPostInfo();
                break;
            // onResume picks up the signature file when the user returns from that screen.
            case R.id.img_rcheck_show:
                //点击去打开手写签名
                startActivity(new Intent(this, SignatureActivity.class));
                break;
        }
    }

    private void checkPostInfo() {

        // Decoded only to test that a readable image exists at signaturePath; the result is null
        // if the file is missing or cannot be decoded.
        Bitmap signature = BitmapFactory.decodeFile(signaturePath);

        // Checks stop at the first failure, so one tap shows at most one message. An item passes
        // when either button of its pair is checked.
        if (!rbRcheckChefr.isChecked() && !rbRcheckChefe.isChecked()) {
            Toast.makeText(this, "\u4e3b\u53a8\u4e2a\u4eba\u536b\u751f\u672a\u9009\u62e9", Toast.LENGTH_SHORT).show();
        } else if (!rbRcheckHelpr.isChecked() && !rbRcheckHelpe.isChecked()) {
            Toast.makeText(this, "\u5e2e\u53a8\u4e2a\u4eba\u536b\u751f\u672a\u9009\u62e9", Toast.LENGTH_SHORT).show();
        } else if (!rbRcheckPlacer.isChecked() && !rbRcheckPlacee.isChecked()) {
            Toast.makeText(this, "\u529e\u5bb4\u573a\u6240\u672a\u9009\u62e9", Toast.LENGTH_SHORT).show();
        } else if (!rbRcheckWorkr.isChecked() && !rbRcheckWorke.isChecked()) {
            Toast.makeText(this, "\u52a0\u5de5\u573a\u5730\u672a\u9009\u62e9", Toast.LENGTH_SHORT).show();
        } else if (!rbRcheckFstorer.isChecked() && !rbRcheckFstoree.isChecked()) {
            Toast.makeText(this, "\u98df\u7269\u5b58\u653e\u672a\u9009\u62e9", Toast.LENGTH_SHORT).show();
        } else if (!rbRcheckTablewarer.isChecked() && !rbRcheckTablewaree.isChecked()) {
            Toast.makeText(this, "\u9910\u5177\u6d88\u6bd2\u672a\u9009\u62e9", Toast.LENGTH_SHORT).show();
        } else if (!rbRcheckWaterr.isChecked() && !rbRcheckWatere.isChecked()) {
            Toast.makeText(this, "\u996e\u7528\u6c34\u672a\u9009\u62e9", Toast.LENGTH_SHORT).show();
        } else if (!rbRcheckSampler.isChecked() && !rbRcheckSamplee.isChecked()) {
            Toast.makeText(this, "\u98df\u54c1\u7559\u6837\u672a\u9009\u62e9", Toast.LENGTH_SHORT).show();
        } else if (!rbRcheckForbiddenr.isChecked() && !rbRcheckForbiddene.isChecked()) {
            Toast.makeText(this, "\u7981\u7528\u98df\u6750\u672a\u9009\u62e9", Toast.LENGTH_SHORT).show();
        } else if (!rbRcheckInvoicer.isChecked() && !rbRcheckInvoicee.isChecked()) {
            Toast.makeText(this, "\u98df\u54c1\u53d1\u7968\u672a\u9009\u62e9", Toast.LENGTH_SHORT).show();
        } else if (!rbRcheckDangeroush.isChecked() && !rbRcheckDangerousn.isChecked()) {
            Toast.makeText(this, "\u6709\u6bd2\u6709\u5bb3\u7269\u8d28\u672a\u9009\u62e9", Toast.LENGTH_SHORT).show();
        } else if (images == null || selImageList.isEmpty()) {
            Toast.makeText(this, "\u8bf7\u9009\u62e9\u73b0\u573a\u56fe\u7247", Toast.LENGTH_SHORT).show();
        } else if (signature == null) {
            Toast.makeText(this, "\u60a8\u8fd8\u6ca1\u6709\u7b7e\u540d", Toast.LENGTH_SHORT).show();
        } else {
            // Starting values for the reverse-order photo uploads; they must be set before upLoadImg
            // begins, so a chain after a failed one starts CenterImg over.
            imgsLeft = selImageList.size();
            first = true;
            // The signature goes up first, and its response starts the photo at index imgsLeft -
            // 1.
            upLoadImg(signaturePath, true);
        }

    }

    /**
     * 图片选择器的配置
     */

    private void initImagePicker() {
        // ImagePicker is a process-wide singleton, so these settings also apply to later pickers;
        // the add tile later overrides only the selection limit.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoade());   //设置图片加载器
        imagePicker.setShowCamera(true);                  //显示拍照按钮
        imagePicker.setCrop(true);                        //允许裁剪
        imagePicker.setSaveRectangle(true);               //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);          //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);                  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);                     //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                     //保存文件的高度。单位像素
    }


    /***
     * 签名图片存在时从媒体库和存储中删除 */

    private void delete() {
        // Decoding serves as the existence check, so cleanup runs only when a readable image is at
        // signaturePath.
        Bitmap bm = BitmapFactory.decodeFile(signaturePath);
        if (bm != null) {
            ContentResolver resolver = getContentResolver();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Removes the media store row whose DATA column equals the path before deleting the
            // file itself, so the media index stops listing it.
            resolver.delete(uri, MediaStore.Files.FileColumns.DATA + "='"
                    + signaturePath + "'", null);
            new File(signaturePath).delete();


            // A scan request for the now-missing path lets the media scanner drop any stale entry
            // for it.
            Intent intent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(new File(signaturePath));
            intent.setData(contentUri);
            sendBroadcast(intent);
            // Below KITKAT a media-mounted broadcast for the whole external storage root is also
            // sent.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://"
                                + Environment.getExternalStorageDirectory())));
            }
        }
    }


    //如果图片文件存在则展示上面
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including from SignatureActivity, so a new
        // signature appears without recreating the activity.
        Bitmap bmp = BitmapFactory.decodeFile(signaturePath);
        if (bmp != null) {
            imgRcheckShow.setImageBitmap(bmp);
            tvRcheckShow.setText("\u7b7e\u540d\u5c55\u793a\u680f");
            imgRcheckShow.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            tvRcheckShow.setText("\u5355\u51fb\u4e0b\u9762\u7a7a\u767d\u533a\u57df\u53bb\u7b7e\u540d");
        }
    }

    //选取图片返回的activityresult
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two result codes are handled differently. RESULT_CODE_ITEMS from the grid picker
        // appends the new photos, and RESULT_CODE_BACK from the preview replaces the whole list.
        // For example, 1 photo chosen plus 1 picked gives 2.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                if (requestCode == REQUEST_CODE_SELECT) {
                    images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (images != null) {
                        selImageList.addAll(images);
                        adapter.setImages(selImageList);
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // Cleared before the copy because the preview returns the complete list, not
                    // only additions.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }


    //先上传签名，再从后往前依次上传现场图片，全部完成后提交检查表
    private void upLoadImg(String imagePath, final boolean isSignature) {
        // Each successful response starts the next upload. The order is signature first, then
        // photos from the last index down to 0, then checTable. With 2 photos: signature, then
        // photo 1 (imgsLeft goes from 2 to 1), then photo 0 (imgsLeft is 1), so CenterImg ends as
        // url1|url0.
        showLoading();
        // The upload is asynchronous, and the next step runs only from this callback, so uploads
        // never overlap.
        HttpManager.upLoadImg(imagePath).enqueue(new Callback<UpLoadImg>() {
            @Override
            public void onResponse(Call<UpLoadImg> call, Response<UpLoadImg> response) {
                // An empty body ends the chain: the loading indicator is hidden and nothing more
                // is sent. Pressing submit again starts over with the signature.
                if (response.body() != null) {
                    if (isSignature) {
                        imgUrl = response.body().getInfo();
                        // The photo at the highest index goes first, for example index 1 when two
                        // are selected.
                        path = selImageList.get(imgsLeft - 1).path;
                        upLoadImg(path,false);
                    } else {
                        // imgsLeft equal to 1 means the photo at index 0 has just finished, so the
                        // form is submitted next.
                        if (imgsLeft == 1) {
                            // With a single photo this branch runs on the first photo response, so
                            // imgUri holds just that one URL.
                            if (first) {
                                imgUri = response.body().getInfo();
                                first = false;
                            } else {
                                imgUri += "|" + response.body().getInfo();
                            }
                            // The loading indicator stays visible until checTable's own request
                            // returns.
                            checTable();

                        } else {
                            // Decrement before indexing so the next upload takes the previous
                            // photo: imgsLeft 2 becomes 1, which selects index 0.
                            imgsLeft--;
                            if (first) {
                                imgUri = response.body().getInfo();
                                first = false;
                            } else {
                                imgUri += "|" + response.body().getInfo();
                            }
                            path = selImageList.get(imgsLeft - 1).path;
                            upLoadImg(path,false);


                        }
                    }

                } else {
                    hideLoading();
                    Toast.makeText(ReportCheckActivity.this, "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u5f02\u5e38", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpLoadImg> call, Throwable t) {
                // A network failure stops the chain the same way. URLs already stored stay in
                // imgUrl and imgUri until the next submit resets first and overwrites them.
                hideLoading();
                HttpError.ErrorMessage(t.getMessage(), ReportCheckActivity.this);
            }
        });
    }

    //请求接口post检查表单
    private void checTable() {
        // Builds name:state pairs joined by a pipe with no leading separator, for example A:x|B:y
        // for two entries. The eleven entries give ten separators.
        String items = "";
        for (int i = 0; i < infoBeans.size(); i++) {
            if (i == 0) {
                items = infoBeans.get(i).getName() + ":" + infoBeans.get(i).getState();
            } else {
                String itemText = "|" + infoBeans.get(i).getName() + ":" + infoBeans.get(i).getState();
                items = items + itemText;
            }
        }
        HashMap<String, String> params = new HashMap<>();
        String remark = etRcheckRemark.getText().toString();
        params.put("action", "SubmitCheckParty");
        // The user name comes from stored preferences, not from this form.
        params.put("UserName", PreferenceUtils.GetUsername(ReportCheckActivity.this));
        params.put("ID", id);
        params.put("ItemsText", items);
        params.put("SignImg", imgUrl);
        params.put("CenterImg", imgUri);
        if (remark != null) {
            params.put("Remark", remark);
        }
        // Sent only after every image upload has succeeded; each outcome below hides the loading
        // indicator.
        HttpManager.postReportCheck(params).enqueue(new Callback<ReportCheckIn>() {
            @Override
            public void onResponse(Call<ReportCheckIn> call, Response<ReportCheckIn> response) {
                if(response.body()!=null){
                    hideLoading();
                    // A non-null URL marks success. The signature file is deleted,
                    // CheckResultActivity opens with that URL, and both this screen and
                    // ReportDetailsActivity are finished.
                    if (response.body().getUrl() != null) {
                        String url = response.body().getUrl();
                        Toast.makeText(ReportCheckActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        hideLoading();
                        // Deleting here means the next form starts without the old signature.
                        delete();
                        Intent intent = new Intent(ReportCheckActivity.this, CheckResultActivity.class);
                        intent.putExtra("resultUrl", url);
                        intent.putExtra("show", "no");
                        startActivity(intent);
                        finish();
                        // ReportDetailsActivity is finished through StackManager in addition to
                        // this screen.
                        StackManager.finishActivity(ReportDetailsActivity.class);
                    } else {
                        // Without a URL the form stays open with its data; submitting again
                        // re-uploads every image.
                        Toast.makeText(ReportCheckActivity.this, "\u68c0\u67e5\u8868\u683c\u751f\u6210\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    hideLoading();
                    Toast.makeText(ReportCheckActivity.this, "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u5f02\u5e38", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ReportCheckIn> call, Throwable t) {
                hideLoading();
                HttpError.ErrorMessage(t.getMessage(), ReportCheckActivity.this);
            }
        });
    }
}
