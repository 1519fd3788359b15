/*
 * Binds each InvolicedLogResult.DataBean to an invoice_item row: the name, the amount prefixed
 * with ¥, the time, and a check image chosen from the bean's isSelect flag. Taps on that image are
 * registered as child clicks for the adapter's owner to handle.
 */
package cn.elleRo.pay.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.pay.result.InvolicedLogResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InvoiceAdapter extends BaseQuickAdapter<InvolicedLogResult.DataBean,BaseViewHolder> {
    public InvoiceAdapter(int layoutResId) {
        super(R.layout.invoice_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvolicedLogResult.DataBean item) {
          helper.setText(R.id.tv_name,item.getName());
          helper.setText(R.id.tv_money,"¥"+item.getAmount());
          helper.setText(R.id.tv_time,item.getTime());
          ImageView checkImg=helper.getView(R.id.check_img);
          // isSelect is read on every bind, so after toggling it the owner must refresh the row
          // before the image changes.
          if (item.isSelect){
              checkImg.setImageResource(R.drawable.xingbie_sel);
          }else {
              checkImg.setImageResource(R.drawable.xingbie_del);
          }
          helper.addOnClickListener(R.id.check_img);
    }

}
