/*
 * Shows each label's name in a row and passes taps on the row container to the item-child-click
 * listener the host registers.
 */
package cn.elleRo.cloudmeet.adapter;

import cn.elleRo.R;
import cn.elleRo.cloudmeet.result.CloudGetLabelResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CloudLabelsListAdapter extends BaseQuickAdapter<CloudGetLabelResult.DataBean, BaseViewHolder> {

    /**
     * The argument is not kept.
     */
    public CloudLabelsListAdapter(int label_type) {
        super(R.layout.item_list_labels);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudGetLabelResult.DataBean item) {
        helper.setText(R.id.tv_topic_name,item.getName());
        helper.addOnClickListener(R.id.ll_all);
    }
}
