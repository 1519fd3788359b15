/*
 * Binds each work record to a numbered ranking row: its first image, or R.drawable.one_icon when
 * it has none, the author's head image, a name cut to seven characters and the row's 1-based
 * position. getImgs() must not be null, because size() is called on it directly.
 */
package cn.elleRo.airport.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.airport.result.WorksResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 作品 适配器
 */

public class AirProWorkAdapter extends BaseQuickAdapter<WorksResult.DataBean, BaseViewHolder> {

    public AirProWorkAdapter(int layoutResId) {
        super(R.layout.item_air_pro_work);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WorksResult.DataBean item) {
        ImageView imgw = helper.getView(R.id.img_top_one);
        if (item.getImgs().size() != 0) {
            DrawableUtil.toRidius(0, item.getImgs().get(0), imgw, R.drawable.one_icon);
        } else {
            imgw.setImageResource(R.drawable.one_icon);
        }
        ImageView imgh = helper.getView(R.id.img_top_one_head);
        DrawableUtil.toRidius(100, item.getHead_img(), imgh, R.drawable.one_icon);

        // Names longer than 7 characters keep their first 7 plus "...", so a 9-character name
        // shows 7 characters and the ellipsis.
        if (item.getName().length() > 7) {
            helper.setText(R.id.tv_name_one, item.getName().substring(0, 7) + "...");
        } else {
            helper.setText(R.id.tv_name_one, item.getName());
        }
        // The int addition runs before the string concatenation, so position 0 shows "1" and
        // position 4 shows "5".
        helper.setText(R.id.tv_num,helper.getLayoutPosition()+1 + "");

    }

}
