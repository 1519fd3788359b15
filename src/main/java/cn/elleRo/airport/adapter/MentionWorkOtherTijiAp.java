/*
 * Shows each user mentioned in a work as a circular avatar with a white border; it is the mention
 * strip nested in OtehrWorkAllAdapter rows. Tapping the avatar opens OtherNewUserActivity for that
 * user, with the uid and user type as extras.
 */
package cn.elleRo.airport.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.result.WorksResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MentionWorkOtherTijiAp extends BaseQuickAdapter<WorksResult.DataBean.MentionUsersBean, BaseViewHolder> {
    public MentionWorkOtherTijiAp(int mListStyle) {
        super(R.layout.item_mention_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WorksResult.DataBean.MentionUsersBean item) {
        ImageView ivHead = helper.getView(R.id.iv_mention_head);
        DrawableUtil.loadCircleMore(item.getHead_img(), ivHead, "#FFFFFF");
        helper.addOnClickListener(R.id.iv_mention_head);
        // The listener is set directly on the avatar view, so the adapter opens the profile
        // itself. The start comes from the application instance, which is why
        // FLAG_ACTIVITY_NEW_TASK is set; item is final so the anonymous listener can capture it.
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent otherUser = new Intent(SampleApplicationLike.mInstance, OtherNewUserActivity.class);
                otherUser.putExtra("uid", item.getUid());
                otherUser.putExtra("type", item.getUser_type());
                otherUser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SampleApplicationLike.mInstance.startActivity(otherUser);
            }
        });
    }
}
