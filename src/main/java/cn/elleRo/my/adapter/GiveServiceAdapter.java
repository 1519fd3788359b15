/*
 * Shows each given service as a row with its icon and name. Taps on the ll container go to the
 * adapter's child-click callback, so the host screen decides what a tap does.
 */
package cn.elleRo.my.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.my.result.ServiceDelResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GiveServiceAdapter extends BaseQuickAdapter<ServiceDelResult.DataBean.GiveServiceBean, BaseViewHolder> {
    public GiveServiceAdapter(int layoutResId) {
        super(R.layout.item_give_service);
    }
    @Override
    protected void convert(BaseViewHolder helper, ServiceDelResult.DataBean.GiveServiceBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        DrawableUtil.toRidius(0,item.getIcon(), iv_icon, R.drawable.one_icon);
        helper.setText(R.id.tv_name,item.getName());
        helper.addOnClickListener(R.id.ll);
    }
}
