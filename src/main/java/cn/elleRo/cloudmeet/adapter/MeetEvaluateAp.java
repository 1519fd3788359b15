/*
 * Binds each meeting evaluation as a comment row with a circular avatar, nickname and content,
 * keeping the time view hidden. The avatar, the delete control and the content area are all
 * registered for the adapter's child-click callback, so the host tells them apart by view id.
 */
package cn.elleRo.cloudmeet.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.cloudmeet.result.GetMeetEvaluateResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MeetEvaluateAp extends BaseQuickAdapter<GetMeetEvaluateResult.DataBean, BaseViewHolder> {

    public MeetEvaluateAp(int layoutResId) {
        super(R.layout.comment_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMeetEvaluateResult.DataBean item) {
        ImageView img = helper.getView(R.id.evalu_img_head);
        DrawableUtil.loadCircleMore(item.getHead_img(), img,"#ffffff");

        // Concatenation with an empty string makes the argument a String, so a null field shows as
        // the text "null".
        helper.setText(R.id.evalu_tv_name,""+item.getNickname());
        helper.setText(R.id.evalu_tv_content,""+item.getContent());

        // Hidden on every bind, so this row never shows a time in this layout.
        helper.getView(R.id.evalu_tv_time).setVisibility(View.GONE);

        helper.addOnClickListener(R.id.evalu_img_head);
        helper.addOnClickListener(R.id.evalu_tv_delete);
        helper.addOnClickListener(R.id.rl_content);

    }
}
