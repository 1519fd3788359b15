/*
 * Binds chat group entries into item_mychatgroup rows, each with a rounded head image that falls
 * back to one_icon, and registers the whole card as a child click target for the host's item-child
 * listener.
 */
package cn.elleRo.airport.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.airport.result.GroupListResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyChatGroupAdapter extends BaseQuickAdapter<GroupListResult.DataBean, BaseViewHolder> {

    public MyChatGroupAdapter(int gridView) {
        super(R.layout.item_mychatgroup);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListResult.DataBean item) {
        String group_name = item.getGroup_name().replace("群·","");
        // The full group name is followed by the member count in parentheses, so a group "A" with
        // count 12 reads "A(12)".
        helper.setText(R.id.group_name, item.getGroup_name()+"("+item.getGroup_num()+")");

        ImageView head_img = helper.getView(R.id.group_head);
        DrawableUtil.toRidius(6,item.getGroup_img(),head_img,R.drawable.one_icon);

        helper.addOnClickListener(R.id.card_group);
    }
}
