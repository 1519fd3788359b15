/*
 * Shows a suggested search keyword with a badge chosen by the item's icon type: 0 empties the
 * badge, 1 shows HOT and 2 shows UP. The ll_ywts container is registered for child clicks, so the
 * host screen reacts when the row is tapped.
 */
package cn.elleRo.search.adapter;

import cn.elleRo.R;
import cn.elleRo.search.result.YouWantToSearchResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class YouWantToSearchAp extends BaseQuickAdapter<YouWantToSearchResult.DataBean, BaseViewHolder> {
    public YouWantToSearchAp(int layoutResId) {
        super(R.layout.item_you_want_to_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, YouWantToSearchResult.DataBean item) {
        helper.setText(R.id.tv_title,item.getKeyword());
        switch (item.getIcon_type()){
            case 0:
                helper.setText(R.id.tv_icon,"");
                break;
            case 1:
                helper.setText(R.id.tv_icon,"HOT");
                break;
            case 2:
                helper.setText(R.id.tv_icon,"UP");
                break;
        }
        helper.addOnClickListener(R.id.ll_ywts);
    }
}
