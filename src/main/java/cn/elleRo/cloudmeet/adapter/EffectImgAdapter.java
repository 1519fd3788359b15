/*
 * Shows each image address as a picture through DrawableUtil.toRidius with a value of 15 and the
 * one_icon resource; it backs the work-image grid inside EffectAdapter cards.
 */
package cn.elleRo.cloudmeet.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EffectImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public EffectImgAdapter(int layoutResId) {
        super(R.layout.item_effect_img);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView iv = helper.getView(R.id.coor_img);

        DrawableUtil.toRidius(15,item,iv,R.drawable.one_icon);

    }
}
