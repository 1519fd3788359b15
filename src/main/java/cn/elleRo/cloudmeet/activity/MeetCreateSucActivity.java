/*
 * Shows a freshly created meeting as a poster and lets the user save and share it. initView reads
 * meetId, asks CloudMeetModel for the meeting details and passes the activity as its MeetDesView.
 * onSucDesMeet then fills the poster views. A share click renders llPic into a bitmap, writes it
 * as a JPEG under DCIM, registers it with the media store, decodes that file again and hands it to
 * WeChatssUtils.sharePic. The flag granted gates saving; it is set from the initial check, the
 * permission dialog callback, or onActivityResult. The fields file and fileName carry the last
 * save's outcome from saveBitmap to savePosters and onClick.
 */
package cn.elleRo.cloudmeet.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.adapter.MeetDesAdapter;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.CloudMeetDesResult;
import cn.elleRo.cloudmeet.view.MeetDesView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.WeChatssUtils;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 创建会议成功，分享朋友圈页面
 */
public class MeetCreateSucActivity extends BaseActivity implements View.OnClickListener, MeetDesView {

    /**
     * Package-private view fields assigned by the injector's inject and cleared by its reset; they
     * hold null until inject runs.
     */
    ImageView oneImgCus;
    ImageView ivHead;
    TextView tvName;
    TextView tvPos;
    RelativeLayout rlHead;
    RecyclerView ryTopic;
    ImageView ivStart;
    TextView tvIsMe;
    TextView tvState;
    TextView tvTime;
    TextView tvTit;
    TextView tvLabel;
    TextView tvDel;
    ConstraintLayout fl;
    ImageView iv;
    LinearLayout llPic;
    TextView shareWx;
    TextView shareFriend;
    TextView cancel;
    /**
     * The last target of saveBitmap, or null when opening or writing it threw. savePosters shows
     * its success toast only when this is non-null.
     */
    File file;
    /**
     * The path built by saveBitmap, which onClick decodes for sharing. It keeps the path even when
     * file has been cleared.
     */
    String fileName;
    /**
     * Both storage permissions are checked together in initView, so granted starts true only if
     * both are held.
     */
    String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Cached permission state, set to true in initView, in the all-granted callback or in
     * onActivityResult; no shown code sets it back to false.
     */
    boolean granted;

    private CloudMeetModel cloudMeetModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meet_create_suc;
    }

    @Override
    protected void initView() {
        getWindow().setStatusBarColor(Color.parseColor("#000000"));
        cancel.setOnClickListener(this);
        shareFriend.setOnClickListener(this);
        shareWx.setOnClickListener(this);

        // getStringExtra returns null when the extra is missing, and that value goes to the model
        // unchanged.
        String meetID = getIntent().getStringExtra("meetId");
        cloudMeetModel = new CloudMeetModel();
        // The activity is handed over as its MeetDesView; onSucDesMeet is the callback here that
        // fills the poster.
        cloudMeetModel.meetDesc(meetID,MeetCreateSucActivity.this);
        // Checked once here; later changes come only from the permission flow below.
        granted=XXPermissions.isGranted(this,PERMISSIONS);

    }

    @Override
    protected void initData() {
    }

    /**
     * The success toast runs only when createBitmap returns with the file field still set. The
     * IOExceptions are caught inside saveBitmap, which clears that field when writing fails.
     */
    private void savePosters() {
        try {
           createBitmap(llPic);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (file != null) showToast(getString(R.string.save_pic_suc));
    }

    /**
     * 创建bitmap
     */
    private Bitmap createBitmap(View v2) {
        Bitmap bitmap = null;
        // Renders llPic's current content into the view's drawing cache. The saved image therefore
        // shows whatever the layout displays at click time, including the data set by
        // onSucDesMeet.
        v2.buildDrawingCache();

        bitmap = v2.getDrawingCache();
        // The file name is the bitmap's toString() text with ".JPEG" appended.
        saveBitmap(bitmap, bitmap.toString() + ".JPEG");
        return bitmap;
    }

    public void saveBitmap(Bitmap b, String bitName) {
        // When Build.BRAND equals the checked string, the file goes into DCIM/Camera; otherwise it
        // goes straight into DCIM. For example, bitName "x.JPEG" on any other brand gives
        // <external storage>/DCIM/x.JPEG.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bitName;
        } else {
            Log.v("qwe", "002");
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
        }
        file = new File(fileName);
        // A file with the same name is removed first, so the new JPEG replaces it.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG quality is 90. The flush, close and media-store insert run only when compress
            // returns true; on false nothing is inserted and file keeps its value.
            if (b.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
                fos.close();
                // Adds the written file to the media store with bitName as its title and no
                // description.
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), bitName, null);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Opening failures clear file, so savePosters skips its toast; fileName keeps the
            // path.
            file = null;
        } catch (IOException e) {
            e.printStackTrace();
            // Write or close failures also clear file.
            file = null;
        } finally {
            // Runs on every path, so the stream is closed even when compress returned false or an
            // exception was thrown; after the success path this second close has no further
            // effect.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            // Both share branches differ only in the int passed to sharePic (1 here, 0 for
            // share_wx). Without permission a click only opens the dialog, so the user must click
            // again after granting.
            case R.id.share_friend:
                if (!granted) {
                    permissionAll();
                } else {
                    savePosters();
                    // Shares the bitmap decoded back from the saved file rather than the
                    // drawing-cache bitmap. decodeFile returns null when the path cannot be
                    // decoded.
                    Bitmap bitmap = BitmapFactory.decodeFile(fileName);
                    WeChatssUtils.getInstance(this).sharePic(bitmap,1);
                }
                break;
            case R.id.share_wx:
                if (!granted) {
                    permissionAll();
                } else {
                    savePosters();
                    Bitmap bitmap = BitmapFactory.decodeFile(fileName);
                    WeChatssUtils.getInstance(this).sharePic(bitmap,0);
                }
                break;
        }
    }

    @Override
    public void onLogin() {

    }

    //请求存储权限
    private void permissionAll() {
        // Explains the need first; only the OK button starts the runtime request for both storage
        // permissions.
        MessageDialog.build().setTitle("权限申请")
                .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                .setMessage("您好需要你授予存储权限才能分享保存图片")
                .setCancelButton("取消")
                .setOkButton("确定")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        XXPermissions.with(MeetCreateSucActivity.this)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // all is true only when every requested permission was
                                        // granted. A partial grant leaves granted unchanged, so
                                        // the next share click shows the dialog again.
                                        if (all) {
                                            granted = true;
                                            showToast("获取存储权限成功");
                                        } else {
                                            showToast("获取部分权限成功，但部分权限未正常授予");
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // A permanent denial opens the app's permission settings
                                        // page, and onActivityResult rechecks both permissions on
                                        // return.
                                        if (never) {
                                            showToast("被永久拒绝授权，请手动授予存储权限权限");
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(MeetCreateSucActivity.this, permissions);
                                        } else {
                                            showToast("获取存储权限失败");
                                        }
                                    }


                                });
                        return false;
                    }
                })
                .show();
    }

    @Override
    public void onNoMeetDes() {

    }

    @Override
    public void onSucDesMeet(CloudMeetDesResult result) {
        CloudMeetDesResult.DataBean dataBean = result.getData();
        // Guest counts "1", "2", "4" and "6" choose the label string; any other value, or null,
        // leaves tvLabel as it was. For example, cate_name "Tech" with guest_num "2" gives "# Tech
        // " followed by the two_person string.
        if (dataBean.getGuest_num() != null) {
            switch (dataBean.getGuest_num()) {
                case "1":
                    tvLabel.setText("# " + dataBean.getCate_name()+" "+ SampleApplicationLike.mInstance.getString(R.string.one_person));
                    break;
                case "2":
                    tvLabel.setText("# " + dataBean.getCate_name()+" "+ SampleApplicationLike.mInstance.getString(R.string.two_person));
                    break;
                case "4":
                    tvLabel.setText("# " + dataBean.getCate_name()+" "+ SampleApplicationLike.mInstance.getString(R.string.four_person));
                    break;
                case "6":
                    tvLabel.setText("# " + dataBean.getCate_name()+" "+ SampleApplicationLike.mInstance.getString(R.string.six_person));
                    break;
            }
        }

        DrawableUtil.toRidius(0, dataBean.getCover_img(), oneImgCus, R.drawable.one_icon);
        DrawableUtil.loadCircleWrite(dataBean.getHead_img(), ivHead);
        // Status "0" to "3" picks the state text; any other value leaves tvState unchanged.
        switch (dataBean.getStatus()) {
            case "0":
                tvState.setText(getString(R.string.meet_preheat));
                break;
            case "1":
                tvState.setText(getString(R.string.meet_in_progress));
                break;
            case "2":
                tvState.setText(getString(R.string.meet_end));
                break;
            case "3":
                tvState.setText(getString(R.string.meet_enter));
                break;
        }
        tvTime.setText(dataBean.getStart_time());
        tvTit.setText(dataBean.getName());

        List<CloudMeetDesResult.DataBean.TopicsBean> topicsList = dataBean.getTopics();
        // Topics are shown in a horizontal list. Each call creates a new adapter and replaces any
        // previous one.
        ryTopic.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        MeetDesAdapter meetTopicAdapter = new MeetDesAdapter(0);
        meetTopicAdapter.setTextColor(1);
        ryTopic.setAdapter(meetTopicAdapter);
        meetTopicAdapter.setNewData(topicsList);

            // User type "1" shows position and company joined by " · ", for example "Lead ·
            // Studio". Any other type shows the official string on that line, while the nickname
            // is shown in both cases.
            if (dataBean.getUser_type().equals("1")){
                tvName.setText(dataBean.getNickname());
                tvPos.setText(dataBean.getPosition_name()+" · "+dataBean.getCompany_name());
            }else {
                tvName.setText(dataBean.getNickname());
                tvPos.setText(getString(R.string.official));
            }

    }

    @Override
    public void onErrorDesMeet(String errorMsg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从权限设置页返回后重新检查存储权限
        if (requestCode == XXPermissions.REQUEST_CODE
                && XXPermissions.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                && XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Set only here; if either permission is still missing, granted keeps its previous
            // value and the next share click reopens the dialog.
            granted = true;
        }
    }
}
