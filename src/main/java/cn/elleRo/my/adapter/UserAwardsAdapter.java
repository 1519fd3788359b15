/*
 * Lists award entries with a circular logo, the company name shortened to ten characters plus
 * "...", and details. The ll_change group is shown only while the ismy flag is true; taps on the
 * row and both edit views go to the child-click listener.
 */
package cn.elleRo.my.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.my.result.UserAwardsResult;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserAwardsAdapter extends BaseQuickAdapter<UserAwardsResult.DataBean, BaseViewHolder> {
    /**
     * Defaults to false, so ll_change stays hidden until setIsmy(true) is called; rows already
     * bound change only when they are rebound.
     */
    private boolean ismy;

    public void setIsmy(boolean ismy) {
        this.ismy = ismy;
    }

    public UserAwardsAdapter(int layoutResId) {
        super(R.layout.item_awards);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAwardsResult.DataBean item) {
        ImageView iv = helper.getView(R.id.iv_head);
        DrawableUtil.loadCircleMore(item.getLogo(), iv, "#000000");
        LogUtils.log888(item.getCompany_name() + "  mz");
        // A 12-character company name shows as its first 10 characters plus "...", while 10 or
        // fewer are shown whole. The name must be non-null.
        if (item.getCompany_name().length() > 10) {
            helper.setText(R.id.tv_name, item.getCompany_name().substring(0, 10) + "...");
        } else {
            helper.setText(R.id.tv_name, item.getCompany_name());
        }
        helper.setText(R.id.tv_details, item.getDetails());

        helper.addOnClickListener(R.id.rl);
        helper.addOnClickListener(R.id.tv_gl);
        helper.addOnClickListener(R.id.tv_bianji);

        if (ismy) {
            helper.getView(R.id.ll_change).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_change).setVisibility(View.GONE);
        }
    }
}
