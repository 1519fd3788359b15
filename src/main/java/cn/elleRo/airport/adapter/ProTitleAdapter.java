/*
 * Binds each CoorIconResult as a row whose title is its data_desc and whose icon is loaded from
 * its img URL with radius 0 through DrawableUtil. Taps on ll_all reach the host's child click
 * listener together with the row position.
 */
package cn.elleRo.airport.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.cloudmeet.result.CoorIconResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProTitleAdapter extends BaseQuickAdapter<CoorIconResult, BaseViewHolder> {
    public ProTitleAdapter(int i) {
        super(R.layout.layout_pro_title);
    }

    @Override
    protected void convert(BaseViewHolder holder, CoorIconResult item) {
        holder.setText(R.id.tv_title_pro, item.getData_desc());

        ImageView ivIcon = holder.getView(R.id.iv_icon);
        DrawableUtil.toRidius(0, item.getImg(), ivIcon, R.drawable.one_icon);
        holder.addOnClickListener(R.id.ll_all);

    }
}
