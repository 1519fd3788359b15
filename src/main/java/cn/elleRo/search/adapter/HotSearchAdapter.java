/*
 * Shows hot-search strings, one tag text per row, and reports tag taps to an optional listener
 * with the fixed id -11 and the row's current adapter position.
 */
package cn.elleRo.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;

import java.util.ArrayList;
import java.util.List;

public class HotSearchAdapter extends RecyclerView.Adapter<HotSearchAdapter.HotHold> {
    private List<String> list = new ArrayList<>();

    /**
     * Replaces the list without notifying, so callers must refresh the adapter afterwards. A null
     * list is allowed and gives zero rows.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public HotHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iten_hot_search, parent, false);
        return new HotHold(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotHold holder, int position) {
        holder.tv_tag.setText(list.get(position));
        // The listener is attached only while binding, so it must be set before rows are bound.
        // The adapter position is read at tap time, not at bind time.
        if (mOnItemClickListener != null) {
            holder.tv_tag.setOnClickListener(v -> mOnItemClickListener.onItemClickListener(-11, v, holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickListener {
        void onItemClickListener(int id, View v, int position);
    }

    class HotHold extends RecyclerView.ViewHolder {
        TextView tv_tag;

        public HotHold(@NonNull View itemView) {
            super(itemView);
            tv_tag = itemView.findViewById(R.id.tv_tag);
        }
    }
}
