package cn.elleRo.main.adapter;

import cn.elleRo.R;
import cn.elleRo.main.result.HotWordSearchResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * One suggested search word per row. The layout is always item_hot_word, whatever id is passed.
 */
public class HotWordAdapter extends BaseQuickAdapter<HotWordSearchResult.DataBean, BaseViewHolder> {

    public HotWordAdapter(int layoutResId) {
        super(R.layout.item_hot_word);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotWordSearchResult.DataBean item) {
        helper.setText(R.id.tv_hot, item.getKeyword());
        // A tap on the word reaches the item-child click listener as id tv_hot.
        helper.addOnClickListener(R.id.tv_hot);
    }
}
