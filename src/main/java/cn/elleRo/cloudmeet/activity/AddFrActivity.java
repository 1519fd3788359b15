/*
 * Builds a personal card from intent extras or stored preferences, saves it as a JPEG image, and
 * then offers a share popup. The flow is: the share button is tapped, the storage permission is
 * checked, and savePosters runs. savePosters calls createBitmap, which calls saveBitmap to write
 * the file and set file and fileName, and then initShardPopupWindow reads the image back from
 * fileName. The granted flag is shared between the permission dialog, the activity-result callback
 * and the share button.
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

import butterknife.ButterKnife;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.airport.result.OtherUserResult;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.main.result.PersonalCenterBean;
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

/***
 * 介绍：邀请好友
 */

public class AddFrActivity extends BaseActivity {
    /**
     * Set by saveBitmap and checked by savePosters. It stays null until the first save and is
     * deleted again if JPEG compression fails.
     */
    File file;
    /**
     * Cached storage-permission state. It is first computed in initView, and the permission
     * callback and onActivityResult can only set it to true.
     */
    boolean granted;

    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    ImageView ivHead;
    TextView tvName;
    TextView tvDes;

    ConstraintLayout fl;
    LinearLayout llPic;

    //分享布局
    TextView shareFriend;
    TextView shareWx;
    TextView cancel;
    View tv_pop_alpha;
    LinearLayout ll;
    TextView btShare;
    /**
     * Path of the most recent poster file. initShardPopupWindow decodes the image from this path,
     * so saveBitmap must have run first.
     */
    String fileName;
    private PopupWindow popupWindow;
    private OtherUserResult.DataBean perdata;
    private String value = "";
    private String valueName = "";
    private String valuePos = "";
    private String valueCom = "";
    private PersonalCenterBean.DataBean Data;

    /**
     * "1" shows another user's head image, nickname and work description from the "per" extra. "2"
     * shows the logo from the "perdt" extra with the nickname from "per". Any other value shows
     * the current user's stored profile.
     */
    private String sharetype;
    String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_fr;
    }

    @Override
    protected void initView() {
        setStatusBarColor(true);
        sharetype = getIntent().getStringExtra("sharetype");
        // Checks both read and write storage permissions together. If either one is missing,
        // granted starts as false.
        granted = XXPermissions.isGranted(this, PERMISSIONS);

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        // The extras read in each branch must be present for that sharetype value. A missing extra
        // leaves a null bean, and its getters are then called on it.
        if (sharetype.equals("1")) {
            perdata = (OtherUserResult.DataBean) getIntent().getSerializableExtra("per");
            value = perdata.getHead_img();
            valueName = perdata.getNickname();
            valuePos = perdata.getWork_desc();
            DrawableUtil.loadCircle(AddFrActivity.this, value, ivHead);
            tvName.setText(valueName);
            tvDes.setText(valuePos);
        } else if (sharetype.equals("2")) {
            perdata = (OtherUserResult.DataBean) getIntent().getSerializableExtra("per");
            Data = (PersonalCenterBean.DataBean) getIntent().getSerializableExtra("perdt");
            value = Data.getLogo();
            valueName = perdata.getNickname();
            DrawableUtil.loadCircle(AddFrActivity.this, value, ivHead);
            tvName.setText(valueName);

        } else {

            //我自己。
            value = SPUtils.getInstance(this).getValue("user_cover", "");
            valueName = SPUtils.getInstance(this).getValue("nick_name", "");
            valuePos = SPUtils.getInstance(this).getValue("SpPosName", "");
            valueCom = SPUtils.getInstance(this).getValue("SpCompanyName", "");
            DrawableUtil.loadCircle(AddFrActivity.this, value, ivHead);
            tvName.setText(valueName);
            // The company and position are joined with no separator, for example "ABC" + "Manager"
            // gives "ABCManager".
            tvDes.setText(valueCom + valuePos);
        }
        // Without permission, a tap only asks for it. The poster is saved only on a later tap,
        // after granted has become true.
        btShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!granted) {
                    permissionAll();
                } else {
                    savePosters();
                }
            }
        });

    }

    private void permissionAll() {
        // The dialog's OK button requests both storage permissions through XXPermissions. The
        // result arrives in the callbacks below and never triggers a save by itself.
        MessageDialog.build().setTitle("权限申请")
                .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                .setMessage("您好需要你授予存储权限才能分享保存图片")
                .setCancelButton("取消")
                .setOkButton("确定")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        XXPermissions.with(AddFrActivity.this)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        // A partial grant leaves granted false, so the next tap on
                                        // the share button shows this dialog again.
                                        if (allGranted) {
                                            granted = true;
                                            showToast("获取存储权限成功");
                                        } else {
                                            showToast("获取部分权限成功，但部分权限未正常授予");
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // After a permanent denial, the app's permission settings
                                        // screen is opened. Coming back from it is handled in
                                        // onActivityResult, which checks both permissions again.
                                        if (never) {
                                            showToast("被永久拒绝授权，请手动授予存储权限权限");
                                            XXPermissions.startPermissionActivity(AddFrActivity.this, permissions);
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
        // Binds the view fields through AddFrActivity$$ViewInjector after the base onCreate has
        // run.
        ButterKnife.inject(this);
    }

    @Override
    protected void initData() {

    }

    //保存图片
    private void savePosters() {
        // createBitmap writes the file synchronously. The existence check right after it decides
        // whether the user sees the error toast or the success toast and the share popup.
        try {
            createBitmap(llPic);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (file == null || !file.exists()) {
            showToast(getString(R.string.operation_error));
            return;
        }
        showToast(getString(cn.elleRo.R.string.save_pic_suc));
        initShardPopupWindow();

    }

    /**
     * Uses the view's drawing cache as the poster image. The file name is the bitmap's toString()
     * followed by ".JPEG".
     */
    private Bitmap createBitmap(View v) {
        v.buildDrawingCache();
        Bitmap bmp = v.getDrawingCache();
        saveBitmap(bmp, bmp.toString() + ".JPEG");
        return bmp;
    }

    /**
     * The target folder depends on the device brand: one brand gets DCIM/Camera and every other
     * brand gets DCIM. Any older file at that path is removed first. The image is compressed as
     * JPEG at quality 90 and copied into the MediaStore gallery. On failure the file is deleted,
     * so savePosters sees it as missing. A media-scan broadcast for the path is sent whether or
     * not the save succeeded.
     */
    public void saveBitmap(Bitmap bm, String picName) {
        if (android.os.Build.BRAND.equals("Xiaomi")) { // 小米手机
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + picName;

        } else {
            Log.v("qwe", "002");
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + picName;
        }
        file = new File(fileName);

        if (file.exists()) {
            file.delete();
        }

        boolean saved = false;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // saved becomes true only when compress reports success. An exception or a false
            // result leaves it false, which triggers the deletion below.
            if (bm.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                saved = true;
                // 插入图库
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), picName, null);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!saved) {
            file.delete();
        }
        // 发送广播，通知刷新图库的显示
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));
    }

    //分享弹窗
    private void initShardPopupWindow() {
        // The image is decoded from the saved file each time the popup opens. A new content view
        // is inflated on every call, while the PopupWindow itself is created once and reused. Its
        // content is replaced and the listeners are attached to the fresh view.
        new File(fileName);
        Bitmap bmp = BitmapFactory.decodeFile(fileName);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_shard_all, null);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        popupWindow.setContentView(view);
        // The showing check keeps a second tap from showing the same window twice while it is
        // already open.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
        }

        shareFriend = view.findViewById(R.id.share_friend);
        shareWx = view.findViewById(R.id.share_wx);
        cancel = view.findViewById(R.id.cancel);
        tv_pop_alpha = view.findViewById(R.id.tv_pop_alpha);

        // Tapping the translucent area or the cancel button only closes the popup. The saved file
        // stays in place.
        tv_pop_alpha.setOnClickListener(v -> popupWindow.dismiss());
        cancel.setOnClickListener(v -> popupWindow.dismiss());
        shareWx.setOnClickListener(v -> {
            // The two share buttons differ only in the second argument passed to sharePic: 0 for
            // shareWx and 1 for shareFriend. Both pass the bitmap decoded above.
            WeChatssUtils.getInstance(AddFrActivity.this).sharePic(bmp, 0);
            popupWindow.dismiss();
        });
        shareFriend.setOnClickListener(v -> {
            WeChatssUtils.getInstance(AddFrActivity.this).sharePic(bmp, 1);
            popupWindow.dismiss();
        });
    }

    public void setStatusBarColor(boolean isfont) {
        // The colour is changed only on API levels above LOLLIPOP. initView passes true, which
        // gives a black status bar.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (isfont) {
                getWindow().setStatusBarColor(Color.parseColor("#000000"));//设置黑色
            } else {
                getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));//设置白色
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the return from the permission settings screen. granted is set only when both
        // storage permissions are now granted, and no message is shown.
        if (requestCode == XXPermissions.REQUEST_CODE) {
            if (XXPermissions.isGranted(AddFrActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) && XXPermissions.isGranted(AddFrActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                granted = true;
            }
        }
    }

}
