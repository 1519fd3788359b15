/*
 * Shows a company profile and lets the user edit its fields one at a time, each edit going to the
 * server and then triggering a reload. initData asks a fresh MainPresenter for the company record,
 * and the presenter answers through onSuccess(EditCompanyResult), which stores the record and
 * repaints every row in refershBViewData. Text fields open EditComDialogFragment with an edit key
 * and the current value, while the date and area pickers send changes straight through upCompany.
 * The logo goes through an image picker, a multipart postHead upload, and then upCompany with the
 * returned path. Successful edits, EditContantEvent, onResume and onPause all start a reload.
 */
package cn.elleRo.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import cn.commonlibrary.utils.DateUtils;
import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.result.EditCompanyResult;
import cn.elleRo.main.result.UpLoadResult;
import cn.elleRo.main.view.EditComView;
import cn.elleRo.main.view.IdentifyManView;
import cn.elleRo.main.view.UpLoadView;
import cn.elleRo.my.event.EditContantEvent;
import cn.elleRo.my.fragment.EditComDialogFragment;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.FileSwitchUtils;
import cn.elleRo.widget.PickerUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditCompanyActivity extends BaseActivity implements EditComView, IdentifyManView, UpLoadView {

    TextView tvLeft;
    TextView tvTitle;
    TextView tvRight;
    RelativeLayout vTitle;
    ImageView ivCover;
    ConstraintLayout clLogo;
    ImageView ivBgimg;
    ConstraintLayout clResumeBg;
    TextView tvAbbreviationName;
    ConstraintLayout clEditAbbreviation;
    TextView tvName;
    ConstraintLayout clName;
    TextView tvIdentifyMan;
    ConstraintLayout clIdentifyMan;
    TextView tvIdentifyCompany;
    ConstraintLayout clIdentifyCompany;
    TextView tvCompanyTime;
    ConstraintLayout clCompanyTime;
    TextView tvArea;
    ConstraintLayout clArea;
    TextView tvCompanyDes;
    ConstraintLayout clCompanyDes;
    ScrollView scrollView;
    RelativeLayout allLayout;
    public static final String CARD_ID = "card_id";
    /**
     * Records which image the next upload belongs to: 1 after the logo row, 2 after the background
     * row, -1 before either. onSuccess(UpLoadResult) reads it to choose the upCompany field, so it
     * must be set before the picker opens.
     */
    private int Company_img_type = -1;
    /**
     * Holds the last company record from the server. It is null until the first load returns, and
     * every dialog-opening handler returns early while it is null.
     */
    private EditCompanyResult editCompanyResult;
    /**
     * Replaced by a new instance on every initData call. Click paths that call it rely on initData
     * having run at least once before.
     */
    private MainPresenter mainPresenter;
    private Uri uri;
    private Uri headFileUri;
    /**
     * Labels from R.array.identify_type, reloaded on each initData. onActivityResult reads indexes
     * 1 and 2, so the array needs at least three entries.
     */
    private String[] identifyType;
    private int HEAD_IMG_RESULT = 1;


    /**
     * These views are found with findViewById in initView instead of by the injector. They stay
     * null until initView runs, and reset does not clear them.
     */
    private TextView tv_lan_ts_phone;
    private ConstraintLayout cl_company_phone;
    private TextView tv_company_phone;
    private TextView tv_company_web;
    private ConstraintLayout cl_company_e_commerce;

    private TextView tv_lan_ts_ds;
    private TextView tv_lan_ts_web;
    private ConstraintLayout cl_company_web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the injected fields and click listeners from the activity's current view
        // hierarchy, so the layout must already be in place when this runs.
        ButterKnife.inject(this);
    }

    @Override
    public void initView() {
        setStatusTextColor();
        InputMethodManager inputM = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        tvTitle.setText("品牌认证");
        // The left title slot is relabelled, but through the tv_left case it only closes the
        // screen. Each edit has already been sent when it was made.
        tvLeft.setText("保存");
        tvRight.setVisibility(View.INVISIBLE);
        // Pairs with the unregister in onDestroy; onComtant receives events only between the two
        // calls.
        EventBus.getDefault().register(this);
        // With the background row gone, the type-2 upload path can start only if the row is shown
        // again.
        clResumeBg.setVisibility(View.GONE);

        cl_company_e_commerce = (ConstraintLayout) findViewById(R.id.cl_company_e_commerce);
        cl_company_phone = (ConstraintLayout) findViewById(R.id.cl_company_phone);
        cl_company_web = (ConstraintLayout) findViewById(R.id.cl_company_web);
        tv_company_phone = (TextView) findViewById(R.id.tv_company_phone);
        tv_company_web = (TextView) findViewById(R.id.tv_company_web);
        tv_lan_ts_phone = (TextView) findViewById(R.id.tv_lan_ts_phone);
        tv_lan_ts_ds = (TextView) findViewById(R.id.tv_lan_ts_ds);
        tv_lan_ts_web = (TextView) findViewById(R.id.tv_lan_ts_web);

        cl_company_phone.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The dialog is seeded with the stored telephone value, which needs a loaded
                // record.
                if (editCompanyResult == null) {
                    return;
                }
                EditComDialogFragment editComDialogFragment = new EditComDialogFragment();
                editComDialogFragment.show(getFragmentManager(), "editComDialogFragment");
                Bundle bundle = new Bundle();
                // The edit key tells the dialog which field it edits. This screen uses "0", "1",
                // "2", "9" and "10" for its five text fields.
                bundle.putString("edit", "9");
                bundle.putString("contant", editCompanyResult.getData().getOfficial_tel());
                editComDialogFragment.setArguments(bundle);

            }
        });

        // Unlike the other rows, the e-commerce row needs no loaded record and opens a separate
        // screen.
        cl_company_e_commerce.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditCompanyActivity.this, EcommerceActivity.class);
                startActivity(intent);
            }
        });

        cl_company_web.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (editCompanyResult == null) {
                    return;
                }
                EditComDialogFragment editComDialogFragment = new EditComDialogFragment();
                editComDialogFragment.show(getFragmentManager(), "editComDialogFragment");
                Bundle bundle = new Bundle();
                bundle.putString("edit", "10");
                bundle.putString("contant", editCompanyResult.getData().getOfficial_website());
                editComDialogFragment.setArguments(bundle);

            }
        });

    }

    @Override
    public boolean isShowFloatingBtn() {
        return false;
    }

    /**
     * Each return to the foreground re-enables the personal identity row and reloads the record,
     * so changes made in screens started from here appear.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (clIdentifyMan != null)
            clIdentifyMan.setEnabled(true);

        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground also reloads; each call starts a separate request.
        initData();
    }

    /**
     * Each call builds a new presenter and requests the company. The answer arrives in
     * onSuccess(EditCompanyResult) or in onError.
     */
    @Override
    public void initData() {
        identifyType = getResources().getStringArray(R.array.identify_type);
        mainPresenter = new MainPresenter();
        mainPresenter.getCompany(this);
    }




    /**
     * Runs on the main thread so it can touch views. Any EditContantEvent triggers a full reload
     * rather than a single-field update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComtant(EditContantEvent editContantEvent) {
        initData();
    }

    /**
     * Maps null or the literal text "null" to a placeholder. Any other string, including an empty
     * one, comes back unchanged.
     */
    public String getText(String name) {
        if (name == null || name.equals("null")) {
            name = "暂无";
        }
        return name;
    }

    /**
     * Like getText(String), but it appends contant to a real value. For example ("5", "x") gives
     * "5x", while (null, "x") gives the placeholder alone, without the suffix.
     */
    public String getText(String name, String contant) {
        if (name == null || name.equals("null")) {
            name = "暂无";
            return name;
        }
        return name + contant;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_company;
    }

    /**
     * Shared click handler for the rows bound by the injector, branching on the clicked view's id.
     */
    public void onViewClicked(View view) {
        EditComDialogFragment editComDialogFragment;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.cl_logo:
                // Set before leaving for the picker, so the later upload result is routed to field
                // 1.
                Company_img_type = 1;
                ISListConfig config = new ISListConfig.Builder()
                        .multiSelect(false)
                        // 是否记住上次选中记录
                        .rememberSelected(false)
                        // “确定”按钮背景色
                        .btnBgColor(Color.GRAY)
                        // “确定”按钮文字颜色
                        .btnTextColor(Color.BLUE)
                        // 使用沉浸式状态栏
                        .statusBarColor(Color.parseColor("#3F51B5"))
                        // 返回图标ResId
                        .backResId(R.drawable.write_left_arrow)
                        .title("图片")
                        .titleColor(Color.WHITE)
                        .titleBgColor(Color.parseColor("#3F51B5"))
                        .cropSize(1, 1, 200, 200)
                        .needCrop(false)
                        .needCamera(false)
                        .maxNum(1)
                        .build();
                // Request code 101 is matched in onActivityResult. Single selection with maxNum 1
                // means the result list carries one path.
                ISNav.getInstance().toListActivity(this, config, 101);
                break;
            case R.id.cl_resume_bg:
                // Only records the target image; this case opens no picker.
                Company_img_type = 2;
                break;
            case R.id.cl_edit_abbreviation:
                // Uses break rather than return, which simply ends the method. The same guard
                // keeps the other dialog cases from reading a null record.
                if (editCompanyResult == null) break;
                editComDialogFragment = new EditComDialogFragment();
                editComDialogFragment.show(getFragmentManager(), "editComDialogFragment");
                bundle = new Bundle();
                bundle.putString("edit", "1");
                bundle.putString("contant", editCompanyResult.getData().getShort_name());
                editComDialogFragment.setArguments(bundle);
                break;
            case R.id.cl_name:
                if (editCompanyResult == null) break;
                editComDialogFragment = new EditComDialogFragment();
                editComDialogFragment.show(getFragmentManager(), "editComDialogFragment");
                bundle = new Bundle();
                bundle.putString("edit", "0");
                bundle.putString("contant", editCompanyResult.getData().getCompany_name());
                editComDialogFragment.setArguments(bundle);
                break;
            case R.id.cl_identify_man:
                // The token is requested only when no real name is stored. When a name is already
                // present, the tap does nothing.
                if (editCompanyResult != null && editCompanyResult.getData().getReal_name().length() == 0) {
                    mainPresenter.getIdentifyManToken(this);
                }
                break;
            case R.id.cl_identify_company:
                startActivity(new Intent(EditCompanyActivity.this, IdentifyCompanyActivity.class));
                break;
            case R.id.cl_company_time:
                PickerUtils.showBirthdayPicker(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        // The chosen date is shown at once and sent as field 5. After
                        // onEditSuccess, the reload replaces the label with the server's value.
                        tvCompanyTime.setText(DateUtils.dateToString(date));
                        mainPresenter.upCompany(5, DateUtils.dateToString(date), EditCompanyActivity.this);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onTitle() {

                    }
                });
                break;
            case R.id.cl_area:
                // With a second-level choice, the label joins both names with a dash and the
                // child's son_id is sent as field 6. For example, picking A then B shows "A-B" and
                // sends B's id, while a null child shows "A" and sends A's id.
                PickerUtils.showAreaPicker(EditCompanyActivity.this, (areaBean, oneChildBean) -> {
                    tvArea.setText(areaBean.getName() + (oneChildBean == null ? "" : "-" + oneChildBean.getName()));
                    mainPresenter.upCompany(6, oneChildBean == null ? areaBean.getSon_id() : oneChildBean.getSon_id(), EditCompanyActivity.this);

                });
                break;
            case R.id.cl_company_des:
                if (editCompanyResult == null) break;
                editComDialogFragment = new EditComDialogFragment();
                editComDialogFragment.show(getFragmentManager(), "editComDialogFragment");
                bundle = new Bundle();
                bundle.putString("edit", "2");
                bundle.putString("contant", editCompanyResult.getData().getCompany_content());
                editComDialogFragment.setArguments(bundle);
                break;
            case R.id.tv_left:
                // Closes the screen; nothing is submitted here, because edits were already sent
                // one by one.
                finish();
                break;
            // Any id without a case shows the failure toast.
            default:
                ToastUtils.showToast(SampleApplicationLike.mInstance, "修改失败请稍后重试");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Map<String, RequestBody> map = null;
        if (requestCode == 101 && resultCode == RESULT_OK) {
            File file = FileSwitchUtils.getFileByUri(Uri.parse("file://" + data.getStringArrayListExtra("result").get(0)), SampleApplicationLike.mInstance);
            map = new HashMap<>();
            RequestBody fileRQ = null;
            if (file != null) {
                fileRQ = MultipartBody.create(MediaType.parse("multipart/form-data"), file);
            }
            // The key is built so that, placed in quotes as a part name, it reads
            // uploadfiles";filename="<name>, adding a filename to the part. For photo.jpg the key
            // is uploadfiles";filename="photo.jpg.
            map.put("uploadfiles\";filename=\"" + file.getName(), fileRQ);
            // The upload answer arrives in onSuccess(UpLoadResult), which turns the returned path
            // into a company update.
            mainPresenter.postHead("head_img", map, EditCompanyActivity.this);
        }

        if (requestCode == 300) {
            if (resultCode == RESULT_OK) {
                tvIdentifyCompany.setText(identifyType[1]);
            }
        }
        if (requestCode == 301) {
            if (resultCode == RESULT_OK) {
                tvIdentifyMan.setText(identifyType[2]);
                tvIdentifyMan.setTextColor(Color.parseColor("#FF7DD25C"));

            }
        }

    }

    //企业信息
    @Override
    public void onSuccess(EditCompanyResult editCompanyResult) {
        // Stored first, because refershBViewData and the dialog handlers all read
        // editCompanyResult.
        this.editCompanyResult = editCompanyResult;
        refershBViewData();
        // RESULT_OK is set on every successful load, so the screen that started this one sees OK
        // when it closes.
        setResult(RESULT_OK);
    }

    private void refershBViewData() {
        // Repaints every row from the stored record. It expects getData(), getReal_name() and
        // getB_identy_type() to be non-null, while short name and description are null-checked.
        EditCompanyResult.DataBean data = editCompanyResult.getData();
        //头像
        DrawableUtil.loadCircleWrite(data.getLogo(), ivCover);
        if (data.getShort_name() != null)
            tvAbbreviationName.setText("" + data.getShort_name());
        tvName.setText("" + data.getCompany_name());
        DrawableUtil.toRidius(16, data.getBgimg(), ivBgimg, R.drawable.two_icon);
        // A non-empty real name counts as verified and is drawn in edit_text_color. An empty one
        // shows the unverified label in colorAuthentication.
        if (data.getReal_name().length() != 0) {
            tvIdentifyMan.setText("" + data.getReal_name());
            tvIdentifyMan.setTextColor(getResources().getColor(R.color.edit_text_color));
        } else {
            tvIdentifyMan.setText("未认证");
            tvIdentifyMan.setTextColor(getResources().getColor(R.color.colorAuthentication));
        }
        // "0", "1", "3" and any unknown value show their label with the hint views visible and the
        // phone and website text cleared. The expired branch of "2" does the same. Only "2" with
        // is_overdue false shows the pass label, hides the hints and fills phone and website.
        switch (data.getB_identy_type()) {
            case "0":
                tvIdentifyCompany.setText("未认证");
                tvIdentifyCompany.setTextColor(getResources().getColor(R.color.colorAuthentication));
                tv_lan_ts_ds.setVisibility(View.VISIBLE);
                tv_lan_ts_phone.setVisibility(View.VISIBLE);
                tv_lan_ts_web.setVisibility(View.VISIBLE);
                tv_company_web.setText("");
                tv_company_phone.setText("");
                break;
            case "1":
                tvIdentifyCompany.setText("审核中");
                tvIdentifyCompany.setTextColor(getResources().getColor(R.color.colorAuthentication));
                tv_lan_ts_ds.setVisibility(View.VISIBLE);
                tv_lan_ts_phone.setVisibility(View.VISIBLE);
                tv_lan_ts_web.setVisibility(View.VISIBLE);
                tv_company_web.setText("");
                tv_company_phone.setText("");

                break;
            case "2":
                if (data.isIs_overdue()) {
                    tvIdentifyCompany.setText("品牌蓝V 认证已过期");
                    tvIdentifyCompany.setTextColor(getResources().getColor(R.color.colorAuthentication));
                    tv_lan_ts_ds.setVisibility(View.VISIBLE);
                    tv_lan_ts_phone.setVisibility(View.VISIBLE);
                    tv_lan_ts_web.setVisibility(View.VISIBLE);
                    tv_company_web.setText("");
                    tv_company_phone.setText("");
                } else {
                    tvIdentifyCompany.setText("通过");
                    tvIdentifyCompany.setTextColor(getResources().getColor(R.color.edit_text_color));
                    tv_lan_ts_ds.setVisibility(View.GONE);
                    tv_lan_ts_phone.setVisibility(View.GONE);
                    tv_lan_ts_web.setVisibility(View.GONE);

                    // Empty values are skipped, leaving whatever text the view already held.
                    if(data.getOfficial_tel().length() > 0){
                        tv_company_phone.setText(data.getOfficial_tel());
                    }

                    if(data.getOfficial_website().length() > 0){
                        tv_company_web.setText(data.getOfficial_website());
                    }

                }
                break;
            case "3":
                tvIdentifyCompany.setText("不通过");
                tvIdentifyCompany.setTextColor(getResources().getColor(R.color.colorAuthentication));
                tv_lan_ts_ds.setVisibility(View.VISIBLE);
                tv_lan_ts_phone.setVisibility(View.VISIBLE);
                tv_lan_ts_web.setVisibility(View.VISIBLE);
                tv_company_web.setText("");
                tv_company_phone.setText("");
                break;
            default:
                tvIdentifyCompany.setText("未认证");
                tvIdentifyCompany.setTextColor(getResources().getColor(R.color.colorAuthentication));
                tv_lan_ts_ds.setVisibility(View.VISIBLE);
                tv_lan_ts_phone.setVisibility(View.VISIBLE);
                tv_lan_ts_web.setVisibility(View.VISIBLE);
                tv_company_web.setText("");
                tv_company_phone.setText("");
                break;
        }
        tvCompanyTime.setText(data.getCompany_year());
        String content;
        if ((data.getCompany_content() == null)) {
            content = "";
        } else {
            content = data.getCompany_content();
        }

        // Descriptions longer than ten characters are cut to the first ten plus "...". A
        // 15-character text becomes 13 characters; one of exactly ten stays as is.
        if (content.length() > 10) {
            content = content.substring(0, 10) + "...";
        }
        tvCompanyDes.setText(content);
        // The area row shows the stored area code, replacing the name-based label the area picker
        // set once the reload completes.
        tvArea.setText(data.getArea_code());
    }

    @Override
    public void onError(String error) {
        // Every failed request lands here. The identity row is re-enabled and a non-empty message
        // is toasted; null or empty messages are dropped.
        clIdentifyMan.setEnabled(true);
        if (!TextUtils.isEmpty(error)) {
            showToast(error);
        }
    }

    @Override
    public void onGetTokenSuccess(String token, String ticketId) {

    }

    @Override
    public void onSuccess(UpLoadResult upLoadResult) {
        // Company_img_type picks the field: 1 sends the path as field 1, 2 as field 2. Any other
        // value, such as the initial -1, sends nothing.
        String filepath = upLoadResult.getData().getUploadfiles().getFilepath();
        if (Company_img_type == 1) {
            mainPresenter.upCompany(1, filepath, this);
        } else if (Company_img_type == 2) {
            mainPresenter.upCompany(2, filepath, this);
        }
    }

    @Override
    public void onEditSuccess() {
        // Each successful field update reloads the whole record, which also repaints any value a
        // picker set locally.
        ToastUtils.showToast(SampleApplicationLike.mInstance, "更新成功");
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops onComtant from reaching a destroyed activity;
        // it pairs with the register in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
