/*
 * Binds each invitable user into item_invite_group with the nickname, self-introduction and a
 * circular head image, and registers iv_head and tv_attention as child click targets. The
 * tv_attention text, its black circular background and its black text color are set on every bind,
 * so every row shows the same "拉Ta" action whatever the user's data.
 */
package cn.elleRo.airport.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.airport.result.InviteGroupResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InviteGroupAdapter extends BaseQuickAdapter<InviteGroupResult.DataBean, BaseViewHolder> {
    /**
     * Every row uses the fixed item_invite_group layout, whatever int is passed in.
     */
    public InviteGroupAdapter(int data) {
        super(R.layout.item_invite_group);
    }
    @Override
    protected void convert(BaseViewHolder helper, InviteGroupResult.DataBean item) {
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_label, item.getIntroduce_myself());
        ImageView iv_head = helper.getView(R.id.iv_head);
        DrawableUtil.loadCircleWrite(item.getHead_img(), iv_head);
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.tv_attention);
        TextView tv_attention = helper.getView(R.id.tv_attention);
        tv_attention.setText("拉Ta");
        tv_attention.setBackgroundResource(R.drawable.black_circle);
        tv_attention.setTextColor(Color.parseColor("#000000"));
    }
}
