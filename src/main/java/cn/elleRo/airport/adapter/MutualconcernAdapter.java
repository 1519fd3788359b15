/*
 * Binds each mutual-follow entry to a row with a circular avatar, nickname, identity icon,
 * subtitle, id name and examined badge. The user type decides both the icon and the subtitle. A
 * tap anywhere on the row goes to the adapter's child-click callback.
 */
package cn.elleRo.airport.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.airport.result.MutualResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MutualconcernAdapter extends BaseQuickAdapter<MutualResult.DataBean, BaseViewHolder> {
    public MutualconcernAdapter(int mListStyle) {
        super(R.layout.item_mutual_concern);
    }

    @Override
    protected void convert(BaseViewHolder helper, MutualResult.DataBean item) {
        ImageView ivHead = helper.getView(R.id.user_head);
        DrawableUtil.loadCircleMore(item.getHead_img(), ivHead, "#000000");
        helper.setText(R.id.user_name, item.getNickname());

        ImageView imageView = helper.getView(R.id.img_identity);

        // Any user_type other than "1" gets mutu_company and a fixed subtitle. Type "1" shows the
        // self-introduction, with mutu_wom when sex is "0" and mutu_man for any other value.
        if (!item.getUser_type().equals("1")) {
            imageView.setImageResource(R.drawable.mutu_company);
            helper.setText(R.id.user_content, "品牌");
        } else {
            helper.setText(R.id.user_content, item.getIntroduce_myself());

            if (item.getSex().equals("0")) {
                imageView.setImageResource(R.drawable.mutu_wom);
            } else {
                imageView.setImageResource(R.drawable.mutu_man);
            }
        }
        helper.addOnClickListener(R.id.ll_all_user);

        // An empty id name is set explicitly to "", so a recycled row does not keep the previous
        // user's id name.
        if(item.getId_name().length()>0){
            helper.setText(R.id.tv_id_name,item.getId_name());
        }else {
            helper.setText(R.id.tv_id_name,"");
        }

        // The badge is visible only when is_examine is exactly "1"; any other value hides it.
        if (item.getIs_examine().equals("1")) {
            helper.getView(R.id.iv_is_examine).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_is_examine).setVisibility(View.GONE);
        }


    }
}
