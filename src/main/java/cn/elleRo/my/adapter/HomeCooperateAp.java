/*
 * Fills the same shared row layout as the award list, but for cooperation entries, showing only
 * the head image through DrawableUtil.loadCircleMore; the row sets no text and registers no child
 * clicks.
 */
package cn.elleRo.my.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.my.result.UserCooperateResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeCooperateAp extends BaseQuickAdapter<UserCooperateResult.DataBean, BaseViewHolder> {
    public HomeCooperateAp(int layoutResId) {
        super(R.layout.item_user_awardsandcooperate);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCooperateResult.DataBean item) {
        ImageView iv = helper.getView(R.id.iv_head);
        DrawableUtil.loadCircleMore(item.getHead_img(), iv, "#000000");
    }
}
