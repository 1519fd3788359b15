/*
 * Renders a contribution ranking in which each row shows the dynamic count, a circular head image,
 * a nickname cut to nine characters, a rank marker and a follow button styled by is_follow. The
 * first three rows get a medal drawable in tv_num, and later rows show their 1-based rank. Taps go
 * to the OnItemClickListener with a type code, 21 for the follow button and 22 for the whole row,
 * plus the holder's current adapter position.
 */
package cn.elleRo.airport.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.airport.result.RankingResult;
import cn.elleRo.utils.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.ViewHolder> {

    private List<RankingResult.DataBean> rank = new ArrayList<>();

    public void setRank(List<RankingResult.DataBean> rank) {
        this.rank = rank;
    }

    private OnItemClickListener mOnItemClickListener; // 声明自定义的接口

    // 定义方法并传给外面的使用者
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contri_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.dynamic_tv.setText("贡献"+rank.get(position).getNum()+"条动态");

        DrawableUtil.loadCircleWrite(rank.get(position).getHead_img(),holder.head_img);

        // A 12-character nickname shows its first 9 characters plus "...".
        if(rank.get(position).getNickname().length()>9){
            holder.tv_name.setText(rank.get(position).getNickname().substring(0,9)+"...");
        }else {
            holder.tv_name.setText(rank.get(position).getNickname());
        }
        // Holders are marked not recyclable, so a row that received a medal drawable is never
        // reused for a later rank that only sets text.
        holder.setIsRecyclable(false);
        // Positions 0, 1 and 2 map to the group_one, group_two and group_three drawables.
        if(position==0){
            DrawableUtil.toDrable(R.drawable.group_one,0,0,50,50,holder.tv_num,0);
        }else if(position==1){
            DrawableUtil.toDrable(R.drawable.group_two,0,0,50,50,holder.tv_num,0);
        }else if(position==2){
            DrawableUtil.toDrable(R.drawable.group_three,0,0,50,50,holder.tv_num,0);
        }else {
            // The addition happens before the string concatenation, so position 3 shows "4".
            holder.tv_num.setText(position+1+"");
        }

        if(rank.get(position).isIs_follow()){
            holder.tv_attention.setText("已关注");
            holder.tv_attention.setTextColor(Color.parseColor("#737373"));
            holder.tv_attention.setBackgroundResource(R.drawable.bt_bg_gray);
        }else {
            holder.tv_attention.setText("关注");
            holder.tv_attention.setTextColor(Color.parseColor("#000000"));
            holder.tv_attention.setBackgroundResource(R.drawable.black_circle);
        }

        // Handlers are attached only when a listener was set before binding, so rows bound earlier
        // stay without click handling until they bind again.
        if (null != mOnItemClickListener) {
            // getAdapterPosition is read at tap time, so the reported position follows the row if
            // items move after binding.
            holder.tv_attention.setOnClickListener(view -> mOnItemClickListener.onItemClickListener(21, view, holder.getAdapterPosition()));
            holder.rl_all.setOnClickListener(view -> mOnItemClickListener.onItemClickListener(22, view, holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return rank.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_num;
        private TextView tv_name;
        private TextView dynamic_tv;
        private TextView tv_attention;
        private ImageView head_img;

        private RelativeLayout rl_all;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            dynamic_tv = (TextView) itemView.findViewById(R.id.dynamic_tv);
            tv_attention = (TextView) itemView.findViewById(R.id.tv_attention);
            head_img = (ImageView) itemView.findViewById(R.id.head_img);

            rl_all = (RelativeLayout) itemView.findViewById(R.id.rl_all);
        }
    }

    /**
     * 书写接口，将自定义的点击事件传进去
     */
    public interface OnItemClickListener {
        /**
         * type identifies the tap target: 21 comes from tv_attention and 22 from rl_all.
         */
        void onItemClickListener(int type, View view, int position);
    }
}
