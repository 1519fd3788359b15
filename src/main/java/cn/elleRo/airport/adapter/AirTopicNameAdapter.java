/*
 * Renders each topic as a label row: the name prefixed with "# ", and the count followed by the
 * release_coor string, read through the application instance.
 */
package cn.elleRo.airport.adapter;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.result.TopiceNameResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 话题 适配器
 */

public class AirTopicNameAdapter extends BaseQuickAdapter<TopiceNameResult.DataBean, BaseViewHolder> {
    public AirTopicNameAdapter(int layoutResId) {
        super(R.layout.item_pro_today_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopiceNameResult.DataBean item) {

        helper.setText(R.id.tv_label_name,"# "+item.getName());
        helper.setText(R.id.tv_num,item.getNum()+SampleApplicationLike.mInstance.getString(R.string.release_coor));
        // Taps anywhere on the row container are reported as child clicks with id
        // R.id.rl_today_lael_rl.
        helper.addOnClickListener(R.id.rl_today_lael_rl);
    }

}
