/*
 * Shows the user's list of work-experience entries, with pull-to-refresh, delete and edit.
 * initData asks a MainPresenter for the list. The answer comes back to onGetWorkData, which fills
 * the adapter, or to onError, which shows the empty placeholder. The list is reloaded on every
 * onResume, on each pull-to-refresh and after a successful delete. Adding and editing both happen
 * in WorksAddActivity, which is told which one by the modify extra "0" or "1".
 */
package cn.elleRo.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.commonlibrary.utils.DialogHelp;
import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.common.CommonDialog;
import cn.elleRo.main.adapter.WorkListAdapter;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.presenter.PostWorkPresenter;
import cn.elleRo.main.result.GetWorkDataResult;
import cn.elleRo.main.view.WorkExperienceView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkExperienceActivity extends BaseActivity implements WorkExperienceView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Bound by WorkExperienceActivity$$ViewInjector, and null until onCreate runs
     * ButterKnife.inject.
     */
    TextView tvLeft;
    TextView tvTitle;
    TextView tvRight;
    RelativeLayout vTitle;
    RecyclerView workRecy;
    SwipeRefreshLayout workSwp;
    RelativeLayout rlEmpty;

    WorkListAdapter workListAdapter;
    PostWorkPresenter postWorkPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_experience;
    }

    @Override
    public boolean isShowFloatingBtn() {
        return false;
    }

    @Override
    public void initView() {

        setStatusTextColor();
        tvTitle.setText("工作经历");
        tvRight.setText("添加");
        tvRight.setTextColor(getColor(R.color.colorText));

        DialogHelp.getWaitDialog(this,"正在加载...");

        // Shows the spinner at once; only onGetWorkData and onError turn it off, so it stays until
        // the first load answers.
        workSwp.setRefreshing(true);
        workSwp.setOnRefreshListener(this);

        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        postWorkPresenter = new PostWorkPresenter();

        initAdapter();
    }

    private void initAdapter() {
        workRecy.setLayoutManager(new LinearLayoutManager(this));
        workListAdapter = new WorkListAdapter(0);
        workRecy.setAdapter(workListAdapter);
    }

    @Override
    public void initData() {

        // A new presenter per call; with this as the view, the answer lands in onGetWorkData or
        // onError.
        MainPresenter presenter = new MainPresenter();
        presenter.getWorkData(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields only after the base class has run its onCreate.
        ButterKnife.inject(this);
    }

    @Override
    public void onGetWorkData(GetWorkDataResult result) {

        workSwp.setRefreshing(false);

        List<GetWorkDataResult.DataBean> data = result.getData();
        workListAdapter.setNewData(data);

        // Reset here because an earlier onError may have hidden the list and shown the
        // placeholder.
        rlEmpty.setVisibility(View.GONE);
        workRecy.setVisibility(View.VISIBLE);

        // Set again on each load; the item is read by position when the click happens, so it
        // matches the data just set.
        workListAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            GetWorkDataResult.DataBean item = workListAdapter.getItem(position);

            switch (view.getId()) {

                case R.id.work_delete:

                    // Only the confirm button sends the delete; cancel just closes the dialog.
                    CommonDialog dialog = new CommonDialog(this);
                    dialog.setOnCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String work_id = item.getWork_id();
                            postWorkPresenter.deleteWork(work_id, WorkExperienceActivity.this);
                            // Runs right after the request is sent, before the server answers; the
                            // list is actually reloaded by deleteSuccess through initData.
                            workListAdapter.notifyDataSetChanged();

                            dialog.dismiss();
                        }
                    });
                    dialog.deleteWork();
                    break;
                case R.id.ll_work:
                    // Edit mode passes modify "1" and the clicked entry, which WorksAddActivity
                    // reads back with getSerializableExtra to prefill its form.
                    Intent toAdd1 = new Intent(getApplication(), WorksAddActivity.class);
                    toAdd1.putExtra("modify", "1");
                    toAdd1.putExtra("data",  item);
                    startActivity(toAdd1);
                    break;
            }
        });
    }

    @Override
    public void onError(String error) {
        workSwp.setRefreshing(false);
        // The error text is not shown; the user sees the empty placeholder in place of the list.
        rlEmpty.setVisibility(View.VISIBLE);
        workRecy.setVisibility(View.GONE);
    }

    @Override
    public void deleteSuccess(String msg) {
        showToast("删除成功");
        workListAdapter.notifyDataSetChanged();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every return to this screen makes entries added or edited in
        // WorksAddActivity show up.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // Add mode passes modify "0" and no data extra, so WorksAddActivity posts a new
                // entry.
                Intent toAdd = new Intent(this, WorksAddActivity.class);
                toAdd.putExtra("modify", "0");
                startActivity(toAdd);
                break;
        }
    }
}
