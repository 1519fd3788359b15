/*
 * Shows another user's e-commerce entries from OtherUserResult as round images with no text.
 * iv_head is itself registered for child clicks, so the host hears about a tap on a row only
 * through that image's id.
 */
package cn.elleRo.main.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.airport.result.OtherUserResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OtherUserCommerceAp extends BaseQuickAdapter<OtherUserResult.DataBean.ECommerceBean, BaseViewHolder> {

    public OtherUserCommerceAp(int layoutResId) {
        super(R.layout.other_user_commerce_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, OtherUserResult.DataBean.ECommerceBean item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        DrawableUtil.loadCircleWrite(item.getImg(), iv_head);

        helper.addOnClickListener(R.id.iv_head);
    }
}
