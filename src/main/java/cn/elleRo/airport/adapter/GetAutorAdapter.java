/*
 * Binds each author bean to one row of item_get_autor through BaseQuickAdapter. The library calls
 * convert for every row it shows, which loads the round head, sets the nickname, styles the follow
 * button from the bean's follow flag, and registers the head and button ids so that taps reach the
 * host's child-click listener.
 */
package cn.elleRo.airport.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.airport.result.GetAutorResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * All recommended authors, one per row: head, name and a follow button whose text and style follow
 * isIs_follow(). Head and button taps go to the child-click listener.
 */
public class GetAutorAdapter extends BaseQuickAdapter<GetAutorResult.DataBean, BaseViewHolder> {

    /**
     * The layoutResId argument is not used, so the row layout is always item_get_autor.
     */
    public GetAutorAdapter(int layoutResId) {
        super(R.layout.item_get_autor);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAutorResult.DataBean item) {
        ImageView head = helper.getView(R.id.in_user_head);
        DrawableUtil.loadCircleWrite(item.getHead_img(), head);
        helper.setText(R.id.in_user_name, item.getNickname());

        TextView tvAttention = helper.getView(R.id.tv_attention);
        // Both branches set text, colour and background, so a recycled row never keeps the look of
        // a bean it showed before.
        if (item.isIs_follow()) {
            tvAttention.setText(helper.itemView.getContext().getString(R.string.follows));
            tvAttention.setTextColor(Color.parseColor("#737373"));
            tvAttention.setBackgroundResource(R.drawable.bt_bg_gray);
        } else {
            tvAttention.setText(helper.itemView.getContext().getString(R.string.follow));
            tvAttention.setTextColor(Color.parseColor("#000000"));
            tvAttention.setBackgroundResource(R.drawable.black_circle);
        }

        helper.addOnClickListener(R.id.in_user_head);
        helper.addOnClickListener(R.id.tv_attention);
    }
}
