/*
 * Fills each item_my_withdrawlog row from a WithdrawalsLogResult.DataBean. Time and money are
 * shown as given, with no currency prefix. The status label's text and colour are picked from the
 * status code string.
 */
package cn.elleRo.pay.adapter;

import android.graphics.Color;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.pay.result.WithdrawalsLogResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WithdrawalLogAdapter extends BaseQuickAdapter<WithdrawalsLogResult.DataBean,BaseViewHolder> {

    public WithdrawalLogAdapter(int layoutResId) {
        super(R.layout.item_my_withdrawlog);

    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalsLogResult.DataBean item) {
        helper.setText(R.id.tv_time,item.getTime());
        helper.setText(R.id.tv_money,item.getMoney());
        TextView tvdata=helper.getView(R.id.tv_state);
        /*状态：0 处理中，1 成功，2 失败*/
        switch (item.getStatus()){
            // Only "0", "1" and "2" are matched, as strings. Any other status matches no case, so
            // tv_state is not set for that row.
            case "0":
                tvdata.setText("处理中");
                tvdata.setTextColor(Color.parseColor("#FF9C00"));
                break;
            case "1":
                tvdata.setText("成功");
                tvdata.setTextColor(Color.parseColor("#00C6FF"));
                break;
            case "2":
                tvdata.setText("失败");
                tvdata.setTextColor(Color.parseColor("#737373"));
                break;
        }

    }
}
