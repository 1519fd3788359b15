/*
 * Shows one round avatar for each mentioned user of a meet entry and opens that user's profile
 * screen when the avatar is tapped. Each bound row loads the user's head image as a circle,
 * passing white as the colour argument. It then attaches a click listener of its own, which builds
 * the intent from the bound item's uid and user type.
 */
package cn.elleRo.cloudmeet.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.cloudmeet.result.HomeMeetResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MentionMeetTijiAp extends BaseQuickAdapter<HomeMeetResult.DataBean.MentionUsersBean, BaseViewHolder> {

    public MentionMeetTijiAp(int type) {
        super(R.layout.item_mention_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeMeetResult.DataBean.MentionUsersBean item) {
        ImageView iv_mention_head = helper.getView(R.id.iv_mention_head);
        DrawableUtil.loadCircleMore(item.getHead_img(), iv_mention_head, "#FFFFFF");
        iv_mention_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SampleApplicationLike.mInstance, OtherNewUserActivity.class);
                intent.putExtra("uid", item.getUid());
                intent.putExtra("type", item.getUser_type());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SampleApplicationLike.mInstance.startActivity(intent);
            }
        });
    }
}
