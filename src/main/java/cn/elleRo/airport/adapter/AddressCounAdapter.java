/*
 * Single-choice list of AreaBean names drawn with the city_red_item layout, with a count badge on
 * each row. A bean's select flag picks the icon_yl or icon_gr background. Its size field drives
 * the badge. A tap clears all flags, selects the tapped bean, redraws and reports it to
 * onItemFun2. clickFirst selects from code without a callback, and serSize updates one row's
 * count.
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

public class AddressCounAdapter extends RecyclerView.Adapter<AddressCounAdapter.CountryHold> {

    private List<AreaBean> areaBeans = new ArrayList<>();

    private OnItemFun2<AreaBean, Integer> onItemFun2;

    public void setOnItemFun2(OnItemFun2<AreaBean, Integer> onItemFun2) {
        this.onItemFun2 = onItemFun2;
    }


    public void setAreaBeans(List<AreaBean> areaBeans) {
        // Stores the list as given without redrawing; flags and sizes are then set on these beans.
        this.areaBeans = areaBeans;
    }

    @Override
    public CountryHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_red_item, parent, false);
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
                // Resets every bean so only the tapped one stays selected.
                for (AreaBean bean : areaBeans) {
                    bean.setSelect(false);
                }
                areaBean.setSelect(true);
                notifyDataSetChanged();
                // Called without a null check, so a listener must be set first. The position is
                // the one captured at bind time.
                onItemFun2.click(areaBean, position);

            }
        });
        // For example, size 3 shows a visible badge "3", while size 0 or a negative value hides
        // it.
        if (areaBean.getSize() > 0) {
            holder.num_size.setVisibility(View.VISIBLE);
            holder.num_size.setText(areaBean.getSize() + "");
        } else {
            holder.num_size.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as having no rows.
        return areaBeans == null ? 0 : areaBeans.size();
    }


    /**
     * Same selection as a tap but without calling onItemFun2. The position must be a valid index.
     */
    public void clickFirst(int position) {
        for (AreaBean bean : areaBeans) {
            bean.setSelect(false);
        }
        areaBeans.get(position).setSelect(true);
        notifyDataSetChanged();
    }

    /**
     * Sets the badge count of one bean and redraws every row. The position must be a valid index.
     */
    public void serSize(int position, int size) {
        AreaBean areaBean = areaBeans.get(position);
        areaBean.setSize(size);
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
