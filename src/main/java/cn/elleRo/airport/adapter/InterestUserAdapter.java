/*
 * Binds each interest entry of another user's profile to a row with a circular avatar, the
 * nickname and a follow button. The button's label, text colour and background come from the
 * item's selected flag. Taps on the button and on the avatar go to the adapter's child-click
 * callback, so the host screen decides what happens.
 */
package cn.elleRo.airport.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.result.OtherUserResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InterestUserAdapter extends BaseQuickAdapter<OtherUserResult.DataBean.InterestBean, BaseViewHolder> {

    public InterestUserAdapter(int mListStyle) {
        super(R.layout.interest_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherUserResult.DataBean.InterestBean item) {
        ImageView imageView = helper.getView(R.id.in_user_head);
        DrawableUtil.loadCircleWrite(item.getHead_img(),imageView);
        helper.setText(R.id.in_user_name,item.getNickname());

        TextView tvAttention =  helper.getView(R.id.tv_attention);

        // A selected item shows the follows label on bt_bg_gray, and any other item shows the
        // follow label on black_circle. Both branches set text, colour and background, so a
        // recycled row never keeps the previous item's look.
        if (item.isSelect()){
            helper.setText(R.id.tv_attention,SampleApplicationLike.mInstance.getString(R.string.follows));
            tvAttention.setTextColor(Color.parseColor("#737373"));
            tvAttention.setBackgroundResource(R.drawable.bt_bg_gray);
        }else {
            helper.setText(R.id.tv_attention,SampleApplicationLike.mInstance.getString(R.string.follow));
            tvAttention.setTextColor(Color.parseColor("#000000"));
            tvAttention.setBackgroundResource(R.drawable.black_circle);
        }

        helper.addOnClickListener(R.id.tv_attention);

        helper.addOnClickListener(R.id.in_user_head);

    }

}
