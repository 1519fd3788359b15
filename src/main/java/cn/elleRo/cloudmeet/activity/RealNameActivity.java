/*
 * Lets a user submit identity verification (a real name, an ID number, and front and back ID
 * images) and steers them toward a certification payment. initData starts two lookups:
 * sucGetIdentity fills dataIdentity and sets the screen's state from its pay and review codes, and
 * sucExamineInfo fills the descriptive panel and grid. Tapping either image sets typeId and opens
 * a single-image picker; onActivityResult hands the chosen path to getImg, which uploads it, and
 * onSuccess stores the returned server path in frontPath or versoPath according to typeId. The
 * submit button requires all four values before calling submit_examine, whose answer arrives in
 * onSubmitSuc or onSubmitEr.
 */
package cn.elleRo.cloudmeet.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.SubmitExaminrResult;
import cn.elleRo.cloudmeet.view.SubmitExamineView;
import cn.elleRo.main.adapter.PersonAndComAdapter;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.result.GetExamineInfoResult;
import cn.elleRo.main.result.UpLoadResult;
import cn.elleRo.main.view.GetExamineInfoView;
import cn.elleRo.main.view.UpLoadView;
import cn.elleRo.my.activity.OtherContentActivity;
import cn.elleRo.my.presenter.MyPresenter;
import cn.elleRo.my.result.GetIdentityExResult;
import cn.elleRo.my.view.GetIdentityExView;
import cn.elleRo.pay.activity.CertificationBlueActivity;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.FileSwitchUtils;
import cn.elleRo.utils.GridSpacingItemDecoration;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RealNameActivity extends BaseActivity implements View.OnClickListener, SubmitExamineView, UpLoadView, GetIdentityExView, GetExamineInfoView {

    /**
     * Bound by RealNameActivity$$ViewInjector during ButterKnife.inject; these fields are null
     * before that call and after its reset.
     */
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    EditText realname;
    LinearLayout layoutRealName;
    EditText idcard;
    LinearLayout layoutIdCard;
    ImageView ivFront;
    ImageView ivVerso;
    TextView tvAgree;
    private Intent intent;
    private CloudMeetModel cloudMeetModel;
    private MainPresenter mainPresenter;
    /**
     * Values sent by submit_examine. frontPath and versoPath hold server file paths, either from
     * uploads or, for re-verification, from the identity record, and all four must be non-empty
     * before submitting.
     */
    private String idCard = "";
    private String realName = "";
    private String frontPath = "";
    private String versoPath = "";
    /**
     * Selects which image slot the next upload fills: 1 for front, anything else for back. It is
     * set on tap before the picker opens and read in onSuccess.
     */
    private int typeId = 0;
    private MyPresenter myPresenter;
    /**
     * Identity record from sucGetIdentity. It stays null until that lookup succeeds, and
     * onSubmitSuc uses that to choose between the payment dialog and finishing.
     */
    private GetIdentityExResult.DataBean dataIdentity;
    private TextView mTvPay;
    private TextView tv_ts_blue;
    private TextView tv_blue_top_content;
    private RecyclerView ry_blue;
    private TextView tv_blue_bottom_content;
    private PersonAndComAdapter personAndComAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void initView() {
        // These views are not injected, so they are looked up here. Their ids must exist in the
        // layout, or the setText and setOnClickListener calls on them throw NullPointerException.
        mTvPay = findViewById(R.id.tv_pay);
        tv_ts_blue = findViewById(R.id.tv_ts_blue);
        tv_blue_top_content = findViewById(R.id.tv_blue_top_content);
        ry_blue = findViewById(R.id.ry_blue);
        tv_blue_bottom_content = findViewById(R.id.tv_blue_bottom_content);
        tvTitle.setText(getString(R.string.verified));
        imgCancel.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
        ivFront.setOnClickListener(this);
        ivVerso.setOnClickListener(this);
        mTvPay.setOnClickListener(this);
        imgRightFore.setOnClickListener(this);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        DrawableUtil.toDrable(R.drawable.xf_icon, 0, 0, 50, 50, imgRightFore, 0);
    }

    @Override
    protected void initData() {
        cloudMeetModel = new CloudMeetModel();
        mainPresenter = new MainPresenter();
        myPresenter = new MyPresenter();

        // The two lookups run independently and their callbacks may arrive in either order. The
        // pay button reads dataIdentity, which only the first of them sets.
        myPresenter.getIdentityEx(this);

        mainPresenter.getExamineInfo("1", this);
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onNo() {

    }

    /**
     * Injection must come before initView, which dereferences bound fields such as tvTitle and
     * imgCancel.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        initView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.tv_pay:
                // Uses the pay serial and amount from the identity lookup, so this needs
                // sucGetIdentity to have run. The button is made visible only when pay_status is
                // "0".
                intent = new Intent(RealNameActivity.this, CertificationBlueActivity.class);
                intent.putExtra("pay_sn", dataIdentity.getPay_sn());
                intent.putExtra("money", dataIdentity.getAmount());
                intent.putExtra("rzType", 0);
                startActivity(intent);
                break;
            case R.id.img_right_fore:
                intent = new Intent(RealNameActivity.this, OtherContentActivity.class);
                intent.putExtra("show_type", OtherContentActivity.CLOUD_ExaminePayDesc);
                startActivity(intent);
                break;
            case R.id.iv_front:
                // typeId is recorded before launching the picker. The result handler treats both
                // request codes alike, and the upload callback consults typeId to pick the slot.
                typeId = 1;
                ISNav.getInstance().toListActivity(RealNameActivity.this, config, 101);
                break;
            case R.id.iv_verso:
                typeId = 2;
                ISNav.getInstance().toListActivity(RealNameActivity.this, config, 102);
                break;
            case R.id.tv_agree:
                // The text fields are read fresh on each tap. The image paths come only from
                // earlier upload results or from the re-verification prefill.
                realName = realname.getText().toString();
                idCard = idcard.getText().toString();
                // Example: name and ID are filled but only the front image is uploaded. versoPath
                // is still empty, so the user sees the completion toast and nothing is sent.
                if (idCard.length() == 0 || realName.length() == 0 || frontPath.length() == 0 || versoPath.length() == 0) {
                    showToast(getString(R.string.please_complete));
                    return;
                }
                cloudMeetModel.submit_examine(frontPath, versoPath, idCard, realName, this);
                break;
        }
    }

    @Override
    public void onSubmitSuc(SubmitExaminrResult result) {
        final SubmitExaminrResult.DataBean data = result.getData();
        // A null dataIdentity means the identity lookup had not succeeded. In that case the user
        // is prompted to pay with the pay serial and amount returned by the submission itself;
        // otherwise the screen simply closes.
        if (dataIdentity == null) {
            // runOnUiThread ensures the dialog is shown from the UI thread, whatever thread
            // delivers this callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MessageDialog.build()
                            .setTitle("审核提交，请完成认证支付")
                            .setMessage("开启云链蓝V之旅")
                            .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                            .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                            .setOkButton("去支付", new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    WaitDialog.dismiss();
                                    Intent intent = new Intent(RealNameActivity.this, CertificationBlueActivity.class);
                                    intent.putExtra("pay_sn", data.getPay_sn());
                                    intent.putExtra("money", data.getAmount());
                                    intent.putExtra("rzType", 0);
                                    startActivity(intent);
                                    return false;
                                }
                            })
                            .setCancelButton(getString(R.string.search_cancel), new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    WaitDialog.dismiss();
                                    return false;
                                }
                            })
                            .setButtonOrientation(LinearLayout.VERTICAL)
                            .setCancelable(false)
                            .show();
                }
            });
        } else {
            finish();
        }
        // This toast runs on both branches, including the one that has just called finish().
        showToast(getString(R.string.submitted_for_review));


    }

    @Override
    public void onSubmitEr(String mss) {
        showToast(mss);
    }

    /**
     * Field initializer, so it runs when the activity object is constructed, before onCreate.
     * SampleApplicationLike.mInstance must already be set so the title string can be fetched.
     */
    ISListConfig config = new ISListConfig.Builder()
            // 是否多选
            .multiSelect(false)
            // 是否记住上次选中记录
            .rememberSelected(false)
            // 确定按钮背景色
            .btnBgColor(Color.GRAY)
            // 确定按钮文字颜色
            .btnTextColor(Color.BLUE)
            // 状态栏颜色
            .statusBarColor(Color.parseColor("#3F51B5"))
            // 返回图标ResId
            .backResId(R.drawable.write_left_arrow)
            // 标题
            .title(SampleApplicationLike.mInstance.getString(R.string.pic))
            // 标题文字颜色
            .titleColor(Color.WHITE)
            // TitleBar背景色
            .titleBgColor(Color.parseColor("#3F51B5"))

            // 裁剪大小。needCrop为true的时候配置
            .cropSize(16, 9, 400, 200)
            .needCrop(true)
            // 第一个是否显示相机
            .needCamera(false)
            // 最大选择图片数量
            .maxNum(1)

            // 配置完成
            .build();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, which leaves the slot's previous path untouched.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                // Both request codes take the same path; the slot is decided by typeId, not by the
                // request code.
                case 101:
                    getImg(data);
                    break;
                case 102:
                    getImg(data);
                    break;
            }
        }
    }

    private void getImg(Intent data) {
        Uri uri = Uri.parse("file://" + data.getStringArrayListExtra("result").get(0));
        File file = FileSwitchUtils.getFileByUri(uri, SampleApplicationLike.mInstance);
        RequestBody body = null;
        Map<String, RequestBody> paramsMap = new HashMap<>();
        // If no File can be resolved, the method returns without uploading or showing any message,
        // and the slot stays as it was.
        if (file != null) {
            body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        } else {
            return;
        }

        // The map key splices a filename into the part name. Placed inside a quoted name
        // attribute, it reads uploadfiles";filename="<name>, which marks the part as a file named
        // uploadfiles.
        paramsMap.put("uploadfiles\";filename=\"" + file.getName(), body);
        // The upload result comes back through this activity's onSuccess or onError.
        mainPresenter.postHead("head_img", paramsMap, this);
    }

    @Override
    public void onSuccess(UpLoadResult result) {
        // Stores the server file path for submission. It also shows the returned URL as a preview
        // with corner radius 20, passing two_icon as the drawable argument.
        if (typeId == 1) {
            frontPath = result.getData().getUploadfiles().getFilepath();
            DrawableUtil.toRidius(20, result.getData().getUploadfiles().getUrl(), ivFront, R.drawable.two_icon);
        } else {
            versoPath = result.getData().getUploadfiles().getFilepath();
            DrawableUtil.toRidius(20, result.getData().getUploadfiles().getUrl(), ivVerso, R.drawable.two_icon);

        }

    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void sucGetIdentity(GetIdentityExResult result) {
        dataIdentity = result.getData();

        String pay_status = dataIdentity.getPay_status();
        String type = dataIdentity.getType();
        // pay_status "0" shows the pay button and "1" hides it. Any other value closes the screen,
        // but the review switch below still runs because finish() does not return from this
        // method.
        switch (pay_status) {
            case "0":
                mTvPay.setText("去支付");
                mTvPay.setVisibility(View.VISIBLE);
                break;
            case "1":
                mTvPay.setVisibility(View.GONE);
                break;
            default:
                showToast("支付状态获取失败，请联系官方确认");
                finish();
                break;
        }

        switch (type) {
            // Under review: the record is shown read-only, with the submit button, both inputs and
            // both image taps disabled.
            case "0":
                tvAgree.setVisibility(View.VISIBLE);
                tvAgree.setText("资质审核中");
                tvAgree.setClickable(false);
                realname.setEnabled(false);
                idcard.setEnabled(false);
                ivFront.setClickable(false);
                ivVerso.setClickable(false);
                realname.setText(dataIdentity.getReal_name());
                idcard.setText(dataIdentity.getId_card());
                DrawableUtil.toRidius(20, dataIdentity.getFront_img(), ivFront, R.drawable.two_icon);
                DrawableUtil.toRidius(20, dataIdentity.getBack_img(), ivVerso, R.drawable.two_icon);
                break;
            // Approved: the same read-only display as under review; only the label differs.
            case "1":
                tvAgree.setVisibility(View.VISIBLE);
                tvAgree.setText("资质审核通过");
                tvAgree.setClickable(false);
                realname.setEnabled(false);
                idcard.setEnabled(false);
                ivFront.setClickable(false);
                ivVerso.setClickable(false);
                realname.setText(dataIdentity.getReal_name());
                idcard.setText(dataIdentity.getId_card());
                DrawableUtil.toRidius(20, dataIdentity.getFront_img(), ivFront, R.drawable.two_icon);
                DrawableUtil.toRidius(20, dataIdentity.getBack_img(), ivVerso, R.drawable.two_icon);
                break;
            // Re-verification: the form stays editable and the old values are copied into the
            // submission fields. The user can then resubmit without uploading both images again,
            // since frontPath and versoPath take the record's front_img and back_img.
            case "2":
                tvAgree.setVisibility(View.VISIBLE);
                tvAgree.setText("重新认证");
                realname.setText(dataIdentity.getReal_name());
                idcard.setText(dataIdentity.getId_card());
                DrawableUtil.toRidius(20, dataIdentity.getFront_img(), ivFront, R.drawable.two_icon);
                DrawableUtil.toRidius(20, dataIdentity.getBack_img(), ivVerso, R.drawable.two_icon);
                realName = dataIdentity.getReal_name();
                idCard = dataIdentity.getId_card();
                frontPath = dataIdentity.getFront_img();
                versoPath = dataIdentity.getBack_img();
                break;
            // Unknown review codes close the screen.
            default:
                finish();
                break;
        }
    }

    /**
     * A failure leaves dataIdentity null, so a later successful submission shows the payment
     * dialog.
     */
    @Override
    public void errorGetIdentity(String msg) {

    }

    @Override
    public void sucExamineInfo(GetExamineInfoResult result) {
        GetExamineInfoResult.DataBean data = result.getData();
        // Fills the panel from the examine info and shows its list in a grid. The decoration's
        // first argument, 3, matches the GridLayoutManager's span count.
        tv_ts_blue.setText(data.getTitle());
        tv_blue_top_content.setText(data.getDesc());
        tv_blue_bottom_content.setText(data.getEnd_desc());
        List<GetExamineInfoResult.DataBean.ListBean> list = data.getList();
        ry_blue.addItemDecoration(new GridSpacingItemDecoration(3, 25, true));
        ry_blue.setLayoutManager(new GridLayoutManager(this, 3));
        personAndComAdapter = new PersonAndComAdapter(0);
        ry_blue.setAdapter(personAndComAdapter);
        personAndComAdapter.setNewData(list);

    }

    /**
     * A failure leaves the panel and grid unfilled.
     */
    @Override
    public void errorExamineInfo(String msg) {

    }
}
