/*
 * Shows the company's colleagues in a five-column grid so the administrator role can be handed to
 * one of them. initData creates the transfer presenter and starts the colleague fetch,
 * onCollSuccess fills the adapter, and tapping a colleague cell asks ChangePerenter to transfer to
 * that uid. A successful transfer shows a toast and closes the screen. The click handler uses
 * changePerenter, so initData must have run before the first tap.
 */
package cn.elleRo.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.main.adapter.MyChangeAdapter;
import cn.elleRo.main.presenter.ChangePerenter;
import cn.elleRo.main.presenter.MyColleaguePerenter;
import cn.elleRo.main.result.ColleagueResult;
import cn.elleRo.main.view.MyColleagueView;
import cn.elleRo.notify.view.EmptyView;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MyChangeActivity extends BaseActivity implements MyColleagueView, View.OnClickListener, EmptyView {


    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    RelativeLayout vTitle;
    RecyclerView myCollRecy;
    private ChangePerenter changePerenter;
    private MyChangeAdapter myChangeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_change;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through MyChangeActivity$$ViewInjector; until this runs they are
        // null.
        ButterKnife.inject(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("转让公司管理员");
        imgCancel.setOnClickListener(this);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg,0,0,50,50,imgCancel,0);

        initAdapter();

    }

    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,5);
        myCollRecy.setLayoutManager(gridLayoutManager);

        myChangeAdapter = new MyChangeAdapter(0);
        myCollRecy.setAdapter(myChangeAdapter);

        myChangeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The item is read by adapter position, so it comes from the list last passed to
                // setNewData.
                ColleagueResult.DataBean.MyColleagueBean collApplyBean = myChangeAdapter.getItem(position);
                int i = view.getId();
                // Only taps on the colleague_rl child start a transfer; any other child id is
                // ignored.
                if (i == R.id.colleague_rl) {
                    changePerenter.change(collApplyBean.getUid(),MyChangeActivity.this);
                }
            }
        });
    }

    @Override
    public void initData() {
        changePerenter = new ChangePerenter();
        MyColleaguePerenter perenter = new MyColleaguePerenter();
        perenter.getMyColl(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_cancel) {
            finish();
        }
    }

    @Override
    public void onCollSuccess(ColleagueResult collApply) {
        List<ColleagueResult.DataBean.MyColleagueBean> my_colleague = collApply.getData().getMy_colleague();

        // The first entry of the returned list is dropped before display, so it is never offered
        // as a transfer target; the list must hold at least one entry or remove(0) throws
        // IndexOutOfBoundsException.
        my_colleague.remove(0);
        myChangeAdapter.setNewData(my_colleague);

    }


    @Override
    public void onSuccess(String msg) {
        // The server message is not shown; a fixed toast is used instead, and the screen closes
        // because the transfer is done.
        showToast("转换成功");
        finish();
    }

    /**
     * Transfer and fetch failures leave the screen unchanged, with no message.
     */
    @Override
    public void onError(String msg) {

    }

    @Override
    public void onNoData(String msg) {

    }


    @Override
    public void onCollError(String s) {

    }
}
