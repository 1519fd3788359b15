/*
 * Adapter for AreaBean names drawn with the city_item row layout. The background shows each bean's
 * select flag. Unlike the other area adapters, a tap does not change the selection here: it
 * forwards type 11, the view and the row's current position to the OnItemClickListener. That
 * listener is then left to decide what to select. clickFirst clears every selection.
 */
package cn.elleRo.airport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.main.result.AreaBean;
import cn.elleRo.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressCityAdapter extends RecyclerView.Adapter<AddressCityAdapter.CityHold> {

    private OnItemClickListener mOnItemClickListener;
    private List<AreaBean> city = new ArrayList<>();

    public void setCity(List<AreaBean> city) {
        this.city = city;

        // Logs the new list; the adapter is not redrawn here.
        LogUtils.log888(city + "  ccccc  ");
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override

    public CityHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_item, parent, false);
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
        // The listener is attached only while binding. If it is set after rows were bound, those
        // rows stay unclickable until they are bound again.
        if (mOnItemClickListener != null) {
            holder.job_item_ll.setOnClickListener(v -> {
                // getAdapterPosition is read at tap time, so it follows moved rows. It can be
                // RecyclerView.NO_POSITION (-1) while a row is being removed.
                mOnItemClickListener.onItemClickListener(11, v, holder.getAdapterPosition());
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as having no rows.
        return city == null ? 0 : city.size();
    }


    /**
     * Clears every selection and redraws; the position argument is not used.
     */
    public void clickFirst(int position) {
        for (AreaBean bean : city) {
            bean.setSelect(false);
        }
        notifyDataSetChanged();
    }

    static class CityHold extends RecyclerView.ViewHolder {
        private TextView mTv;
        private LinearLayout job_item_ll;

        public CityHold(View itemView) {
            super(itemView);
            mTv = itemView.findViewById(R.id.job_tv_name);
            job_item_ll = itemView.findViewById(R.id.job_item_ll);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int type, View v, int position);
    }
}
