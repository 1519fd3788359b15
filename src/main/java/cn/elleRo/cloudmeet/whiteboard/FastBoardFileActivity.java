/*
 * Lets the user pick one document, video or image and attach it to a meeting in two network steps.
 * initData requests an upload token when the screen starts, and qiuniuSuc stores the reply in
 * qiniuToken. Choosing a file turns the chooser's Uri into a File, which is pushed to the image
 * cloud. Only a successful upload triggers the server call that records the file. upload reads
 * qiniuToken at the moment it is called, so it sends whatever token has been stored by then. The
 * wait dialog spans both steps and is dismissed on each failure path and on final success.
 */
package cn.elleRo.cloudmeet.whiteboard;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.model.UpZone;
import cn.elleRo.cloudmeet.result.FastBoardUpFileResult;
import cn.elleRo.cloudmeet.result.QiniuTokenResult;
import cn.elleRo.cloudmeet.view.FastBoardUpFileView;
import cn.elleRo.cloudmeet.view.QinuiView;
import cn.elleRo.utils.FileSwitchUtils;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a file to a meeting's board files (extra meet_id; the host's, from ThemeLoadBottomFg): a
 * pdf, ppt, pptx, mp4, jpg or png picked from the device is uploaded to the image cloud under
 * "meeting_file/", then add_meeting_file records its key and name. Closes once recorded.
 */
public class FastBoardFileActivity extends BaseActivity implements View.OnClickListener, QinuiView, FastBoardUpFileView {
    private static final String[] FILE_TYPES = {"application/pdf", "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation", "video/mp4",
            "image/jpeg", "image/png"};
    private ImageView imgCancel;
    private TextView tvTitle;
    private TextView tvChoose;
    private String meetId;
    private CloudMeetModel cloudMeetModel;
    private UploadManager uploadManager;
    /**
     * Overwritten by qiuniuSuc when the token reply arrives. No later refresh happens in this
     * screen.
     */
    private String qiniuToken = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fast_board_file;
    }

    @Override
    protected void initView() {
        imgCancel = findViewById(R.id.img_cancel);
        tvTitle = findViewById(R.id.tv_title);
        tvChoose = findViewById(R.id.tv_choose);
        // Taken from the launching intent and passed unchanged to fastboradupfile. If the extra is
        // absent, it is sent as null.
        meetId = getIntent().getStringExtra("meet_id");
        tvTitle.setText(getString(R.string.board_file_title));
        imgCancel.setOnClickListener(this);
        tvChoose.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        cloudMeetModel = new CloudMeetModel();
        // The reply comes back through qiuniuSuc or qiniuError.
        cloudMeetModel.qiniuyutoken(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.tv_choose:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, FILE_TYPES);
                // Request code 102 must match the check in onActivityResult, or the picked file is
                // ignored.
                startActivityForResult(intent, 102);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser, a different request code or a missing intent falls through
        // silently, with no toast.
        if (resultCode == RESULT_OK && requestCode == 102 && data != null) {
            Uri uri = data.getData();
            // Converting a Uri can fail and return null. In that case only a toast is shown and no
            // upload starts.
            File file = FileSwitchUtils.getFileByUri(uri, this);
            if (file == null) {
                showToast(getString(R.string.uplod_error));
                return;
            }
            upload(file);
        }
    }

    private void upload(final File file) {
        // Built once on first upload and reused for later picks, so the configuration is applied a
        // single time.
        if (uploadManager == null) {
            // The builder first goes through UpZone.of, then gets a 10 second connect timeout and
            // a 60 second response timeout.
            Configuration config = UpZone.of(new Configuration.Builder())
                    .connectTimeout(10)
                    .responseTimeout(60)
                    .build();
            uploadManager = new UploadManager(config, 3);
        }
        WaitDialog.show(getString(R.string.pic_uplode));
        // The key is the folder prefix plus the plain file name. For example, report.pdf is stored
        // under meeting_file/report.pdf, and picking a file with the same name again produces the
        // same key.
        uploadManager.put(file, "meeting_file/" + file.getName(), qiniuToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                try {
                    // The success path returns before the dismiss below, so the wait dialog stays
                    // up until the add_meeting_file reply reaches sucfastboradfileup or
                    // errorfastboardfileup. The recorded key is read from the cloud's response,
                    // not taken from the key built above.
                    if (info.isOK() && response != null) {
                        cloudMeetModel.fastboradupfile(meetId, response.getString("key"), file.getName(), FastBoardFileActivity.this);
                        return;
                    }
                } catch (JSONException e) {
                    // A response without a "key" entry lands here and then falls through to the
                    // shared failure handling below.
                    e.printStackTrace();
                }
                // Reached when the upload failed, the response was null or the key could not be
                // read. All of these end with the same dismiss and toast.
                WaitDialog.dismiss();
                showToast(getString(R.string.uplod_error));
            }
        }, null);
    }

    @Override
    public void qiuniuSuc(QiniuTokenResult qiniuTokenResult) {
        // This assumes a successful reply always has a data object. A null getData() here would
        // throw instead of storing a token.
        qiniuToken = qiniuTokenResult.getData().getToken();
    }

    @Override
    public void qiniuError(String error) {
        // Only shows the message. There is no retry, so qiniuToken keeps whatever it held before.
        showToast(error);
    }

    @Override
    public void sucfastboradfileup(FastBoardUpFileResult fastBoardUpFileResult) {
        // Last step of the chain. It closes the dialog that upload opened, then shows the server's
        // message.
        WaitDialog.dismiss();
        showToast(fastBoardUpFileResult.getMsg());
        // Closing right after a file is recorded means each launch of this screen adds at most one
        // file.
        finish();
    }

    @Override
    public void errorfastboardfileup(String error) {
        // The screen stays open on failure, so the user can choose a file again. That retry reuses
        // the same token and UploadManager.
        WaitDialog.dismiss();
        showToast(error);
    }
}
