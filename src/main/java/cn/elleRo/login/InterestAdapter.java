/*
 * Shows a list of interest entries, each as a name and a circular image whose background marks
 * whether the entry is selected, and reports taps to a registered listener. The list and the
 * listener are both set from outside, and onBindViewHolder reads them at bind time. A newly set
 * list therefore appears only after the caller refreshes the adapter.
 */
package cn.elleRo.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.login.result.InterestResult;
import cn.elleRo.utils.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

public class InterestAdapter extends RecyclerView.Adapter<InterestAdapter.InterHold> {

    /**
     * Starts empty, so getItemCount returns 0 before any list is set; setDataBeanList replaces
     * this reference rather than copying the entries.
     */
    private List<InterestResult.DataBean> dataBeanList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public void setDataBeanList(List<InterestResult.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    public interface OnItemClickListener {
        /**
         * type lets one listener tell event kinds apart; this adapter passes 11 for a tap on the
         * item's circle.
         */
        void onItemClickListener(int type, View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @NonNull
    @Override
    public InterHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.interestr_item, parent, false);
        return new InterHold(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InterHold hold, final int position) {
        InterestResult.DataBean dataBean = dataBeanList.get(position);
        hold.name.setText(dataBean.getName());
        DrawableUtil.loadCircle(BaseApplication.getInstance(), dataBean.getImg(), hold.img_in);
        // The item's selected flag chooses between the two circle backgrounds. Both branches set
        // one, so a recycled holder never keeps the previous item's look.
        if (dataBean.isSelect()) {
            hold.rl_in.setBackgroundResource(R.drawable.sel_circle_y);
        } else {

            hold.rl_in.setBackgroundResource(R.drawable.sel_circle_w);
        }

        if (mOnItemClickListener != null) {
            // Reads getAdapterPosition at tap time instead of the bound position, so the reported
            // index stays correct after items move without a rebind.
            hold.rl_in.setOnClickListener(v -> mOnItemClickListener.onItemClickListener(11, v, hold.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return this.dataBeanList.size();
    }


    class InterHold extends RecyclerView.ViewHolder {
        private TextView name;
        private RelativeLayout rl_in;
        private ImageView img_in;

        public InterHold(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            img_in = itemView.findViewById(R.id.img_in);
            rl_in = itemView.findViewById(R.id.rl_in);
        }
    }
}
