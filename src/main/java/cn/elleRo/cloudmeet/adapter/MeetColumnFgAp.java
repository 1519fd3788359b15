/*
 * Binds each meeting column to a cover image and a name shortened to fit, and reports taps on the
 * row through the adapter's child-click callback.
 */
package cn.elleRo.cloudmeet.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.cloudmeet.result.MeetColumnResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MeetColumnFgAp  extends BaseQuickAdapter<MeetColumnResult.DataBean, BaseViewHolder> {


    public MeetColumnFgAp(int layoutResId) {
        super(R.layout.item_meetcolumn_fg);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetColumnResult.DataBean item) {

        ImageView iv = helper.getView(R.id.iv_column);
        DrawableUtil.toRidius(0,item.getCover_img(),iv,R.drawable.one_icon);

        // Names longer than seven characters are cut to their first seven and given "...", so a
        // ten-character name shows seven characters plus the ellipsis; getName must not return
        // null.
        if(item.getName().length()>7){
            helper.setText(R.id.tv_column,item.getName().substring(0,7)+"...");
        }else {
            helper.setText(R.id.tv_column,item.getName());
            helper.setText(R.id.tv_column,item.getName());
        }


        helper.addOnClickListener(R.id.ll_all);

    }
}
