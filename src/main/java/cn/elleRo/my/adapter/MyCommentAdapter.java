/*
 * Lists a user's comments with a circular avatar, nickname and content, and shows a delete control
 * on each row only while the adapter's delete mode is on.
 */
package cn.elleRo.my.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.my.result.GetUserEvaluateResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyCommentAdapter extends BaseQuickAdapter<GetUserEvaluateResult.DataBean, BaseViewHolder> {
    /**
     * Starts at 0, which hides the delete control; any other value shows it, not only 1.
     */
    private int delete=0;
    public MyCommentAdapter(int layoutResId) {
        super(R.layout.item_user_comment);
    }

    public void setDelete(int delete) {//0不可删除  1可删除
        this.delete = delete;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserEvaluateResult.DataBean item) {
        ImageView iv = helper.getView(R.id.iv_head);
        DrawableUtil.loadCircleWrite(item.getHead_img(), iv);
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_content, item.getContent());

        // The flag is read at bind time, so after setDelete, rows already on screen change only
        // once they are rebound, for example after notifyDataSetChanged.
        if (delete == 0) {
            helper.getView(R.id.tv_delete).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
        }

        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
