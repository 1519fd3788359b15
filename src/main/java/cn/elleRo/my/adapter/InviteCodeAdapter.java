/*
 * Lists the users who joined by invite, showing each one's nickname and join time. A verified
 * badge appears only for users whose company is authenticated.
 */
package cn.elleRo.my.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.my.result.InviteCodeResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InviteCodeAdapter extends BaseQuickAdapter<InviteCodeResult.DataBean.InviteUsersBean, BaseViewHolder> {
    public InviteCodeAdapter(int layoutResId) {
        super(R.layout.item_invite_code);
    }
    @Override
    protected void convert(BaseViewHolder helper, InviteCodeResult.DataBean.InviteUsersBean item) {
        helper.setText(R.id.invite_num,item.getNickname());
        helper.setText(R.id.invite_time,item.getCreate_time());
        ImageView imageView=helper.getView(R.id.iv_verified);
        // Set in both branches so a recycled row doesn't keep the badge from a previous user.
        if (item.isIs_auth_company()){
            imageView.setVisibility(View.VISIBLE);
        }
        else {
            imageView.setVisibility(View.GONE);
        }
    }
}
