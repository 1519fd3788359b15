/*
 * Collects a nickname, a tag and a head image during first-time profile setup, then hands them to
 * InterestActivity. initData asks MainPresenter for the current profile to prefill the image and
 * name. Tapping the avatar opens a one-photo album, the choice is cropped to an oval and uploaded,
 * and onSuccess stores the returned URL in head_img. "Next" proceeds only once all three values
 * are present, and Back sends the task to the background instead of closing the screen.
 */
package cn.elleRo.login.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.InjectView;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.result.PersonalCenterBean;
import cn.elleRo.main.result.UpLoadResult;
import cn.elleRo.main.view.PersonalCenterView;
import cn.elleRo.main.view.UpLoadView;
import cn.elleRo.my.event.ChangeIdentityEvent;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.FileSwitchUtils;
import cn.elleRo.utils.GlideEngine;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class GuideActivity extends BaseActivity implements View.OnClickListener, UpLoadView, PersonalCenterView {
    @InjectView(R.id.add_head)
    ImageView addHead;
    @InjectView(R.id.nike_name)
    TextView nikeName;
    @InjectView(R.id.edt_nikname)
    EditText edtNikname;
    @InjectView(R.id.edt_label)
    EditText edtLabel;

    @InjectView(R.id.img_cancel)
    TextView imgCancel;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.img_right_three)
    TextView imgRightThree;
    @InjectView(R.id.img_right_one)
    TextView imgRightOne;
    @InjectView(R.id.img_right_two)
    TextView imgRightTwo;
    @InjectView(R.id.img_right_fore)
    TextView imgRightFore;
    @InjectView(R.id.v_title)
    RelativeLayout vTitle;

    private MainPresenter mainPresenter;
    private int HEAD_IMG_RESULT = 1;
    private int imgType = -1;
    private String head_img = "";
    /**
     * Identity type read from the SPUtils "type" key; it decides whether the prefill shows the
     * head image or the logo.
     */
    private String value;
    private Uri headFileUri;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        imgRightFore.setText("下一步");
        DrawableUtil.toDrable(R.drawable.black_arrow_solid, 0, 0, 25, 25, imgRightFore, 2);
        imgRightFore.setOnClickListener(this);
        addHead.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mainPresenter = new MainPresenter();
        value = SPUtils.getInstance(this).getValue("type", "");
        // An empty stored type is treated as "1", both for the request and for the later check in
        // onSelectedSuccess.
        if (value.isEmpty()) {
            value = "1";
            mainPresenter.setIdentify("1", this);
        } else {

            mainPresenter.setIdentify(value, this);

        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_head:
                imgType = 1;
                // One photo only; the result returns to onActivityResult under request code 101,
                // where its first entry is sent to cropping.
                EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                        .setFileProviderAuthority("cn.elleRo.fileprovider")
                        //参数说明：上下文，是否显示相机按钮，是否使用宽高数据（false时宽高数据为0，扫描速度更快）
                        .setCount(1)//参数说明：最大可选数
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(101);//参数说明：requestCode
                break;

            case R.id.img_right_fore://下一步
                gotoNext();


                break;

        }
    }

    private void gotoNext() {
        // Checks run in order nickname, tag, image and stop at the first gap, so one tap shows at
        // most one toast. Whitespace-only text passes because nothing is trimmed.
        if (edtNikname.getText().toString().isEmpty()) {
            showToast("请填写昵称");
            return;
        }
        if (edtLabel.getText().toString().isEmpty()) {
            showToast("请填写标签");
            return;
        }
        if (head_img.isEmpty()) {
            showToast("请添加头像");
            return;
        }
        // Values are sent as typed, and "0" is a fixed type extra. This screen is not finished, so
        // it stays on the stack.
        Intent intent = new Intent(GuideActivity.this, InterestActivity.class);
        intent.putExtra("nike_name", edtNikname.getText().toString());
        intent.putExtra("headimg", head_img);
        intent.putExtra("label", edtLabel.getText().toString());
        intent.putExtra("type", "0");
        startActivity(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results, such as a cancelled album or crop, are ignored.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 101:
                    ArrayList<Photo> selectedPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    // Takes the first selected photo; setCount(1) keeps the list to one entry.
                    CropImage.activity(selectedPhotos.get(0).uri)
                            .setGuidelines(CropImageView.Guidelines.ON).setActivityTitle("头像")
                            .setCropShape(CropImageView.CropShape.OVAL)
                            .start(this);
                    break;

                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult activityResult = CropImage.getActivityResult(data);
                    // The cropped content URI is turned into a File. If that yields null, nothing
                    // is uploaded and the avatar stays as it was.
                    File file = FileSwitchUtils.getFileByUri(activityResult.getUriContent(), BaseApplication.getInstance());
                    Map<String, RequestBody> newMap = new HashMap<>();
                    RequestBody reqBody = null;

                    if(file != null){
                        reqBody = MultipartBody.create(MediaType.parse("multipart/form-data"), file);

                        // The part name embeds the filename. For "head.jpg" the key is
                        // uploadfiles";filename="head.jpg, so the part's header carries both the
                        // field name uploadfiles and the filename.
                        newMap.put("uploadfiles\";filename=\"" + file.getName(), reqBody);


                        mainPresenter.postHead("head_img", newMap, this);
                    }
                    break;
            }
        }
    }


    @Override
    public void onSelectedSuccess(PersonalCenterBean personalCenterBean) {
        PersonalCenterBean.DataBean dataBean = personalCenterBean.getData();
        // getHead_img must be non-null here. An empty value leaves head_img empty, so gotoNext
        // still asks for an avatar. When the type is not "1", head_img holds the head image while
        // the view shows the logo.
        if (!dataBean.getHead_img().isEmpty()) {
            head_img = dataBean.getHead_img();
            if (value.equals("1")) {
                DrawableUtil.loadCircle(this, dataBean.getHead_img(), addHead);
            } else {
                DrawableUtil.loadCircle(this, dataBean.getLogo(), addHead);
            }
        }
        if (!dataBean.getName().isEmpty()) {
            edtNikname.setText(dataBean.getName());

        }

    }

    @Override
    public void onLogine() {

    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void onSuccess(UpLoadResult upLoadResult) {
        // Replaces any prefilled URL, so gotoNext passes on the uploaded one. The URL is also
        // cached as user_cover, and ChangeIdentityEvent tells listeners the avatar changed.
        head_img = upLoadResult.getData().getUploadfiles().getUrl();
        DrawableUtil.loadCircle(this, head_img, addHead);
        SPUtils.getInstance(this).putValue("user_cover", head_img);
        EventBus.getDefault().post(new ChangeIdentityEvent());


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//模拟点击Home键
            // Sends the whole task to the background without finishing, so Back never leaves this
            // screen; other keys fall through to the default handling.
            moveTaskToBack(true);//true对任何Activity都适用
            return true;//不做任何处理
        }
        return super.onKeyDown(keyCode, event);
    }
}
