/*
 * Binds recommended users with a circular avatar, a nickname and a follow button whose text, color
 * and background depend on whether the viewer already follows them. Taps on the button and on the
 * whole row go to the adapter's child-click listener.
 */
package cn.elleRo.airport.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.result.InterestListResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InterestPcAdapter extends BaseQuickAdapter<InterestListResult.DataBean, BaseViewHolder> {

    public InterestPcAdapter(int layoutResId) {
        super(R.layout.item_interestpc);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterestListResult.DataBean item) {

        ImageView iv_head = helper.getView(R.id.head);
        DrawableUtil.loadCircleWrite(item.getHead_img(),iv_head);

        helper.setText(R.id.tv_name,item.getNickname());
        helper.addOnClickListener(R.id.tv_attention);
        helper.addOnClickListener(R.id.rl_all);

        TextView tv_attention = helper.getView(R.id.tv_attention);

        // Both branches set text, color and background, so a recycled row never keeps another
        // user's styling. Followed users get #737373 text on bt_bg_gray; others end with #000000
        // text on black_circle.
        if (item.isIs_attention()) {
            helper.setText(R.id.tv_attention, SampleApplicationLike.mInstance.getString(R.string.follows));
            tv_attention.setTextColor(Color.parseColor("#737373"));
            tv_attention.setBackgroundResource(R.drawable.bt_bg_gray);
        } else {
            helper.setText(R.id.tv_attention, SampleApplicationLike.mInstance.getString(R.string.follow));
            tv_attention.setTextColor(Color.parseColor("#737373"));
            tv_attention.setTextColor(Color.parseColor("#000000"));
            tv_attention.setBackgroundResource(R.drawable.black_circle);
        }
    }
}
