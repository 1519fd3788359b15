/*
 * Binds each topic label as a text item and registers that text for child clicks, so the hosting
 * screen can react to the chosen topic.
 */
package cn.elleRo.airport.adapter;

import cn.elleRo.R;
import cn.elleRo.airport.result.GetCoorLabelResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InitateTopAdapter extends BaseQuickAdapter<GetCoorLabelResult.DataBean, BaseViewHolder> {
    public InitateTopAdapter(int layoutResId) {
        super(R.layout.invite_topic_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCoorLabelResult.DataBean item) {
        helper.setText(R.id.tv_topic_name, item.getLabel_name());
        helper.addOnClickListener(R.id.tv_topic_name);
}
}
