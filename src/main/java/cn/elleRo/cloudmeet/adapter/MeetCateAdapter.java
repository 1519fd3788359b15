/*
 * Lists meeting categories as tappable tags, each name prefixed with "#" and two spaces; a tap on
 * a tag reaches the host through the adapter's child-click callback with its position.
 */
package cn.elleRo.cloudmeet.adapter;

import cn.elleRo.R;
import cn.elleRo.cloudmeet.result.MeetCate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MeetCateAdapter extends BaseQuickAdapter<MeetCate.DataBean, BaseViewHolder> {

    public MeetCateAdapter(int layoutResId) {
        super(R.layout.item_meet_cates);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetCate.DataBean item) {
        helper.setText(R.id.tv_cates,"#  "+item.getCate_name());

        helper.addOnClickListener(R.id.tv_cates);
    }
}
