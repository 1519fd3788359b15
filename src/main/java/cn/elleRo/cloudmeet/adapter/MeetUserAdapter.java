/*
 * Binds each meeting user to a circular avatar and nickname, and shows an invite area only when
 * the adapter is in invite mode 2. Taps on the invite control and on the avatar reach the host
 * through the adapter's child-click callback.
 */
package cn.elleRo.cloudmeet.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.cloudmeet.result.MeetUserResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MeetUserAdapter extends BaseQuickAdapter<MeetUserResult.DataBean, BaseViewHolder> {


    public MeetUserAdapter(int layoutResId) {
        super(R.layout.item_meet_user_layout);
    }


    /**
     * Mode value set by the host and read on every bind: only 2 shows the rl_tv area; any other
     * value, including the default 0, hides it.
     */
    private int invite;

    public void setInvite(int invite) {
        this.invite = invite;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetUserResult.DataBean item) {

        ImageView img = helper.getView(R.id.iv_head);
        DrawableUtil.loadCircleWrite(item.getHead_img(), img);
        helper.setText(R.id.tv_name,item.getNickname());

        // The invite view is registered even when its area is hidden, but a view inside a GONE
        // parent receives no taps.
        helper.addOnClickListener(R.id.tv_invite);
        helper.addOnClickListener(R.id.iv_head);
        if(invite==2){
            helper.getView(R.id.rl_tv).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.rl_tv).setVisibility(View.GONE);
        }
    }
}
