/*
 * Shows one topic label per row by name and registers the name for the adapter's child-click
 * callback, so the host decides what a tap on a topic does.
 */
package cn.elleRo.cloudmeet.adapter;

import cn.elleRo.R;
import cn.elleRo.cloudmeet.result.CloudGetLabelResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EffectHeadAdapter extends BaseQuickAdapter<CloudGetLabelResult.DataBean, BaseViewHolder> {

    public EffectHeadAdapter(int layoutResId) {
        super(R.layout.item_effect_head);
    }


    @Override
    protected void convert(BaseViewHolder helper, CloudGetLabelResult.DataBean item) {
        helper.setText(R.id.tv_topic_name, item.getName());

        helper.addOnClickListener(R.id.tv_topic_name);

    }
}
