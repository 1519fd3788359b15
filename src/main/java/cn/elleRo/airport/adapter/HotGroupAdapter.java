/*
 * Binds each group entry into an item_ngroup row with a rounded cover image, up to three circular
 * member avatars, a message count and a group name clipped to seven characters. The ll_group view
 * is registered as a child click target, so taps reach the owning screen through the base
 * adapter's child-click listener.
 */
package cn.elleRo.airport.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.airport.result.GroupListResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 热门群组
 */
public class HotGroupAdapter extends BaseQuickAdapter<GroupListResult.DataBean, BaseViewHolder> {
    /**
     * Every row uses the fixed item_ngroup layout, whatever int is passed in.
     */
    public HotGroupAdapter(int data) {
        super(R.layout.item_ngroup);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListResult.DataBean item) {
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        DrawableUtil.toRidius(15, item.getGroup_img(), iv_bg, R.drawable.one_icon);
        List<String> list = item.getGroup_users_headimg();
        ImageView iv1 = helper.getView(R.id.iv1);
        ImageView iv2 = helper.getView(R.id.iv2);
        ImageView iv3 = helper.getView(R.id.iv3);
        // Rows are recycled, so all three avatar slots are cleared first. Without this, a group
        // with one member would still show the second and third avatars of whatever row was bound
        // there before.
        iv1.setImageDrawable(null);
        iv2.setImageDrawable(null);
        iv3.setImageDrawable(null);
        // A null or empty list leaves all three slots blank. A list of five heads fills only the
        // first three slots.
        if (list != null&& list.size()>0) {
            DrawableUtil.loadCircleWrite(list.get(0).toString(), iv1);
            if (list.size() >= 2){
                DrawableUtil.loadCircleWrite(list.get(1).toString(), iv2);
            }
            if (list.size() >= 3){
                DrawableUtil.loadCircleWrite(list.get(2).toString(), iv3);
            }

        }
        // An empty count writes an empty string rather than skipping the call, so a recycled row
        // does not keep a previous group's count.
        if (!item.getMsg_num().isEmpty()){
            helper.setText(R.id.msg_num, item.getMsg_num());

        } else {
            helper.setText(R.id.msg_num, "");
        }
        // A nine-character name shows its first seven characters followed by "...". A name of
        // exactly seven characters is shown whole.
        if (item.getGroup_name().length() > 7){
            helper.setText(R.id.tv_group_name, item.getGroup_name().substring(0, 7)+"...");
        }else {
            helper.setText(R.id.tv_group_name,item.getGroup_name());
        }
        helper.addOnClickListener(R.id.ll_group);
    }
}
