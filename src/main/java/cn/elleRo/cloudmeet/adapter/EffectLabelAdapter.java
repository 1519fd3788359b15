package cn.elleRo.cloudmeet.adapter;

import cn.elleRo.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A user's labels as small chips. The host takes taps through the item-click listener.
 */
public class EffectLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EffectLabelAdapter(int layoutResId) {
        super(R.layout.item_effect_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_effect_label, item);
    }
}
