/*
 * Runs one check form for a project. It loads the project's title and checklist, lets the user
 * answer each item, attach scene photos, record and replay one voice note, sign on a separate
 * screen and flip a yes/no toggle that shows two extra text fields. It then uploads everything and
 * submits the report. The answers live in the static checkTableInfos list: the CheckAdapter
 * callback writes them and checTable reads them. Submission is a chain of asynchronous calls, each
 * started from the previous call's success: the signature, then the photos from last to first,
 * then the recording if there is one, then the report. The report's success deletes the signature
 * file and opens the result screen. Recording state sits in the audioState, audioFirst and goOn
 * flags, which the click handler, the permission callback and a one-second timer thread share.
 */
package com.jalrolia.management.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.jalrolia.management.R;
import com.jalrolia.management.adapter.CheckAdapter;
import com.jalrolia.management.adapter.ImagePickerAdapter;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.dialog.AudioAffirmDialog;
import com.jalrolia.management.model.CheckNameInfo;
import com.jalrolia.management.model.CheckSubmitInfo;
import com.jalrolia.management.model.CheckTableInfo;
import com.jalrolia.management.model.UpLoadImg;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.utils.EnvironmentShare;
import com.jalrolia.management.utils.GlideImageLoade;
import com.jalrolia.management.utils.PreferenceUtils;
import com.jalrolia.management.utils.TitleBar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckTableActivity extends BaseActivity {

    @InjectView(R.id.title_check_table)
    TitleBar titleCheckTable;
    @InjectView(R.id.img_check_show)
    ImageView imgCheckShow;
    @InjectView(R.id.img_check_enter)
    ImageView imgCheckEnter;
    @InjectView(R.id.tv_check_show)
    TextView tvCheckShow;
    @InjectView(R.id.tv_check_name)
    TextView tvCheckName;
    @InjectView(R.id.tv_check_yn)
    TextView tvCheckYn;
    @InjectView(R.id.et_check_remark)
    EditText etCheckRemark;
    @InjectView(R.id.et_check_AdReason)
    EditText etCheckAdreason;
    @InjectView(R.id.et_check_AdSugest)
    EditText etCheckAdsugest;
    @InjectView(R.id.ll_check_name)
    LinearLayout llCheckName;
    @InjectView(R.id.ll_check_IsAd)
    LinearLayout llCheckIsAd;
    @InjectView(R.id.ll_check_AdReason)
    LinearLayout llCheckIsAdreason;
    @InjectView(R.id.ll_check_AdSugest)
    LinearLayout llCheckIsAdsugest;
    @InjectView(R.id.ll_check_play)
    LinearLayout llCheckPlay;
    @InjectView(R.id.btn_check_cancel)
    Button btnCheckCancel;
    @InjectView(R.id.btn_check_submit)
    Button btnCheckSubmit;
    @InjectView(R.id.img_check_audio)
    ImageView imgCheckAudio;
    @InjectView(R.id.img_check_play)
    ImageView imgCheckPlay;
    @InjectView(R.id.img_check_ripple)
    ImageView imgCheckRipple;
    @InjectView(R.id.tv_check_audio_state)
    TextView tvCheckAudioState;
    @InjectView(R.id.tv_check_audio)
    TextView tvCheckAudio;
    @InjectView(R.id.xry_check_list)
    XRecyclerView xryCheckList;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ArrayList<String> scoreList = new ArrayList<>();
    private String action = "AlertTable";
    private String type;//1为常规检查
    /**
     * Static, so it outlives this activity and any instance sees the same list. checkTable clears
     * it and fills it from the server, the adapter shows it, the item callback writes each answer
     * into it, and check and checTable read the answers back.
     */
    public static ArrayList<CheckTableInfo.DataBean> checkTableInfos = new ArrayList<>();

    private CheckAdapter myAdapter;
    private String userName = "";
    private String cid;
    String path;
    private String companyType;
    /**
     * Fixed file in the external storage root. onResume, check and delete each decode or remove
     * this one path, so a signature counts as present exactly when this file decodes to a bitmap.
     */
    public static String signaturePath = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator + "signature.png";

    private int maxImgCount = 4;//允许选择图片最大数
    /**
     * The photo grid's click listener treats this position as the add tile and any other position
     * as a photo to preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Each request code is paired in onActivityResult with its own result code: SELECT with
     * RESULT_CODE_ITEMS to add photos, PREVIEW with RESULT_CODE_BACK to replace them.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private File audioFile;
    private ImagePickerAdapter adapter;
    /**
     * One recorder serves every take. It is reset after a stop, after a failure and before
     * playback, and it is released and nulled in onDestroy.
     */
    private MediaRecorder mediaRecorder = new MediaRecorder();
    /**
     * true when no take is running, so the next startAudio call begins one; false while recording,
     * so the next call stops it. playAudio refuses to play while this is false.
     */
    boolean audioState = true;
    /**
     * true when no playback is running. playAudio sets it false when it starts and the completion
     * listener sets it back, so taps on play during playback do nothing.
     */
    boolean audioPlay = true;
    /**
     * true until the first take is stopped. After that, a record tap first asks for confirmation
     * through AudioAffirmDialog, and confirming sets it true again.
     */
    boolean audioFirst = true;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private String imgUrl;
    private MediaPlayer mediaPlayer;
    String audioPath = null;
    public int midTime = 0;
    /**
     * Keeps the timer thread looping. audioFailed and a refused permission also set it false
     * directly.
     */
    boolean goOn = false;
    Thread time;
    private static final int REQUEST_RECORD = 1000;//动态申请录音权限
    /**
     * Requested together under REQUEST_RECORD. onRequestPermissionsResult reads grantResults[0]
     * and [1] in this order, storage then microphone.
     */
    private static final String[] PERMISSIONS_RECORD = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO"};
    boolean first = true;
    private String imgUri;
    private String id;
    /**
     * Sent as the IsAd report parameter. check sets it to "1" when the toggle reads 否 and to "0"
     * otherwise.
     */
    String IsAd = "1";
    private String audioUrl;
    String member_avatar="";
    /**
     * Number of scene photos still to upload in the current chain, also used as a 1-based index
     * into selImageList. check sets it to the list size before each chain, and upLoadImg counts it
     * down.
     */
    private int imgsLeft;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_table);
        // Must follow setContentView, because the views are looked up in the layout just set, and
        // precede initData, which uses the injected fields.
        ButterKnife.inject(this);
        initData();
        // Runs after initData. A signature left by an earlier, cancelled check is removed, so
        // this checklist starts unsigned; a recreated screen keeps the one made for it.
        if (savedInstanceState == null) {
            delete();
        }
    }

    /**
     * Reads the project, company and check type from the intent, starts both network loads, and
     * sets up the two lists: the checklist in xryCheckList and the photo grid in recyclerView.
     */
    private void initData() {
        userName = PreferenceUtils.GetUsername(this);
        type = getIntent().getStringExtra("type");
        cid = getIntent().getStringExtra("cid");
        id = getIntent().getStringExtra("proid");
        companyType=getIntent().getStringExtra("companyType");
        titleCheckTable.setLeftVisible();
        // With no type extra the title stays as the layout sets it. "1" selects the routine-check
        // title, and any other value selects the special-check title.
        if (type != null) {
            if (Objects.equals(type, "1")) {
                titleCheckTable.setTitle("常规检查");
            } else {
                titleCheckTable.setTitle("专项检查");
            }
        }
        // Both loads are asynchronous. checkTable's callback uses myAdapter, which is assigned
        // below; this works because Retrofit's enqueue delivers the response later on the main
        // thread, after initData has returned.
        checkName(id);
        checkTable(id);
        myAdapter = new CheckAdapter(checkTableInfos, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xryCheckList.setLayoutManager(layoutManager);
        myAdapter = new CheckAdapter(checkTableInfos, this);
        myAdapter.setCheckCallBack(new CheckAdapter.ItemCheckCallBack() {
            @Override
            public void onItemCheck(int position, String text, int state) {
                // Keeps the part of the option text after its first 、. For example "A、B" stores B,
                // and "A、B、C" also stores B, because only element 1 of the split is used.
                String[] arr = text.split("、");
                checkTableInfos.get(position).setresult(arr[1]);
                checkTableInfos.get(position).setState(state);
            }
        });
        xryCheckList.setAdapter(myAdapter);
        // The whole checklist comes from the single call in checkTable, so load-more and
        // pull-to-refresh are switched off.
        xryCheckList.setLoadingMoreEnabled(false);
        xryCheckList.setPullRefreshEnabled(false);
       // A recording path saved by an earlier visit is deleted when the screen starts; the stored
       // value "0" is treated as no saved recording and skipped.
       if (!PreferenceUtils.GetAudioUrl(CheckTableActivity.this).equals("0")) {
            File fileAudio = new File(PreferenceUtils.GetAudioUrl(CheckTableActivity.this));
            fileAudio.delete();
        }
        initImagePicker();
        selImageList = new ArrayList<>();
        // The adapter is handed selImageList itself. onActivityResult changes that list and then
        // calls setImages, and check and upLoadImg read it by size and index.
        adapter = new ImagePickerAdapter(CheckTableActivity.this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == IMAGE_ITEM_ADD) {
                    //打开选择
                    //限制选择的图片数量
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    // The limit set just above is what remains of maxImgCount. With 4 allowed and
                    // 3 already chosen, the picker lets the user add only 1 more.
                    Intent intent = new Intent(CheckTableActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                } else {
                    //打开预览
                    Intent intentPreview = new Intent(CheckTableActivity.this, ImagePreviewDelActivity.class);
                    // The preview gets the adapter's current list and may return a shortened one
                    // with RESULT_CODE_BACK, which onActivityResult uses to replace selImageList.
                    intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                    intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                    intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                }
            }
        });
        // Photos are laid out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(CheckTableActivity.this, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 点击事件处理
     *
     * @param view
     */
    @OnClick({R.id.img_check_show, R.id.ll_check_IsAd, R.id.btn_check_cancel, R.id.btn_check_submit, R.id.img_check_audio, R.id.img_check_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_check_show:
                startActivity(new Intent(CheckTableActivity.this, SignatureActivity.class));
                break;
            case R.id.ll_check_IsAd:
                // The toggle state is read from its own text. 否 switches to 是 and shows the reason
                // and suggestion rows; any other text switches to 否 and hides them. check later
                // reads the same text to set IsAd.
                if ("否".equals(tvCheckYn.getText().toString())) {
                    tvCheckYn.setText("是");
                    imgCheckEnter.setImageResource(R.mipmap.drow);
                    llCheckIsAdreason.setVisibility(View.VISIBLE);
                    llCheckIsAdsugest.setVisibility(View.VISIBLE);
                } else {
                    tvCheckYn.setText("否");
                    imgCheckEnter.setImageResource(R.mipmap.drow1);
                    llCheckIsAdreason.setVisibility(View.GONE);
                    llCheckIsAdsugest.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_check_cancel:
                finish();
                break;
            case R.id.img_check_audio:
                llCheckPlay.setVisibility(View.VISIBLE);
                imgCheckRipple.setVisibility(View.VISIBLE);
                // Flipped on each tap. The tap that begins a take makes it true so timer() counts,
                // and the tap that stops the take makes it false so the timer loop exits.
                goOn = !goOn;
                // Until a take has been stopped once, the tap goes straight to startAudio, which
                // starts or stops depending on audioState. After that, the tap first shows the
                // dialog, and OK deletes the saved file and resets both flags so that startAudio
                // begins a new take.
                if (audioFirst) {
                    startAudio();
                } else {
                    AudioAffirmDialog audioAffirm = new AudioAffirmDialog(this);
                    audioAffirm.show();
                    audioAffirm.setOnOkClickListener(new AudioAffirmDialog.OnOkClickListener() {
                        @Override
                        public void onOkClick(Context context) {
                            if (!PreferenceUtils.GetAudioUrl(CheckTableActivity.this).equals("0")) {
                                File fileAudio = new File(PreferenceUtils.GetAudioUrl(CheckTableActivity.this));
                                fileAudio.delete();
                            }
                            audioState = true;
                            audioFirst = true;
                            startAudio();
                        }
                    });
                }

                break;
            case R.id.img_check_play:
                playAudio();
                break;
            case R.id.btn_check_submit:
                check();
                break;
        }
    }

    /**
     * 开始录音
     */
    private void startAudio() {
        try {
            if (audioState) {
                // On Android 6.0 and later the start goes through showSetPermission, which either
                // records at once or asks for permissions and continues in
                // onRequestPermissionsResult. Older versions record directly here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//录音动态授权
                    showSetPermission();
                } else {
                    tvCheckAudioState.setText("开始录音");
                    tvCheckAudio.setText("停止录音");
                    imgCheckAudio.setImageResource(R.mipmap.pause_audio);
                    audioState = false;
                    // 判断sd卡是否存在
                    if (!EnvironmentShare.haveSdCard()) {
                        Toast.makeText(CheckTableActivity.this, "SD不存在，不正常录音！！", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(CheckTableActivity.this, "开始录音", Toast.LENGTH_SHORT).show();
                        // Source, format and encoder are set before setOutputFile and prepare, the
                        // order that MediaRecorder's state machine requires.
                        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
                        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
                        // createTempFile inserts a unique part between prefix and suffix, so each
                        // take gets a new file in the storage root. Its path is also saved in
                        // preferences so that a later start of this screen can delete it.
                        audioFile = File.createTempFile("record", ".amr", Environment.getExternalStorageDirectory());
                        mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
                        audioPath = audioFile.getAbsolutePath();
                        PreferenceUtils.SaveAudioUrl(CheckTableActivity.this, audioPath);
                        mediaRecorder.prepare();
                        mediaRecorder.start();
                        timer();
                    }
                }
            } else {  //停止录音
                // Shows the timer's count at the moment of stopping; for example, a stop after the
                // count reached 7 shows 录音完毕7s.
                tvCheckAudioState.setText("录音完毕" + midTime + "s");
                midTime = 20;
                tvCheckAudio.setText("录音完毕");
                audioFirst = false;
                imgCheckAudio.setImageResource(R.mipmap.stop_audio);
                audioState = true;
                // reset stops the take and returns the recorder to idle, so the same object can be
                // configured again for the next take.
                if (audioFile != null && audioFile.exists()) {
                    mediaRecorder.reset();
                }
            }
        } catch (IOException e) {
            // On this path the IOException comes from createTempFile or prepare; audioFailed
            // undoes the recording state set above.
            audioFailed(e);
        }
    }

    /**
     * A take whose file or recorder could not be set up: the recorder goes back to idle and the
     * screen to no recording, so a later tap can try again.
     */
    private void audioFailed(IOException e) {
        e.printStackTrace();
        mediaRecorder.reset();
        // With audioFile null, playAudio reports no file and the upload chain skips the recording.
        audioFile = null;
        audioState = true;
        goOn = false;
        tvCheckAudioState.setText("录音失败");
        tvCheckAudio.setText("点击录音");
        imgCheckAudio.setImageResource(R.mipmap.stop_audio);
    }

    /**
     * Starts a background thread that adds one to midTime once a second while goOn is true. The
     * count rises at the start of each second, so a stop 2.5 seconds in shows 3. The loop exits at
     * its next check after goOn turns false.
     */
    private void timer() {
        // Restarts the count for each take.
        midTime = 0;
        time = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    if (goOn) {
                        midTime++;
                        // A TextView may only be changed on the UI thread, so the new count is
                        // posted there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvCheckAudioState.setText("开始录音" + midTime + "s");
                            }
                        });
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        break;
                    }
                }
            }
        });
        time.start();
    }

    /**
     * 播放录音
     */
    private void playAudio() {
        try {
            // A running take blocks playback.
            if (!audioState) {
                Toast.makeText(CheckTableActivity.this, "当前正在录音", Toast.LENGTH_SHORT).show();
                return;
            }
            // While a playback is running audioPlay is false and the tap does nothing; the
            // completion listener turns it back on.
            if (audioPlay) {
                if (mediaRecorder != null) {
                    mediaRecorder.reset();
                }
                if (audioFile != null && audioFile.exists()) {
                    // Each playback builds a new MediaPlayer from the file path. setDataSource,
                    // prepare and start must run in that order.
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(audioFile.getAbsolutePath());
                    tvCheckAudioState.setText("开始播放");
                    imgCheckPlay.setImageResource(R.mipmap.pause_audio);
                    audioPlay = false;
                    Toast.makeText(CheckTableActivity.this, "播放录音", Toast.LENGTH_SHORT).show();
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            tvCheckAudioState.setText("录音播放完毕.");
                            imgCheckPlay.setImageResource(R.mipmap.play_audio);
                            audioPlay = true;
                        }
                    });
                } else {
                    Toast.makeText(CheckTableActivity.this, "没有录音文件", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化图片选择器
     */
    private void initImagePicker() {
        // These settings go on the same ImagePicker instance that the add-tile click uses, where
        // the selection limit is lowered to the remaining count on each tap.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoade());
        imagePicker.setShowCamera(true);   //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);//是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);//选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    /**
     * 动态申请
     */
    private void showSetPermission() {
        int storagePermission = ActivityCompat.checkSelfPermission(CheckTableActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int audioPermission = ActivityCompat.checkSelfPermission(CheckTableActivity.this, Manifest.permission.RECORD_AUDIO);
        // Recording starts now only when both storage and microphone are already granted.
        // Otherwise both are requested, and recording resumes in onRequestPermissionsResult.
        if (storagePermission == PackageManager.PERMISSION_GRANTED && audioPermission == PackageManager.PERMISSION_GRANTED) {
            // 判断sd卡是否存在
            if (!EnvironmentShare.haveSdCard()) {
                Toast.makeText(CheckTableActivity.this, "SD不存在，不正常录音！！", Toast.LENGTH_LONG).show();
            } else {
                tvCheckAudioState.setText("开始录音");
                tvCheckAudio.setText("停止录音");
                imgCheckAudio.setImageResource(R.mipmap.pause_audio);
                // audioState turns false only after the SD card check passes, so with no card it
                // stays true and the next tap tries to start again.
                audioState = false;
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
                try {
                    audioFile = File.createTempFile("record", ".amr", Environment.getExternalStorageDirectory());
                } catch (IOException e) {
                    // audioFailed restores the idle state, and the return keeps the recorder from
                    // being used without an output file.
                    audioFailed(e);
                    return;
                }
                mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
                audioPath = audioFile.getAbsolutePath();
                PreferenceUtils.SaveAudioUrl(CheckTableActivity.this, audioPath);
                try {
                    mediaRecorder.prepare();
                } catch (IOException e) {
                    audioFailed(e);
                    return;
                }
                mediaRecorder.start();
                timer();

            }
        } else {
            ActivityCompat.requestPermissions(CheckTableActivity.this, PERMISSIONS_RECORD, REQUEST_RECORD);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_RECORD) {
            // Both results, storage and microphone, must be granted before recording starts.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // Same start sequence as in showSetPermission: the screen switches to recording,
                // the recorder is configured, the file is created and its path saved, then
                // prepare, start and timer run.
                tvCheckAudioState.setText("开始录音");
                tvCheckAudio.setText("停止录音");
                imgCheckAudio.setImageResource(R.mipmap.pause_audio);
                audioState = false;
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);

                try {
                    audioFile = File.createTempFile("record", ".amr", Environment.getExternalStorageDirectory());
                } catch (IOException e) {
                    audioFailed(e);
                    return;
                }
                mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
                audioPath = audioFile.getAbsolutePath();
                PreferenceUtils.SaveAudioUrl(CheckTableActivity.this, audioPath);
                try {
                    mediaRecorder.prepare();
                } catch (IOException e) {
                    audioFailed(e);
                    return;
                }
                mediaRecorder.start();
                timer();
            } else {
                // Nothing records, so the tap that asked does not leave the timer flag on.
                goOn = false;
                // Checks each permission again. For every one still denied, a toast is shown and
                // the app's system settings page is opened.
                for (int i = 0; i < PERMISSIONS_RECORD.length; i++) {
                    int checkMessage = ActivityCompat.checkSelfPermission(CheckTableActivity.this, PERMISSIONS_RECORD[i]);
                    if (checkMessage == PackageManager.PERMISSION_DENIED) {
                        Toast.makeText(CheckTableActivity.this, "用户拒绝，请手动开启录音和播放权限", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent();
                        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                }
            }
        }

    }

    //删除工作
    private void delete() {
        // The signature counts as present only if the file decodes to a bitmap; otherwise nothing
        // is removed.
        Bitmap bm = BitmapFactory.decodeFile(signaturePath);
        //删除
        if (bm != null) {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver contentResolver = getContentResolver();
            // Removes the media store entry and the file for the signature path and asks the
            // scanner to rescan that path.
            contentResolver.delete(uri, MediaStore.Images.Media.DATA + "=?", new String[]{signaturePath});
            new File(signaturePath).delete();
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(Uri.fromFile(new File(signaturePath)));
            sendBroadcast(scanIntent);
            // Only below KitKat is a media-mounted broadcast for the whole storage root also sent,
            // since later versions do not let apps send that broadcast.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back, including on return from SignatureActivity. The
        // signature is shown if the file decodes; otherwise the prompt to tap the area below to
        // sign stays.
        Bitmap bm = BitmapFactory.decodeFile(signaturePath);
        if (bm != null) {
            imgCheckShow.setImageBitmap(bm);
            tvCheckShow.setText("签名展示栏");
            imgCheckShow.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            tvCheckShow.setText("单击下面空白区域去签名");
        }
    }

    /**
     * 上传签名图片
     *
     * @param imgPath
     * @param flag
     */
    private void upLoadImg(String imgPath, final boolean flag) {
        // Upload chain. With flag true the signature is sent and its address is kept in imgUrl.
        // Each scene image then goes with flag false, from the last index to the first, and their
        // addresses are joined with "|" into imgUri. For example, three images upload as index 2,
        // 1, 0 and give "a2|a1|a0". After the last image the recording is uploaded if one exists,
        // and then the report is submitted. Needs imgsLeft of at least 1, since it is used as a
        // 1-based index.
        showLoading();
        HttpManager.upLoadImg(imgPath).enqueue(new Callback<UpLoadImg>() {
            @Override
            public void onResponse(Call<UpLoadImg> call, Response<UpLoadImg> response) {
                // A null body ends the chain here with the loading view hidden. A new tap on
                // submit starts again from the signature, because check resets imgsLeft and first.
                if (response.body() != null) {
                    //上传现场图片
                    if (flag) {
                        imgUrl = response.body().getInfo();
                        // The first scene photo sent is the last one in the list, at index
                        // imgsLeft - 1.
                        path = selImageList.get(imgsLeft - 1).path;
                        upLoadImg(path, false);
                    } else {
                        // imgsLeft of 1 means the photo just uploaded was index 0, the final one,
                        // so the chain moves on to the recording or the report.
                        if (imgsLeft == 1) {
                            // first makes the first address start imgUri with no leading |.
                            if (first) {
                                imgUri = response.body().getInfo();
                                first = false;
                            } else {
                                imgUri = imgUri + "|" + response.body().getInfo();
                            }
                            if (audioFile != null) {
                                uploadAudio(audioFile.getAbsolutePath());
                            } else {
                                checTable();
                            }

                        } else {
                            imgsLeft--;
                            if (first) {
                                imgUri = response.body().getInfo();
                                first = false;
                            } else {
                                imgUri = imgUri + "|" + response.body().getInfo();
                            }
                            path = selImageList.get(imgsLeft - 1).path;
                            upLoadImg(path, false);
                        }
                    }
                } else {
                    hideLoading();
                    Toast.makeText(CheckTableActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpLoadImg> call, Throwable t) {
                hideLoading();
                HttpError.ErrorMessage(t.getMessage(), CheckTableActivity.this);
            }
        });
    }

    /**
     * 上传现场录音
     *
     * @param audioPath
     */
    private void uploadAudio(String audioPath) {
        // Runs only as the last upload step, with the loading view still shown from upLoadImg.
        // Success stores the address in audioUrl for checTable.
        HttpManager.upLoadAudio(audioPath).enqueue(new Callback<UpLoadImg>() {
            @Override
            public void onResponse(Call<UpLoadImg> call, Response<UpLoadImg> response) {
                if (response.body() != null) {
                      audioUrl=response.body().getInfo();
                    checTable();
                } else {
                    hideLoading();
                    Toast.makeText(CheckTableActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpLoadImg> call, Throwable t) {
                hideLoading();
                HttpError.ErrorMessage(t.getMessage(), CheckTableActivity.this);
            }
        });
    }

    private void check() {
        // Decoded only to test whether a signature exists; the bitmap itself is not used.
        Bitmap bm = BitmapFactory.decodeFile(signaturePath);
        // Every item needs a result. The first item without one is named by its 1-based position,
        // so a missing third item shows 第3项.
        for (int i = 0; i < checkTableInfos.size(); i++) {
            if (checkTableInfos.get(i).getresult() == null) {
                Toast.makeText(CheckTableActivity.this, "请检查第" + (i + 1) + "项是否选择", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // images is set only in onActivityResult, so it marks that the picker has returned images
        // at least once; the preview may have removed them all since.
        if(images==null || selImageList.isEmpty()){
            Toast.makeText(CheckTableActivity.this, "请选择现场图片", Toast.LENGTH_SHORT).show();
        }else if (bm == null) {
            Toast.makeText(CheckTableActivity.this, "您还没有签名", Toast.LENGTH_SHORT).show();
        }else if (Objects.equals(tvCheckYn.getText().toString(), "否")) {
            IsAd = "1";
            // imgsLeft is reset to the full count and imgUri starts over before each chain.
            imgsLeft = selImageList.size();
            first = true;
            upLoadImg(signaturePath, true);
        } else {
            IsAd = "0";
         if (TextUtils.isEmpty(etCheckAdreason.getText().toString())) {
                Toast.makeText(CheckTableActivity.this, "请输入通报内容", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(etCheckAdsugest.getText().toString())) {
                Toast.makeText(CheckTableActivity.this, "请输入整改意见", Toast.LENGTH_SHORT).show();
            } else {
               imgsLeft = selImageList.size();
               first = true;
                upLoadImg(signaturePath, true);
            }

        }

    }

    /**
     * Builds the report from the upload results and the current form and posts it. It runs only at
     * the end of the chain, when imgUrl, imgUri and, with a recording, audioUrl have been set.
     */
    private void checTable() {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "SubmitReport");
        params.put("companyID", cid);
        params.put("UserID", PreferenceUtils.GetUserId(this));
        params.put("ProjectID", id);
        params.put("SignImg", imgUrl);//签名地址
        params.put("ReportImg", imgUri);//现场图片
        // Sounds is sent only when a recording exists; audioFile is null both when none was made
        // and after audioFailed.
        if (audioFile != null) {
            params.put("Sounds", audioUrl);//现场录音
        }
        params.put("companyType",companyType);
        //是否通报组成
        String reason = etCheckAdreason.getText().toString();
        String sug = etCheckAdsugest.getText().toString();
        params.put("IsAd", IsAd);
        // AdReason and AdSugest are always sent, including when IsAd is "1" and their rows are
        // hidden.
        params.put("AdReason", reason);
        params.put("AdSugest", sug);
        params.put("remark", etCheckRemark.getText().toString() == null ? "" : etCheckRemark.getText().toString());

        // One parameter per checklist item, named from its ID: an item with ID 12 answered X adds
        // Item12=X. check has already required a result for every item.
        for (int i = 0; i < checkTableInfos.size(); i++) {
            int num = checkTableInfos.get(i).getID();
            String res = checkTableInfos.get(i).getresult();
            params.put("Item" + num, (res + ""));
        }
        HttpManager.checData(params).enqueue(new Callback<CheckSubmitInfo>() {
            @Override
            public void onResponse(Call<CheckSubmitInfo> call, Response<CheckSubmitInfo> response) {
                hideLoading();
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        String img;
                        String url;
                        // A missing image or address becomes an empty string, so
                        // CheckResultActivity always receives both extras.
                        if (response.body().getData().getResultImg() == null) {
                            img = "";
                        } else {
                            img = response.body().getData().getResultImg();
                        }
                        if (response.body().getData().getResultUrl() == null) {
                            url = "";
                        } else {
                            url = response.body().getData().getResultUrl();
                        }

                        Toast.makeText(CheckTableActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        hideLoading();
                        // The submitted signature is deleted so the next check starts unsigned,
                        // and the result screen then replaces this one.
                        delete();

                        Intent intent = new Intent(CheckTableActivity.this, CheckResultActivity.class);
                        intent.putExtra("resultImg", img);
                        intent.putExtra("resultUrl", url);
                        startActivity(intent);
                        finish();
                    } else {
                        hideLoading();
                        Toast.makeText(CheckTableActivity.this, "服务器返回数据异常，检查表格生成失败！！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    hideLoading();
                    Toast.makeText(CheckTableActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<CheckSubmitInfo> call, Throwable t) {
                hideLoading();
                HttpError.ErrorMessage(t.getMessage(), CheckTableActivity.this);
            }
        });
    }

    /**
     * 检查名称
     *
     * @param proId
     */
    private void checkName(String proId) {
        HttpManager.getCheckName(proId).enqueue(new Callback<CheckNameInfo>() {
            @Override
            public void onResponse(Call<CheckNameInfo> call, Response<CheckNameInfo> response) {
                // The title row is shown only when the response has a body; otherwise it is hidden
                // and an error is shown.
                if (response.body() != null) {
                    llCheckName.setVisibility(View.VISIBLE);
                    tvCheckName.setText(response.body().getData().getTitle());
                } else {
                    llCheckName.setVisibility(View.GONE);
                    HttpError.ErrorMessage("服务器返回数据异常", CheckTableActivity.this);
                }
            }

            @Override
            public void onFailure(Call<CheckNameInfo> call, Throwable t) {
                llCheckName.setVisibility(View.GONE);
                HttpError.ErrorMessage(t.getMessage(), CheckTableActivity.this);
            }
        });
    }

    private void checkTable(String proId) {
        // The static list is emptied before the request, so answers left from an earlier screen do
        // not carry over.
        if (checkTableInfos != null) {
            checkTableInfos.clear();
        }
        Call<CheckTableInfo> checkInfo = HttpManager.getCheckTable(proId);
        showLoading();
        checkInfo.enqueue(new Callback<CheckTableInfo>() {
            @Override
            public void onResponse(Call<CheckTableInfo> call, Response<CheckTableInfo> response) {
                if (response.body() != null) {
                    // Items are appended in response order, and the adapter is then told to redraw
                    // the whole list.
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        checkTableInfos.add(response.body().getData().get(i));
                    }
                    myAdapter.notifyDataSetChanged();
                    hideLoading();
                }
            }

            @Override
            public void onFailure(Call<CheckTableInfo> call, Throwable t) {
                hideLoading();
                HttpError.ErrorMessage(t.getMessage(), CheckTableActivity.this);
            }
        });
    }

    ArrayList<ImageItem> images=null;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are added to the current list, while preview results replace it, because
        // the preview returns the full list after any deletions.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
               images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
               images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the timer thread and releases both media objects. The recorder is set to null, so
        // the null check in playAudio skips it afterwards.
        goOn = false;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }

    }
}
