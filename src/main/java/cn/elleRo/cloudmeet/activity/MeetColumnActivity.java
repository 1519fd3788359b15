/*
 * Creates a new album (column) from a name and a cover image. Tapping add_bg opens a single-photo
 * picker. The chosen photo is compressed with Luban and uploaded through MainPresenter.postHead,
 * and the upload result's URL is stored in coverimg and shown on add_bg. The confirm button calls
 * addColumn, which sends the name and coverimg through CloudMeetModel.addMeetColumn. On success it
 * posts a MeetColumnEvent on the default EventBus and closes the screen. The activity serves as
 * both the upload callback (UpLoadView) and the add-column callback (AddMeetColumnView), and
 * initData creates the presenter and the model those calls use.
 */
package cn.elleRo.cloudmeet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.MeetColumnEvent;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.AddMeetColumnResult;
import cn.elleRo.cloudmeet.view.AddMeetColumnView;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.result.UpLoadResult;
import cn.elleRo.main.view.UpLoadView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.GlideEngine;
import cn.elleRo.utils.LogUtils;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MeetColumnActivity extends BaseActivity implements View.OnClickListener, UpLoadView, AddMeetColumnView {
    private ImageView add_bg;
    private EditText edit_name;
    private TextView bt_create;
    private TextView img_cancel;
    private TextView tv_title;
    private TextView img_right_fore;
    private MainPresenter mainPresenter;
    /**
     * Holds the uploaded cover's URL. It stays null until an upload succeeds, and addColumn
     * refuses to submit until it has a value.
     */
    private String coverimg;
    private CloudMeetModel cloudMeetModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        add_bg = findViewById(R.id.add_bg);
        edit_name = findViewById(R.id.edit_name);
        bt_create = findViewById(R.id.bt_create);
        img_cancel = findViewById(R.id.img_cancel);
        tv_title = findViewById(R.id.tv_title);
        img_right_fore = findViewById(R.id.img_right_fore);
        add_bg.setOnClickListener(this);
        bt_create.setOnClickListener(this);
        img_cancel.setOnClickListener(this);
        img_right_fore.setOnClickListener(this);
        this.img_right_fore.setText("确认");
        edit_name.addTextChangedListener(textWatcher);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, img_cancel, 0);
    }

    /**
     * Keeps the name at 36 characters or fewer: pasting 40 characters leaves the first 36, puts
     * the cursor after them and shows a toast. The setText call fires this watcher again, but with
     * 36 characters the check no longer triggers, so it does not loop.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 36) {
                edit_name.setText(s.toString().substring(0, 36));
                edit_name.setSelection(36);
                showToast("专辑标题不要超过36个字哦");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @Override
    protected void initData() {
        mainPresenter = new MainPresenter();
        cloudMeetModel = new CloudMeetModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meet_column;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_bg:
                // Request code 101 ties the picker to the check in onActivityResult. setCount(1)
                // limits the result to one photo, and the provider authority is used for camera
                // capture.
                EasyPhotos.createAlbum(MeetColumnActivity.this, true, false, GlideEngine.getInstance())
                        .setFileProviderAuthority("cn.elleRo.fileprovider")
                        .setCount(1)
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(101);
                break;
            case R.id.img_right_fore:
                addColumn();
                break;
            case R.id.img_cancel:
                finish();
                break;

        }
    }

    /**
     * Checks the name first, then the cover, and shows a toast for the first one that is missing.
     * The request only goes out when both are present, and the result arrives in
     * onSucAddMeetColumn or onErrorAddMeetColumn.
     */
    private void addColumn() {
        if (edit_name.getText().toString().isEmpty()) {
            showToast("请添加专辑名称");
            return;
        }
        if (TextUtils.isEmpty(coverimg)) {
            showToast("请添加专辑背景图");
            return;
        }
        cloudMeetModel.addMeetColumn(edit_name.getText().toString(), coverimg, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from the album request is handled. Cancelling the picker leaves
        // coverimg and the preview unchanged.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            Photo photo = resultPhotos.get(0);
            // Luban leaves files of 100 KB or less uncompressed. The filter makes it skip empty
            // paths and GIFs, which are handed on as they are. Either way, onSuccess receives the
            // file that gets uploaded.
            Luban.with(this)
                    .load(photo.path)
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                    LogUtils.log888(" Tg 开始");
                }

                @Override
                public void onSuccess(File file) {
                    Map<String, RequestBody> params = new HashMap<>();
                    RequestBody fileBody = null;
                    if (file != null) {
                        fileBody = MultipartBody.create(MediaType.parse("multipart/form-data"), file);
                    }
                    // The map key puts the part name uploadfiles together with a quoted filename
                    // taken from the compressed file, and MediaType marks the body as
                    // multipart/form-data. The "default" argument and this activity as callback
                    // route the result to onSuccess or onError below.
                    params.put("uploadfiles\";filename=" + "\"" + file.getName(), fileBody);
                    mainPresenter.postHead("default", params,
                            MeetColumnActivity.this);
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.log888("Tg  失败 ");
                    showToast(getString(R.string.uplod_error));
                }
            }).launch();
        }
    }

    @Override
    public void onSuccess(UpLoadResult upLoadResult) {
        // Takes the URL from the upload response's uploadfiles entry, stores it for addColumn, and
        // shows it on add_bg with two_icon as the placeholder resource.
        coverimg = upLoadResult.getData().getUploadfiles().getUrl();
        DrawableUtil.toRidius(0, coverimg, add_bg, R.drawable.two_icon);
    }

    @Override
    public void onError(String e) {
        showToast(e);
    }

    @Override
    public void onSucAddMeetColumn(AddMeetColumnResult result) {
        showToast("添加成功");
        // Posts MeetColumnEvent before finish(), so subscribers are told a column was added while
        // this screen is still closing.
        EventBus.getDefault().post(new MeetColumnEvent());
        finish();
    }

    @Override
    public void onErrorAddMeetColumn(String err_msg) {
        showToast(err_msg);
    }
}
