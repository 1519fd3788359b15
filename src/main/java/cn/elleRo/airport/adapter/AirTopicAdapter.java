/*
 * Shows each topic name in one text view and registers that view for child clicks, so taps on
 * R.id.tv_topic_name reach whichever item-child listener the owner sets.
 */
package cn.elleRo.airport.adapter;

import cn.elleRo.R;
import cn.elleRo.airport.result.TopiceNameResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 话题名称适配器
 */
public class AirTopicAdapter extends BaseQuickAdapter<TopiceNameResult.DataBean, BaseViewHolder> {
    public AirTopicAdapter(int layoutResId) {
        super(R.layout.air_topic_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopiceNameResult.DataBean item) {
        helper.setText(R.id.tv_topic_name, item.getName());
        helper.addOnClickListener(R.id.tv_topic_name);
    }

}
