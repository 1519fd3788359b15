/*
 * Binds user entries into item_pro_ry_user rows with a circular head image, nickname, description,
 * labels and a follow button whose text follows the user's is_select flag. Taps on the follow
 * button and on the row are reported as child clicks for the owning adapter to handle.
 */
package cn.elleRo.airport.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.airport.result.CoorGetIndexInfoData;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProRyRyUserAdapter extends BaseQuickAdapter<CoorGetIndexInfoData.DataBean.AttrUsersBean.UsersBean, BaseViewHolder> {
    public ProRyRyUserAdapter(int gridView) {
        super(R.layout.item_pro_ryry_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoorGetIndexInfoData.DataBean.AttrUsersBean.UsersBean item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        DrawableUtil.loadCircleWrite(item.getHead_img(), iv_head);

        helper.setText(R.id.tv_username,item.getNickname());
        helper.setText(R.id.tv_desc,item.getDesc());
        // Commas become two spaces, so "a,b" displays as "a  b".
        helper.setText(R.id.tv_label,item.getLabel().replaceAll(",","  "));

        if (item.isIs_select()) {
            helper.setText(R.id.tv_attention, "已关注");
        } else {
            helper.setText(R.id.tv_attention, "关注");
        }

        helper.addOnClickListener(R.id.tv_attention);
        helper.addOnClickListener(R.id.ll_all);
    }
}
