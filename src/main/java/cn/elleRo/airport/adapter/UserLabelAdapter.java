/*
 * Binds a user's labels as rows in item_user_label showing each label name. Taps on ll_user_label
 * reach the host through BaseQuickAdapter's child click listener, which receives the row position
 * and view id.
 */
package cn.elleRo.airport.adapter;

import cn.elleRo.R;
import cn.elleRo.airport.result.OtherUserResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserLabelAdapter extends BaseQuickAdapter<OtherUserResult.DataBean.UserLabelBean, BaseViewHolder> {

    public UserLabelAdapter(int layoutResId) {
        super(R.layout.item_user_label);
    }

    @Override
    protected void convert(BaseViewHolder holder, OtherUserResult.DataBean.UserLabelBean item) {

        holder.setText(R.id.tv_user_label, item.getName());

        holder.addOnClickListener(R.id.ll_user_label);

    }
}
