/*
 * Binds award entries to the shared award-and-cooperate row layout, where each row shows only the
 * entry's logo, loaded through DrawableUtil.loadCircleMore with a black colour string; no text or
 * click targets are set.
 */
package cn.elleRo.my.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.my.result.UserAwardsResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeAwardsAp extends BaseQuickAdapter<UserAwardsResult.DataBean, BaseViewHolder> {
    public HomeAwardsAp(int layoutResId) {
        super(R.layout.item_user_awardsandcooperate);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAwardsResult.DataBean item) {
        ImageView iv = helper.getView(R.id.iv_head);
        DrawableUtil.loadCircleMore(item.getLogo(), iv, "#000000");
    }
}
