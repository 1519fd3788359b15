package cn.elleRo.airport.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.airport.result.GroupListResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * My groups, to invite a user into one: group image, name with its member count, and an "邀请"
 * button (invitation_tv) that goes to the child-click listener.
 */
public class GroupPullAdapter extends BaseQuickAdapter<GroupListResult.DataBean, BaseViewHolder> {

    public GroupPullAdapter(int layoutResId) {
        super(R.layout.item_group_pull);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListResult.DataBean item) {
        ImageView head = helper.getView(R.id.group_head);
        DrawableUtil.toRidius(6, item.getGroup_img(), head, R.drawable.one_icon);
        helper.setText(R.id.group_name, item.getGroup_name() + "(" + item.getGroup_num() + ")");
        helper.addOnClickListener(R.id.invitation_tv);
    }
}
