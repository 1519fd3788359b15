/*
 * Binds follow and fan entries: nickname, an introduction line, circular avatar, a follow-state
 * button and an optional chat icon. The button's text, background and colour come from the entry's
 * follow and mutual flags. The chat icon also depends on the account type stored in shared
 * preferences under "type".
 */
package cn.elleRo.my.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.my.result.MyFollowFunsResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyFollowFunsAdapter extends BaseQuickAdapter<MyFollowFunsResult.DataBean, BaseViewHolder> {
    public MyFollowFunsAdapter(int layoutResId) {
        super(R.layout.item_follow_funs);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFollowFunsResult.DataBean item) {
        helper.setText(R.id.user_name, item.getNickname());
        SPUtils sp = SPUtils.getInstance(SampleApplicationLike.mInstance);
        // This is read on every bind. A missing value yields the empty string, which never equals
        // "1", so the chat icon stays hidden.
        String tpye = sp.getValue("type", "");
        // Only user type "1" shows its own introduction; any other type shows the official label.
        // The user type must be non-null.
        if(item.getUser_type().equals("1")) {
            helper.setText(R.id.user_content, item.getIntroduce_myself());
        }else {
            helper.setText(R.id.user_content, SampleApplicationLike.mInstance.getString(R.string.official));
        }

        ImageView iv = helper.getView(R.id.user_head);
        DrawableUtil.loadCircleMore(item.getHead_img(), iv, "#000000");
        // The icon is reset to hidden on every bind because recycled rows may still show it from a
        // previous entry; only the mutual branch below can show it again.
        helper.getView(R.id.img_chat).setVisibility(View.GONE);
        if (item.isIs_follow()) {//true表示关注 false表示拉黑
            // Any is_mutual value other than "0" is treated as mutual. It must be non-null.
            if (item.getIs_mutual().equals("0")) {//0表示关注
                helper.setText(R.id.bt_follow, SampleApplicationLike.mInstance.getString(R.string.follows));
                helper.setBackgroundRes(R.id.bt_follow, R.drawable.bt_bg_gray);
                helper.setTextColor(R.id.bt_follow, Color.parseColor("#737373"));
                helper.getView(R.id.img_chat).setVisibility(View.GONE);
            } else {//1表示互粉
                helper.setText(R.id.bt_follow, SampleApplicationLike.mInstance.getString(R.string.too_follow));
                helper.setBackgroundRes(R.id.bt_follow, R.drawable.bt_bg_gray);
                helper.setTextColor(R.id.bt_follow, Color.parseColor("#737373"));

                if (tpye.equals("1")) {
                    helper.getView(R.id.img_chat).setVisibility(View.VISIBLE);
                } else {//机构不能私信
                    helper.getView(R.id.img_chat).setVisibility(View.GONE);
                }
            }
        }else{
            // Entries that are not followed get the back_off label on black_circle with darker
            // text, and the chat icon stays hidden from the reset above.
            helper.setText(R.id.bt_follow, SampleApplicationLike.mInstance.getString(R.string.back_off));
            helper.setBackgroundRes(R.id.bt_follow, R.drawable.black_circle);
            helper.setTextColor(R.id.bt_follow, Color.parseColor("#262626"));
        }

        helper.addOnClickListener(R.id.ll_all_user);
        helper.addOnClickListener(R.id.bt_follow);
    }
}
