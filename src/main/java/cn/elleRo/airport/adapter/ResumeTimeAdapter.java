/*
 * Shows a list of bookable time slots, each labelled with its data_code and styled by its
 * clickable field. A slot whose clickable value is "1" can be chosen. Choosing it clears every
 * select flag, marks that slot, redraws all rows and reports the bean and its position through
 * OnItemFun2. Any other value draws the slot as taken, and a tap on it only shows a toast.
 */
package cn.elleRo.airport.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.result.ResumeTimeData;
import cn.elleRo.utils.OnItemFun2;

import java.util.ArrayList;
import java.util.List;

public class ResumeTimeAdapter extends RecyclerView.Adapter<ResumeTimeAdapter.rtHold> {
    private List<ResumeTimeData.DataBean> viplist = new ArrayList<>();


    public void setViplist(List<ResumeTimeData.DataBean> viplist) {
        this.viplist = viplist;
    }

    @Override
    public rtHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resume_time, parent, false);
        return new rtHold(view);
    }

    @Override
    public void onBindViewHolder(rtHold holder, int position) {

        String data_code = viplist.get(position).getData_code();

        holder.tv_time.setText(data_code);

        // getClickable must not be null, since equals is called on it. The slot has three looks:
        // available and selected uses blue_circle_bg, available and unselected uses
        // gray_circle_bg, and any value other than "1" uses write_bg_circle.
        if(viplist.get(position).getClickable().equals("1")){
            if(viplist.get(position).isSelect()){
                holder.tv_time.setBackgroundResource(R.drawable.blue_circle_bg);
                holder.tv_time.setTextColor(Color.parseColor("#FFFEFE"));
            }else {
                holder.tv_time.setBackgroundResource(R.drawable.gray_circle_bg);
                holder.tv_time.setTextColor(Color.parseColor("#000000"));
            }
        }else {
            holder.tv_time.setBackgroundResource(R.drawable.write_bg_circle);
            holder.tv_time.setTextColor(Color.parseColor("#737373"));
        }

        holder.tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single selection: after a tap on slot 3, only slot 3 has select set and draws
                // with blue_circle_bg.
                if(viplist.get(position).getClickable().equals("1")){
                    for(ResumeTimeData.DataBean bean:viplist){
                        bean.setSelect(false);
                    }
                    viplist.get(position).setSelect(true);
                    notifyDataSetChanged();
                    // Invoked without a null check, so setOnItemFun2 must run before any available
                    // slot is tapped.
                    onItemFun2.click(viplist.get(position),position);
                }else {
                    ToastUtils.showToast( BaseApplication.getInstance(),"该时间已被预约，请选择其他时间");
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        return viplist.size();
    }


    class rtHold extends RecyclerView.ViewHolder {

        TextView tv_time;

        public rtHold(View itemView) {

            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    public void setOnItemFun2(OnItemFun2<ResumeTimeData.DataBean,Integer> onItemFun2) {
        this.onItemFun2 = onItemFun2;
    }

    /**
     * Receives the chosen slot and its position; only taps on available slots reach it.
     */
    private OnItemFun2<ResumeTimeData.DataBean,Integer> onItemFun2;
}
