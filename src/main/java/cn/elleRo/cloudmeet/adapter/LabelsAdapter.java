/*
 * Binds each topic of a home meeting as a row with its name and a fixed icon; taps on the name
 * reach the host through the adapter's child-click callback.
 */
package cn.elleRo.cloudmeet.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.cloudmeet.result.HomeMeetResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LabelsAdapter extends BaseQuickAdapter<HomeMeetResult.DataBean.TopicsBean, BaseViewHolder> {

    public LabelsAdapter(int layoutResId) {
        super(R.layout.cloud_topic_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMeetResult.DataBean.TopicsBean item) {
        helper.setText(R.id.tv_topic_name, item.getTopic_name());

        helper.addOnClickListener(R.id.tv_topic_name);

        ImageView imageView = helper.getView(R.id.iv_icon);
        // The same cloud_topic_write resource is passed in both resource positions, so every row
        // shows that icon whatever the topic.
        DrawableUtil.toRidius(0,R.drawable.cloud_topic_write,imageView,R.drawable.cloud_topic_write);
    }
}
