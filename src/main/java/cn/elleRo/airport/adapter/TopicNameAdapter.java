/*
 * Binds topic names as rows in item_topic_name showing each entry's name. Taps on ll_topic are
 * passed to the host's child click listener together with the row position.
 */
package cn.elleRo.airport.adapter;

import cn.elleRo.R;
import cn.elleRo.airport.result.TopiceNameResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TopicNameAdapter extends BaseQuickAdapter<TopiceNameResult.DataBean, BaseViewHolder> {

    public TopicNameAdapter(int layoutResId) {
        super(R.layout.item_topic_name);
    }

    @Override
    protected void convert(BaseViewHolder holder, TopiceNameResult.DataBean item) {
        holder.setText(R.id.tv_topic_name, item.getName());

        holder.addOnClickListener(R.id.ll_topic);
    }
}
