/*
 * Shows the topics of a meeting detail as name-and-icon rows in one of two colour schemes chosen
 * by setTextColor, and reports taps on a topic name through the adapter's child-click callback.
 */
package cn.elleRo.cloudmeet.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.cloudmeet.result.CloudMeetDesResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MeetDesAdapter extends BaseQuickAdapter<CloudMeetDesResult.DataBean.TopicsBean, BaseViewHolder> {

    /**
     * Scheme switch read on every bind: 1 gives white text with the cloud_topic_write icon, any
     * other value (default 0) black text with cloud_topic_icon. Rows already bound keep their
     * colours until the adapter is refreshed.
     */
    private int textColor = 0;

    public MeetDesAdapter(int layoutResId) {
        super(R.layout.cloud_topic_item);
    }
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }


    @Override
    protected void convert(BaseViewHolder helper, CloudMeetDesResult.DataBean.TopicsBean item) {
        helper.setText(R.id.tv_topic_name, item.getTopic_name());

        TextView tv_name = helper.getView(R.id.tv_topic_name);
        ImageView iv_icon = helper.getView(R.id.iv_icon);

        if(textColor==1){
            tv_name.setTextColor(Color.parseColor("#ffffff"));
            iv_icon.setImageResource(R.drawable.cloud_topic_write);
        }else {
            tv_name.setTextColor(Color.parseColor("#000000"));
            iv_icon.setImageResource(R.drawable.cloud_topic_icon);

        }

        helper.addOnClickListener(R.id.tv_topic_name);
    }
}
