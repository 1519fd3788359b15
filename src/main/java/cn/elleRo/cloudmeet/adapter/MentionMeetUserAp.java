/*
 * Binds mention-user entries to the round-avatar row layout and loads each head image as a circle.
 * The tap is not handled here: the avatar is registered as a child-click target, so the adapter's
 * owner receives the event through the base adapter's child-click listener and decides what to do.
 */
package cn.elleRo.cloudmeet.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.cloudmeet.result.MeetMentionUserResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MentionMeetUserAp extends BaseQuickAdapter<MeetMentionUserResult.DataBean, BaseViewHolder> {
    public MentionMeetUserAp(int type) {
        super(R.layout.item_mention_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetMentionUserResult.DataBean item) {
        ImageView iv_mention_head = helper.getView(R.id.iv_mention_head);
        DrawableUtil.loadCircleMore(item.getHead_img(), iv_mention_head, "#FFFFFF");
        helper.addOnClickListener(R.id.iv_mention_head);
    }
}
