/*
 * Shows job categories in the same job_title_item rows, with each row's background following its
 * bean's select flag. Selection is left to the caller: a tap only reports type 11, the view and
 * the current adapter position through OnItemClickListener. The adapter never changes flags
 * itself, so the caller toggles the beans and refreshes, which allows several rows to be selected
 * at once.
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

import java.util.ArrayList;
import java.util.List;

public class JobTitleMultiAdapter extends RecyclerView.Adapter<JobTitleMultiAdapter.MuliteHold> {
    private OnItemClickListener mOnItemClickListener;
    private List<AirGetJobResult.DataBean> dataBeanList = new ArrayList<>();

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public MuliteHold onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.job_title_item, viewGroup, false);
        return new MuliteHold(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MuliteHold muliteHold, int i) {
        AirGetJobResult.DataBean dataBean = dataBeanList.get(i);

        muliteHold.mTv.setText(dataBean.getName() + "");
        if (dataBean.isSelect()) {
            muliteHold.job_item_ll.setBackgroundResource(R.drawable.icon_yl);
        } else {
            muliteHold.job_item_ll.setBackgroundResource(R.drawable.icon_gr);
        }
        // The click handler is attached only if a listener exists at bind time. Rows bound before
        // setOnItemClickListener stay without a handler until they are rebound.
        if (mOnItemClickListener != null) {
            muliteHold.job_item_ll.setOnClickListener(view -> {
                // getAdapterPosition is read at click time, so it reflects moves after binding. It
                // returns RecyclerView.NO_POSITION (-1) while the row is being removed.
                mOnItemClickListener.onItemClickListener(11, view, muliteHold.getAdapterPosition());
            });
        }
    }

    /**
     * The list is held by reference and the adapter is not notified. A null list is accepted, and
     * getItemCount then reports 0.
     */
    public void setDataBeanList(List<AirGetJobResult.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    static class MuliteHold extends RecyclerView.ViewHolder {

        private TextView mTv;
        private LinearLayout job_item_ll;

        public MuliteHold(@NonNull View itemView) {
            super(itemView);
            mTv = itemView.findViewById(R.id.job_tv_name);
            job_item_ll = itemView.findViewById(R.id.job_item_ll);
        }
    }

    /**
     * Every call from this adapter passes 11 as the type, followed by the tapped row view and its
     * adapter position.
     */
    public interface OnItemClickListener{
        void onItemClickListener(int type,View view,int position);
    }
}
