/*
 * Shows the company's code screen: the stored company name, a QR code with its tips, and a save
 * menu. initData asks MyColleaguePerenter for colleague data, and onCollSuccess turns the returned
 * b_id into a JSON text that createQRCode draws into ivCode. A long press on rl opens a bottom
 * popup whose save entry writes rl as an image through SavePhoto. When storage permission is
 * missing, it is first requested with request code 1. While the popup is shown the window is
 * dimmed to half alpha, and its dismiss listener restores full alpha.
 */
package cn.elleRo.main.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.ParseException;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.main.presenter.MyColleaguePerenter;
import cn.elleRo.main.result.ColleagueResult;
import cn.elleRo.main.view.MyColleagueView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.SavePhoto;

import com.google.zxing.BarcodeFormat;
import com.king.zxing.util.CodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener, MyColleagueView {

    /**
     * Created in initData; it reports back through the MyColleagueView callbacks below.
     */
    private MyColleaguePerenter myColleaguePerenter;
    /**
     * Last b_id received in onCollSuccess; null until then.
     */
    private String b_id;
    JSONObject jsonObject;
    String companyname;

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
    @InjectView(R.id.img_head)
    ImageView imgHead;
    @InjectView(R.id.name)
    AppCompatTextView name;
    @InjectView(R.id.ivCode)
    ImageView ivCode;
    @InjectView(R.id.rl)
    RelativeLayout rl;
    @InjectView(R.id.tv_code_desc)
    TextView tvCodeDesc;
    @InjectView(R.id.tv_code_tips)
    TextView tvCodeTips;
    /**
     * A new popup replaces this on each long press of rl, and onClick dismisses whichever one was
     * made last.
     */
    private PopupWindow reportpop;
    /**
     * Popup buttons, looked up in report after inflating save_pop and wired to onClick.
     */
    TextView cancel;
    TextView tv_other;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields through CodeActivity$$ViewInjector.inject; initView and
        // onCollSuccess read these fields, so they depend on this having run.
        ButterKnife.inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.code_activity;
    }

    @Override
    public void initView() {
        imgCancel.setOnClickListener(this);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        tvTitle.setText(getString(R.string.com_code));
        rl.setOnLongClickListener(this);
        // Company name saved under SpCompanyName; an empty string is shown when none is stored.
        companyname = SPUtils.getInstance(this).getValue("SpCompanyName", "");
        name.setText(companyname);
    }

    @Override
    public void initData() {
        myColleaguePerenter = new MyColleaguePerenter();
        myColleaguePerenter.getMyColl(this);
    }

    private void createQRCode(String b_id) {
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // Encodes the given text as a 600-pixel QR bitmap, replacing any image already in ivCode.
        Bitmap bitmap = CodeUtils.createQRCode(b_id, 600);
        ivCode.setImageBitmap(bitmap);
    }

    private void createBarCode(String Code) {
        /**
         * 生成一维码（CODE_128），在条形码下方显示内容
         */
        Bitmap bitmap = CodeUtils.createBarCode(Code, BarcodeFormat.CODE_128, 800, 200, null, true);
        ivCode.setImageBitmap(bitmap);
    }


    @Override
    public void onClick(View v) {
        // code_cancel and tv_other live in the popup built by report, so reportpop is already set
        // whenever those cases run.
        int id = v.getId();
        switch (id) {
            case R.id.code_cancel:
                reportpop.dismiss();
                break;
            case R.id.tv_other:
                savecode();
                reportpop.dismiss();
                break;
            case R.id.img_cancel:
                onBackPressed();
                break;
        }
    }

    /**
     * If write permission is missing, it is requested with code 1 and the save waits.
     * onRequestPermissionsResult saves after the user answers.
     */
    private void savecode() {
        String[] PERMISSIONS_STORAGE = {
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
        // Permission is checked against the application context SampleApplicationLike.mInstance,
        // but the request goes through this activity so its answer returns to
        // onRequestPermissionsResult.
        int check = ContextCompat.checkSelfPermission(SampleApplicationLike.mInstance, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (check != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 1);
            return;
        }
        // The toast appears only when SaveBitmapFromView returns normally; if either
        // ParseException is thrown, it is printed and no message is shown.
        try {
            SavePhoto savePhoto = new SavePhoto(SampleApplicationLike.mInstance);
            savePhoto.SaveBitmapFromView(rl);
            showToast(getString(R.string.save_pic_suc));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onLongClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.rl:
                report();
                break;
        }
        // Returning false leaves the long press unconsumed, so the framework's default long-click
        // handling still applies.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every request code is handled the same way. flag ends false if any permission was
        // refused; with an empty grantResults it stays true and the save runs.
        boolean flag = true;
        for (int i : grantResults) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                flag = false;
                break;
            }
        }
        if (flag) {
            try {
                SavePhoto savePhoto = new SavePhoto(SampleApplicationLike.mInstance);
                savePhoto.SaveBitmapFromView(rl);
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (java.text.ParseException e) {
                e.printStackTrace();
            }
            // Unlike savecode, the success toast is shown here even when saving threw.
            Toast.makeText(SampleApplicationLike.mInstance, getString(R.string.save_pic_suc), Toast.LENGTH_SHORT).show();
        } else {
            String[] PERMISSIONS_STORAGE = {
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"};
            // On denial, permission is asked for again while the platform would still show the
            // request, and the per_error toast is shown.
            int check = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (check != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 1);
            }
            Toast.makeText(SampleApplicationLike.mInstance, getString(R.string.per_error), Toast.LENGTH_SHORT).show();
        }
    }


    /*
     * 弹出保存二维码的底部菜单
     * */
    private void report() {
        // Dims the whole activity window to 50% behind the popup; the dismiss listener set below
        // puts it back to 1.
        backgroundAlpha(0.5f);

        LayoutInflater inflaterbind = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        View view = inflaterbind.inflate(R.layout.save_pop, null);

        // Full width and content height; the transparent background together with outside touch
        // lets a tap outside the popup dismiss it.
        reportpop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        reportpop.setBackgroundDrawable(dw);

        reportpop.setFocusable(true);
        reportpop.setOutsideTouchable(true);
        reportpop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        reportpop.setOnDismissListener(() -> backgroundAlpha(1f));
        cancel = view.findViewById(R.id.code_cancel);
        tv_other = view.findViewById(R.id.tv_other);

        cancel.setOnClickListener(this);
        tv_other.setOnClickListener(this);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity's window attributes, so every view in the window
        // fades, not just one view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    @Override
    public void onCollSuccess(ColleagueResult colleagueResult) {
        ColleagueResult.DataBean data = colleagueResult.getData();
        data.getMy_colleague();
        data.getNew_colleague_apply();
        b_id = data.getB_id();
        // The QR payload is this JSON text: b_id "42" gives {"b_id":"42"}, while a null b_id makes
        // put drop the key and the code holds {}.
        jsonObject = new JSONObject();
        try {
            jsonObject.put("b_id", b_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        createQRCode(jsonObject.toString());
        tvCodeTips.setText(data.getCode_tips());

        // Logo address stored under spLogo, empty when none is saved, handed to
        // DrawableUtil.loadCircleWrite for imgHead.
        String spLogo = SPUtils.getInstance(this).getValue("spLogo", "");
        DrawableUtil.loadCircleWrite(spLogo, imgHead);
    }

    /**
     * A failure leaves ivCode without a code and shows no message.
     */
    @Override
    public void onCollError(String errmsg) {

    }

    @Override
    public void onNoData(String errmsg) {

    }


}
