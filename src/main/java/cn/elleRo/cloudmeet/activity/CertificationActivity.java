/*
 * Collects a certification profile of avatar, name, unit, position and sex, then submits it and
 * moves on to the main screen. Name, unit and position are edited in a CertificationDialogFg
 * opened by edfg and return as CertificEvent posts on EventBus, which getContent matches by the
 * same "0"/"1"/"2" code. The avatar starts as a random preset URL and can be replaced by picking a
 * local picture, which is uploaded through MainPresenter; onSuccess then swaps in the returned
 * path. The go button checks every value, stores some in SPUtils and calls
 * GuideModel.postUserInfo, whose success callback opens MainProActivity.
 */
package cn.elleRo.cloudmeet.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.result.OtherUserResult;
import cn.elleRo.airport.view.OtherUserView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.CertificEvent;
import cn.elleRo.cloudmeet.fragment.CertificationDialogFg;
import cn.elleRo.login.model.GuideModel;
import cn.elleRo.login.result.UpuserinfoResult;
import cn.elleRo.login.view.PostUserInfoView;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.main.event.VerbHeadEvent;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.result.UpLoadResult;
import cn.elleRo.main.view.UpLoadView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.FileSwitchUtils;

import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.HashMap;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CertificationActivity extends BaseActivity implements View.OnClickListener, UpLoadView, PostUserInfoView, OtherUserView {


    @InjectView(R.id.add_head)
    ImageView addHead;
    @InjectView(R.id.edit_name)
    TextView editName;
    @InjectView(R.id.ll_name)
    LinearLayout llName;
    @InjectView(R.id.edit_unit_colleges)
    TextView editUnitColleges;
    @InjectView(R.id.ll_unit_colleges)
    LinearLayout llUnitColleges;
    @InjectView(R.id.edit_position_role)
    TextView editPositionRole;
    @InjectView(R.id.ll_position_role)
    LinearLayout llPositionRole;
    @InjectView(R.id.bt_go)
    TextView btGo;
    @InjectView(R.id.rbWoMan)
    RadioButton rbWoMan;
    @InjectView(R.id.rbMan)
    RadioButton rbMan;
    /**
     * Form state read by the submit check. name, uc and pr start empty and are filled by
     * getContent; sex is "1" for the man button and "0" otherwise, starting at "0".
     */
    String name = "", uc = "", pr = "", sex = "0";
    private MainPresenter mainPresenter;
    private GuideModel guideModel;
    private Uri uri;
    /**
     * Avatar value sent on submit: a preset URL from imglist at first, then the path returned by
     * an upload.
     */
    String filepath = "";
    private SPUtils spUtils;
    /**
     * Preset avatars. initView picks one with nextInt(12), which yields 0 to 11, so the call
     * relies on this array holding exactly twelve entries.
     */
    private String[] imglist = {"https://cdn.example/theme_img/mmexport1658303756952.png",
            "https://cdn.example/theme_img/mmexport1658303747932.png",
            "https://cdn.example/theme_img/mmexport1658303761707.png",
            "https://cdn.example/theme_img/mmexport1658303754428.png",
            "https://cdn.example/theme_img/mmexport1658303776381.png",
            "https://cdn.example/theme_img/mmexport1658303764735.png",
            "https://cdn.example/theme_img/mmexport1658303768573.png",
            "https://cdn.example/theme_img/mmexport1658303773671.png",
            "https://cdn.example/theme_img/mmexport1658303780395.png",
            "https://cdn.example/theme_img/mmexport1658303786784.png",
            "https://cdn.example/theme_img/mmexport1658303777517.png",
            "https://cdn.example/theme_img/mmexport1658303783246.png"};
    int imgIndex;
    /**
     * Display URL from the last upload, empty until onSuccess runs.
     */
    String url = "";

    @Override
    protected void initView() {
        llName.setOnClickListener(this);
        llPositionRole.setOnClickListener(this);
        llUnitColleges.setOnClickListener(this);
        rbMan.setOnClickListener(this);
        rbWoMan.setOnClickListener(this);
        addHead.setOnClickListener(this);
        btGo.setOnClickListener(this);
        spUtils = SPUtils.getInstance(CertificationActivity.this);
        Random rand = new Random();
        imgIndex = rand.nextInt(12);
        filepath = imglist[imgIndex];
        DrawableUtil.loadCircle(this, imglist[imgIndex], addHead);
        // The preset is saved as user_cover at once, before any upload or submit; onSuccess later
        // overwrites it with the uploaded URL.
        SPUtils.getInstance(this).putValue("user_cover", filepath);
        editName.setText(name);
        // sex is "0" here, so the woman button ends up checked; only "1" selects the man button.
        if (TextUtils.isEmpty(sex)) {
            rbWoMan.setChecked(true);
        } else if (sex.equals("1")) {
            rbMan.setChecked(true);
        } else {
            rbWoMan.setChecked(true);
        }
    }

    @Override
    protected void initData() {
        // Created here and used later, the presenter by onActivityResult and the model by the go
        // button.
        mainPresenter = new MainPresenter();
        guideModel = new GuideModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        // Registration lets getContent receive CertificEvent; onDestroy undoes it so the bus stops
        // delivering to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_head:
                // Picker for a single image with cropping on and camera off; its reply arrives in
                // onActivityResult under request code 101.
                ISListConfig config = new ISListConfig.Builder()
                        .multiSelect(false)
                        .rememberSelected(false)
                        .btnBgColor(Color.GRAY)
                        .btnTextColor(Color.BLUE)
                        .statusBarColor(Color.parseColor("#3F51B5"))
                        .backResId(R.drawable.write_left_arrow)
                        .title(getString(R.string.pic))
                        .titleColor(Color.WHITE)
                        .titleBgColor(Color.parseColor("#3F51B5"))
                        .cropSize(1, 1, 200, 200)
                        .needCrop(true)
                        .needCamera(false)
                        .maxNum(1)
                        .build();
                ISNav.getInstance().toListActivity(this, config, 101);
                break;
            case R.id.ll_name:
                // The code passed to edfg comes back in CertificEvent, so getContent knows which
                // field to update; the current value goes in as "content".
                edfg("0", name);
                break;
            case R.id.ll_unit_colleges:
                edfg("1", uc);
                break;
            case R.id.ll_position_role:
                edfg("2", pr);
                break;
            case R.id.rbMan:
                sex = "1";
                rbMan.setChecked(true);
                break;
            case R.id.rbWoMan:
                sex = "0";
                rbWoMan.setChecked(true);
                break;
            case R.id.bt_go:
                // Blocks submission while any value is empty, e.g. after setting a name and unit
                // but no position, pr is "" and the relevant_content toast shows.
                if (filepath.length() == 0 || sex.length() == 0 || name.length() == 0 || uc.length() == 0 || pr.length() == 0) {
                    showToast(getString(R.string.relevant_content));
                    return;
                }
                // Unit, name and position are stored locally before the request, so they stay
                // saved even if postUserInfo then fails.
                SPUtils.getInstance(this).putValue("SpCompanyName", uc);
                SPUtils.getInstance(this).putValue("nick_name", name);
                SPUtils.getInstance(this).putValue("SpPosName", pr);
                guideModel.postUserInfo(filepath, name, sex, uc, pr, this);
                break;
        }
    }

    /**
     * Opens the edit dialog and hands it the field code under "edit" and the current text under
     * "content".
     */
    private void edfg(String type, String con) {
        CertificationDialogFg dialogFg = new CertificationDialogFg();
        dialogFg.show(getFragmentManager(), "certificationDialogFg");
        Bundle bundle = new Bundle();
        bundle.putString("edit", type);
        bundle.putString("content", con);
        dialogFg.setArguments(bundle);
    }


    /**
     * Runs on the main thread because it updates TextViews; an edit code other than "0", "1" or
     * "2" changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getContent(CertificEvent event) {
        String edit = event.getEdit();
        switch (edit) {
            case "0":
                name = event.getContent();
                editName.setText(name);
                break;
            case "1":
                uc = event.getContent();
                editUnitColleges.setText(uc);
                break;
            case "2":
                pr = event.getContent();
                editPositionRole.setText(pr);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's reply with RESULT_OK is handled; a cancelled pick leaves the current
        // avatar in place.
        if (resultCode == RESULT_OK && requestCode == 101) {
            // The picker was limited to one image, so the first entry of the "result" list is the
            // chosen path.
            String s = data.getStringArrayListExtra("result").get(0);
            File file = FileSwitchUtils.getFileByUri(Uri.parse("file://" + s), SampleApplicationLike.mInstance);
            RequestBody fileBody = null;
            if (file != null) {
                fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            }

            HashMap<String, RequestBody> params = new HashMap<>();
            // The key puts a filename after the part name, e.g. a file a.jpg gives
            // uploadfiles";filename="a.jpg. postHead sends it under "head_img", and its reply
            // comes back in onSuccess or onError.
            params.put("uploadfiles\";filename=\"" + file.getName(), fileBody);
            mainPresenter.postHead("head_img", params, this);
        }
    }

    @Override
    public void onUserContant(OtherUserResult userResult) {

    }

    @Override
    public void onSuccess(UpLoadResult upLoadResult) {
        // Both values come from the upload reply: the path is what a later submit sends, and the
        // URL is what is shown and stored as user_cover before a VerbHeadEvent with "head" is
        // posted.
        filepath = upLoadResult.getData().getUploadfiles().getFilepath();
        url = upLoadResult.getData().getUploadfiles().getUrl();
        DrawableUtil.loadCircle(this, url, addHead);
        SPUtils.getInstance(this).putValue("user_cover", url);
        EventBus.getDefault().post(new VerbHeadEvent("head"));
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    @Override
    public void onNoData(String tip) {

    }

    @Override
    public void onSuccUf(UpuserinfoResult upuserinfoResult) {
        // The form finishes before MainProActivity starts, so going back from the main screen does
        // not return here.
        finish();
        startActivity(new Intent(CertificationActivity.this, MainProActivity.class));

    }

    @Override
    public void onErrorUf(String msg) {
        showToast(msg);
    }

    @Override
    public void onNoLog() {

    }

    /**
     * Back sends the whole task to the background instead of finishing, so it never returns to an
     * earlier screen from here; other keys keep the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                moveTaskToBack(true);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
