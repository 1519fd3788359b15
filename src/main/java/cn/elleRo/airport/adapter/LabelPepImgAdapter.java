/*
 * Shows each image URL string as one cell of a topic card's image grid, loaded through
 * DrawableUtil.toRidius with 0 and one_icon as arguments. No click handling is set here;
 * LabelCircleAdapter attaches the item-click listener.
 */
package cn.elleRo.airport.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LabelPepImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LabelPepImgAdapter(int mListStyle) {
        super(R.layout.item_label_pep_img);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView mExhibitBg = helper.getView(R.id.img_label_pep);
        DrawableUtil.toRidius(0,item,mExhibitBg,R.drawable.one_icon);
    }
}
