/*
 * Shows the user's points and the recharge choices the server returns; the rows have no click
 * handling, so nothing can be bought from this screen. initData makes one request.
 * onRechargerInSuc fills the points line and the list, onNoRechar clears the list and shows the
 * empty note, and onRechargeInEr only shows a toast.
 */
package cn.elleRo.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.my.presenter.MyDesignViewPresenter;
import cn.elleRo.my.result.GetRechargeInResult;
import cn.elleRo.my.view.GetRechargeViewIn;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Points recharge information: the user's points and the recharge choices (points for an
 * amount), as the server lists them.
 */
public class TimingRecActivity extends BaseActivity implements GetRechargeViewIn {
    private TextView tvPoints;
    private TextView tvEmpty;
    private RechargeAdapter rechargeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_timing_rec;
    }

    @Override
    protected void initView() {
        setStatusTextColor();
        tvPoints = findViewById(R.id.tv_points);
        tvEmpty = findViewById(R.id.tv_empty);
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        RecyclerView rechargeRecy = findViewById(R.id.recharge_recy);
        rechargeRecy.setLayoutManager(new LinearLayoutManager(this));
        rechargeAdapter = new RechargeAdapter();
        rechargeRecy.setAdapter(rechargeAdapter);
    }

    @Override
    protected void initData() {
        new MyDesignViewPresenter().getRechargerIn(this);
    }

    @Override
    public void onRechargerInSuc(GetRechargeInResult getRechargeResult) {
        GetRechargeInResult.DataBean data = getRechargeResult.getData();
        // Uses ms_service_points, the same points format as the service screen.
        tvPoints.setText(getString(R.string.ms_service_points, data.getIntegral()));
        List<GetRechargeInResult.DataBean.ListBean> list = data.getList();
        rechargeAdapter.setNewData(list);
        // The empty note shows for a null list as well as an empty one.
        tvEmpty.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRechargeInEr(String msg) {
        showToast(msg);
    }

    @Override
    public void onNoRechar() {
        // Passing null clears any rows left over from an earlier reply.
        rechargeAdapter.setNewData(null);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * One recharge choice per row: points and price.
     */
    private class RechargeAdapter extends BaseQuickAdapter<GetRechargeInResult.DataBean.ListBean, BaseViewHolder> {
        RechargeAdapter() {
            super(R.layout.item_name_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetRechargeInResult.DataBean.ListBean item) {
            // item_name_row's icon is not used for recharge rows, so it is hidden.
            helper.getView(R.id.iv_icon).setVisibility(View.GONE);
            // Points and amount fill ms_recharge_row in that order.
            helper.setText(R.id.tv_name, getString(R.string.ms_recharge_row, item.getIntegral(), item.getAmount()));
        }
    }
}
