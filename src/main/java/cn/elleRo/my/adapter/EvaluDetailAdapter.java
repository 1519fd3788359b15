/*
 * Binds each reply of a comment thread into one comment_item row, filling the rounded avatar,
 * name, text, time and a delete button. Taps on the avatar, the delete button and the content area
 * go to the adapter's child-click callback, so the host screen decides what each tap does.
 */
package cn.elleRo.my.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.my.result.CommentDetailResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EvaluDetailAdapter extends BaseQuickAdapter<CommentDetailResult.DataBean.ReplysBean, BaseViewHolder> {
    public EvaluDetailAdapter(int layoutResId) {
        super(R.layout.comment_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, CommentDetailResult.DataBean.ReplysBean item) {
        ImageView img_head = helper.getView(R.id.evalu_img_head);
        DrawableUtil.toRidius(6,item.getHead_img(), img_head, R.drawable.one_icon);
        helper.setText(R.id.evalu_tv_name, "" + item.getName());
        // A p_id of "0" shows the bare content, and any other value renders the row as a reply to
        // p_name. p_id must be non-null here.
        if (item.getP_id().equals("0")) {
            helper.setText(R.id.evalu_tv_content, item.getContent() + "");
        } else {
            SpannableStringBuilder style = new SpannableStringBuilder("@" + item.getP_name());
            // The span is set while the builder holds only "@" plus the name, so it covers exactly
            // that part. With name "Li" it spans 0..3, and after the two-character "回复" is
            // inserted at 0 it shifts to 2..5. The exclusive flags keep the inserted prefix and
            // the appended ":" and content uncolored.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#669FE1")), 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.insert(0, "回复");
            style.append(":").append(item.getContent());
            helper.setText(R.id.evalu_tv_content, style);
        }
        helper.setText(R.id.evalu_tv_time, "" + item.getCreate_time());
        // Both branches set visibility because recycled rows keep the previous item's state.
        if (item.isIs_myself()){
            helper.getView(R.id.evalu_tv_delete).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.evalu_tv_delete).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.evalu_img_head);
        helper.addOnClickListener(R.id.evalu_tv_delete);
        helper.addOnClickListener(R.id.rl_content);
    }
}
