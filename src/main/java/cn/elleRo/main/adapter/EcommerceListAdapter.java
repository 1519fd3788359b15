/*
 * Shows commerce entries from GetCommerceResult, one DataBean per row, as a round image loaded by
 * DrawableUtil.loadCircleWrite and a name. Taps on ll_change reach the adapter's child click
 * listener, which the hosting screen registers and tells apart by view id.
 */
package cn.elleRo.main.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.main.result.GetCommerceResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EcommerceListAdapter extends BaseQuickAdapter<GetCommerceResult.DataBean, BaseViewHolder> {

    public EcommerceListAdapter(int layoutResId) {
        super(R.layout.commerce_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommerceResult.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        DrawableUtil.loadCircleWrite(item.getImg(), imageView);
        helper.setText(R.id.tv_name, item.getName());

        helper.addOnClickListener(R.id.ll_change);

    }
}
