/*
 * Shows each chat message in a row: the user's own messages appear on the right with their avatar,
 * and everyone else's appear on the left with the other party's avatar. Both avatar views pass
 * taps to the adapter's child-click listener.
 */
package cn.elleRo.chat.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.chat.result.ChatMsgResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChatListCydAdapter extends BaseQuickAdapter<ChatMsgResult.DataBean,BaseViewHolder>{

    /**
     * Each row always uses chat_msg_item, and the int argument is not read.
     */
    public ChatListCydAdapter(int data) {
        super(R.layout.chat_msg_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMsgResult.DataBean item) {

        ImageView otherHead = helper.getView(R.id.other_head);
        ImageView myHead = helper.getView(R.id.my_head);
        // Rows are recycled, so all four views are hidden first and only one side is then shown.
        // Without this reset, a row that last showed a left message could show both sides.
        otherHead.setVisibility(View.GONE);
        myHead.setVisibility(View.GONE);
        helper.getView(R.id.tv_right).setVisibility(View.GONE);
        helper.getView(R.id.tv_left).setVisibility(View.GONE);
        if(item.isIs_myself()){
            myHead.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_right).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_right,item.getContent());
            DrawableUtil.loadCircleMore(item.getHead_img(),myHead,"#000000");
        }else{
            otherHead.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_left).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_left,item.getContent());
            DrawableUtil.loadCircleMore(item.getHead_img(),otherHead,"#000000");
        }
        // Both avatars are registered on every row, but only the visible one can actually be
        // tapped.
        helper.addOnClickListener(R.id.other_head);
        helper.addOnClickListener(R.id.my_head);
    }

}
