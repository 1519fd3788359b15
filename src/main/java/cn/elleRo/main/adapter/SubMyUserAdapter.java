/*
 * Lists followers from SubmyUserResult with a nickname and a round head image, and styles
 * bt_follow by isIs_follow. When it is true, the button gets the first label, the bt_bg_gray
 * background and #737373 text, and img_chat is shown. Otherwise it gets the second label,
 * black_circle and #262626, and img_chat stays hidden.
 */
package cn.elleRo.main.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.main.result.SubmyUserResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SubMyUserAdapter extends BaseQuickAdapter<SubmyUserResult.DataBean, BaseViewHolder> {

    public SubMyUserAdapter(int layoutResId) {
        super(R.layout.item_follow_funs);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmyUserResult.DataBean item) {
        helper.setText(R.id.user_name, item.getNickname());
        ImageView head = helper.getView(R.id.user_head);
        DrawableUtil.loadCircleWrite(item.getHead_img(), head);

        // img_chat is hidden first and shown again only when the follow is mutual, so a reused
        // view bound earlier to a mutual item does not keep the icon.
        helper.getView(R.id.img_chat).setVisibility(View.GONE);
        // Both branches set the text, background and color, so a reused view never keeps the style
        // of its previous item.
        if (item.isIs_follow()) {
            helper.setText(R.id.bt_follow,"已互粉");
            helper.setBackgroundRes(R.id.bt_follow, R.drawable.bt_bg_gray);
            helper.setTextColor(R.id.bt_follow, Color.parseColor("#737373"));
            helper.getView(R.id.img_chat).setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.bt_follow,"回粉");
            helper.setBackgroundRes(R.id.bt_follow, R.drawable.black_circle);
            helper.setTextColor(R.id.bt_follow, Color.parseColor("#262626"));
        }

        // Row taps and button taps share the child click listener, and the host tells them apart
        // by view id.
        helper.addOnClickListener(R.id.ll_all_user);
        helper.addOnClickListener(R.id.bt_follow);
    }
}
