/*
 * Renders each meeting participant with a round avatar, nickname, follow button, verified icon,
 * and either a company name or an official label. Follow taps and row taps go to the host's
 * item-child-click listener.
 */
package cn.elleRo.cloudmeet.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.cloudmeet.result.HeadMeetResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CloudMeetingUserAdapter extends BaseQuickAdapter<HeadMeetResult.DataBean.UsersBean, BaseViewHolder> {
    public CloudMeetingUserAdapter(int label_type) {
        super(R.layout.item_meeting_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeadMeetResult.DataBean.UsersBean item) {
        ImageView iv_user=helper.getView(R.id.iv_user);
        DrawableUtil.loadCircleWrite(item.getHead_img(), iv_user);
        helper.setText(R.id.tv_nickname,item.getNickname());
        TextView tv_attention=helper.getView(R.id.tv_attention);
        // When following, the button uses the gray background, the follows string and gray text;
        // when not following, it uses the blue background, the follow string and black text. Both
        // branches set all three, so a recycled row never mixes the two styles.
        if (item.isIs_follow()) {
            tv_attention.setBackgroundResource(R.drawable.gray_meetcirlce_bg);
            tv_attention.setText( SampleApplicationLike.mInstance.getString(R.string.follows));
            tv_attention.setTextColor(Color.parseColor("#737373"));
        }else {
            tv_attention.setBackgroundResource(R.drawable.blue_circle_bg);
            tv_attention.setText( SampleApplicationLike.mInstance.getString(R.string.follow));
            tv_attention.setTextColor(Color.parseColor("#000000"));
        }
        if (item.isIs_examine()){
            helper.getView(R.id.iv_rz).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_rz).setVisibility(View.GONE);
        }
        // Type "1" shows the company name, and any other non-null type shows the official label. A
        // null type throws, because equals is called on it.
        if (item.getUser_type().equals("1")) {
            helper.setText(R.id.tv_desc, item.getCompany_name());
        }else {
            helper.setText(R.id.tv_desc, SampleApplicationLike.mInstance.getString(R.string.official));
        }
        // Both ids go to the same host listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.tv_attention);
        helper.addOnClickListener(R.id.ll_all);
    }
}
