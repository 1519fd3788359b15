/*
 * Lists columns with a cover, a name, and a join button whose label and background show whether
 * the column is already selected. Taps on that button go to the host's item-child-click listener.
 */
package cn.elleRo.cloudmeet.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.cloudmeet.result.MeetColumnResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ColumnAllAp extends BaseQuickAdapter<MeetColumnResult.DataBean, BaseViewHolder> {
    /**
     * The argument is unused.
     */
    public ColumnAllAp(int type) {
       super(R.layout.item_ly_column);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetColumnResult.DataBean item) {
        ImageView iv_column=helper.getView(R.id.iv_column);
        DrawableUtil.toRidius(0,item.getCover_img(),iv_column, R.drawable.one_icon);
        helper.setText(R.id.tv_column_name,item.getName());
        TextView tv_join=helper.getView(R.id.tv_join);
        // Both states use white text, so only the label and the purple or grayed background tell
        // joined from not joined.
        if(item.isIs_select()){
            tv_join.setText("已加入");
            tv_join.setTextColor(Color.parseColor("#ffffff"));
            tv_join.setBackgroundResource(R.drawable.air_redmes_bg_purple_gary);
        }else {
            tv_join.setText("加入");
            tv_join.setTextColor(Color.parseColor("#ffffff"));
            tv_join.setBackgroundResource(R.drawable.air_redmes_bg_purple);
        }

        helper.addOnClickListener(R.id.tv_join);
    }
}
