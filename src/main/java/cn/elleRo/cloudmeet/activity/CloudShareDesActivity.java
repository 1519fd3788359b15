/*
 * Shows the details of one meeting, identified by the meet_id intent extra, as a poster, and lets
 * the user save that poster as a JPEG and share it. initView wires the buttons and asks
 * CloudMeetModel for the details, passing this activity as the MeetDesView callback whose
 * onSucDesMeet puts the data on screen. Tapping share runs the storage-permission dialog while the
 * granted flag is false. Otherwise it runs savePosters, which renders llPic to a bitmap, writes it
 * through saveBitmap, and opens the share popup if the file decodes. The granted flag is shared by
 * initView, the permission callbacks and onActivityResult, and fileName carries the saved path
 * from saveBitmap to the later decode and share steps.
 */
package cn.elleRo.cloudmeet.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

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

public class CloudShareDesActivity extends BaseActivity implements MeetDesView {

    TextView cancel;
    private PopupWindow popupWindow;
    private String meet_id;
    /**
     * Holds the most recent poster path set in saveBitmap; savePosters and initShardPopupWindow
     * read fileName afterwards, so they rely on saveBitmap having run first.
     */
    File file;
    String fileName;
    View tv_pop_alpha;
    LinearLayout ll,llPic;
    /**
     * True once both storage permissions are held. It is read only when share is tapped, so
     * granting permission does not itself save the poster and the user has to tap share again.
     */
    boolean granted;
    /**
     * The two storage permissions checked together at start-up to seed granted.
     */
    String []PERMISSIONS={
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * imgCancel and btShare are filled by the view injector; shareFriend and shareWx are instead
     * looked up from the share popup's freshly inflated layout each time it opens.
     */
    TextView imgCancel,shareFriend,shareWx,btShare;

    TextView  tvTitle;

    TextView imgRightThree,imgRightOne;

    TextView imgRightTwo,imgRightFore;
    ImageView ivHead;

    TextView tvName,tvPos,tvLabel;

    RecyclerView ryTopic;

    TextView tvTit,tvTime,tvState;

    ImageView ivStart,oneImgCus,iv;

    TextView tvIsMe;

    ConstraintLayout fl;

    RelativeLayout vTitle;
    private ImageView iv_is_examine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields listed in the view injector; initView dereferences imgCancel, btShare,
        // iv and others, so those fields must be bound before it runs.
        ButterKnife.inject(this);

    }

    private TextView tv_zi;

    private CloudMeetModel cloudMeetModel=new CloudMeetModel();
    @Override
    protected void initView() {
        setStatusBarColor(true);
        // tv_zi and iv_is_examine are not in the injected set, so they are looked up directly
        // here.
        tv_zi = findViewById(R.id.tv_zi);
        iv_is_examine = findViewById(R.id.iv_is_examine);

        meet_id = getIntent().getStringExtra("meet_id");
        // Seeds the flag from the current grant state, so a user who already allowed storage
        // access goes straight to saving.
        granted = XXPermissions.isGranted(CloudShareDesActivity.this,
                PERMISSIONS);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg,0,0,50,50,imgCancel,0);
        DrawableUtil.toRidius(20,R.mipmap.ic_launcher,iv,R.mipmap.ic_launcher);
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!granted){
                    permissionAll();
                }else{
                    savePosters();
                }
            }
        });

        // Passes this activity as the view callback; onSucDesMeet is where the returned details
        // are put on screen.
        cloudMeetModel.meetDesc(meet_id,this);

    }

    /**
     * Shows a confirmation dialog first and requests read and write external storage only when its
     * OK button is pressed; the cancel button has no listener of its own.
     */
    private void permissionAll() {
        MessageDialog.build()
                .setTitle("权限申请")
                .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                .setMessage("您好需要你授予存储权限才能分享保存图片")
                .setCancelButton("取消")
                .setOkButton("确定")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        XXPermissions.with(CloudShareDesActivity.this)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // Only a full grant flips the flag; a partial grant leaves
                                        // granted false, so the next share tap shows the dialog
                                        // again.
                                        if (all) {
                                            granted = true;

                                            showToast("获取存储权限成功");
                                        } else {
                                            showToast("获取部分权限成功，但部分权限未正常授予");
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // never means the system will no longer prompt, so the
                                        // user is sent to the app's permission settings;
                                        // onActivityResult re-checks the grant when a result
                                        // arrives with the library's request code.
                                        if (never) {
                                            showToast("被永久拒绝授权，请手动授予存储权限权限");
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(CloudShareDesActivity.this, permissions);
                                        } else {
                                            showToast("获取存储权限失败");
                                        }
                                    }
                                });
                        return false;
                    }
                })
                .show() ;
    }


    /**
     * 保存海报
     */
    private void savePosters() {
        // Order matters here. createBitmap writes the file and sets fileName, and decoding that
        // path afterwards is the only check that a readable image was saved. If the decode returns
        // null, an error toast is shown and the popup is not opened.
        try {
            createBitmap(llPic);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (BitmapFactory.decodeFile(fileName) == null) {
            showToast(getString(R.string.operation_error));
            return;
        }
        showToast(getString(R.string.save_pic_suc));

        initShardPopupWindow();

    }


    // 保存到sdcard
    private Bitmap createBitmap(View view) {
        // Rendering goes through the view's drawing cache, so the bitmap is the view as it is
        // currently laid out. The text of bitmap.toString() plus ".JPEG" becomes the file name.
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        /**
         * 保存图片名 用了hashCode
         */
        saveBitmap(bitmap, bitmap.toString() + ".JPEG");
        return bitmap;
    }

    /**
     * 把创建好的Bitmap 保存的SD 上
     *
     * @param bitmap
     * @param bitName
     *            图片名
     */
    public void saveBitmap(Bitmap bitmap, String bitName) {
        /**
         * 小米手机另存路径 != 其他手机路径
         */
        if (android.os.Build.BRAND.equals("Xiaomi")) { // 小米手机
            // One brand string selects DCIM/Camera under external storage, and every other device
            // saves straight into DCIM. For example, a name X.JPEG on another device becomes the
            // external storage path followed by /DCIM/X.JPEG.
            fileName = Environment.getExternalStorageDirectory().getPath()
                    + "/DCIM/Camera/" + bitName;
        } else {// 其他手机
            Log.v("qwe", "002");
            fileName = Environment.getExternalStorageDirectory().getPath()
                    + "/DCIM/" + bitName;
        }

        file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            // The stream is flushed and closed, and the file inserted into the media store, only
            // when compress at quality 90 reports success. The media-scan broadcast at the end of
            // the method is sent whatever the outcome of the write.
            out = new FileOutputStream(file);
            // 格式为 JPEG
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                // 插入图库
                MediaStore.Images.Media.insertImage(getContentResolver(),
                        file.getAbsolutePath(), bitName, null);

            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream on every path, including when compress returned false or an
            // exception was caught.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 发送广播，通知刷新图库的显示
        this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + fileName)));
    }

    /**
     * 初始化弹出框
     */
    private void initShardPopupWindow() {
        new File(fileName);
        // The saved poster is decoded again from fileName, and this bitmap is what both share
        // buttons send.
        Bitmap bitmap = BitmapFactory.decodeFile(fileName);
        View view = LayoutInflater.from(CloudShareDesActivity.this).inflate(R.layout.layout_shard_all, null); // 设置布局
        // The PopupWindow is created once and reused. Each call inflates a fresh layout and swaps
        // it in as content, so the listeners below are bound to the new views every time.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        popupWindow.setContentView(view);
        // Shown at the bottom over ll only if not already visible, so a repeated share tap does
        // not show it a second time.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
        }

        shareFriend = view.findViewById(R.id.share_friend);
        shareWx = view.findViewById(R.id.share_wx);
        cancel = view.findViewById(R.id.cancel);
        tv_pop_alpha = view.findViewById(R.id.tv_pop_alpha);
        // Tapping the dimmed area or cancel only dismisses the popup; the saved file stays where
        // saveBitmap wrote it.
        tv_pop_alpha.setOnClickListener(v -> {
            popupWindow.dismiss();

        });
        cancel.setOnClickListener(v -> {
            popupWindow.dismiss();

        });

        // Both share buttons hand the same bitmap to WeChatssUtils, differing only in the 0 or 1
        // argument, then dismiss the popup and close the activity.
        shareWx.setOnClickListener(v -> {
            WeChatssUtils.getInstance(CloudShareDesActivity.this).sharePic(bitmap,0);
            popupWindow.dismiss();
            finish();

        });
        shareFriend.setOnClickListener(v -> {
            WeChatssUtils.getInstance(CloudShareDesActivity.this).sharePic(bitmap,1);
            popupWindow.dismiss();
            finish();
        });

    }


    /**
     * Required by MeetDesView; no action is taken here, nor in onNoMeetDes or onErrorDesMeet, so
     * in those cases the views keep their layout defaults.
     */
    @Override
    public void onLogin() {

    }

    @Override
    public void onSucDesMeet(CloudMeetDesResult cloudMeetDesResult) {
        String status;
        CloudMeetDesResult.DataBean dataBean = cloudMeetDesResult.getData();
        // guest_num is matched against exact strings. A null value, or any value other than 6, 4,
        // 2 or 1, leaves tvLabel's text unchanged; for example, "4" shows the four_person string.
        if (dataBean.getGuest_num() != null) {
            switch (dataBean.getGuest_num()) {
                case "6":
                    tvLabel.setText(SampleApplicationLike.mInstance.getString(R.string.six_person));
                    break;

                case "4":
                    tvLabel.setText(SampleApplicationLike.mInstance.getString(R.string.four_person));
                    break;

                case "2":
                    tvLabel.setText(SampleApplicationLike.mInstance.getString(R.string.two_person));
                    break;

                case "1":
                    tvLabel.setText(SampleApplicationLike.mInstance.getString(R.string.one_person));
                    break;

            }
        }

        tv_zi.setText(dataBean.getCate_name());

        DrawableUtil.toRidius(0,dataBean.getCover_img(),oneImgCus,R.drawable.one_icon);
        DrawableUtil.loadCircleWrite(dataBean.getHead_img(),ivHead);
        // Status codes 0 to 3 map to the preheat, in-progress, end and enter strings, and any
        // other code leaves tvState as it was. The local status variable only carries the chosen
        // string into setText.
        switch (dataBean.getStatus()) {
            case "0":
                status = getString(R.string.meet_preheat);
                tvState.setText(status);

                break;

            case "1":
                status = getString(R.string.meet_in_progress);
                tvState.setText(status);

                break;

            case "2":
                status = getString(R.string.meet_end);
                tvState.setText(status);
                break;

            case "3":
                status = getString(R.string.meet_enter);
                tvState.setText(status);
                break;

        }
        tvTime.setText(dataBean.getStart_time());
        tvTit.setText(dataBean.getName());
        List<CloudMeetDesResult.DataBean.TopicsBean> topics = dataBean.getTopics();
        // Topics show in one horizontal row. A new adapter is built for each result and receives
        // the topic list through setNewData.
        ryTopic.setLayoutManager(new LinearLayoutManager(CloudShareDesActivity.this,LinearLayoutManager.HORIZONTAL,false));
        MeetDesAdapter adapter = new MeetDesAdapter(0);
        adapter.setTextColor(1);
        ryTopic.setAdapter(adapter);
        adapter.setNewData(topics);
        // User type "1" shows the returned position name, and any other type shows the official
        // string instead; the nickname is shown in both cases.
        if (dataBean.getUser_type().equals("1")) {
            tvName.setText(dataBean.getNickname());
            tvPos.setText(dataBean.getPosition_name());
        } else {
            tvName.setText(dataBean.getNickname());
            tvPos.setText(getString(R.string.official));
        }

        // An empty id_name hides tvIsMe with GONE, so it takes no space in the layout.
        if (dataBean.getId_name().length() > 0) {
            tvIsMe.setVisibility(View.VISIBLE);
            tvIsMe.setText(dataBean.getId_name());
        } else {
            tvIsMe.setVisibility(View.GONE);
        }
        // The examine icon is shown only when is_examine is exactly "1".
        if (dataBean.getIs_examine().equals("1")) {
            iv_is_examine.setVisibility(View.VISIBLE);
            iv_is_examine.setImageResource(R.drawable.ser_isopne_icon);
        } else {
            iv_is_examine.setVisibility(View.GONE);
        }

    }

    @Override
    public void onNoMeetDes() {

    }

    @Override
    public void onErrorDesMeet(String error) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a result with the permission library's request code, both storage permissions are
        // re-checked, and granted is set to true only if both are held; it is never set back to
        // false here.
        switch (requestCode){
            case XXPermissions.REQUEST_CODE:
                if (XXPermissions.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    granted = true;
                }
                break;
        }
    }

    /**
     * Applies only when SDK_INT is above LOLLIPOP, that is API 22 and later. true gives a black
     * status bar and false a white one; initView always passes true.
     */
    @SuppressLint("NewApi")
    public void setStatusBarColor(boolean black){
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
            if (black){
                getWindow().setStatusBarColor(Color.parseColor("#000000"));
            }else {
                getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_share_des;
    }

    /**
     * Nothing happens here; the detail request starts from initView.
     */
    @Override
    protected void initData() {

    }
}
