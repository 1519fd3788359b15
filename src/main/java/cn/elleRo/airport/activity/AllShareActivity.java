/*
 * Builds a poster for one of six kinds of shared item, saves it as a JPEG on external storage and
 * offers it for sharing. initView reads the "sharetype" extra and fills the poster from further
 * intent extras. initData starts the profile and invite-code requests, whose results are handled
 * by onSelectedSuccess and onSuccInvite to fill the footer with the user's avatar, name and code.
 * Tapping the right title button either asks for storage permission or draws llAll into a bitmap,
 * writes it, and opens a popup whose buttons hand the decoded image to WeChatssUtils. The fields
 * fileName and file carry the saved path from saveBitmap to savePosters and initShardPopupWindow.
 */
package cn.elleRo.airport.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.airport.event.ShareEvent;
import cn.elleRo.airport.model.MutualConcernModel;
import cn.elleRo.airport.result.CoorDetailResult;
import cn.elleRo.airport.result.OtherUserResult;
import cn.elleRo.airport.result.ShareContantResult;
import cn.elleRo.airport.view.ShareConView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.result.PersonalCenterBean;
import cn.elleRo.main.view.PersonalCenterView;
import cn.elleRo.my.presenter.MyInviteCodePresenter;
import cn.elleRo.my.result.InviteCodeResult;
import cn.elleRo.my.view.InviteCodeView;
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
import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for three presenter interfaces; the untyped fields below are filled by
 * AllShareActivity$$ViewInjector from the layout returned by getLayoutId.
 */
public class AllShareActivity extends BaseActivity implements View.OnClickListener, PersonalCenterView, InviteCodeView, ShareConView {


    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    ImageView airportImgOne;
    ImageView imgPlay;
    ImageView headImg;
    TextView perName;
    TextView tvDyNum;
    TextView tvFunsNum;
    TextView tvAttentionNum;
    TextView tvHuoxNum;
    TextView tvSexXbDz;
    LinearLayout cardPer;
    TextView ivProject;
    TextView title;
    TextView tvBonusMoney;
    TextView tvMoney;
    ImageView imgState;
    TextView tvTime;
    TextView sTime;
    TextView tvPeople;
    TextView sPeople;
    LinearLayout llAdd;
    RelativeLayout rlAll;
    CardView cardAll;
    ConstraintLayout airportWorkClOne;
    ImageView imgHead;
    TextView tvName;
    TextView tvDetail;
    TextView tv;
    TextView tvCode;
    ImageView btnCode;
    LinearLayout llAll;
    LinearLayout ll;
    TextView tvT;
    /**
     * The two storage permissions checked once in initView; permissionAll requests the same two by
     * name rather than through this array.
     */
    String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Picks the initView branch that builds the poster and is sent back in ShareEvent by
     * onSucShare; only "1" to "6" are handled, any other value leaves every optional area hidden.
     */
    private String sharetype;
    private String wwork_img;
    private String work_id;
    private String des_img, des_title, des_id;
    private OtherUserResult.DataBean perdata;
    private String perType;
    private MainPresenter presenter;
    private String type;
    private MyInviteCodePresenter myInviteCodePresenter;
    ImageView ivss;
    /**
     * Created once by initShardPopupWindow and then reused, so the share layout is inflated only
     * on the first save.
     */
    private PopupWindow popupWindow;
    TextView shareFriend, shareWx, cancel;
    View tv_pop_alpha;
    private CoorDetailResult.DataBean coor_item;
    private MutualConcernModel mutualConcernModel;
    String fileName;   //保存Bitmap的目标路径
    File file;       //Bitmap对应的文件
    /**
     * Cached storage permission state read by onClick; it starts from the check in initView and is
     * turned true by the permission callback or by onActivityResult.
     */
    boolean granted;
    private String group_head, group_id;
    private String group_title;
    /**
     * Set from work_id, video_id, des_id or group_id according to the type; project and person
     * posters leave it null.
     */
    private String share_id;
    private String video_title;
    private String video_img;
    private String video_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        mutualConcernModel = new MutualConcernModel();
        tvTitle.setText(getString(R.string.posters));
        imgCancel.setOnClickListener(this);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgRightFore.setText(getString(R.string.share_keep));
        imgRightFore.setOnClickListener(this);
        DrawableUtil.toRidius(20, R.mipmap.ic_launcher, ivss, R.drawable.one_icon);
        sharetype = getIntent().getStringExtra("sharetype");
        // Checked only here; a grant made later in system settings reaches this flag through
        // onActivityResult.
        granted = XXPermissions.isGranted(this, PERMISSIONS);
        // All four optional areas start hidden so that each case only has to show the ones it
        // uses.
        airportImgOne.setVisibility(View.GONE);
        imgPlay.setVisibility(View.GONE);
        cardPer.setVisibility(View.GONE);
        cardAll.setVisibility(View.GONE);
        // Only the matching case makes its area visible; for example "2" shows the image with the
        // play overlay and the video title, while "4" shows only the project card.
        switch (sharetype) {
//            相关作品
            case "1":
                airportImgOne.setVisibility(View.VISIBLE);
                tvDetail.setText(getString(R.string.work_good));
                wwork_img = getIntent().getStringExtra("work_img");
                work_id = getIntent().getStringExtra("work_id");
                share_id = work_id;
                DrawableUtil.toRidius(30, wwork_img, airportImgOne, R.drawable.one_icon);
                tvT.setVisibility(View.GONE);
                break;
            case "3":
                airportImgOne.setVisibility(View.VISIBLE);
                tvDetail.setText("这个文章很不错，快来看看");
                des_img = getIntent().getStringExtra("des_img");
                des_id = getIntent().getStringExtra("des_id");
                share_id = des_id;
                des_title = getIntent().getStringExtra("des_title");
                tvT.setText(des_title);
                DrawableUtil.toRidius(30, des_img, airportImgOne, R.drawable.one_icon);
                tvT.setVisibility(View.VISIBLE);
                break;
            case "2":

                airportImgOne.setVisibility(View.VISIBLE);
                imgPlay.setVisibility(View.VISIBLE);
                tvDetail.setText("值得重播的视频，快来看看");
                video_img = getIntent().getStringExtra("video_img");
                video_id = getIntent().getStringExtra("video_id");
                share_id = video_id;
                video_title = getIntent().getStringExtra("video_title");
                tvT.setText(video_title);
                DrawableUtil.toRidius(30, video_img, airportImgOne, R.drawable.one_icon);
                tvT.setVisibility(View.VISIBLE);
                break;
            // Unlike the other image cases this one never sets tvT's visibility, so it keeps the
            // state given by the layout.
            case "5":
//                小组

                airportImgOne.setVisibility(View.VISIBLE);
                tvDetail.setText("这个小组很不错，快来加入吧");
                group_head = getIntent().getStringExtra("group_head");
                group_id = getIntent().getStringExtra("group_id");

                group_title = getIntent().getStringExtra("group_title");
                share_id = group_id;
                tvT.setText(group_title);
                DrawableUtil.toRidius(30, group_head, airportImgOne, R.drawable.one_icon);

                break;
            case "4":
//                项目
                tvT.setVisibility(View.GONE);
                cardAll.setVisibility(View.VISIBLE);
                // The project arrives as a Serializable extra and drives every text, colour and
                // icon on the card.
                coor_item = (CoorDetailResult.DataBean) getIntent().getSerializableExtra("coor_item");
                // Tag id "6" gets its own prompt and hides both money views; any other tag shows
                // the budget amount.
                if (coor_item.getTags_id().equals("6")) {
                    tvDetail.setText("时机时机2020梦想营顶级设计公司工作营，快来围观");
                    tvMoney.setVisibility(View.GONE);
                    tvBonusMoney.setVisibility(View.GONE);
                } else {
                    tvDetail.setText("发现一个项目很不错，快来看看");
                    tvBonusMoney.setText(coor_item.getBudget_amount());
                    tvMoney.setVisibility(View.VISIBLE);
                    tvBonusMoney.setVisibility(View.VISIBLE);
                }
                title.setText(coor_item.getName());
                coor_item.getSignup_people();//报名人数
                // Color.parseColor throws IllegalArgumentException when getColorBg is not a colour
                // string it recognises, such as "#RRGGBB".
                cardAll.setCardBackgroundColor(Color.parseColor(coor_item.getColorBg()));
                ivProject.setText(coor_item.getTags());
//               状态
                switch (coor_item.getStatus()) {
                    case "0":
                        imgState.setImageResource(R.drawable.processing_icon);
                        break;
                    case "1":
                        imgState.setImageResource(R.drawable.watting_icon);
                        break;
                    case "2":
                        imgState.setImageResource(R.drawable.completed_icon);
                        break;
                    case "3":
                        break;
                    case "4":
                        imgState.setImageResource(R.drawable.completed_icon);
                }


                // Appends a unit to the raw values, so a signup end time of 5 is shown as "5天" and
                // a surplus of 3 as "3人".
                sTime.setText(coor_item.getSignup_end_time() + "天");
                sPeople.setText(coor_item.getSurplus_num() + "人");
                break;
            case "6":
//                个人
                cardPer.setVisibility(View.VISIBLE);
                perdata = (OtherUserResult.DataBean) getIntent().getSerializableExtra("per");
                perType = getIntent().getStringExtra("user_type");
                DrawableUtil.loadCircle(this, perdata.getHead_img(), headImg);
                perName.setText(perdata.getNickname());
                tvDyNum.setText(perdata.getSubcribe_num());
                tvFunsNum.setText(perdata.getFun_num());
                tvAttentionNum.setText(perdata.getFollow_num());
                tvHuoxNum.setText(perdata.getLikes_num());
                tvT.setVisibility(View.GONE);
                // User type "1" shows the person prompt plus a sex icon, male when getSex is "1"
                // and female for anything else; other types show the alternate prompt and no icon.
                if (perType.equals("1")) {
                    tvDetail.setText(getString(R.string.tui_pep));
                    tvSexXbDz.setText(perdata.getDesc());
                    if (perdata.getSex().equals("1")) {
                        DrawableUtil.toDrable(R.drawable.mutu_man, 0, 0, 40, 40, tvSexXbDz, 0);
                    } else {
                        DrawableUtil.toDrable(R.drawable.mutu_wom, 0, 0, 40, 40, tvSexXbDz, 0);
                    }

                } else {
                    tvDetail.setText(getString(R.string.tui_pai));
                    tvSexXbDz.setText(perdata.getDesc());

                }


        }


    }

    @Override
    protected void initData() {
        // The stored "type" preference is kept in a field because onSelectedSuccess later uses it
        // to choose between head image and logo.
        type = SPUtils.getInstance(AllShareActivity.this).getValue("type", "");
        presenter = new MainPresenter();
        presenter.setIdentify(type, this);
        myInviteCodePresenter = new MyInviteCodePresenter();
        myInviteCodePresenter.getMyInvite(this);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel and save buttons have this listener, set in initView.
        int i = v.getId();
        if (i == R.id.img_cancel) {
            finish();
        } else if (i == R.id.img_right_fore) {
//            先获取权限才能保存图片,然后再生成图片
            if (!granted) {
//        储存权限
                permissionAll();
            } else {
                // Saving starts only when the flag is already set; otherwise the user is asked
                // first and has to tap again after granting.
                savePosters();
            }

        }

    }

    /**
     * Shows a confirmation dialog and only requests both storage permissions when OK is tapped. A
     * full grant sets granted and shows a toast but does not save, while a partial grant leaves
     * granted false.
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
//                        授予存储权限
                        XXPermissions.with(AllShareActivity.this)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            granted = true;
                                            showToast("获取存储权限成功");

                                        } else {
                                            showToast("获取部分权限成功，但部分权限未正常授予");
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // For a permanent denial the settings screen is opened;
                                        // onActivityResult re-checks both permissions when it
                                        // returns with XXPermissions.REQUEST_CODE.
                                        if (never) {
                                            showToast("被永久拒绝授权，请手动授予存储权限权限");
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(AllShareActivity.this, permissions);
                                        } else {
                                            showToast("获取存储权限失败");
                                        }
                                    }
                                });
                        return false;
                    }
                }).show();
    }


    @Override
    public void onLogine() {
    }

    @Override
    public void onErShare(String m) {

    }


    /**
     * Errors from the profile request are ignored, so the footer simply keeps its layout defaults.
     */
    @Override
    public void onError(String s) {
    }


    @Override
    public void onSelectedSuccess(PersonalCenterBean data) {
        PersonalCenterBean.DataBean dataBean = data.getData();
        // Type "1" loads the personal head image and any other type the logo; the name is set the
        // same way in both branches.
        if (type.equals("1")) {
            DrawableUtil.loadCircleYellow(dataBean.getHead_img(), imgHead);
            tvName.setText(dataBean.getName());
        } else {
            DrawableUtil.loadCircleYellow(dataBean.getLogo(), imgHead);
            tvName.setText(dataBean.getName());
        }
    }

    @Override
    public void onSuccInvite(InviteCodeResult data) {
        InviteCodeResult.DataBean dataBean = data.getData();
        // The invite code is shown as plain text in the poster footer, so it is part of the saved
        // image.
        tvCode.setText(dataBean.getInvite_code());

    }

    @Override
    public void onErrorInvite(String s) {
        // Failures and the no-invite case both surface only as a toast; tvCode keeps its layout
        // text.
        showToast(s);

    }

    @Override
    public void onNoInvite(String msg) {

        showToast(msg);

    }


    /**
     * 保存海报
     */
    private void savePosters() {

        // createBitmap writes the file as a side effect and sets the file field. saveBitmap
        // returns no result and handles its own IO errors, so the existence check after it is how
        // success is detected.
        try {
            createBitmap(llAll);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (file == null || !file.exists()) {
            showToast(getString(R.string.operation_error));
            return;
        }
        showToast(getString(R.string.save_pic_suc));


        // The popup opens only after the file is known to exist, because initShardPopupWindow
        // decodes the image back from fileName.
        initShardPopupWindow();

    }


    /**
     * 创建Bitmap
     */
    private Bitmap createBitmap(View view) {
        // Uses the view's drawing cache as the poster image; the file name is built from
        // bitmap.toString() plus ".JPEG".
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        saveBitmap(bitmap, bitmap.toString() + ".JPEG");
        return bitmap;
    }

//    根据View生成Bitmap


    public void SaveBitmapFromView(View v) throws java.text.ParseException {
        int w = v.getWidth();
        int h = v.getHeight();

        int locationX = v.getLeft();
        int locationY = v.getTop();

        //离屏缓冲
        Bitmap srcBmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Bitmap dstBmp;

        //初始化一个内存画布
        Canvas canvas = new Canvas(srcBmp);
        //layout(left、top、right、bottom)为View在父容器(layout)中上下左右的坐标，结合Scroll属性，View自身的大小,即可得到View在屏幕中实际位置
        v.layout(locationX, locationY, w, h);
        //把View渲染到canvas
        v.draw(canvas);

        //新建一个缩放矩阵M
        Matrix m = new Matrix();
        //在M中添加一个缩放的效果，参数是 sx， sy，这里保持原大小
        m.postScale(1.0F, 1.0F);
        //这里是使用缩放后的M创建图片  宽,高    已经缩放后的
        dstBmp = Bitmap.createBitmap(srcBmp, 0, 0, srcBmp.getWidth(), srcBmp.getHeight(), m, true);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        saveBitmap(dstBmp, dstBmp.toString() + ".JPEG");
    }

    /**
     * Writes bitmap as a JPEG at quality 90 under the external storage DCIM folder, replacing any
     * file of the same name. After a successful write it adds the file to the system image
     * collection and asks the media scanner to index it. A failed compress or an IOException
     * deletes the file, which savePosters then reports as an error.
     */
    public void saveBitmap(Bitmap bitmap, String picName) {

        // One brand gets the DCIM/Camera subfolder and every other brand DCIM itself, so picName
        // "p.JPEG" becomes the external storage path followed by "/DCIM/p.JPEG".
        if (Build.BRAND.equals("Xiaomi")) { //小米手机
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + picName;
        } else {


            Log.v("qwe", "002");
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + picName;

        }

        file = new File(fileName);

        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
                fos.close();
                // insertImage adds the saved file to the image collection with picName as its
                // title, so it shows up alongside other photos.
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), picName, null);

            } else {
                file.delete();
            }


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }

        // Announces the exact file path so gallery apps list the new poster without waiting for a
        // full rescan.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + fileName)));
    }

    /**
     * popwindow
     */
    private void initShardPopupWindow() {

        File imageFile; //要传的文件,格式是JPEG
        imageFile = new File(fileName);
        Bitmap bitmap = BitmapFactory.decodeFile(fileName);
        // On the first call the layout is inflated; later calls reuse the popup's content view,
        // then re-find the buttons and replace their listeners so they capture the newly decoded
        // bitmap.
        View view = popupWindow == null ? LayoutInflater.from(this).inflate(R.layout.layout_shard_all, null) : popupWindow.getContentView();
        if (popupWindow == null) {
            // Full-screen and focusable; taps on tv_pop_alpha or cancel both dismiss it.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setContentView(view);
        }
        if (!popupWindow.isShowing()) {
            // ll only supplies the window token, and Gravity.BOTTOM with zero offsets places the
            // popup at the bottom of the screen.
            popupWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
        }
        shareFriend = view.findViewById(R.id.share_friend);
        shareWx = view.findViewById(R.id.share_wx);
        cancel = view.findViewById(R.id.cancel);
        tv_pop_alpha = view.findViewById(R.id.tv_pop_alpha);
        tv_pop_alpha.setOnClickListener(v -> {
            popupWindow.dismiss();
        });

        cancel.setOnClickListener(v -> {
            popupWindow.dismiss();
        });

        // shareWx passes scene 0 and shareFriend scene 1 to sharePic; both close the popup after
        // handing off the image.
        shareWx.setOnClickListener(v -> {
            WeChatssUtils.getInstance(this).sharePic(bitmap, 0);
            popupWindow.dismiss();
        });
        shareFriend.setOnClickListener(v -> {
            WeChatssUtils.getInstance(this).sharePic(bitmap, 1);
            popupWindow.dismiss();
        });

    }


    @Override
    public void onSucShare(ShareContantResult result) {
        // Posts a ShareEvent carrying sharetype so EventBus subscribers can tell which kind of
        // item was shared.
        EventBus.getDefault().post(new ShareEvent(sharetype));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-checks both storage permissions when returning from the settings screen opened in
        // permissionAll, and sets granted only if both are now held.
        if (requestCode == XXPermissions.REQUEST_CODE) {
            if (XXPermissions.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                granted = true;

            }
        }
    }
}
