/*
 * Shows the user's points and services, shows what a tapped service gives, and opens it with
 * points. initData creates the IntegralPresenter and asks for the service index; onSucSer fills
 * the points line, the list and the empty note. Tapping a row sets selected and asks for that
 * service's detail through an anonymous callback. That callback passes a reply on only while its
 * row is still the selected one, so a late reply for an earlier tap is dropped. The open button
 * sends selected to openService, and onSucOp reads the index again, which brings selected and the
 * button back in step with the server.
 */
package cn.elleRo.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.my.adapter.GiveServiceAdapter;
import cn.elleRo.my.presenter.IntegralPresenter;
import cn.elleRo.my.result.ServiceDelResult;
import cn.elleRo.my.result.ServiceOpenResult;
import cn.elleRo.my.result.ServiceResult;
import cn.elleRo.my.view.OpenServiceView;
import cn.elleRo.my.view.ServiceDetailView;
import cn.elleRo.my.view.ServiceIndexView;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Service centre: the user's points and the services. A tapped service shows what it gives and
 * can be opened with points; the list is then read again.
 */
public class MyServiceActivity extends BaseActivity implements ServiceIndexView, ServiceDetailView, OpenServiceView {
    private TextView tvPoints;
    private TextView tvEmpty;
    private LinearLayout llDetail;
    private TextView tvDetailName;
    private Button btOpen;
    /**
     * Holds the service rows; its data is replaced with each index reply in onSucSer.
     */
    private ServiceAdapter serviceAdapter;
    /**
     * Holds what the selected service gives; onSucDe fills it from the detail reply.
     */
    private GiveServiceAdapter giveServiceAdapter;
    /**
     * Created in initData; the row and button listeners use it, so they assume initData has run.
     */
    private IntegralPresenter integralPresenter;
    /** The service whose detail is shown; null until a row is tapped. */
    private ServiceResult.DataBean.ListBean selected;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_service;
    }

    @Override
    protected void initView() {
        setStatusTextColor();
        tvPoints = findViewById(R.id.tv_points);
        tvEmpty = findViewById(R.id.tv_empty);
        llDetail = findViewById(R.id.ll_detail);
        tvDetailName = findViewById(R.id.tv_detail_name);
        btOpen = findViewById(R.id.bt_open);
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());

        RecyclerView serviceRecy = findViewById(R.id.service_recy);
        serviceRecy.setLayoutManager(new LinearLayoutManager(this));
        serviceAdapter = new ServiceAdapter();
        serviceRecy.setAdapter(serviceAdapter);
        // Only taps on the ll_row child count, because convert registers that id; an item that
        // getItem cannot supply (null) is ignored.
        serviceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ServiceResult.DataBean.ListBean item = serviceAdapter.getItem(position);
            if (item != null && view.getId() == R.id.ll_row) {
                // selected is set before the request, so the callback can check on arrival whether
                // its row is still current.
                selected = item;
                integralPresenter.serviceDetail(item.getService_id(), new ServiceDetailView() {
                    @Override
                    public void onSucDe(ServiceDelResult serviceDelResult) {
                        // Replies are matched by service id against selected when they arrive: if
                        // the user taps A and then B, A's reply finds B selected and is dropped.
                        if (selected != null && item.getService_id().equals(selected.getService_id())) {
                            MyServiceActivity.this.onSucDe(serviceDelResult);
                        }
                    }

                    @Override
                    public void onSerDe(String msg) {
                        // Errors use the same check, so a failure for a row the user has left is
                        // not shown.
                        if (selected != null && item.getService_id().equals(selected.getService_id())) {
                            MyServiceActivity.this.onSerDe(msg);
                        }
                    }
                });
            }
        });

        RecyclerView giveRecy = findViewById(R.id.give_recy);
        giveRecy.setLayoutManager(new LinearLayoutManager(this));
        giveServiceAdapter = new GiveServiceAdapter(0);
        giveRecy.setAdapter(giveServiceAdapter);

        // Does nothing until a row has been tapped and selected is set.
        btOpen.setOnClickListener(v -> {
            if (selected != null) {
                integralPresenter.openService(selected.getService_id(), MyServiceActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        integralPresenter = new IntegralPresenter();
        integralPresenter.myServiceIndex(this);
    }

    @Override
    public void onSucSer(ServiceResult serviceResult) {
        ServiceResult.DataBean data = serviceResult.getData();
        tvPoints.setText(getString(R.string.ms_service_points, data.getIntegral()));
        List<ServiceResult.DataBean.ListBean> list = data.getList();
        serviceAdapter.setNewData(list);
        // The empty note shows for a null list as well as an empty one.
        tvEmpty.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        // Keeps the open button in step with the service shown, after it has been opened.
        if (selected != null && list != null) {
            // The matching row from the fresh list replaces selected, so later reads see the
            // server's is_open; the button is disabled once that service is open.
            for (ServiceResult.DataBean.ListBean item : list) {
                if (item.getService_id().equals(selected.getService_id())) {
                    selected = item;
                    btOpen.setEnabled(!item.isIs_open());
                }
            }
        }
    }

    @Override
    public void onErSer(String msg) {
        showToast(msg);
    }

    @Override
    public void onSucDe(ServiceDelResult serviceDelResult) {
        // Reads selected without a null check; on the click path the anonymous callback reaches
        // this only after confirming selected is set and matches.
        llDetail.setVisibility(View.VISIBLE);
        tvDetailName.setText(selected.getName());
        giveServiceAdapter.setNewData(serviceDelResult.getData().getGive_service());
        // A service that is already open cannot be opened again from this button.
        btOpen.setEnabled(!selected.isIs_open());
    }

    @Override
    public void onSerDe(String msg) {
        showToast(msg);
    }

    @Override
    public void onSucOp(ServiceOpenResult serviceOpenResult) {
        showToast(serviceOpenResult.getMsg());
        // Asks for the index again so the points, the opened marks and the button reflect the
        // opening.
        integralPresenter.myServiceIndex(this);
    }

    @Override
    public void onErOp(String msg) {
        showToast(msg);
    }

    /**
     * One service per row: icon, name, points it costs and whether it is open.
     */
    private class ServiceAdapter extends BaseQuickAdapter<ServiceResult.DataBean.ListBean, BaseViewHolder> {
        ServiceAdapter() {
            super(R.layout.item_name_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceResult.DataBean.ListBean item) {
            ImageView icon = helper.getView(R.id.iv_icon);
            DrawableUtil.toRidius(0, item.getIcon(), icon, R.drawable.one_icon);
            // The row text is one formatted string: name, points cost, and the opened label or an
            // empty string when the service is not open.
            helper.setText(R.id.tv_name, getString(R.string.ms_service_row, item.getName(), item.getIntegral(),
                    item.isIs_open() ? getString(R.string.ms_service_opened) : ""));
            // Registering ll_row here is what lets the activity's item child listener fire for a
            // row.
            helper.addOnClickListener(R.id.ll_row);
        }
    }
}
