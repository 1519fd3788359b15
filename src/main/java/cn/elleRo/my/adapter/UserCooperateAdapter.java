/*
 * Lists cooperation partners as rows with a circular head image and the nickname shortened to ten
 * characters. An attention control is visible only while the ismy flag set through setIsmy is
 * true. Taps on the row and on the attention control go to the child-click listener.
 */
package cn.elleRo.my.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.my.result.UserCooperateResult;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserCooperateAdapter extends BaseQuickAdapter<UserCooperateResult.DataBean, BaseViewHolder> {
    /**
     * False by default, which hides the attention control on every row until setIsmy(true) is
     * called and the rows are rebound.
     */
    private boolean ismy;

    public void setIsmy(boolean ismy) {
        this.ismy = ismy;
    }

    public UserCooperateAdapter(int layoutResId) {
        super(R.layout.item_cooperate);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCooperateResult.DataBean item) {
        LogUtils.log888(ismy + "  shuju");
        if (ismy) {
            helper.getView(R.id.tv_attention).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_attention).setVisibility(View.GONE);
        }
        // Nicknames over ten characters are cut to their first ten and followed by "...". The
        // nickname must be non-null.
        if (item.getNickname().length() > 10) {
            helper.setText(R.id.tv_details, item.getNickname().substring(0, 10) + "...");
        } else {
            helper.setText(R.id.tv_details, item.getNickname());
        }

        ImageView iv = helper.getView(R.id.iv_head);
        DrawableUtil.loadCircleMore(item.getHead_img(), iv, "#000000");

        helper.addOnClickListener(R.id.rl);
        helper.addOnClickListener(R.id.tv_attention);
    }
}
