/*
 * Runs the settings screen: the camera cache size, the daily brief reminder switch, a
 * recommendation toggle kept in SPUtils, entries for other screens and two account actions.
 * onCreate injects the views and registers with EventBus, and initData asks MyPresenter for the
 * reminder settings, which come back in onGetRemindSettingInfo. Taps reach onViewClicked, which
 * opens another activity, posts a reminder change, or shows a CommonDialog whose confirm button
 * starts the clear-cache, quit or account path. The stored token, type and user cover are blanked
 * either in goout before its request or in the success callbacks, which restart at SingInActivity
 * in a cleared task.
 */
package cn.elleRo.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.commonlibrary.stack.AppManager;
import cn.commonlibrary.utils.PhotosSelectorUtils;
import cn.commonlibrary.utils.SPUtils;
import cn.commonlibrary.utils.ToastUtils;
import cn.jpush.android.api.JPushInterface;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.longconnection.WebSocketService;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.common.CommonDialog;
import cn.elleRo.event.HasNewMoneyEvent;
import cn.elleRo.login.activity.SingInActivity;
import cn.elleRo.login.presenter.LoginPresenter;
import cn.elleRo.login.result.CloginOutResult;
import cn.elleRo.login.view.CloginOutView;
import cn.elleRo.my.presenter.MyPresenter;
import cn.elleRo.my.result.AssistantSettingResult;
import cn.elleRo.my.view.AssistantSettingView;
import cn.elleRo.my.view.LogRemoveView;
import cn.elleRo.my.view.LogoutView;
import cn.elleRo.notify.view.EmptyView;
import cn.elleRo.widget.PickerUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//各种提醒设置
public class AssistantSettingActivity extends BaseActivity implements PickerUtils.OnSelectRemindListener, AssistantSettingView, EmptyView, LogoutView, LogRemoveView, CloginOutView {


    /**
     * Assigned by AssistantSettingActivity$$ViewInjector when ButterKnife.inject runs in onCreate
     * and nulled by its reset; package-private so that class can write them.
     */
    TextView tvLeft;
    TextView tvTitle;
    TextView tvRight;
    RelativeLayout vTitle;
    TextView tvEverydayRemind;
    TextView tvClear;
    LinearLayout llClear;
    TextView tvHelpMore;
    TextView tvConcealUs;
    TextView tvAboutUs;
    TextView assTvLogout;
    TextView assTvQuit;
    LinearLayout allLayout;

    /**
     * Created in initData, so goout and setRemideStatus rely on initData having run first.
     */
    private MyPresenter myPresenter;

    /**
     * Key sent to postRmind for the daily brief switch.
     */
    public static final String EVERYDAY_REMIDE = "is_daily_remind";
    public static final String OFFER_REMIDE = "is_offer_remind";
    /**
     * commonDialog and gooutdialog are kept in fields so their confirm lambdas can dismiss them.
     */
    private CommonDialog commonDialog;
    private CommonDialog gooutdialog;
    private LoginPresenter loginPresenter = new LoginPresenter();
    private ImageView tv_close;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assistant_setting;
    }

    @Override
    public void initView() {
        setStatusTextColor();
        tvTitle.setText("我的时机");
        tvLeft.setText("保存");
        // The cache size is measured on this folder under external storage.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/cn.recruit/camera");
        // getCacheSize may throw; the failure is only printed and tvClear keeps its layout text.
        try {
            String count =
                    PhotosSelectorUtils.getCacheSize(file);
            tvClear.setText(count);//显示出是B或者KB或M来
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a stored type of "1" shows the extra account action; the empty default hides it.
        if (SPUtils.getInstance(this).getValue("type","").equals("1")) {
            assTvLogout.setVisibility(View.VISIBLE);
            assTvLogout.setText("注销个人账号");
        }else {
            assTvLogout.setVisibility(View.GONE);
        }

        tv_close = findViewById(R.id.tv_close);
        // A recommend value of "1" draws the switch off; any other value, including the empty
        // default, draws it on.
        final String SP_recommend = SPUtils.getInstance(AssistantSettingActivity.this).getValue("recommend", "");
        if (SP_recommend.equals("1")) {
            tv_close.setImageResource(R.drawable.switch_off);
        } else {
            tv_close.setImageResource(R.drawable.switch_on);
        }

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //每次点击读取当前保存的状态再切换
                String recommend = SPUtils.getInstance(AssistantSettingActivity.this).getValue("recommend", "");
                // Flips between "1" and "2", so after the first tap the stored value is no longer
                // empty.
                if (recommend.equals("1")) {
                    SPUtils.getInstance(AssistantSettingActivity.this).putValue("recommend", "2");
                    tv_close.setImageResource(R.drawable.switch_on);
                } else {
                    SPUtils.getInstance(AssistantSettingActivity.this).putValue("recommend", "1");
                    tv_close.setImageResource(R.drawable.switch_off);
                }
            }
        });

    }


    @Override
    public void initData() {
        //播报和提示音提醒
        boolean voice = SPUtils.getInstance(this).getValue("voice", false);
        boolean shake = SPUtils.getInstance(this).getValue("shake", false);

        //获取提醒设置
        myPresenter = new MyPresenter();
        // The result arrives in onGetRemindSettingInfo, which sets the selected state that
        // setRemideStatus later reads.
        myPresenter.getRemind(this);
    }

    /**
     * Quit path: on confirm the session values are blanked, the push alias removed and the socket
     * service stopped before the logout request goes out, so local data is gone even when
     * logoutError follows.
     */
    private void goout() {
        gooutdialog = new CommonDialog(this);
        gooutdialog.setOnConfirmListener(view -> {
            SPUtils.getInstance(this).putValue("sp_new_token", "");
            SPUtils.getInstance(this).putValue("type", "");
            SPUtils.getInstance(this).putValue("user_cover", "");
            // 别名
            JPushInterface.deleteAlias(AssistantSettingActivity.this, 0);
            stopService(new Intent(SampleApplicationLike.mInstance, WebSocketService.class));
            myPresenter.loginOut(AssistantSettingActivity.this);
            gooutdialog.dismiss();
        }) .showLogout();
    }

    public void onViewClicked(View view) {
        // Every bound view shares this handler, so the case depends only on the id; an id with no
        // case shows a toast.
        switch (view.getId()) {
            case R.id.tv_other://选择其它
                showOtherConetnt(OtherContentActivity.TYPE_OTHER);
                break;
            case R.id.tv_left://返回
                finish();
                break;
            // tv_title and tv_right are bound to this handler but do nothing.
            case R.id.tv_title:
                break;
            case R.id.tv_right:
                break;

            case R.id.tv_everyday_remind://每日简报提醒
                setRemideStatus(tvEverydayRemind, EVERYDAY_REMIDE);
                break;

            case R.id.ll_clear://清除缓存
                CommonDialog tvClearCache = new CommonDialog(this);
                // After clearing, the label is set to a fixed zero size instead of being measured
                // again.
                tvClearCache.setOnConfirmListener(v -> {
                    PhotosSelectorUtils.clearCacheData();
                    tvClearCache.dismiss();
                    showToast("成功清除");
                    tvClear.setText("0.00 B");
                }).showClearCache();
                break;

            case R.id.tv_help_more://帮助和反馈
                startActivity(new Intent(this, FeedbackActivity.class));
                break;

            case R.id.tv_conceal_us://隐私
                Intent intent = new Intent(this, OtherContentActivity.class);
                // OtherContentActivity gets its content type from the show_type extra, the same
                // extra showOtherConetnt sets.
                intent.putExtra("show_type", OtherContentActivity.TYPE_REGISTERaGR);
                startActivity(intent);
                break;

            case R.id.tv_about_us://关于我们
                startActivity(new Intent(this, AboutUsActivity.class));
                break;

            case R.id.ass_tv_logout://注销
                Logout();
                break;

            case R.id.ass_tv_quit://退出
                goout();
                break;
            default:
                ToastUtils.showToast(SampleApplicationLike.mInstance,
                        "点击失败，请退出后重试");
                break;
        }
    }

    /**
     * Account action shown for type "1": on confirm the request goes through loginPresenter, and
     * local data is wiped only once onCloginOutSuc reports success.
     */
    private void Logout() {
        commonDialog = new CommonDialog(this);
        commonDialog.setOnConfirmListener(view -> {
            loginPresenter.CloginOut(this);
            commonDialog.dismiss();
        }) .LogoutC();
    }


    /**
     * The value posted depends on the view's selected state, which onGetRemindSettingInfo set from
     * the server. Example: is_daily_remind "1" selects tvEverydayRemind, so a tap posts "0".
     */
    public void setRemideStatus(View view, String value) {
        myPresenter.postRmind(value, view.isSelected() ? "0" : "1", this);//选中时提交0，否则提交1
    }

    /**
     * After a reminder change succeeds, initData fetches the settings again so the switch follows
     * the server state instead of toggling locally.
     */
    @Override
    public void onSuccess(String data) {
        showToast(data);
        initData();
    }

    /**
     * Exits the activities AppManager tracks and blanks the stored session, then starts
     * SingInActivity with NEW_TASK and CLEAR_TASK so no earlier screen remains to go back to.
     */
    @Override
    public void onRemoveSus(String data) {
        showToast(data);
        AppManager.getAppManager().AppExit(this);
        getSupportFragmentManager().getFragments().clear();

        SPUtils.getInstance(this).putValue("sp_new_token", "");
        SPUtils.getInstance(this).putValue("type", "");
        SPUtils.getInstance(this).putValue("user_cover", "");

        startActivity(new Intent(SampleApplicationLike.mInstance, SingInActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    /**
     * Same teardown as onRemoveSus, without a message.
     */
    @Override
    public void onRemovein() {
        AppManager.getAppManager().AppExit(this);
        getSupportFragmentManager().getFragments().clear();
        SPUtils.getInstance(this).putValue("sp_new_token", "");
        SPUtils.getInstance(this).putValue("type", "");
        SPUtils.getInstance(this).putValue("user_cover", "");
        startActivity(new Intent(SampleApplicationLike.mInstance, SingInActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void onSelectRemindTime(String time, int type) {

    }

    @Override
    public void onGetRemindSettingInfo(AssistantSettingResult res) {
        res.getData().getCountdown_remind();
        // Only the daily flag is applied: the switch is selected exactly when it equals "1".
        tvEverydayRemind.setSelected(res.getData().getIs_daily_remind().equals("1"));
        res.getData().getIs_offer_remind();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        // Undone in onDestroy so the bus stops holding this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoneyAdd(HasNewMoneyEvent event) {


    }

    public void showOtherConetnt(int type) {
        Intent intent = new Intent(this, OtherContentActivity.class);
        intent.putExtra("show_type", type);
        startActivity(intent);
    }

    /**
     * Nothing is cleared here because goout blanked the session before sending the request.
     */
    @Override
    public void logoutSucc(String data) {
        startActivity(new Intent(SampleApplicationLike.mInstance, SingInActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void logoutError(String error) {
        showToast(error);
    }

    @Override
    public void logoutin() {
        startActivity(new Intent(SampleApplicationLike.mInstance, SingInActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * Unlike goout, this path removes the push alias, stops the socket service and clears the
     * session only after the server confirms.
     */
    @Override
    public void onCloginOutSuc(CloginOutResult result) {
        JPushInterface.deleteAlias(AssistantSettingActivity.this, 0);
        stopService(new Intent(SampleApplicationLike.mInstance, WebSocketService.class));

        AppManager.getAppManager().AppExit(this);
        getSupportFragmentManager().getFragments().clear();

        SPUtils.getInstance(this).putValue("sp_new_token", "");
        SPUtils.getInstance(this).putValue("type", "");
        SPUtils.getInstance(this).putValue("user_cover", "");

        startActivity(new Intent(SampleApplicationLike.mInstance, SingInActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void onCloginOutError(String error) {
        showToast(error);
    }

    @Override
    public boolean isShowFloatingBtn() {
        return false;
    }

}
