/*
 * Shows a list of AreaBean names where at most one row is selected after a tap. The selection
 * lives in each bean's select flag: a selected row gets the icon_yl background, others icon_gr. A
 * tap clears every flag, marks the tapped bean, redraws all rows and then reports the bean and its
 * position to onItemFun2.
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

public class AddressAirCityAdapter extends RecyclerView.Adapter<AddressAirCityAdapter.CityHold> {

    private List<AreaBean> city = new ArrayList<>();

    public void setCity(List<AreaBean> city) {
        // Keeps the caller's list itself and does not redraw, so the caller must notify, and
        // select flags are written into the caller's beans.
        this.city = city;
    }

    private OnItemFun2<AreaBean, Integer> onItemFun2;

    public void setOnItemFun2(OnItemFun2<AreaBean, Integer> onItemFun2) {
        this.onItemFun2 = onItemFun2;
    }

    @Override

    public CityHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.air_city, parent, false);
        return new CityHold(inflate);
    }

    @Override
    public void onBindViewHolder(CityHold holder, int position) {

        AreaBean areaBean = city.get(position);
        holder.mTv.setText(areaBean.getName() + "");

        if (areaBean.isSelect()) {
            holder.job_item_ll.setBackgroundResource(R.drawable.icon_yl);
        } else {
            holder.job_item_ll.setBackgroundResource(R.drawable.icon_gr);
        }

        holder.job_item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every flag first keeps a single bean selected.
                for (AreaBean bean : city) {
                    bean.setSelect(false);
                }
                areaBean.setSelect(true);
                notifyDataSetChanged();
                // onItemFun2 must be set before any row is tapped, as it is called without a null
                // check. The position is the one captured when the row was bound.
                onItemFun2.click(areaBean, position);

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return city == null ? 0 : city.size();
    }


    static class CityHold extends RecyclerView.ViewHolder {
        private TextView mTv;
        private RelativeLayout job_item_ll;

        public CityHold(View itemView) {
            super(itemView);
            mTv = itemView.findViewById(R.id.job_tv_name);
            job_item_ll = itemView.findViewById(R.id.job_item_ll);
        }
    }
}
