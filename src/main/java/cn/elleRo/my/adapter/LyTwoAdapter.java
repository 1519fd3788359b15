/*
 * Turns meeting entries into rows with start time, name, minutes value, guest count, attendee
 * count, share count and comment count, each copied straight from the entry into its own text
 * view. The row has no images and no child click targets, so taps are left to the adapter's
 * item-level listener.
 */
package cn.elleRo.my.adapter;

import cn.elleRo.R;
import cn.elleRo.my.result.GetlateMeetResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LyTwoAdapter extends BaseQuickAdapter<GetlateMeetResult.DataBean, BaseViewHolder> {
    public LyTwoAdapter(int layoutResId) {
        super(R.layout.item_ly_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetlateMeetResult.DataBean item) {
        helper.setText(R.id.tv_meet_time, item.getStart_time());
        helper.setText(R.id.tv_meet_name, item.getName());
        helper.setText(R.id.tv_time_size_num, item.getMinutes());
        helper.setText(R.id.tv_meet_guest_num, item.getGuest_num());
        helper.setText(R.id.tv_meet_user_num, item.getNum());
        helper.setText(R.id.tv_meet_share_num, item.getShare_num());
        helper.setText(R.id.tv_meet_comment_num, item.getEvaluate_num());
    }
}
