/*
 * Lets the user attach a short text to an award chosen elsewhere and submit it. initView reads the
 * award logo, name, id and any earlier text from the intent extras, shows them, and limits the
 * input to 30 characters. A PrizeEvent posted on EventBus can replace the logo, name and id while
 * the screen is open. Pressing imgRightFore joins the id and the text into one string and sends it
 * through MyPresenter, whose callbacks toast the result and close the screen on success.
 */
package cn.elleRo.my.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.my.event.PrizeEvent;
import cn.elleRo.my.presenter.MyPresenter;
import cn.elleRo.my.result.AddUserAwardsResult;
import cn.elleRo.my.view.AddUsersAwardsView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关联的荣誉
 */
public class AwardsChoiceActivity extends BaseActivity implements View.OnClickListener, AddUsersAwardsView {
    /**
     * Earlier text from the jiang extra; getStringExtra can set it to null, hence the null check
     * in initView.
     */
    private String jiang="";
    private MyPresenter myPresenter = new MyPresenter();

    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    ImageView ivLogo;
    TextView companyName;
    RelativeLayout rlChoice;
    EditText edAwards;

    private String headImg;
    private String name;


    /**
     * Award id that prefixes the submitted string; replaced when a PrizeEvent arrives.
     */
    private String typeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unregistered in onDestroy, so getPrizeIdAndHead runs only while the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_awards_choice;
    }

    @Override
    protected void initView() {
        headImg = getIntent().getStringExtra("awardlogo");
        name = getIntent().getStringExtra("awardname");
        typeId = getIntent().getStringExtra("awardid");
        jiang=getIntent().getStringExtra("jiang");

        tvTitle.setText("提交关联奖项");
        imgCancel.setOnClickListener(this);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg,0,0,50,50,imgCancel,0);
        rlChoice.setOnClickListener(this);

        edAwards.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Input over 30 characters is cut to the first 30 with the cursor at the end;
                // setText calls this watcher again, but the length is then 30 and nothing more
                // happens. Example: pasting 35 characters keeps 30 and shows the toast once.
                if (s.length() > 30) {
                    edAwards.setText(s.toString().substring(0, 30));
                    edAwards.setSelection(30);
                    showToast( "不要超过30个字哦");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        imgRightFore.setText("提交");
        imgRightFore.setOnClickListener(this);
        DrawableUtil.loadCircleMore(headImg,ivLogo,"#000000");
        companyName.setText(name);

        // Filled after the watcher is attached, so text passed in longer than 30 characters is cut
        // as well.
        if (jiang!=null && jiang.length()>0){
            edAwards.setText(jiang);
        }
    }

    @Override
    protected void initData() {

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_cancel:
                finish();
                break;
            case R.id.img_right_fore:
                // Example: typeId "12" and the text "Gold" give "12-Gold".
                String ss = typeId + "-" + edAwards.getText().toString();

                LogUtils.log888(ss+"  提交荣誉");
                myPresenter.addUserAwards(ss,this);
                break;
            case R.id.rl_choice:

                break;
                default:
                break;
        }
    }

    @Override
    public void onSucAddAwards(AddUserAwardsResult result) {
        showToast("提交成功");
        finish();
    }

    @Override
    public void onErrorAddAwards(String error) {
        showToast(error);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPrizeIdAndHead(PrizeEvent event) {
        // Only an event with a non-empty head image replaces the shown award; the text already
        // typed is kept.
        if (event.getHeadimg().length()>0){
            headImg = event.getHeadimg();
            name = event.getTitle();
            typeId=event.getUserId();
            DrawableUtil.loadCircleMore(headImg,ivLogo,"#000000");
            companyName.setText(name);
        }
    }

}
