/*
 * Binds meeting records to item_meet_schedule rows. Each row shows the start time over two lines,
 * the name, and the category with a leading #. A state label appears only when the meeting's
 * user_id matches the uid saved through SPUtils. Taps on card_title go to the adapter's child
 * click listener.
 */
package cn.elleRo.notify.adapter;

import android.view.View;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.cloudmeet.result.HomeMeetResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MeetscAdapter extends BaseQuickAdapter<HomeMeetResult.DataBean, BaseViewHolder> {
    public MeetscAdapter(int type) {
        super(R.layout.item_meet_schedule);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMeetResult.DataBean item) {
        // Every space becomes a line break, so a start time made of a date part and a clock part
        // joined by one space renders as two lines.
        helper.setText(R.id.tv_time, item.getStart_time().replace(" ","\n"));
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_cate, "#" + item.getCate_name());
        String uid = SPUtils.getInstance(SampleApplicationLike.mInstance).getValue("uid", "");
        // Both branches set visibility because row views are recycled and would otherwise keep the
        // previous row's label.
        if (item.getUser_id().equals(uid)){
            helper.getView(R.id.tv_state).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_state,"我发布的");
        }else {
            helper.getView(R.id.tv_state).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.card_title);
    }
}
