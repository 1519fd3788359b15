/*
 * Renders one meeting per row with a round avatar, nickname, start time and a title prefixed by a
 * localized label, and opens the meeting detail screen when the row is tapped.
 */
package cn.elleRo.cloudmeet.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.cloudmeet.activity.CloudDesActivity;
import cn.elleRo.cloudmeet.result.HeadMeetResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CloudHeadHeadAdapter extends BaseQuickAdapter<HeadMeetResult.DataBean.CatesBean.MeetingBean, BaseViewHolder> {
    /**
     * The argument is ignored.
     */
    public CloudHeadHeadAdapter(int label_type) {
        super(R.layout.item_head_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HeadMeetResult.DataBean.CatesBean.MeetingBean item) {
        ImageView iv_head=helper.getView(R.id.iv_head);
        DrawableUtil.loadCircleWrite(item.getHead_img(), iv_head);
        helper.setText(R.id.tv_username,item.getNickname());
        helper.setText(R.id.tv_time,item.getStart_time());
        helper.setText(R.id.tv_tit, SampleApplicationLike.mInstance.getString(R.string.theme_meet)+item.getName());
        helper.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from the application object, not an Activity, so Android
                // requires FLAG_ACTIVITY_NEW_TASK. The meeting id is sent under the extra key
                // "mettid", and the launched screen receives it only if it reads that exact
                // spelling.
                Intent intent = new Intent(SampleApplicationLike.mInstance, CloudDesActivity.class);
                intent.putExtra("mettid", item.getMeeting_id());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SampleApplicationLike.mInstance.startActivity(intent);
            }
        });
    }
}
