/*
 * Binds each InvolicedLogResult.DataBean to a display-only invoicerecor_item row showing name,
 * time and the amount prefixed with ¥. Unlike InvoiceAdapter, it has no selection image and
 * registers no click handling.
 */
package cn.elleRo.pay.adapter;

import cn.elleRo.R;
import cn.elleRo.pay.result.InvolicedLogResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InvoiceRecorAdapter extends BaseQuickAdapter<InvolicedLogResult.DataBean,BaseViewHolder> {
    public InvoiceRecorAdapter(int layoutResId) {
        super(R.layout.invoicerecor_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvolicedLogResult.DataBean item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_time,item.getTime());
        helper.setText(R.id.tv_money,"¥"+item.getAmount());

    }
}
