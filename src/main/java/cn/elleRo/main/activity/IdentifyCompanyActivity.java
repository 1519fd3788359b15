/*
 * Runs the company verification screen. On start it asks the presenter for the current
 * verification record and the explanatory content, and asks the cloud model for an upload token.
 * The record decides whether the pay button shows and whether the license image and code field can
 * still be edited. Picking a license image uploads it with the stored token, and the returned key
 * is kept in filepath, which the submit click requires along with the typed code. Typing more than
 * 16 characters into the code field triggers a lookup whose result fills a card that links to two
 * profile pages.
 */
package cn.elleRo.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.commonlibrary.GlideApp;
import cn.elleRo.R;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.model.UpZone;
import cn.elleRo.cloudmeet.result.QiniuTokenResult;
import cn.elleRo.cloudmeet.view.QinuiView;
import cn.elleRo.main.adapter.PersonAndComAdapter;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.result.ApplyCompanyIdentifyData;
import cn.elleRo.main.result.CompanyIdentifyResult;
import cn.elleRo.main.result.GetExamineInfoResult;
import cn.elleRo.main.result.GetSheHuiCodeResult;
import cn.elleRo.main.view.ApplyCompanyIdentifyView;
import cn.elleRo.main.view.GetExamineInfoView;
import cn.elleRo.main.view.GetSheHuiCodeView;
import cn.elleRo.main.view.IdentifyCompanyView;
import cn.elleRo.my.activity.OtherContentActivity;
import cn.elleRo.pay.activity.CertificationBlueActivity;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.GlideEngine;
import cn.elleRo.utils.GridSpacingItemDecoration;
import cn.elleRo.utils.LogUtils;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for several presenter and model callbacks at once, so each async result lands
 * in one of the methods below and updates the shared fields.
 */
public class IdentifyCompanyActivity extends BaseActivity implements IdentifyCompanyView, QinuiView, ApplyCompanyIdentifyView, View.OnClickListener, GetExamineInfoView, GetSheHuiCodeView {
    private TextView mImgCancel;
    private TextView mTvTitle;
    private RelativeLayout mVTitle;
    private TextView mImgRightThree;
    private TextView mImgRightOne;
    private TextView mImgRightTwo;
    private TextView mImgRightFore;
    private TextView mTvUpload;
    private LinearLayout mLayoutRealName;
    private EditText mRealname;
    private ImageView mIvLicense;
    private TextView mTvPay;
    private AppCompatTextView mRefuseReason;

    /**
     * Verification record from the last onGetCompanyIdentifyInfo. It stays null until that
     * callback delivers data, and sucApplyIdentify uses null to choose between showing the pay
     * dialog and closing the screen.
     */
    private CompanyIdentifyResult.Object dataIdentity;
    private Intent intent;
    private UploadManager uploadManager;
    /**
     * Storage key of the uploaded license, taken from the upload response. The empty string means
     * no upload has succeeded yet, which blocks the submit click.
     */
    private String filepath = "";
    /**
     * Key requested for the upload, built from the picked file's name under theme_img/, e.g.
     * /storage/x/lic.jpg gives theme_img/lic.jpg, so two files with the same name ask for the same
     * key.
     */
    private String keyname;
    private CloudMeetModel cloudMeetModel = new CloudMeetModel();
    /**
     * Filled in by qiuniuSuc. An upload started before that callback arrives sends the empty
     * string as its token.
     */
    private String qiniuToken = "";
    /**
     * Created in initData and also used by the text watcher set up in initView.
     */
    private MainPresenter mainPresenter;
    private RelativeLayout rl_code;
    private ImageView iv_com_head, iv_per_head;
    private TextView tv_rz, tv_com_name, tv_per_name, tv_per_rz;
    private LinearLayout ll_code, ll_code_per;
    private RecyclerView mRyBlue;
    private TextView mTvBlueTopContent;
    private TextView mTvBlueBottomContent;
    private TextView mTvTsBlue;
    private PersonAndComAdapter personAndComAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identify_company;
    }

    @Override
    protected void initView() {
        mVTitle = (RelativeLayout) findViewById(R.id.v_title);
        mImgCancel = (TextView) findViewById(R.id.img_cancel);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mImgRightThree = (TextView) findViewById(R.id.img_right_three);
        mImgRightOne = (TextView) findViewById(R.id.img_right_one);
        mImgRightTwo = (TextView) findViewById(R.id.img_right_two);
        mImgRightFore = (TextView) findViewById(R.id.img_right_fore);
        mLayoutRealName = (LinearLayout) findViewById(R.id.layout_real_name);
        mRealname = (EditText) findViewById(R.id.realname);
        mIvLicense = (ImageView) findViewById(R.id.iv_license);
        mTvUpload = (TextView) findViewById(R.id.tv_upload);
        mTvPay = (TextView) findViewById(R.id.tv_pay);
        mRefuseReason = (AppCompatTextView) findViewById(R.id.refuse_reason);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, mImgCancel, 0);
        DrawableUtil.toDrable(R.drawable.xf_icon, 0, 0, 50, 50, mImgRightFore, 0);
        rl_code = findViewById(R.id.rl_code);
        iv_com_head = findViewById(R.id.iv_com_head);
        iv_per_head = findViewById(R.id.iv_per_head);
        tv_rz = findViewById(R.id.tv_rz);
        tv_com_name = findViewById(R.id.tv_com_name);
        tv_per_name = findViewById(R.id.tv_per_name);
        tv_per_rz = findViewById(R.id.tv_per_rz);
        ll_code = findViewById(R.id.ll_code);
        ll_code_per = findViewById(R.id.ll_code_per);
        mImgCancel.setOnClickListener(this);
        mTvPay.setOnClickListener(this);
        mIvLicense.setOnClickListener(this);
        mImgRightFore.setOnClickListener(this);
        mTvUpload.setOnClickListener(this);
        mTvTitle.setText("公司认证");
        mTvTsBlue = findViewById(R.id.tv_ts_blue);
        mTvBlueTopContent = findViewById(R.id.tv_blue_top_content);
        mRyBlue = findViewById(R.id.ry_blue);
        mTvBlueBottomContent = findViewById(R.id.tv_blue_bottom_content);
        ll_code.setOnClickListener(this);
        ll_code_per.setOnClickListener(this);
        // Every edit of the code field, including the setText calls in onGetCompanyIdentifyInfo,
        // passes through this watcher.
        mRealname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String shunhuicode = s.toString();
                // 输入超过 16 位时查询统一社会信用代码对应的公司
                if (shunhuicode.length() > 16) {
                    mainPresenter.getSheHuiCode(s.toString().trim(), IdentifyCompanyActivity.this);
                } else {
                    rl_code.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void initData() {
        // The three requests below are independent of each other, and each answers through its own
        // callback in whatever order the responses come back.
        mainPresenter = new MainPresenter();
        mainPresenter.getCompanyIdentifyInfo(this);
        cloudMeetModel.qiniuyutoken(this);
        mainPresenter.getExamineInfo("2", this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code passed to start(101) when the license image is tapped. The album
        // is limited to one photo, so only the first entry of the result list is read.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // The preview is set before the upload starts and stays even if the upload fails.
            DrawableUtil.toRidius(0, resultPhotos.get(0).uri, mIvLicense, R.drawable.one_icon);
            // 图片上传到七牛云存储
            WaitDialog.show("图片上传中...");
            // A config is built on every pick but only takes effect when uploadManager is first
            // created, because later picks reuse the existing manager.
            Configuration config = UpZone.of(new Configuration.Builder())
                    .connectTimeout(10) // 链接超时 10 秒
                    .responseTimeout(60) // 服务器响应超时 60 秒
                    .build();
            if (uploadManager == null) {
                // 重用uploadManager。一般地，只需要创建一个uploadManager对象
                uploadManager = new UploadManager(config, 3);
            }
            // The only custom behaviour in these options is the progress handler, which logs the
            // percentage.
            UploadOptions uploadOptions = new UploadOptions(null,
                    null, true,
                    new UpProgressHandler() {
                        public void progress(String key, double percent) {
                            //进度回调函数percent double
                            Log.i("qiniutest", "percent:" + percent);
                        }
                    }, null);
            File file = new File(resultPhotos.get(0).path);
            long l = file.length();

            keyname = "theme_img/" + file.getName();
            // The completion handler runs after the transfer ends, so filepath changes only some
            // time after this call returns.
            uploadManager.put(file, keyname, qiniuToken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            long l = System.currentTimeMillis();
                            //res包含hash、key等信息，具体字段取决于上传策略的设置
                            if (info.isOK()) {
                                WaitDialog.dismiss();
                                try {
                                    Log.e("zw", res.toString() + info.toString());
                                    // Both fields must be read before filepath is assigned. If
                                    // either the key or the hash is missing, the exception path
                                    // reports failure and filepath keeps its previous value.
                                    String substring0 = res.getString("key");
                                    String hash = res.getString("hash");
                                    filepath = substring0;
                                } catch (JSONException e) {
                                    if (res != null) {
                                        LogUtils.log888(res.toString());
                                    }
                                    showToast("上传失败");
                                }
                            } else {
                                // A non-OK response also leaves filepath unchanged, so the submit
                                // click still requires a successful upload.
                                WaitDialog.dismiss();
                                if (res != null) {
                                    LogUtils.log888(res.toString());
                                }
                                showToast("上传失败");
                            }
                        }
                    }
                    , uploadOptions);
        }

    }

    @Override
    public void onGetCompanyIdentifyInfo(CompanyIdentifyResult companyIdentifyResult) {
        // When getData returns null, nothing below runs, the screen keeps its layout defaults and
        // dataIdentity stays null.
        dataIdentity = companyIdentifyResult.getData();
        if (dataIdentity != null) {
            //公司认证状态   0待提交 1待审核 2审核通过 3审核不通过
            GlideApp.with(this).load(R.drawable.img_yinmgyezhizhao).error(R.drawable.img_yinmgyezhizhao)
                    .into(mIvLicense);
            String pay_status = dataIdentity.getPay_status();
            // 认证费用 0=待支付(显示支付按钮) 1=支付成功(隐藏支付按钮)
            switch (pay_status) {
                case "0":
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
            String type = dataIdentity.getType();//状态 0待提 1待审 2审通 3审不过
            // Only 1 and 2 lock the license image and code field and fill in the stored register
            // number. Setting that text fires the watcher, so a stored number longer than 16
            // characters also triggers the lookup card. Values outside 0 to 3 leave the button
            // text as the layout has it.
            switch (type) {
                case "0": //待提交
                    mTvUpload.setBackgroundResource(R.drawable.auto_blue_bg);
                    mTvUpload.setText("开通认证");
                    break;
                case "1"://待审核
                    mTvUpload.setBackgroundResource(R.drawable.auto_blue_bg);
                    mTvUpload.setText("资质审核中");
                    mTvUpload.setClickable(false);
                    mIvLicense.setClickable(false);
                    mRealname.setEnabled(false);
                    mRealname.setText(dataIdentity.getRegister_nub());
                    break;
                case "2": //通过
                    mTvUpload.setBackgroundResource(R.drawable.auto_blue_bg);
                    mTvUpload.setText("资质审核通过");
                    mTvUpload.setClickable(false);
                    mIvLicense.setClickable(false);
                    mRealname.setEnabled(false);
                    mRealname.setText(dataIdentity.getRegister_nub());
                    break;
                case "3": //不通过
                    mTvUpload.setBackgroundResource(R.drawable.auto_blue_bg);
                    mTvUpload.setText("开通认证");
                    // Status 3 keeps the image and field editable, so the form can be submitted
                    // again, and it shows the refusal text from the record.
                    mRefuseReason.setText(dataIdentity.getRefuse_reason());
                    break;
            }
        }

    }

    /**
     * Last lookup result from sucGetSheHuiCode. The two card clicks read their ids from it, and it
     * is only set once a lookup succeeds.
     */
    private GetSheHuiCodeResult.DataBean data;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.tv_pay:
                // Payment uses the pay_sn and amount of the loaded record. The pay button is made
                // visible only when pay_status is 0.
                intent = new Intent(this, CertificationBlueActivity.class);
                intent.putExtra("pay_sn", dataIdentity.getPay_sn());
                intent.putExtra("money", dataIdentity.getAmount());
                intent.putExtra("rzType",1);
                startActivity(intent);
                break;
            case R.id.iv_license:
                // Opens a single-photo album whose result comes back to onActivityResult with
                // request code 101.
                EasyPhotos.createAlbum(this, true, false,
                        GlideEngine.getInstance())
                        .setFileProviderAuthority("cn.elleRo.fileprovider")
                        .setCount(1)
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(101);
                break;
            case R.id.img_right_fore:
                intent = new Intent(this, OtherContentActivity.class);
                intent.putExtra("show_type", OtherContentActivity.CLOUD_ExaminePayDesc);
                startActivity(intent);
                break;
            case R.id.tv_upload:
                // Checks run in a fixed order: a successful license upload first, then a code that
                // is not blank after trimming. For example, a field holding only spaces is
                // rejected with the second toast.
                if (filepath.length() == 0) {
                    showToast("请先上传营业执照");
                    return;
                }
                String realname = mRealname.getText().toString().trim();
                if (realname.length() == 0) {
                    showToast("请填写统一社会信用代码");
                    return;
                }
                // Sends the uploaded storage key, not the local file path, together with the
                // trimmed code. The result comes back through sucApplyIdentify or
                // errorApplyIdentify.
                mainPresenter.applyCompanyIdentify(filepath, realname, this);
                break;
            case R.id.ll_code:
                intent = new Intent(this, OtherNewUserActivity.class);
                // ll_code sends the lookup's bid with type 2, while ll_code_per sends its uid with
                // type 1, so the two rows open different profiles.
                intent.putExtra("uid", data.getBid());
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.ll_code_per:
                intent = new Intent(this, OtherNewUserActivity.class);
                intent.putExtra("uid", data.getUid());
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * Errors from the record request are ignored. dataIdentity stays null and the screen keeps its
     * layout defaults.
     */
    @Override
    public void onError(String error) {
    }

    /**
     * No record also leaves dataIdentity null, which later makes a successful submit show the pay
     * dialog instead of closing the screen.
     */
    @Override
    public void onNoCompanyData() {
    }

    @Override
    public void qiuniuSuc(QiniuTokenResult qiniuTokenResult) {
        // Stores the token used by every later upload from onActivityResult.
        qiniuToken = qiniuTokenResult.getData().getToken();
    }

    @Override
    public void qiniuError(String result) {

    }

    @Override
    public void sucApplyIdentify(ApplyCompanyIdentifyData applyCompanyIdentifyData) {
        //提交操作
        ApplyCompanyIdentifyData.DataBean data = applyCompanyIdentifyData.getData();
        // Without a loaded record, the pay details come from the submit response itself. With a
        // record loaded, the screen simply closes, and paying stays available through tv_pay on a
        // later visit if pay_status is 0.
        if (dataIdentity == null) {
            MessageDialog.build()
                    .setTitle("您好，公司资质审核中")
                    .setMessage("支付成功会获得更多蓝V权限")
                    .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                    .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                    .setOkButton("去支付", new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // Both dialog buttons dismiss WaitDialog. The ok button then opens
                            // payment with the submit response's pay_sn and amount, and the same
                            // rzType the tv_pay click uses.
                            WaitDialog.dismiss();
                            Intent intent = new Intent(IdentifyCompanyActivity.this, CertificationBlueActivity.class);
                            intent.putExtra("pay_sn", data.getPay_sn());
                            intent.putExtra("money", data.getAmount());
                            intent.putExtra("rzType",1);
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
                    .setButtonOrientation(LinearLayout.VERTICAL)// 按钮方向
                    .setCancelable(false)
                    .show();
        } else {
            finish();
        }


    }

    @Override
    public void errorApplyIdentify(String error) {
    }

    @Override
    public void sucExamineInfo(GetExamineInfoResult getExamineInfoResult) {
        // Fills the three text blocks and then a grid of list items. The spacing decoration is
        // given the same column count of 3 as the GridLayoutManager so that gaps line up with the
        // columns.
        GetExamineInfoResult.DataBean data = getExamineInfoResult.getData();
        mTvTsBlue.setText(data.getTitle());
        mTvBlueTopContent.setText(data.getDesc());
        mTvBlueBottomContent.setText(data.getEnd_desc());
        List<GetExamineInfoResult.DataBean.ListBean> list = data.getList();
        mRyBlue.addItemDecoration(new GridSpacingItemDecoration(3, 15, true));
        mRyBlue.setLayoutManager(new GridLayoutManager(this, 3));
        // A new adapter is created and attached on each call, and setNewData hands it the list
        // from the response.
        personAndComAdapter = new PersonAndComAdapter(0);
        mRyBlue.setAdapter(personAndComAdapter);
        personAndComAdapter.setNewData(list);

    }

    @Override
    public void errorExamineInfo(String error) {

    }

    @Override
    public void sucGetSheHuiCode(GetSheHuiCodeResult getSheHuiCodeResult) {
        // The card is shown before its fields are filled. The watcher hides it again once the text
        // drops to 16 characters or fewer.
        rl_code.setVisibility(View.VISIBLE);
        data = getSheHuiCodeResult.getData();


        DrawableUtil.loadCircleWrite(data.getLogo(), iv_com_head);

        DrawableUtil.loadCircleWrite(data.getHead_img(), iv_per_head);

        // The card uses the short name, the nickname and the is_examine flag. Only a flag of
        // exactly "1" reads as verified; any other value shows the unverified text.
        tv_com_name.setText(data.getShort_name());

        tv_per_name.setText(data.getNickname());

        //是否认证蓝V:0否 1是
        tv_rz.setText(data.getIs_examine().equals("1") ? "品牌已认证" : "品牌未认证");
    }

    @Override
    public void errorGetSheHuiCode(String error) {
        // A lookup error only shows a toast. The card's visibility and data stay as the previous
        // lookup left them.
        showToast(error);
    }

    @Override
    public void NoGetSheHuiCode() {

    }
}
