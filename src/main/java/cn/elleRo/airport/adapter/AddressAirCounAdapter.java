/*
 * Single-choice list of AreaBean names drawn with the air_city row layout. Each bean's select flag
 * picks the row background: icon_yl when selected, icon_gr otherwise. A tap clears all flags,
 * selects the tapped bean, redraws and reports bean and position to onItemFun2. clickFirst gives
 * the same selection from code without calling back.
 */
package cn.elleRo.airport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.main.result.AreaBean;
import cn.elleRo.utils.OnItemFun2;

import java.util.ArrayList;
import java.util.List;

public class AddressAirCounAdapter extends RecyclerView.Adapter<AddressAirCounAdapter.CountryHold> {

    private List<AreaBean> areaBeans = new ArrayList<>();

    private OnItemFun2<AreaBean, Integer> onItemFun2;

    public void setOnItemFun2(OnItemFun2<AreaBean, Integer> onItemFun2) {
        this.onItemFun2 = onItemFun2;
    }


    public void setAreaBeans(List<AreaBean> areaBeans) {
        // Stores the given list without redrawing; selection flags are set on these same beans.
        this.areaBeans = areaBeans;
    }

    @Override
    public CountryHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.air_city, parent, false);
        return new CountryHold(inflate);
    }

    @Override
    public void onBindViewHolder(CountryHold holder, int position) {


        AreaBean areaBean = areaBeans.get(position);

        holder.mTv.setText(areaBean.getName());


        if (areaBean.isSelect()) {
            holder.job_item_ll.setBackgroundResource(R.drawable.icon_yl);
        } else {
            holder.job_item_ll.setBackgroundResource(R.drawable.icon_gr);
        }

        holder.job_item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unselects every bean so only the tapped one ends up selected.
                for (AreaBean bean : areaBeans) {
                    bean.setSelect(false);
                }
                areaBean.setSelect(true);
                notifyDataSetChanged();
                // Called with no null check, so a listener must be set first. The position is the
                // value captured at bind time.
                onItemFun2.click(areaBean, position);

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as having no rows.
        return areaBeans == null ? 0 : areaBeans.size();
    }


    /**
     * Selects a row from code without firing onItemFun2, for example to mark an initial choice.
     * The position must be a valid index, or get throws.
     */
    public void clickFirst(int position) {
        for (AreaBean bean : areaBeans) {
            bean.setSelect(false);
        }
        areaBeans.get(position).setSelect(true);
        notifyDataSetChanged();
    }

    static class CountryHold extends RecyclerView.ViewHolder {
        private TextView mTv, num_size;
        private RelativeLayout job_item_ll;

        public CountryHold(View itemView) {
            super(itemView);
            mTv = itemView.findViewById(R.id.job_tv_name);
            num_size = itemView.findViewById(R.id.num_size);
            job_item_ll = itemView.findViewById(R.id.job_item_ll);
        }
    }
}
