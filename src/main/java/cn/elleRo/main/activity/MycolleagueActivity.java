/*
 * Lists the user's colleagues and pending colleague applications in two five-column grids, and
 * shows admin-only controls. initData starts a fetch whose result lands in onCollSuccess, which
 * fills both adapters, decides which controls are visible and registers the item click handlers.
 * The fetch is repeated on every onResume and after a successful delete or admin request, so the
 * screen reloads after each change. Leaving the company, through logout or removal, ends in one
 * shared sequence: the app stack is closed, stored session values are cleared and sign-in is
 * opened as a fresh task.
 */
package cn.elleRo.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.commonlibrary.stack.AppManager;
import cn.commonlibrary.utils.SPUtils;
import cn.jpush.android.api.JPushInterface;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.longconnection.WebSocketService;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.common.CommonDialog;
import cn.elleRo.login.activity.SingInActivity;
import cn.elleRo.main.adapter.MyColleagueAdapter;
import cn.elleRo.main.adapter.NewCollapplyAdapter;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.presenter.MyColleaguePerenter;
import cn.elleRo.main.result.ColleagueResult;
import cn.elleRo.main.result.PersonalCenterBean;
import cn.elleRo.main.result.ToBeAdminResult;
import cn.elleRo.main.view.MyColleagueView;
import cn.elleRo.main.view.PersonalCenterView;
import cn.elleRo.main.view.ToBeAdminView;
import cn.elleRo.my.presenter.MyPresenter;
import cn.elleRo.my.view.LogRemoveView;
import cn.elleRo.notify.view.EmptyView;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MycolleagueActivity extends BaseActivity implements MyColleagueView,
        View.OnClickListener, EmptyView, ToBeAdminView, LogRemoveView, PersonalCenterView {


    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    RelativeLayout vTitle;
    RecyclerView myCollRecy;
    LinearLayout llLine;
    RecyclerView myNewcollRecy;
    RelativeLayout rlLine;
    RelativeLayout rlChange;
    TextView imgRightFore;
    RelativeLayout applicationAdm;
    private MyColleaguePerenter myColleaguePerenter;
    private NewCollapplyAdapter newCollapplyAdapter;
    private MyColleagueAdapter myColleagueAdapter;
    private static final int MYLIVE_MODE_CHECK = 0;      //  切换管理模式
    private static final int MYLIVE_MODE_EDIT = 1;      //  切换编辑模式
    /**
     * Starts at 0, and updata flips it between 0 and 1.
     */
    private int mEditMode = MYLIVE_MODE_CHECK;
    private String b_id;
    private MainPresenter presenter;
    private CommonDialog commonDialog;
    private MyPresenter myPresenter;
    /**
     * Read from the intent in initView; it decides whether the back button closes at once or first
     * calls setIdentify.
     */
    private int jumpType = 0;
    private String name;
    /**
     * Not bound by the view injector; it is looked up in initView.
     */
    private RelativeLayout out_com;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycolleague;//我的同事列表
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        tvTitle.setText("我的同事");
        imgCancel.setOnClickListener(this);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel,0);
        DrawableUtil.toDrable(R.drawable.new_delete_bg, 0, 0, 50, 50, imgRightTwo,0);
        imgRightTwo.setOnClickListener(this);
        rlLine.setOnClickListener(this);
        applicationAdm.setOnClickListener(this);

        initAdapter();

        // Nested scrolling is turned off so an enclosing scrolling parent, if there is one,
        // handles the scroll; focus is removed so the grids do not take focus.
        myCollRecy.setNestedScrollingEnabled(false);
        myCollRecy.setFocusable(false);
        myCollRecy.setFocusableInTouchMode(false);

        myNewcollRecy.setNestedScrollingEnabled(false);
        myNewcollRecy.setFocusable(false);
        myNewcollRecy.setFocusableInTouchMode(false);

        name = getIntent().getStringExtra("name");
        // A missing extra gives 0, which sends the back button through setIdentify.
        jumpType = getIntent().getIntExtra("jumpType", 0);

        rlChange.setOnClickListener(this);
        // onCollSuccess sets this view's visibility, so the lookup must have run before a response
        // is handled.
        out_com = this.findViewById(R.id.out_com);
        out_com.setOnClickListener(this);

    }


    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        // A second manager is needed because a LayoutManager can be attached to only one
        // RecyclerView at a time.
        GridLayoutManager gridLayoutManager0 = new GridLayoutManager(this, 5);

        myCollRecy.setLayoutManager(gridLayoutManager);
        myNewcollRecy.setLayoutManager(gridLayoutManager0);

        newCollapplyAdapter = new NewCollapplyAdapter(0);
        myColleagueAdapter = new MyColleagueAdapter(0);

        myCollRecy.setAdapter(myColleagueAdapter);
        myNewcollRecy.setAdapter(newCollapplyAdapter);


    }

    @Override
    public void initData() {
        // Runs again on each resume and after successful actions; each run builds new presenters
        // and starts a new fetch.
        presenter = new MainPresenter();
        myPresenter = new MyPresenter();
        myColleaguePerenter = new MyColleaguePerenter();
        myColleaguePerenter.getMyColl(this);

    }

    @Override
    public void onCollSuccess(ColleagueResult collApply) {
        final ColleagueResult.DataBean collApplyData = collApply.getData();
        List<ColleagueResult.DataBean.MyColleagueBean> collApply1 = collApplyData.getMy_colleague();
        List<ColleagueResult.DataBean.NewColleagueApplyBean> collApplyBeans = collApplyData.getNew_colleague_apply();
        b_id = collApplyData.getB_id();
        String is_b_admin = collApplyData.getIs_b_admin();

        llLine.setVisibility(View.GONE);
        myColleagueAdapter.setNewData(collApply1);
        newCollapplyAdapter.setNewData(collApplyBeans);



        // Worked example: is_b_admin "1" with colleagues [A, B] gives a size of 2, which is more
        // than 1, so the delete toggle and transfer row show and apply-admin hides. "1" with only
        // [A], or any other value, hides delete and transfer and shows apply-admin. out_com is
        // visible in every branch. equals is called on is_b_admin, so it must not be null.
        if (is_b_admin.equals("1")){
            if (collApply1.size()>1){
                imgRightTwo.setVisibility(View.VISIBLE);
                rlChange.setVisibility(View.VISIBLE);
                out_com.setVisibility(View.VISIBLE);
                applicationAdm.setVisibility(View.GONE);
            }else {
                imgRightTwo.setVisibility(View.GONE);
                rlChange.setVisibility(View.GONE);
                out_com.setVisibility(View.VISIBLE);
                applicationAdm.setVisibility(View.VISIBLE);
            }

        }else {
            imgRightTwo.setVisibility(View.GONE);
            rlChange.setVisibility(View.GONE);
            out_com.setVisibility(View.VISIBLE);
            applicationAdm.setVisibility(View.VISIBLE);
        }
        // The ll_line row shows only when at least one application is pending.
        if (collApplyBeans.size() == 0) {
            llLine.setVisibility(View.GONE);
        }else {
            llLine.setVisibility(View.VISIBLE);
        }
        // The handlers are registered again on every response, and each one reads its item by
        // position from the adapter's current data.
        myColleagueAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                ColleagueResult.DataBean.MyColleagueBean collApplyBean = myColleagueAdapter.getItem(position);
                int i = view.getId();
                if (i == R.id.colleague_rl) {
                    Intent intent = new Intent(MycolleagueActivity.this, OtherNewUserActivity.class);
                    intent.putExtra("uid", collApplyBean.getUid());
                    // The target screen receives uid, contant and type as String extras, and
                    // contant is "0" here but "1" for an application tap.
                    intent.putExtra("contant", "0");
                    intent.putExtra("type", "1");
                    startActivity(intent);

                } else if (i == R.id.delete) {
                    // The deleted colleague disappears only after onSuccess refetches the list;
                    // the adapter is not changed here.
                    myColleaguePerenter.deleteCompany(collApplyBean.getUid(), MycolleagueActivity.this);
                }
            }
        });

        newCollapplyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                ColleagueResult.DataBean.NewColleagueApplyBean collApplyBean = newCollapplyAdapter.getItem(position);
                int i = view.getId();
                if (i == R.id.colleague_rl) {
                    Intent intent1 = new Intent(MycolleagueActivity.this, ColleagueapplActivity.class);
                    intent1.putExtra("uid", collApplyBean.getUid());
                    intent1.putExtra("contant", "1");
                    intent1.putExtra("type", "1");
                    startActivity(intent1);
                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                // With jumpType 1 the screen closes directly. Otherwise it closes only when
                // onSelectedSuccess arrives after the setIdentify request.
                if (jumpType == 1) {
                    finish();
                } else {
                    presenter.setIdentify("1", this);
                }
                break;
            case R.id.img_right_two:
                updata();
                break;
            case R.id.rl_line:
                startActivity(new Intent(MycolleagueActivity.this, CodeActivity.class));
                break;
            case R.id.rl_change:
                startActivity(new Intent(MycolleagueActivity.this, MyChangeActivity.class));
                break;
            case R.id.out_com:{
                Logout();
                break;
            }
            case R.id.application_adm:
                // The local is final so the anonymous listeners can capture it, and it shadows the
                // commonDialog field, which only Logout assigns.
                final CommonDialog commonDialog = new CommonDialog(this);
                commonDialog.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The outcome arrives in onSucTobeAdmin or onErrorTobeAdmin.
                        myColleaguePerenter.tobeAdmin(MycolleagueActivity.this);
                        commonDialog.dismiss();
                    }
                });
                commonDialog.setOnCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonDialog.dismiss();
                    }
                });
                commonDialog.applicationUser();
                break;
            default:
                break;
        }
    }

    /**
     * Nothing happens until the user confirms in the dialog, and cancelling leaves the session
     * intact.
     */
    private void Logout() {
          commonDialog = new CommonDialog(this);
          commonDialog.setOnConfirmListener(view -> {
              // Confirm clears the push alias with sequence 0 and stops WebSocketService after
              // requesting logout; the presenter answers through the LogRemoveView callbacks.
              myPresenter.Logout(MycolleagueActivity.this);
              JPushInterface.deleteAlias(MycolleagueActivity.this, 0);
              stopService(new Intent(SampleApplicationLike.mInstance, WebSocketService.class));
              commonDialog.dismiss();
          }).logoutCom();
    }

    private void updata() {
        // 1 - 0 gives 1 and 1 - 1 gives 0, so each tap switches the adapter between the two modes.
        mEditMode = (1 - mEditMode);
        myColleagueAdapter.setEditMode(mEditMode);
    }


    @Override
    public void onSuccess(String msg) {
        showToast(msg);
        // Reached after a delete succeeds; the refetch redraws both grids.
        initData();
    }

    @Override
    public void onLogine() {

    }

    @Override
    public void onRemoveSus(String msg) {
        // This uses the same sequence as onRemovein. The app stack is closed and the stored token,
        // type and user_cover are overwritten with empty strings. Sign-in then starts with
        // NEW_TASK and CLEAR_TASK so it becomes the only activity in a new task, because
        // CLEAR_TASK takes effect only together with NEW_TASK.
        showToast("退出公司成功");
        AppManager.getAppManager().AppExit(this);
        getSupportFragmentManager().getFragments().clear();
        SPUtils.getInstance(this).putValue("sp_new_token", "");
        SPUtils.getInstance(this).putValue("type", "");
        SPUtils.getInstance(this).putValue("user_cover", "");
        Intent intent = new Intent(SampleApplicationLike.mInstance, SingInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void onNoData(String msg) {

    }

    @Override
    public void onSelectedSuccess(PersonalCenterBean bean) {
        // Completes the back navigation that started with setIdentify.
        finish();

    }

    @Override
    public void onRemovein() {
        AppManager.getAppManager().AppExit(this);
        getSupportFragmentManager().getFragments().clear();
        SPUtils.getInstance(this).putValue("sp_new_token", "");
        SPUtils.getInstance(this).putValue("type", "");
        SPUtils.getInstance(this).putValue("user_cover", "");
        Intent intent = new Intent(SampleApplicationLike.mInstance, SingInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the foreground, so changes made on the transfer,
        // invite or application screens show up on return.
        initData();
    }

    @Override
    public void onSucTobeAdmin(ToBeAdminResult value) {
        showToast("申请成功");
        initData();
        // initView runs again, which resets the title and listeners, re-reads the intent extras
        // and builds new adapters for both grids.
        initView();
    }

    @Override
    public void onErrorTobeAdmin(String msg) {
        // A failed admin request only shows the message, and the screen stays as it is.
        showToast(msg);
    }

    @Override
    public void onCollError(String s) {

    }
}
