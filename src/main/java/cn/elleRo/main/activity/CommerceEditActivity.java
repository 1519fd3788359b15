/*
 * Lets the user enter awards for one e-commerce entry and submit them. initView reads commerceId,
 * head and name from the intent, finds the views itself, and shows the logo and name. initData
 * creates the MainPresenter that the submit button uses. The presenter answers through
 * sucAddCommerceView, which posts RefrushEcomment on EventBus and closes the screen, or through
 * errorAddCommerce, which shows the error and keeps the screen open.
 */
package cn.elleRo.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.result.AddCommerceResult;
import cn.elleRo.main.view.AddCommerceView;
import cn.elleRo.my.event.RefrushEcomment;
import cn.elleRo.utils.DrawableUtil;

import org.greenrobot.eventbus.EventBus;

public class CommerceEditActivity extends BaseActivity implements AddCommerceView {
    private TextView mImgCancel;
    private TextView mImgRightThree;
    private TextView mImgRightOne;
    private TextView mImgRightTwo;
    private TextView mImgRightFore;
    private TextView mTvTitle;
    private RelativeLayout mVTitle;
    private RelativeLayout mRlChoice;
    private ImageView mIvLogo;
    private TextView mCompanyName;
    private EditText mEdAwards;

    /**
     * initView replaces these defaults with the intent extras, and a missing extra makes the field
     * null.
     */
    private String commerceId = "";
    private String head = "";
    private String name = "";

    private MainPresenter mainPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commerce_edit;
    }

    @Override
    protected void initView() {
        commerceId = getIntent().getStringExtra("commerceId");
        head = getIntent().getStringExtra("head");
        name = getIntent().getStringExtra("name");
        //头部
        mVTitle = (RelativeLayout) findViewById(R.id.v_title);
        mImgCancel = (TextView) findViewById(R.id.img_cancel);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mImgRightThree = (TextView) findViewById(R.id.img_right_three);
        mImgRightOne = (TextView) findViewById(R.id.img_right_one);
        mImgRightTwo = (TextView) findViewById(R.id.img_right_two);
        mImgRightFore = (TextView) findViewById(R.id.img_right_fore);
        mRlChoice = (RelativeLayout) findViewById(R.id.rl_choice);
        mIvLogo = (ImageView) findViewById(R.id.iv_logo);
        mCompanyName = (TextView) findViewById(R.id.company_name);
        mEdAwards = (EditText) findViewById(R.id.ed_awards);

        //赋值
        DrawableUtil.loadCircleWrite(head,mIvLogo);
        mCompanyName.setText(name);
        mTvTitle.setText("编辑电商");
        mImgRightFore.setText("提交");

        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, mImgCancel, 0);
        mImgCancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
        mImgRightFore.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String awards = mEdAwards.getText().toString();
                        // Joins the id and the typed text with "-": id 17 and awards Gold give
                        // "17-Gold", a null id gives "null-Gold", and empty text gives "17-".
                        String commerInfo = commerceId + "-" + awards;
                        // Relies on initData having already created mainPresenter.
                        mainPresenter.addCommerce(commerInfo, CommerceEditActivity.this);
                    }
                }
        );

    }

    @Override
    protected void initData() {
        mainPresenter = new MainPresenter();
    }

    @Override
    public void sucAddCommerceView(AddCommerceResult result) {
        showToast("提交成功");
        // Posted on the default EventBus before this screen finishes, so its subscribers learn of
        // the submission.
        EventBus.getDefault().post(new RefrushEcomment());
        finish();

    }

    @Override
    public void errorAddCommerce(String info) {
        // The screen stays open so the user can change the text and submit again.
        showToast(info);
    }
}
