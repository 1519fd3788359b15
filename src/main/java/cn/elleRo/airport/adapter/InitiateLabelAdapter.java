/*
 * Lists a project's labels as text items and reports taps through an optional listener with code
 * -11 and the live adapter position. setLabelsBeanList replaces the list reference without
 * notifying the RecyclerView, so it has to run before binding, or a refresh must follow.
 */
package cn.elleRo.airport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.airport.result.ProjectResult;

import java.util.ArrayList;
import java.util.List;

public class InitiateLabelAdapter extends RecyclerView.Adapter<InitiateLabelAdapter.LabelHold> {
    /**
     * Starts empty so the count is 0 before any list is set; passing null to the setter makes
     * getItemCount throw.
     */
    private List<ProjectResult.DataBean.ListBean.LabelsBean> labelsBeanList = new ArrayList<>();

    public void setLabelsBeanList(List<ProjectResult.DataBean.ListBean.LabelsBean> labelsBeanList) {
        this.labelsBeanList = labelsBeanList;
    }

    /**
     * 点击事件
     */
    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    /**
     * type is the source code of the tap, and this adapter only sends -11.
     */
    public interface OnItemClickListener{
        void onItemClickListener(int type, View view, int position);
    }

    @Override
    public LabelHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pro_label,parent,false);
        return new LabelHold(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LabelHold holder, int position) {
        ProjectResult.DataBean.ListBean.LabelsBean labelsBean = labelsBeanList.get(position);
        holder.label_name.setText(labelsBean.getLabel_name());
        // The listener is checked at bind time, so rows bound before it was set stay without click
        // handling.
        if (mOnItemClickListener != null){
            holder.label_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when tapped, not captured at bind time, so it stays
                    // correct after items move.
                    mOnItemClickListener.onItemClickListener(-11,view,holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return labelsBeanList.size();
    }

    /**
     * Caches the label text view for binding.
     */
    class LabelHold extends RecyclerView.ViewHolder {
        private TextView label_name;
        public LabelHold(@NonNull View itemView) {
            super(itemView);
            label_name = itemView.findViewById(R.id.label_name);

        }
    }

}
