package cn.elleRo.search.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.search.result.PointResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Recommended articles in a two-column grid: cover and title. A tap on the cell (rl_point) goes to
 * the child-click listener.
 */
public class PointoffAdapter extends BaseQuickAdapter<PointResult.DataBeanX.DataBean, BaseViewHolder> {

    public PointoffAdapter(int layoutResId) {
        super(R.layout.item_pointoff);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointResult.DataBeanX.DataBean item) {
        ImageView cover = helper.getView(R.id.point_cover);
        DrawableUtil.toRidius(20, item.getCover_img(), cover, R.drawable.two_icon);
        helper.setText(R.id.point_title, item.getTitle());
        helper.addOnClickListener(R.id.rl_point);
    }
}
