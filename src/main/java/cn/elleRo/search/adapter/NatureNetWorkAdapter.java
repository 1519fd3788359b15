/*
 * Binds a category row (item_nature) for NatureNetWorkResult data. The name goes into nature_name,
 * tv_change is registered for child clicks and then hidden, and the category's users fill a
 * three-column grid through a new NatureNetSearchAdapter. onre refreshes the inner adapter from
 * the most recent bind only.
 */
package cn.elleRo.search.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.search.result.AttributeUserResult;
import cn.elleRo.search.result.NatureNetWorkResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NatureNetWorkAdapter extends BaseQuickAdapter<NatureNetWorkResult.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * Refers to the inner adapter of the last row bound. Rows bound earlier keep their own
     * adapters, which can't be reached from here.
     */
    private NatureNetSearchAdapter natureNetSearchAdapter;

    public NatureNetWorkAdapter(int layoutResId) {
        super(R.layout.item_nature);
    }

    @Override
    protected void convert(BaseViewHolder helper, NatureNetWorkResult.DataBeanX.DataBean item) {
        helper.setText(R.id.nature_name, item.getName());
        helper.addOnClickListener(R.id.tv_change);
        helper.getView(R.id.tv_change).setVisibility(View.GONE);
        List<AttributeUserResult.DataBean> users = item.getUsers();
        RecyclerView natureRe = helper.getView(R.id.recy_nature);
        // A new adapter is built on each bind, so every row, including a recycled one, shows only
        // its own category's users.
        natureNetSearchAdapter = new NatureNetSearchAdapter(0);
        natureRe.setLayoutManager(new GridLayoutManager(SampleApplicationLike.mInstance, 3));
        natureRe.setAdapter(natureNetSearchAdapter);
        natureNetSearchAdapter.setNewData(users);
    }

    /**
     * Throws NullPointerException if called before any row has been bound, because the field is
     * still null.
     */
    public void onre() {
        natureNetSearchAdapter.notifyDataSetChanged();
    }
}
