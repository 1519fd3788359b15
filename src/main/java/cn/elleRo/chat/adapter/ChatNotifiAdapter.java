/*
 * Fills one conversation row in the chat list with the avatar, an unread badge, the nickname, the
 * latest message and time, a verified mark, a short label and an activity icon. The label shows
 * position and company when a position exists; otherwise it shows a personal or company tag based
 * on chat_type. Taps on the row, long presses on the row and taps on the avatar go to the
 * adapter's listeners so the hosting screen can handle them.
 */
package cn.elleRo.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.chat.result.ChatNotifiResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChatNotifiAdapter extends BaseQuickAdapter<ChatNotifiResult.DataBean,BaseViewHolder>{

    public ChatNotifiAdapter(int data) {
        super(R.layout.chat_notifi_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatNotifiResult.DataBean item) {
        TextView tvCount = helper.getView(R.id.tv_notify_count);
        ImageView headChat = helper.getView(R.id.iv_head_chat);
        ImageView ivonline = helper.getView(R.id.iv_online);
        tvCount.setVisibility(View.GONE);
        // The badge appears only when the unread count string is not "0", so a value of "3" shows
        // a badge reading 3.
        if(item.getUnread_num().equals("0")){
            tvCount.setVisibility(View.GONE);
        }else{
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(item.getUnread_num());
        }
        DrawableUtil.loadCircleMore(item.getHead_img(),headChat,"#000000");
        // Nicknames longer than 8 characters are cut to their first 8 characters plus "...". A
        // 10-character name becomes 8 characters plus "...", and a name of exactly 8 characters
        // stays as it is.
        if(item.getNickname().length()>8){
            helper.setText(R.id.tv_name,item.getNickname().substring(0,8)+"...");
        }else{
            helper.setText(R.id.tv_name,item.getNickname());
        }
        helper.setText(R.id.tv_content,item.getLately_msg());
        helper.setText(R.id.tv_time,item.getLately_time());
        helper.addOnClickListener(R.id.rl_item);
        helper.addOnLongClickListener(R.id.rl_item);
        helper.addOnClickListener(R.id.iv_head_chat);
        // The grade mark is visible only when is_examine is exactly "1".
        if(item.getIs_examine().equals("1")){
            helper.getView(R.id.iv_grade).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_grade).setVisibility(View.GONE);
        }
        // When both position and company exist and the position is longer than 4 characters, only
        // the shortened position is shown, such as "Mana..." for "Manager". A short position
        // instead keeps the company, cut to 4 characters: "PM" with "ABCDEF" gives "PM ABCD...".
        if(item.getPosition_name().length()>0){
            String s = "";
            if(item.getCompany_name().length()>0){
                if(item.getPosition_name().length()>4){
                    s = item.getPosition_name().substring(0,4)+"...";
                }else{
                    if(item.getCompany_name().length()>4){
                        s = item.getCompany_name().substring(0,4)+"...";
                    }else{
                        s = item.getCompany_name();
                    }
                    s = item.getPosition_name() + " " + s;
                }
                helper.setText(R.id.labe,s);
            }else{
                if(item.getPosition_name().length()>4){
                    s = item.getPosition_name().substring(0,4)+"...";
                }else{
                    s = item.getPosition_name();
                }
                helper.setText(R.id.labe,s);
            }
        }else{
            // With no position, chat_type "1" shows the personal tag and any other value shows the
            // company tag.
            if(item.getChat_type().equals("1")){
                helper.setText(R.id.labe,"个人");
            }else{
                helper.setText(R.id.labe,"公司");
            }
        }
        // The status text maps to four icons: online, active this week, active this month and just
        // active. An empty string or any other text falls to online_kong.
        switch (item.getOnline_status()){
            case "在线":
                ivonline.setImageResource(R.drawable.online_icon);
                break;
            case "本周活跃":
                ivonline.setImageResource(R.drawable.online_week);
                break;
            case "本月活跃":
                ivonline.setImageResource(R.drawable.online_month);
                break;
            case "刚刚活跃":
                ivonline.setImageResource(R.drawable.online_just);
                break;
            case "":
                ivonline.setImageResource(R.drawable.online_kong);
                break;
                default:
                    ivonline.setImageResource(R.drawable.online_kong);
        }
    }
}
