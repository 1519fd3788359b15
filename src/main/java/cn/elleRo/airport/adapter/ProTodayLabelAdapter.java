/*
 * Binds today's labels as rows showing "# " plus the label name and the count followed by 项目, so a
 * label with num 5 reads "5项目". Taps on the row container go to the host's child click listener.
 */
package cn.elleRo.airport.adapter;

import cn.elleRo.R;
import cn.elleRo.airport.result.CoorGetIndexInfoData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProTodayLabelAdapter extends BaseQuickAdapter<CoorGetIndexInfoData.DataBean.TodayLabelsBean, BaseViewHolder> {
    public ProTodayLabelAdapter(int i) {
        super(R.layout.item_pro_today_label);
    }

    @Override
    protected void convert(BaseViewHolder holder, CoorGetIndexInfoData.DataBean.TodayLabelsBean item) {

        holder.setText(R.id.tv_label_name, "# " + item.getLabel_name());
        holder.setText(R.id.tv_num, item.getNum() + "项目");
        holder.addOnClickListener(R.id.rl_today_lael_rl);
    }
}
