/*
 * Lists mentioned users as labels that show only the user name. Taps on the delete icon and on the
 * label body both go to the adapter's child-click callback, so the host screen decides what each
 * tap does.
 */
package cn.elleRo.airport.adapter;

import cn.elleRo.R;
import cn.elleRo.mention.dao.MentionUser;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MentionExhibitAdapter extends BaseQuickAdapter<MentionUser, BaseViewHolder> {
    public MentionExhibitAdapter(int mListStyle) {
        super(R.layout.mention_exhibit_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MentionUser item) {
        helper.setText(R.id.tv_user_name, item.getUserName());
        helper.addOnClickListener(R.id.iv_label_delete);
        helper.addOnClickListener(R.id.ll_user_label);
    }
}
