/*
 * Binds each process entry as a card with a rounded cover image and a title, and registers the
 * card container for child clicks handled by the hosting list.
 */
package cn.elleRo.airport.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.airport.result.GetProCessResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GetProCessAdapter extends BaseQuickAdapter<GetProCessResult.DataBean, BaseViewHolder> {
    public GetProCessAdapter(int layoutResId) {
        super(R.layout.item_search_five);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetProCessResult.DataBean item) {
        TextView design_view_tag = helper.getView(R.id.tag_bt);
        ImageView design_view_bg = helper.getView(R.id.design_view_bg);

        // Radius 25 with two_icon as the fallback while the cover loads or if it fails.
        DrawableUtil.toRidius(25, item.getCover_img(),  design_view_bg, R.drawable.two_icon);

        helper.setText(R.id.design_view_title, item.getName());
        helper.addOnClickListener(R.id.ll_design_view);
    }
}
