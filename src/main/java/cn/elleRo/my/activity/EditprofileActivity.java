/*
 * Lets a user view and change profile fields one at a time, sending each change to the server at
 * once and then reloading the whole profile. initData asks MainPresenter for the profile, and
 * onSuccess(PerinResult) stores it in data and fills the views through refershViewData. onClick
 * opens a text dialog, a date or area picker, another screen or an image chooser. Most edits end
 * in postAll, whose reply in onEditSuccess calls initData again. A chosen image takes two
 * requests: onActivityResult uploads the file through postHead, then onSuccess(UpLoadResult) posts
 * the returned path under the field chosen by imgType.
 */
package cn.elleRo.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.commonlibrary.utils.DateUtils;
import cn.commonlibrary.utils.SPUtils;
import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.activity.RealNameActivity;
import cn.elleRo.main.activity.EducationEditActivity;
import cn.elleRo.main.activity.WorkExperienceActivity;
import cn.elleRo.main.event.VerbHeadEvent;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.result.AreaBean;
import cn.elleRo.main.result.PerinResult;
import cn.elleRo.main.result.UpLoadResult;
import cn.elleRo.main.result.Uploadcontant;
import cn.elleRo.main.view.PerinView;
import cn.elleRo.main.view.UpLoadView;
import cn.elleRo.my.event.EditContantEvent;
import cn.elleRo.my.fragment.EditDialogFragemnt;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.FileSwitchUtils;
import cn.elleRo.widget.PickerUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is both the click listener for every row and the callback target for PerinView and
 * UpLoadView, so presenter replies land in the overrides below.
 */
public class EditprofileActivity extends BaseActivity implements
        View.OnClickListener, PerinView, UpLoadView {
    /**
     * Replaced by a new instance on every initData call, so edits and uploads go through the
     * presenter created by the most recent load.
     */
    private MainPresenter mainPresenter;

    /**
     * Fields bound by EditprofileActivity$$ViewInjector must stay non-private, because that class
     * assigns them directly.
     */
    @InjectView(R.id.tv_left)
    TextView tvLeft;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.v_title)
    RelativeLayout vTitle;
    @InjectView(R.id.icon_edit)
    ImageView iconEdit;
    @InjectView(R.id.edit_img_head)
    ImageView editImgHead;
    @InjectView(R.id.edit_cl_head)
    ConstraintLayout editClHead;
    @InjectView(R.id.edit_tv_name)
    TextView editTvName;
    @InjectView(R.id.edit_cl_name)
    ConstraintLayout editClName;
    @InjectView(R.id.edit_tv_nickname)
    TextView editTvNickname;
    @InjectView(R.id.edit_ll_nickname)
    ConstraintLayout editLlNickname;
    @InjectView(R.id.rbWoMan)
    RadioButton rbWoMan;
    @InjectView(R.id.rbMan)
    RadioButton rbMan;
    @InjectView(R.id.edit_cl_bir)
    ConstraintLayout editClBir;
    @InjectView(R.id.edit_tv_address)
    TextView editTvAddress;
    @InjectView(R.id.edit_cl_address)
    ConstraintLayout editClAddress;

    @InjectView(R.id.edit_tv_education)
    TextView editTvEducation;
    @InjectView(R.id.edit_cl_education)
    ConstraintLayout editClEducation;
    @InjectView(R.id.edit_tv_work)
    TextView editTvWork;
    @InjectView(R.id.edit_cl_work)
    ConstraintLayout editClWork;
    @InjectView(R.id.edit_tv_state)
    TextView editTvState;
    @InjectView(R.id.edit_cl_state)
    ConstraintLayout editClState;
    @InjectView(R.id.edit_tv_hobby)
    TextView editTvHobby;
    @InjectView(R.id.edit_cl_hobby)
    ConstraintLayout editClHobby;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    @InjectView(R.id.edit_ll)
    LinearLayout editLl;
    @InjectView(R.id.edit_tv_bir)
    TextView editTvBir;
    @InjectView(R.id.edit_cl_back)
    ConstraintLayout editClBack;
    @InjectView(R.id.icon_edit_back)
    TextView iconEditBack;
    @InjectView(R.id.icon_edits)
    ImageView iconEdits;
    @InjectView(R.id.edit_img_back)
    ImageView editImgBack;
    @InjectView(R.id.tishi)
    AppCompatTextView tishi;
    @InjectView(R.id.tishi_head)
    TextView tishiHead;
    @InjectView(R.id.tishi_name)
    TextView tishiName;
    @InjectView(R.id.tv_tishi_nikename)
    TextView tvTishiNikename;
    @InjectView(R.id.tv_tishi_sex)
    TextView tvTishiSex;
    @InjectView(R.id.tv_tishi_bir)
    TextView tvTishiBir;
    @InjectView(R.id.tishi_adv)
    TextView tishiAdv;
    @InjectView(R.id.tishi_edu)
    TextView tishiEdu;
    @InjectView(R.id.this_label)
    TextView thisLabel;
    @InjectView(R.id.edit_tv_label)
    TextView editTvLabel;
    @InjectView(R.id.edit_cl_label)
    ConstraintLayout editClLabel;
    @InjectView(R.id.edit_tv_company_name)
    TextView editTvCompanyName;
    @InjectView(R.id.edit_cl_company_name)
    ConstraintLayout editClCompanyName;
    @InjectView(R.id.edit_tv_position_name)
    TextView editTvPositionName;
    @InjectView(R.id.edit_cl_position_name)
    ConstraintLayout editClPositionName;
    private Uri uri;
    /**
     * Latest profile from the server, null until the first load succeeds. onClick ignores the
     * text-dialog rows while it is null, because they prefill from it.
     */
    private PerinResult.DataBean data;
    private int HEAD_IMG_RESULT = 1;
    /**
     * These two views carry no annotation, so initView looks them up by hand and they stay null
     * before that.
     */
    private ConstraintLayout edit_cl_per_name;
    private Uri headFileUri;
    /**
     * Marks which image an upload is for: -1 before any choice, 1 for the head, 2 for the
     * background. It is set at click time and read only when the upload reply arrives, so the last
     * value set before that reply wins.
     */
    private int imgType = -1;
    private TextView edit_tv_per_name;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_editprofile;
    }

    @Override
    public void initView() {
        // Must be balanced by the unregister in onDestroy. EventBus throws if the same subscriber
        // registers twice, so initView has to run only once per instance.
        EventBus.getDefault().register(this);
        tvTitle.setText("编辑个人资料");
        // Has to run before initListener, which attaches a listener to edit_cl_per_name and would
        // throw on a null view.
        edit_cl_per_name = (ConstraintLayout) findViewById(R.id.edit_cl_per_name);
        edit_tv_per_name = (TextView) findViewById(R.id.edit_tv_per_name);
        initListener();
    }

    /**
     * Routes every editable row, both gender buttons and tvLeft to onClick. tvLeft gets the save
     * label, yet onClick only calls finish for it, because each change was already sent when its
     * editor completed.
     */
    private void initListener() {
        editClHead.setOnClickListener(this);
        editClName.setOnClickListener(this);
        editLlNickname.setOnClickListener(this);
        editClBir.setOnClickListener(this);
        editClAddress.setOnClickListener(this);
        editClEducation.setOnClickListener(this);
        editClWork.setOnClickListener(this);
        editClState.setOnClickListener(this);
        editClHobby.setOnClickListener(this);
        editClBack.setOnClickListener(this);
        editClLabel.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        rbMan.setOnClickListener(this);
        rbWoMan.setOnClickListener(this);
        tvLeft.setText("保存");
        editClCompanyName.setOnClickListener(this);
        editClPositionName.setOnClickListener(this);
        edit_cl_per_name.setOnClickListener(this);
    }

    /**
     * Each call requests the whole profile again. It runs on resume, on EditContantEvent and after
     * each successful edit, so the screen shows what the server returned last.
     */
    @Override
    public void initData() {
        mainPresenter = new MainPresenter();
        mainPresenter.getPerin(this);
    }

    /**
     * Delivered on the main thread, so the reload and the view updates that follow run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEdit(EditContantEvent edit) {
        initData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The text-dialog rows read a field of data to prefill their dialog, so before the first
        // load they would throw; such taps are ignored instead. Rows that don't read data, such as
        // birthday, address, gender and head, stay active. For example, tapping the nickname row
        // while getPerin is still pending does nothing.
        if (data == null && (id == R.id.edit_ll_nickname || id == R.id.edit_cl_state
                || id == R.id.edit_cl_company_name || id == R.id.edit_cl_hobby
                || id == R.id.edit_cl_label || id == R.id.edit_cl_name
                || id == R.id.edit_cl_position_name)) {
            return;
        }
        switch (v.getId()) {
            case R.id.edit_cl_back:
                // Only records that the next upload reply is for the background. No chooser is
                // opened from this row.
                imgType = 2;
                break;
            case R.id.edit_cl_head:
                imgType = 1;
                // Configures the chooser for a single image with no camera, cropped to a 1:1
                // square at 200 by 200.
                final ISListConfig config = new ISListConfig.Builder()
                        // 是否多选
                        .multiSelect(false)
                        // 是否记住上次选中记录
                        .rememberSelected(false)
                        // “确定”按钮背景色
                        .btnBgColor(Color.GRAY)
                        // “确定”按钮文字颜色
                        .btnTextColor(Color.BLUE)
                        // 状态栏颜色
                        .statusBarColor(Color.parseColor("#3F51B5"))
                        // 返回图标ResId
                        .backResId(R.drawable.write_left_arrow)
                        // 标题
                        .title("图片")
                        // 标题文字颜色
                        .titleColor(Color.WHITE)
                        // TitleBar背景色
                        .titleBgColor(Color.parseColor("#3F51B5"))
                        // 裁剪大小
                        .cropSize(1, 1, 200, 200)
                        .needCrop(true)
                        // 是否显示相机
                        .needCamera(false)
                        // 最大选择图片数量
                        .maxNum(1)
                        .build();
                // Request code 101 is the case onActivityResult handles; it ignores any other
                // code.
                ISNav.getInstance().toListActivity(this, config, 101);
                break;
            // Gender is sent as "1" for man and "0" for woman, the same codes refershViewData
            // reads back to decide which button to check.
            case R.id.rbMan:
                rbMan.setChecked(true);
                mainPresenter.postAll("sex", "1", this);
                break;
            case R.id.rbWoMan:
                rbWoMan.setChecked(true);
                mainPresenter.postAll("sex", "0", this);
                break;
            case R.id.edit_ll_nickname:
                // All text rows use the same dialog class. The "edit" argument picks the field: 1
                // intro, 2 hobby, 3 (passed by both the nickname and the name row), 5 label, 6
                // company, 7 position. "contant" carries the current value to prefill.
                EditDialogFragemnt editDialogFragemnt = new EditDialogFragemnt();
                editDialogFragemnt.show(getFragmentManager(), "editComDialogFragment");
                Bundle bundle = new Bundle();
                bundle.putString("edit", "3");
                bundle.putString("contant", data.getNickname());
                editDialogFragemnt.setArguments(bundle);
                break;
            case R.id.edit_cl_bir:
                PickerUtils.showBirthdayPicker(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The label changes before the server answers. The reload after
                        // onEditSuccess then replaces it with the stored birthday.
                        editTvBir.setText(DateUtils.dateToString(date));
                        mainPresenter.postAll("birthday", DateUtils.dateToString(date), EditprofileActivity.this);
                    }

                    @Override
                    public void onTitle() {
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.edit_cl_address:
                PickerUtils.showAreaPicker(this, new PickerUtils.OnSelectAreaListener() {
                    @Override
                    public void onSelectArea(AreaBean one, AreaBean two) {
                        // With one named A and two named B, the row shows "A-B" and posts B's
                        // son_id. When two is null, it shows "A" and posts A's son_id. After the
                        // reload, the row shows the area_code returned by the server instead.
                        editTvAddress.setText(one.getName() + (two == null ? "" : "-" + two.getName()));
                        mainPresenter.postAll("area_code", two == null ? one.getSon_id() : two.getSon_id(), EditprofileActivity.this);
                    }
                });
                break;
            case R.id.edit_cl_education:
                // Education and work are edited on their own screens, and onResume reloads the
                // profile when the user comes back.
                Intent intent = new Intent(this, EducationEditActivity.class);
                startActivity(intent);
                break;
            case R.id.edit_cl_work:
                Intent intent1 = new Intent(this, WorkExperienceActivity.class);
                startActivity(intent1);
                break;
            case R.id.edit_cl_state:
                EditDialogFragemnt editDialogFragemnt1 = new EditDialogFragemnt();
                editDialogFragemnt1.show(getFragmentManager(), "editComDialogFragment");
                Bundle state = new Bundle();
                state.putString("edit", "1");
                state.putString("contant", data.getIntroduce_myself());
                editDialogFragemnt1.setArguments(state);
                break;
            case R.id.edit_cl_company_name:
                EditDialogFragemnt editComDialogFragment = new EditDialogFragemnt();
                editComDialogFragment.show(getFragmentManager(), "editComDialogFragment");
                Bundle companyName = new Bundle();
                companyName.putString("edit", "6");
                companyName.putString("contant", data.getCompany_school_name());
                editComDialogFragment.setArguments(companyName);
                break;
            case R.id.edit_cl_hobby:
                EditDialogFragemnt editDialogFragemnt2 = new EditDialogFragemnt();
                editDialogFragemnt2.show(getFragmentManager(), "editComDialogFragment");
                Bundle hobby = new Bundle();
                hobby.putString("edit", "2");
                hobby.putString("contant", data.getHobby());
                editDialogFragemnt2.setArguments(hobby);
                break;
            case R.id.edit_cl_label:
                EditDialogFragemnt editDialogFragemnt3 = new EditDialogFragemnt();
                editDialogFragemnt3.show(getFragmentManager(), "editComDialogFragment");
                Bundle bundle1 = new Bundle();
                bundle1.putString("edit", "5");
                bundle1.putString("contant", data.getLabel());
                editDialogFragemnt3.setArguments(bundle1);
                break;
            case R.id.edit_cl_name:
                EditDialogFragemnt editDialogFragemnt5 = new EditDialogFragemnt();
                editDialogFragemnt5.show(getFragmentManager(), "editComDialogFragment");
                Bundle name = new Bundle();
                name.putString("edit", "3");
                name.putString("contant", data.getName());
                editDialogFragemnt5.setArguments(name);
                break;
            case R.id.edit_cl_position_name:
                EditDialogFragemnt editDialogFragemnt4 = new EditDialogFragemnt();
                editDialogFragemnt4.show(getFragmentManager(), "editComDialogFragment");
                Bundle postion = new Bundle();
                postion.putString("edit", "7");
                postion.putString("contant", data.getPosition_name());
                editDialogFragemnt4.setArguments(postion);
                break;
            // Closes the screen without posting anything.
            case R.id.tv_left:
                finish();
                break;
            case R.id.edit_cl_per_name:
                startActivity(new Intent(this, RealNameActivity.class));
                break;
            // Every view registered in initListener has its own case, so this toast only appears
            // for a view routed here from elsewhere.
            default:
                showToast("编辑错误请稍后再试");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);

    }

    /**
     * Does nothing while data is null. Hobby and introduction are cut to 10 characters plus "...":
     * a 12-character hobby "abcdefghijkl" shows as "abcdefghij...", while a 10-character one shows
     * whole. A null introduction is first turned into "".
     */
    private void refershViewData() {
        if (data != null) {
            if (data.getHobby().length() > 10) {
                editTvHobby.setText(data.getHobby().substring(0, 10) + "...");
            } else {
                editTvHobby.setText("" + data.getHobby());
            }
            DrawableUtil.loadCircleWrite(data.getHead_img(), editImgHead);
            DrawableUtil.toRidius(16, data.getBgimg(), editImgBack, R.drawable.two_icon);
            if (data.getNickname() != null) {
                editTvName.setText("" + data.getNickname());
                // The nickname is cached under "nick_name" only when present. A null nickname
                // leaves both the label and the cached value unchanged.
                SPUtils.getInstance(this).putValue("nick_name", data.getNickname());
            }
            // Any sex value other than "1" or "0" leaves both buttons as they are.
            if (data.getSex() != null) {
                if (data.getSex().equals("1")) {
                    rbMan.setChecked(true);
                } else if (data.getSex().equals("0")) {
                    rbWoMan.setChecked(true);
                }
            }
            editTvBir.setText(data.getBirthday());
            if (data.getCompany_name() != null) {
                editTvWork.setText(data.getCompany_name());
            }
            if (data.getSchool_name() != null) {
                editTvEducation.setText(data.getSchool_name());
            }
            editTvAddress.setText(data.getArea_code());
            String myself = data.getIntroduce_myself();
            if (myself == null) {
                myself = "";
            }
            if (myself.length() > 10) {
                editTvState.setText(myself.substring(0, 10) + "...");
            } else {
                editTvState.setText(myself);
            }
            editTvCompanyName.setText(data.getCompany_school_name());
            editTvPositionName.setText(data.getPosition_name());
            // Position and company are cached on every refresh, even when they are null.
            SPUtils.getInstance(this).putValue("SpPosName", data.getPosition_name());
            SPUtils.getInstance(this).putValue("SpCompanyName", data.getCompany_school_name());
            if (!data.getLabel().isEmpty()) {
                editTvLabel.setText(data.getLabel());
            }
            // 判断是否过期
            if (data.isIs_overdue()) {
                edit_tv_per_name.setTextColor(Color.parseColor("#F65D5D"));
                edit_tv_per_name.setText("个人蓝V 认证已过期");
            } else {
                edit_tv_per_name.setText("");
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so a destroyed activity no longer receives
        // EditContantEvent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shared by every presenter request here (profile load, field edit and upload), so any failure
     * shows its message as a toast.
     */
    @Override
    public void onError(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * Second step of an image change: the upload returns a file path, which is saved to the
     * profile as head_img or bgimg according to imgType. If imgType is still -1, nothing is
     * posted.
     */
    @Override
    public void onSuccess(UpLoadResult uploadResult) {
        String filepath = uploadResult.getData().getUploadfiles().getFilepath();
        if (imgType == 1) {
            mainPresenter.postAll("head_img", filepath, this);
        } else if (imgType == 2) {
            mainPresenter.postAll("bgimg", filepath, this);
        }

    }

    /**
     * Overwrites data before refreshing, so the onClick guard and the dialog prefills then use
     * these values.
     */
    @Override
    public void onSuccess(PerinResult perinResult) {
        // RESULT_OK tells the caller the profile loaded. The head image is cached under
        // "user_cover", and VerbHeadEvent("head") lets other subscribers refresh it.
        data = perinResult.getData();
        refershViewData();
        setResult(RESULT_OK);
        SPUtils.getInstance(this).putValue("user_cover", data.getHead_img());
        EventBus.getDefault().post(new VerbHeadEvent("head"));

    }

    /**
     * Runs after each postAll. It shows the server's integral_desc if that is non-empty, otherwise
     * a fixed success text, then reloads so every row reflects the stored profile.
     */
    @Override
    public void onEditSuccess(Uploadcontant uploadcontant) {
        String integral_desc = uploadcontant.getData().getIntegral_desc();
        if (!TextUtils.isEmpty(integral_desc)) {
            showToast(integral_desc);
        } else {
            showToast("修改成功！");
        }
        initData();
        setResult(RESULT_OK);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick ends here without uploading.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 101:
                // The chooser returns its picks under "result", and with maxNum 1 only the first
                // entry is used.
                List<String> pathList = data.getStringArrayListExtra("result");
                // Turns the raw path into a file Uri so FileSwitchUtils can map it to a File.
                Uri parse = Uri.parse("file://" + pathList.get(0));
                File file = FileSwitchUtils.getFileByUri(parse, SampleApplicationLike.mInstance);
                // Each part is keyed by its name. The key built below puts the file name after
                // uploadfiles, so for a.jpg it is uploadfiles";filename="a.jpg and the part
                // carries both a field name and a filename.
                Map<String, RequestBody> map = new HashMap<>();
                RequestBody requestFile = null;
                if (file != null) {
                    //对上传文件封装成RequestBody
                    requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                }
                //将文件以及参数一起上传
                map.put("uploadfiles\";filename=\"" + file.getName(), requestFile);
                // The reply arrives in onSuccess(UpLoadResult), which posts the returned path as
                // the head or background image.
                mainPresenter.postHead("head_img", map, this);
                break;
            default:
                break;
        }


    }

    /**
     * Reloads on every resume, so changes made in EducationEditActivity, WorkExperienceActivity or
     * RealNameActivity show when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
