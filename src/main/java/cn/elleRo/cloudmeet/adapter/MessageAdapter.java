/*
 * Displays chat messages in a RecyclerView, each row showing the sender name, message text, round
 * head image and a company·position line. The caller replaces the list through setMessageBeanList.
 * A tap on a row is forwarded, with its message and adapter position, to the OnItemFun2 callback
 * the caller set.
 */
package cn.elleRo.cloudmeet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.cloudmeet.result.MessageBean;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.OnItemFun2;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyMessHold> {
    /**
     * Receiver of row taps; set it before any row can be tapped, because the click handler calls
     * it directly.
     */
    private OnItemFun2<MessageBean, Integer> onItemFun2;
    private List<MessageBean> messageBeanList = new ArrayList<>();

    public void setOnItemFun2(OnItemFun2<MessageBean, Integer> onItemFun2) {
        this.onItemFun2 = onItemFun2;
    }

    /**
     * Keeps the caller's list by reference and does not notify the RecyclerView, so the caller
     * must trigger a refresh afterwards for rows to change.
     */
    public void setMessageBeanList(List<MessageBean> messageBeanList) {
        this.messageBeanList = messageBeanList;
    }

    @Override
    public MyMessHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item_layout, parent, false);
        return new MyMessHold(inflate);

    }

    @Override
    public void onBindViewHolder(MyMessHold holder, final int position) {
        // Pieces are padded and joined here: for name "A" and message "hi" the name view shows "A
        // " and the content view " :hi"; company "X" with position "Y" shows "X·Y".
        final MessageBean messageBean = messageBeanList.get(position);

        holder.tv_name.setText(messageBean.getName() + " ");
        holder.tv_content.setText(" :" + messageBean.getMessage());
        DrawableUtil.loadCircleWrite(messageBean.getHeadimg(),holder.head_img);
        holder.pos_name.setText(messageBean.getCompany_name() + "·" + messageBean.getPosition_name());
        // The listener captures this bind's message and position, so a tap reports the values from
        // the most recent bind of this row.
        holder.rlall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemFun2.click(messageBean,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return messageBeanList.size();
    }

    /**
     * Caches the views of msg_item_layout once per created row, so binding does not repeat the
     * findViewById lookups.
     */
    static class MyMessHold extends RecyclerView.ViewHolder {

        TextView tv_content, tv_name,pos_name;
        ImageView head_img;
        RelativeLayout rlall;

        public MyMessHold(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            pos_name = (TextView) itemView.findViewById(R.id.pos_name);
            head_img = itemView.findViewById(R.id.head_img);
            rlall = itemView.findViewById(R.id.rlall);

        }
    }
}
