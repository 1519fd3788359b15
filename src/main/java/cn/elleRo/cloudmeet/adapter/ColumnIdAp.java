/*
 * Shows chosen column names as removable tags, each with a delete icon.
 */
package cn.elleRo.cloudmeet.adapter;

import cn.elleRo.R;
import cn.elleRo.cloudmeet.dao.ColumnId;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ColumnIdAp extends BaseQuickAdapter<ColumnId, BaseViewHolder> {
    public ColumnIdAp(int type) {
        super(R.layout.mention_exhibit_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColumnId item) {
        helper.setText(R.id.tv_user_name,item.getColumnname());
        // The delete icon and the whole tag are separate child-click targets, so the host tells
        // them apart by view id.
        helper.addOnClickListener(R.id.iv_label_delete);
        helper.addOnClickListener(R.id.ll_user_label);
    }
}
