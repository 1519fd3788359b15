package cn.elleRo.my.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.my.result.MyGroupResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One group per row: cover, up to three member avatars, unread count and name. The layout is
 * always item_ngroup.
 */
public class MyGroupAdapter extends BaseQuickAdapter<MyGroupResult.DataBean, BaseViewHolder> {
    public MyGroupAdapter(int layoutResId) {
        super(R.layout.item_ngroup);
    }
    @Override
    protected void convert(BaseViewHolder helper, MyGroupResult.DataBean item) {
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        ImageView iv1 = helper.getView(R.id.iv1);
        ImageView iv2 = helper.getView(R.id.iv2);
        ImageView iv3 = helper.getView(R.id.iv3);
        DrawableUtil.toRidius(15, item.getGroup_img(), iv_bg, R.drawable.one_icon);
        List<String> head=item.getUser_head_img();
        // Avatars fill iv1 to iv3 in list order. Entries after the third are ignored. Slots with
        // no entry are not loaded in this bind.
        if (head!=null&&head.size() > 0) {//头像
            DrawableUtil.loadCircleWrite(head.get(0).toString(), iv1);
            if (head.size() >= 2) {
                DrawableUtil.loadCircleWrite(head.get(1).toString(), iv2);
            }
            if (head.size() >= 3) {
                DrawableUtil.loadCircleWrite(head.get(2).toString(), iv3);
            }
        }
        // getNew_msg_num must not be null. An empty count leaves msg_num unchanged.
        if (!item.getNew_msg_num().isEmpty()) {
            helper.setText(R.id.msg_num, item.getNew_msg_num());//消息数量
        }
        // Names longer than 7 chars are cut to 7 plus "...": a 9-char name shows its first 7 and
        // "...".
        if (item.getGroup_name().length() > 7) {//名字
            helper.setText(R.id.tv_group_name, item.getGroup_name().substring(0, 7) + "...");
        } else {
            helper.setText(R.id.tv_group_name, item.getGroup_name());
        }
        helper.addOnClickListener(R.id.ll_group);
    }
}
