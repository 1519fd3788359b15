/*
 * Shows job categories as a single-select list, where each row displays a name on icon_yl when
 * selected and on icon_gr otherwise. A tap clears the select flag on every bean, marks the tapped
 * one, redraws the whole list, and then reports the bean and its position through OnItemFun2.
 * clickFirst does the same marking without the callback. Selection lives on the beans themselves,
 * so the caller's list sees every change.
 */
package cn.elleRo.airport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.airport.result.AirGetJobResult;
import cn.elleRo.utils.OnItemFun2;

import java.util.ArrayList;
import java.util.List;

/**
 * 职业ItemAdapter
 */

public class JobTitleAdapter extends RecyclerView.Adapter<JobTitleAdapter.Holder> {

    /**
     * Starts empty so getItemCount returns 0 before setDataBeanList is called. The list set later
     * is held by reference, so the select flags written here land in the caller's beans.
     */
    private List<AirGetJobResult.DataBean> dataBeanList = new ArrayList<>();
    /**
     * This callback must be set before any row is tapped, because the click handler calls it
     * without a null check.
     */
    private OnItemFun2<AirGetJobResult.DataBean, Integer> onItemFun2;

    public void setOnItemFun2(OnItemFun2<AirGetJobResult.DataBean, Integer> onItemFun2) {
        this.onItemFun2 = onItemFun2;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.job_title_item, viewGroup, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        AirGetJobResult.DataBean dataBean = dataBeanList.get(i);

        holder.mTv.setText(dataBean.getName() + "");
        if (dataBean.isSelect()) {
            holder.job_item_ll.setBackgroundResource(R.drawable.icon_yl);
        } else {
            holder.job_item_ll.setBackgroundResource(R.drawable.icon_gr);
        }
        // The position i is captured when the row is bound. Because every tap ends in
        // notifyDataSetChanged, all rows are rebound and their captured positions refreshed.
        holder.job_item_ll.setOnClickListener(view -> {

            for (AirGetJobResult.DataBean dataBean1 : dataBeanList) {
                dataBean1.setSelect(
                        false
                );
            }
            dataBean.setSelect(true);
            // A full refresh is used so the previously selected row is redrawn grey wherever it is
            // in the list.
            notifyDataSetChanged();

            onItemFun2.click(dataBean, i);
        });
    }

    /**
     * Pre-selects row i without firing the callback, and i must be a valid index into the current
     * list. For example, clickFirst(0) highlights the first row only.
     */
    public void clickFirst(int i) {
        for (AirGetJobResult.DataBean dataBean1 : dataBeanList) {
            dataBean1.setSelect(
                    false
            );
        }
        dataBeanList.get(i).setSelect(true);
        notifyDataSetChanged();
    }

    /**
     * This call does not notify the adapter, so the caller must refresh it or set the list before
     * the adapter is attached.
     */
    public void setDataBeanList(List<AirGetJobResult.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;

    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {

        private TextView mTv;
        private LinearLayout job_item_ll;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTv = itemView.findViewById(R.id.job_tv_name);
            job_item_ll = itemView.findViewById(R.id.job_item_ll);
        }
    }

}
