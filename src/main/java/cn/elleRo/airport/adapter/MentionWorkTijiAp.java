/*
 * Shows the same mention avatar row as MentionWorkOtherTijiAp, but bound to WorksDemoResult
 * mention data and drawn with a black border. The adapter handles the avatar tap itself, opening
 * OtherNewUserActivity with the user's uid and type, and it reports no child click.
 */
package cn.elleRo.airport.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.result.WorksDemoResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MentionWorkTijiAp extends BaseQuickAdapter<WorksDemoResult.DataBean.MentionUsersBean, BaseViewHolder> {
    public MentionWorkTijiAp(int mListStyle) {
        super(R.layout.item_mention_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WorksDemoResult.DataBean.MentionUsersBean item) {
        ImageView ivHead = helper.getView(R.id.iv_mention_head);
        DrawableUtil.loadCircleMore(item.getHead_img(), ivHead, "#000000");

        // The activity is started from the application instance rather than an Activity, so
        // FLAG_ACTIVITY_NEW_TASK is required; item is final so this listener can read it on click.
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
