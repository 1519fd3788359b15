/*
 * Lists the e-commerce entries of a company being edited, from EditCompanyResult, as a round
 * image, the name, and the link URL shown as text. tv_delete is the only view registered for child
 * clicks, so its taps are the only row events the host gets through that listener.
 */
package cn.elleRo.main.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.main.result.EditCompanyResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyEcommerceAdapter extends BaseQuickAdapter<EditCompanyResult.DataBean.ECommerceBean, BaseViewHolder> {

    public MyEcommerceAdapter(int layoutResId) {
        super(R.layout.my_e_commerce_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditCompanyResult.DataBean.ECommerceBean item) {
        ImageView head = helper.getView(R.id.head);
        DrawableUtil.loadCircleWrite(item.getImg(), head);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_web, item.getLink_url());
        helper.addOnClickListener(R.id.tv_delete);
    }
}
