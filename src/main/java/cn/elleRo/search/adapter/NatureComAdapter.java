/*
 * Binds one category row (item_nature). The category name goes into nature_name, and the
 * category's users appear in a nested three-column grid driven by a new NatureBandAdapter. The
 * tv_change view is registered for child clicks and then hidden. onRe refreshes only the inner
 * adapter made by the latest bind.
 */
package cn.elleRo.search.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.search.result.AttributeUserResult;
import cn.elleRo.search.result.NatureComBandResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NatureComAdapter extends BaseQuickAdapter<NatureComBandResult.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * Points to the inner adapter made by the most recent convert call. Rows bound earlier keep
     * their own instances, which this field no longer reaches.
     */
    private NatureBandAdapter natureBandAdapter;

    public NatureComAdapter(int layoutResId) {
        super(R.layout.item_nature);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NatureComBandResult.DataBeanX.DataBean item) {
        helper.setText(R.id.nature_name, item.getName());
        helper.addOnClickListener(R.id.tv_change);
        List<AttributeUserResult.DataBean> users = item.getUsers();
        RecyclerView natureRe = helper.getView(R.id.recy_nature);
        // Because each bind builds a new inner adapter, a recycled row drops the previous
        // category's users instead of sharing them.
        natureBandAdapter = new NatureBandAdapter(0);
        natureRe.setLayoutManager(new GridLayoutManager(SampleApplicationLike.mInstance, 3));
        natureRe.setAdapter(natureBandAdapter);

        natureBandAdapter.setNewData(users);

        helper.getView(R.id.tv_change).setVisibility(View.GONE);
    }

    /**
     * Call this only after at least one row has been bound. Before that the field is null and this
     * call throws NullPointerException.
     */
    public void onRe() {
        natureBandAdapter.notifyDataSetChanged();
    }
}
