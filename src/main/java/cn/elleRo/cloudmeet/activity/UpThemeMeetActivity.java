/*
 * Lets the user add a named photo album to a meeting. initData fetches an upload token; each
 * picked photo is uploaded on its own, and a successful upload appends its returned key to imgKeys
 * and its thumbnail to the adapter at the same index. Submit requires a name, no uploads still
 * running and at least one key, then sends add_meeting_theme. On success it posts UpThemeEventSuc
 * and closes; on error it stays open so the user can retry.
 */
package cn.elleRo.cloudmeet.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.UpThemeEventSuc;
import cn.elleRo.cloudmeet.adapter.ThemeImgAdapter;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.model.UpZone;
import cn.elleRo.cloudmeet.result.AddThemeImgResult;
import cn.elleRo.cloudmeet.result.GetThemeImgResult;
import cn.elleRo.cloudmeet.result.QiniuTokenResult;
import cn.elleRo.cloudmeet.view.AddThemeView;
import cn.elleRo.cloudmeet.view.QinuiView;
import cn.elleRo.utils.GlideEngine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads a theme album of a meeting (extra meeting_id): a name and photos picked from the album,
 * each uploaded to the image cloud under "theme_img/", then add_meeting_theme with the keys.
 * A tap on a photo takes it out again.
 */
public class UpThemeMeetActivity extends BaseActivity implements View.OnClickListener, QinuiView, AddThemeView {
    private ImageView imgCancel;
    private TextView tvTitle;
    private EditText etName;
    private RecyclerView ry;
    private TextView tvAdd;
    private TextView tvSubmit;
    private String meetId;
    private CloudMeetModel cloudMeetModel;
    private ThemeImgAdapter themeImgAdapter;
    /** The image-cloud keys of the uploaded photos, in the adapter's order. */
    private final List<String> imgKeys = new ArrayList<>();
    private UploadManager uploadManager;
    /**
     * Set by qiuniuSuc once the token request from initData succeeds.
     */
    private String qiniuToken = "";
    /**
     * Uploads started but not yet completed; submit is refused while it is above zero, and the
     * wait dialog closes when it returns to zero.
     */
    private int uploading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_up_theme_meet;
    }

    @Override
    protected void initView() {
        imgCancel = findViewById(R.id.img_cancel);
        tvTitle = findViewById(R.id.tv_title);
        etName = findViewById(R.id.et_name);
        ry = findViewById(R.id.ry);
        tvAdd = findViewById(R.id.tv_add);
        tvSubmit = findViewById(R.id.tv_submit);
        meetId = getIntent().getStringExtra("meeting_id");
        tvTitle.setText(getString(R.string.up_theme_title));
        imgCancel.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        ry.setLayoutManager(new GridLayoutManager(this, 3));
        themeImgAdapter = new ThemeImgAdapter(0);
        ry.setAdapter(themeImgAdapter);
        themeImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing from both lists at the same position keeps each key next to its
                // thumbnail; this holds because uploads add to both together.
                imgKeys.remove(position);
                themeImgAdapter.remove(position);
            }
        });
    }

    @Override
    protected void initData() {
        cloudMeetModel = new CloudMeetModel();
        cloudMeetModel.qiniuyutoken(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.tv_add:
                // Up to 9 photos per pick; request code 101 is what onActivityResult checks for.
                // Each pick appends to the photos already uploaded.
                EasyPhotos.createAlbum(UpThemeMeetActivity.this, true, false, GlideEngine.getInstance())
                        .setFileProviderAuthority("cn.elleRo.fileprovider")
                        .setCount(9)
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(101);
                break;
            case R.id.tv_submit:
                String name = etName.getText().toString().trim();
                if (name.isEmpty()) {
                    showToast(getString(R.string.up_theme_name_no));
                } else if (uploading > 0) {
                    showToast(getString(R.string.pic_uplode));
                } else if (imgKeys.isEmpty()) {
                    showToast(getString(R.string.up_theme_img_no));
                } else {
                    // Keys are joined with commas in adapter order: keys "k1" and "k2" are sent as
                    // "k1,k2".
                    cloudMeetModel.addTheme(name, meetId, TextUtils.join(",", imgKeys), this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the album request is read; a cancelled pick changes
        // nothing.
        if (resultCode == RESULT_OK && requestCode == 101 && data != null) {
            ArrayList<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            if (photos != null) {
                for (Photo photo : photos) {
                    upload(photo);
                }
            }
        }
    }

    private void upload(final Photo photo) {
        // Created on the first upload and reused for the rest, with a 10 s connect timeout and a
        // 60 s response timeout.
        if (uploadManager == null) {
            Configuration config = UpZone.of(new Configuration.Builder())
                    .connectTimeout(10)
                    .responseTimeout(60)
                    .build();
            uploadManager = new UploadManager(config, 3);
        }
        // Counted before the put so that submit is blocked from the moment an upload starts.
        uploading++;
        WaitDialog.show(getString(R.string.pic_uplode));
        File file = new File(photo.path);
        // The key is "theme_img/" plus the file's name, so two photos with the same file name get
        // the same key.
        uploadManager.put(file, "theme_img/" + file.getName(), qiniuToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Counted down on every completion, success or failure, so a failed upload does
                // not block submit.
                uploading--;
                if (uploading == 0) {
                    WaitDialog.dismiss();
                }
                try {
                    // A success adds the key returned in the response together with a thumbnail
                    // drawn from the local file; a failure, a missing response or a missing "key"
                    // falls through to the error toast.
                    if (info.isOK() && response != null) {
                        imgKeys.add(response.getString("key"));
                        GetThemeImgResult.DataBean bean = new GetThemeImgResult.DataBean();
                        bean.setImg(photo.path);
                        themeImgAdapter.addData(Collections.singletonList(bean));
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showToast(getString(R.string.uplod_error));
            }
        }, null);
    }

    @Override
    public void qiuniuSuc(QiniuTokenResult qiniuTokenResult) {
        // Stores the token for later uploads; an upload already running keeps the token it started
        // with.
        qiniuToken = qiniuTokenResult.getData().getToken();
    }

    @Override
    public void qiniuError(String error) {
        showToast(error);
    }

    @Override
    public void sucAddTheme(AddThemeImgResult addThemeImgResult) {
        showToast(addThemeImgResult.getMsg());
        // Tells any subscriber that the album was added, then closes the screen.
        EventBus.getDefault().post(new UpThemeEventSuc());
        finish();
    }

    @Override
    public void erAddTheme(String error) {
        showToast(error);
    }
}
