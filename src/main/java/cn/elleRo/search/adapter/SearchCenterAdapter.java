/*
 * Shows each search suggestion string in tv_name, using whatever KeyWordUtil.matcherSearchTitle
 * returns for the item, the current words and the color #00CFFF. It also registers ll_all so taps
 * reach the adapter's child-click listener.
 */
package cn.elleRo.search.adapter;

import android.graphics.Color;

import cn.elleRo.R;
import cn.elleRo.utils.KeyWordUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchCenterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String words;

    /**
     * The words are read only when a row binds. Rows already on screen keep the result for the old
     * words until they are bound again.
     */
    public void setWords(String words) {
        this.words = words;
    }

    public SearchCenterAdapter(int layoutResId) {
        super(R.layout.item_search_center);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, KeyWordUtil.matcherSearchTitle(Color.parseColor("#00CFFF"), "" + item.toString(), words));
        helper.addOnClickListener(R.id.ll_all);
    }
}
