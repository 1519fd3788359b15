/*
 * Binds each user of a label group as a circular avatar with a nickname shortened to at most four
 * characters.
 */
package cn.elleRo.airport.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.airport.result.GetLabelUserIndexResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HumanityPepAdapter extends BaseQuickAdapter<GetLabelUserIndexResult.DataBean.UsersBean, BaseViewHolder> {
    public HumanityPepAdapter( int layoutResId) {
        super(R.layout.item_humanity_head);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, GetLabelUserIndexResult.DataBean.UsersBean item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        DrawableUtil.loadCircleWrite(item.getHead_img(),iv_head);
        // "abcdef" shows as "abcd" with no ellipsis; a null nickname throws here.
        if(item.getNickname().length()>4){
            helper.setText(R.id.tv_name,item.getNickname().substring(0,4));
        }else{
            helper.setText(R.id.tv_name,item.getNickname());
        }
    }
}
