/*
 * initData sends two requests through MainPresenter at once: getCompany answers in onSuccess with
 * the brand's own links, and getCommerce answers in sucGetCommerce, NoGetCommerce or
 * errorGetCommerce with the channel list. The replies are independent, so either list may update
 * first and each callback touches only its own adapter. The activity registers with EventBus in
 * initView and unregisters in onDestroy. onRefrush and sucDelCommerce both simply rerun initData.
 */
package cn.elleRo.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.main.adapter.EcommerceListAdapter;
import cn.elleRo.main.adapter.MyEcommerceAdapter;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.result.DelCommerceResult;
import cn.elleRo.main.result.EditCompanyResult;
import cn.elleRo.main.result.GetCommerceResult;
import cn.elleRo.main.view.DelCommerceView;
import cn.elleRo.main.view.EditComView;
import cn.elleRo.main.view.GetCommerceView;
import cn.elleRo.my.event.RefrushEcomment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The brand's e-commerce links, from the company profile: the links the brand has (each can be
 * deleted) and the channels a link can be set for (a tap opens CommerceEditActivity for it). Both
 * lists are read again after a delete and when CommerceEditActivity posts RefrushEcomment.
 */
public class EcommerceActivity extends BaseActivity implements EditComView, GetCommerceView, DelCommerceView {
    private TextView tvEmpty;
    private MyEcommerceAdapter myEcommerceAdapter;
    private EcommerceListAdapter ecommerceListAdapter;
    /**
     * Set anew in initData on every refresh; the delete listener reads this field when the tap
     * happens, so it always uses the latest presenter.
     */
    private MainPresenter mainPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ecommerce;
    }

    @Override
    public boolean isShowFloatingBtn() {
        return false;
    }

    @Override
    protected void initView() {
        setStatusTextColor();
        // Registered here and unregistered in onDestroy, so a RefrushEcomment posted while
        // CommerceEditActivity is on top still reaches this activity.
        EventBus.getDefault().register(this);
        tvEmpty = findViewById(R.id.tv_empty);
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());

        RecyclerView mineRecy = findViewById(R.id.mine_recy);
        mineRecy.setLayoutManager(new LinearLayoutManager(this));
        myEcommerceAdapter = new MyEcommerceAdapter(0);
        mineRecy.setAdapter(myEcommerceAdapter);
        // Only taps on tv_delete act, and a null item is skipped. The delete sends com_id, and the
        // result arrives in sucDelCommerce or errorDelCommerce.
        myEcommerceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            EditCompanyResult.DataBean.ECommerceBean item = myEcommerceAdapter.getItem(position);
            if (item != null && view.getId() == R.id.tv_delete) {
                mainPresenter.delCommerce(item.getCom_id(), EcommerceActivity.this);
            }
        });

        RecyclerView channelRecy = findViewById(R.id.channel_recy);
        channelRecy.setLayoutManager(new LinearLayoutManager(this));
        ecommerceListAdapter = new EcommerceListAdapter(0);
        channelRecy.setAdapter(ecommerceListAdapter);
        ecommerceListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            GetCommerceResult.DataBean item = ecommerceListAdapter.getItem(position);
            // The channel's com_id, image and name go out as the string extras "commerceId",
            // "head" and "name"; the receiving screen must use the same spellings.
            if (item != null && view.getId() == R.id.ll_change) {
                Intent intent = new Intent(EcommerceActivity.this, CommerceEditActivity.class);
                intent.putExtra("commerceId", item.getCom_id());
                intent.putExtra("head", item.getImg());
                intent.putExtra("name", item.getName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        mainPresenter = new MainPresenter();
        // The two requests are independent; their replies can come back in either order.
        mainPresenter.getCompany(this);
        mainPresenter.getCommerce(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrush(RefrushEcomment event) {
        // Rereads both lists rather than patching one row, so the screen shows the server's state
        // after the edit.
        initData();
    }

    @Override
    public void onSuccess(EditCompanyResult result) {
        // getData() is used without a null check, so a success reply must carry a data object.
        List<EditCompanyResult.DataBean.ECommerceBean> mine = result.getData().getE_commerce();
        myEcommerceAdapter.setNewData(mine);
        // The empty text follows only the brand's own links; the channel list has no empty state
        // of its own.
        tvEmpty.setVisibility(mine == null || mine.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEditSuccess() {
    }

    @Override
    public void onError(String errorMeg) {
        showToast(errorMeg);
    }

    @Override
    public void sucGetCommerce(GetCommerceResult data) {
        ecommerceListAdapter.setNewData(data.getData());
    }

    @Override
    public void errorGetCommerce(String message) {
        showToast(message);
    }

    @Override
    public void NoGetCommerce() {
        // setNewData(null) empties the channel list instead of keeping rows from an earlier read.
        ecommerceListAdapter.setNewData(null);
    }

    @Override
    public void sucDelCommerce(DelCommerceResult data) {
        // The server's message is shown first; then both lists are read again so the deleted link
        // drops out.
        showToast(data.getMsg());
        initData();
    }

    @Override
    public void errorDelCommerce(String message) {
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
