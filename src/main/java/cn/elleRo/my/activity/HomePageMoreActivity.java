/*
 * Shows a drawer that slides in from the left, opens another screen when one of its rows is
 * tapped, and slides back out before the activity closes. initView starts the entry animation and
 * routes the five rows to onClick, which picks the target screen by view id. finish plays the exit
 * animation first and calls the real finish only afterwards, using translateAnimation as a guard
 * so that later calls do nothing. A touch to the right of the drawer's width closes the screen,
 * and the notch callback pushes the scroll view down by the reported top margin.
 */
package cn.elleRo.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.OtherUserResult;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.activity.MeetCreateChangeActivity;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.result.PersonalCenterBean;
import cn.elleRo.main.view.PersonalCenterView;
import cn.elleRo.notchtools.core.NotchProperty;
import cn.elleRo.notchtools.core.OnNotchCallBack;
import cn.elleRo.pay.activity.InvoiceActivity;
import cn.elleRo.widget.MyScrollView;

public class HomePageMoreActivity extends BaseActivity implements OnNotchCallBack, View.OnClickListener, PersonalCenterView {

    LinearLayout perLlSet;
    MyScrollView scroll;
    LinearLayout llMore;
    TextView tvPerW;
    LinearLayout perLlWallet;
    TextView tvPerMeet;
    LinearLayout perLlMeet;
    TextView tvPerMeetCom;
    LinearLayout perLlMeetCom;
    TextView tvPerWorkOrder;
    LinearLayout perLlWorkOrder;
    /**
     * Set only in finish; once it is non-null, the exit animation has started. The entry animation
     * in initView uses a local variable of the same name, so it never sets this field.
     */
    private TranslateAnimation translateAnimation;
    private MainPresenter presenter;
    private AirportModel airportModel;
    private OtherUserResult.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_page_more;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        //首页更多抽屉动画
        TranslateAnimation translateAnimation = new TranslateAnimation(-1500, 0, 0, 0);
        translateAnimation.setDuration(250);//动画时间
        llMore.startAnimation(translateAnimation);

        perLlSet.setOnClickListener(this);
        perLlWallet.setOnClickListener(this);
        perLlMeet.setOnClickListener(this);
        perLlMeetCom.setOnClickListener(this);
        perLlWorkOrder.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        presenter = new MainPresenter();
        String type = SPUtils.getInstance(this).getValue("type", "");
        // Hands this activity, as its PersonalCenterView, to the presenter together with the
        // stored type, which is the empty string if none was saved.
        presenter.setIdentify(type, this);
        String uid = SPUtils.getInstance(this).getValue("uid", "");
    }


    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {
        int margin = notchProperty.getMarginTop();

        // The cast assumes the scroll view's parent is a LinearLayout. The margin is added to the
        // current top margin rather than replacing it, so each callback moves the view further
        // down.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scroll.getLayoutParams();
        layoutParams.topMargin += margin;

        scroll.setLayoutParams(layoutParams);
    }

    @Override
    public void finish() {

        // A second call, for example from a repeated touch outside the drawer, returns here, so
        // the real finish is scheduled only once.
        if (null != translateAnimation) {
            return;
        }
        translateAnimation = new TranslateAnimation(0, -1500, 0, 0);
        translateAnimation.setDuration(250);
        // Fill-after keeps the drawer at -1500 once the animation ends, so it does not jump back
        // into view before the window is gone.
        translateAnimation.setFillAfter(true);
        llMore.startAnimation(translateAnimation);
        // The real finish runs after 150 ms, before the 250 ms slide has completed.
        // overridePendingTransition(0, 0) turns off the system window animation, so only the slide
        // is seen.
        llMore.postDelayed(() -> {
            HomePageMoreActivity.super.finish();
            overridePendingTransition(0, 0);
        }, 150);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This is reached only for touches that no view inside the drawer consumed. A touch at x
        // 900 with a 700-pixel-wide drawer closes the screen and consumes the event; a touch at x
        // 500 goes to the default handling.
        if (event.getX() > llMore.getWidth()) {
            finish();
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Ids not listed here do nothing. The two meeting rows open the same screen and are told
        // apart only by the usertype extra: "1" for per_ll_meet and "2" for per_ll_meet_com.
        switch (v.getId()) {
            case R.id.per_ll_set:
                startActivity(new Intent(this, AssistantSettingActivity.class));
                break;
            case R.id.per_ll_wallet:
                startActivity(new Intent(this, InvoiceActivity.class));
                break;
            case R.id.per_ll_meet:
                intent = new Intent(this, MeetCreateChangeActivity.class);
                intent.putExtra("usertype", "1");
                startActivity(intent);
                break;
            case R.id.per_ll_meet_com:
                intent = new Intent(this, MeetCreateChangeActivity.class);
                intent.putExtra("usertype", "2");
                startActivity(intent);
                break;
            case R.id.per_ll_work_order:
                startActivity(new Intent(this, MyWorkOrderActivity.class));
                break;
        }
    }

    //冻结积分
    String freeze_integral;

    @Override
    public void onError(String error) {

    }

    @Override
    public void onSelectedSuccess(PersonalCenterBean dataBean) {
        // Keeps the frozen points value from the result; getData() must not be null here, or this
        // line throws.
        freeze_integral = dataBean.getData().getFreeze_integral();
        String type = SPUtils.getInstance(this).getValue("type", "");

    }

    @Override
    public void onLogine() {

    }
}
