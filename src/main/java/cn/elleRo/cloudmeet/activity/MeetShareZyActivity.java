/*
 * Shows a meeting's share card and saves it as an image for sharing. initView reads the meetid
 * extra and calls CloudMeetModel.meetDesc, whose reply in onSucDesMeet fills the cover, text,
 * avatar and name. The share button asks for storage permission while granted is false. Once it is
 * true, savePosters renders conZy to a bitmap, saveBitmap writes it as a JPEG under DCIM and sets
 * file and fileName, and initShardPopupWindow reads fileName back for the share popup. That order
 * matters, because the success check and the popup both depend on the fields saveBitmap sets.
 */
package cn.elleRo.cloudmeet.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.base.BaseActivity;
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

public class MeetShareZyActivity extends BaseActivity implements MeetDesView{

    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    ImageView oneImgCus;
    TextView tvZy;
    TextView btShare;
    ConstraintLayout conZy;
    LinearLayout ll;
    ImageView ivHead;
    TextView tvName;
    private String meetid;
    private CloudMeetModel cloudMeetModel = new CloudMeetModel();
    ImageView iv;

    public void setStatusBarColor(boolean dark){
        // Strictly greater than LOLLIPOP (21), so API 21 and below keep the default status bar
        // color.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (dark) {
                getWindow().setStatusBarColor(Color.parseColor("#131728"));
            } else {
                getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meet_share_zy;
    }
    /**
     * The two storage permissions. initView checks them together to set granted, and savePosters
     * passes the same array to requestPermissions.
     */
    String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Read once at startup and afterwards only ever set to true, either by onGranted with all
     * permissions or by onActivityResult; the share button branches on it.
     */
    boolean granted;
    @Override
    protected void initView() {
        setStatusBarColor(true);

        meetid = getIntent().getStringExtra("meetid");
        cloudMeetModel.meetDesc(meetid,this);
        DrawableUtil.toRidius(20,R.mipmap.ic_launcher, iv, R.drawable.one_icon);
        granted = XXPermissions.isGranted( this, PERMISSIONS);

        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without permission, a tap only shows the request dialog and nothing is saved, so
                // the user taps again after granting.
                if (!granted){//以前已经授权过下次就不再申请
                    permissionAll();
                }else {
                    savePosters();
                }
            }
        });
    }

    private void permissionAll() {
        // Explains the need for storage access. Only the OK button starts the XXPermissions
        // request for the two permissions, and the callbacks below handle the result.
        MessageDialog.build()
                .setTitle("权限申请")
                .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))//确定 按钮字体颜色
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                .setMessage("您好需要你授予存储权限才能分享保存图片")
                .setCancelButton("取消")
                .setOkButton("确定")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        XXPermissions.with(MeetShareZyActivity.this)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // granted becomes true only when every requested
                                        // permission was allowed. A partial grant leaves it false,
                                        // so the next tap shows this dialog again.
                                        if (all) {
                                            granted = true;
                                            showToast("获取存储权限成功");
                                        } else {
                                            showToast("获取部分权限成功，但部分权限未正常授予");
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // When the user returns from the settings page,
                                        // onActivityResult rechecks both permissions and can set
                                        // granted.
                                        if (never) {
                                            showToast("被永久拒绝授权，请手动授予存储权限权限");
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(MeetShareZyActivity.this, permissions);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public void onLogin() {

    }
    private void savePosters() {
        int permission = ContextCompat.checkSelfPermission(SampleApplicationLike.mInstance,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // requestPermissions returns at once, so the capture and save below run in this same call
        // without waiting for the user's answer.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS,1 );
        }
        try {
            createBitmap(conZy);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Success is judged by whether saveBitmap left a file on disk; file is still null if no
        // save has run in this activity.
        if (file == null || !file.exists()) {
            showToast(getString(R.string.operation_error));
            return;
        }
        showToast(getString(R.string.save_pic_suc));
        initShardPopupWindow();

    }
    File file;
    String fileName;
    private Bitmap createBitmap(View v) {
        // The drawing cache holds a bitmap of the view as currently drawn. Its toString gives the
        // class name, '@' and a hex hash code, so each capture gets a name of that form plus
        // .JPEG.
        v.buildDrawingCache();
        Bitmap bitmap = v.getDrawingCache();
        saveBitmap(bitmap, bitmap.toString() + ".JPEG");
        return bitmap;
    }



    public void saveBitmap(Bitmap bm, String picName) {
        // One device brand, matched exactly and case-sensitively on Build.BRAND, gets DCIM/Camera;
        // every other brand writes directly into DCIM on external storage.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            fileName = Environment.getExternalStorageDirectory().getPath() +"/DCIM/Camera/" + picName;
        } else {
            Log.v("qwe","002");
            fileName = Environment.getExternalStorageDirectory().getPath() +"/DCIM/"+ picName;
        }

        file = new File(fileName);

        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // 格式为 JPEG
            if (bm.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();

                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(),picName,null);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes again after a failed compress or an exception; closing a FileOutputStream
            // that is already closed has no effect.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The scan request goes out for fileName whether or not the write succeeded.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));
    }
    private PopupWindow popupWindow;
    TextView shareFriend, shareWx, cancel;

    View tv_pop_alpha;
    private void initShardPopupWindow() {
        new File(fileName);
        // Reads the saved JPEG back from fileName. This decoded bitmap, not the captured one, is
        // what both share buttons send, and it is null if decoding fails.
        Bitmap fileBitmap = BitmapFactory.decodeFile(fileName);
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_shard_all, null);
        // The popup is created once, full screen and focusable. On later calls the newly inflated
        // view is dropped and the first content view is reused.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setContentView(contentView);
        }
        contentView = popupWindow.getContentView();


        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
        }
        // Listeners are set on every call, so the share buttons capture this call's fileBitmap
        // rather than an earlier one.
        shareFriend = contentView.findViewById(R.id.share_friend);
        shareWx = contentView.findViewById(R.id.share_wx);
        cancel = contentView.findViewById(R.id.cancel);
        tv_pop_alpha = contentView.findViewById(R.id.tv_pop_alpha);
        tv_pop_alpha.setOnClickListener(v -> popupWindow.dismiss());
        cancel.setOnClickListener(v -> popupWindow.dismiss());
        shareWx.setOnClickListener(v -> {
            // Both buttons pass the same bitmap and differ only in the second argument, 0 here and
            // 1 below; each closes the popup after calling sharePic.
            WeChatssUtils.getInstance(MeetShareZyActivity.this).sharePic(fileBitmap,0);
            popupWindow.dismiss();
        });
        shareFriend.setOnClickListener(v -> {
            WeChatssUtils.getInstance(MeetShareZyActivity.this).sharePic(fileBitmap,1);
            popupWindow.dismiss();
        });
    }

    @Override
    public void onSucDesMeet(CloudMeetDesResult cloudMeetDesResult) {
        CloudMeetDesResult.DataBean dataBean = cloudMeetDesResult.getData();
        DrawableUtil.toRidius(0,dataBean.getCover_img(), oneImgCus, R.drawable.one_icon);
        tvZy.setText(dataBean.getPresent_word());
        DrawableUtil.loadCircleWrite(dataBean.getHead_img(),ivHead);
        tvName.setText(dataBean.getNickname());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the request code matches XXPermissions.REQUEST_CODE, this rechecks both storage
        // permissions, for example after the settings page opened on permanent denial. granted is
        // set only if both now hold; otherwise it keeps its value.
        if (requestCode == XXPermissions.REQUEST_CODE &&
                XXPermissions.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) { //读写
            granted = true;
        }

    }

    /**
     * Errors and an empty result leave the card as it is, and no message is shown.
     */
    @Override
    public void onErrorDesMeet(String error) {

    }

    @Override
    public void onNoMeetDes() {

    }
}
