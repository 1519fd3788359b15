package cn.elleRo.airport.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.airport.result.GetAutorResult;
import cn.elleRo.utils.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the recommended authors (self-media): head, name and a follow button. Taps go to the
 * listener as type 11 (head: open the profile) or 12 (follow button).
 */
public class GetAirAutorAdapter extends RecyclerView.Adapter<GetAirAutorAdapter.ViewHolder> {

    private List<GetAutorResult.DataBean> list = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;

    /**
     * Keeps the given list itself, so the host's list and the rows stay the same beans.
     */
    public void setList(List<GetAutorResult.DataBean> list) {
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_get_air_autor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetAutorResult.DataBean item = list.get(position);
        DrawableUtil.loadCircleWrite(item.getHead_img(), holder.head);
        holder.name.setText(item.getNickname());
        // Both branches set text, colour and background, so a recycled cell keeps nothing.
        if (item.isIs_follow()) {
            holder.attention.setText(holder.itemView.getContext().getString(R.string.follows));
            holder.attention.setTextColor(Color.parseColor("#737373"));
            holder.attention.setBackgroundResource(R.drawable.bt_bg_gray);
        } else {
            holder.attention.setText(holder.itemView.getContext().getString(R.string.follow));
            holder.attention.setTextColor(Color.parseColor("#000000"));
            holder.attention.setBackgroundResource(R.drawable.black_circle);
        }
        if (mOnItemClickListener != null) {
            holder.head.setOnClickListener(v -> mOnItemClickListener.onItemClickListener(11, v, holder.getAdapterPosition()));
            holder.attention.setOnClickListener(v -> mOnItemClickListener.onItemClickListener(12, v, holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView head;
        private TextView name;
        private TextView attention;

        public ViewHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.autor_head);
            name = itemView.findViewById(R.id.autor_name);
            attention = itemView.findViewById(R.id.autor_attention);
        }
    }

    public interface OnItemClickListener {
        /**
         * type is 11 for the head and 12 for the follow button.
         */
        void onItemClickListener(int type, View view, int position);
    }
}
