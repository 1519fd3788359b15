/*
 * Fills a topic ranking row with its rank number, its name, and its popularity value followed by a
 * fixed label. The row container rl is registered for child clicks, so the screen that owns this
 * adapter handles taps through its item-child click listener.
 */
package cn.elleRo.search.adapter;

import cn.elleRo.R;
import cn.elleRo.search.result.SearchTopicRankingResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchRankingTopicAp extends BaseQuickAdapter<SearchTopicRankingResult.DataBean, BaseViewHolder> {
    public SearchRankingTopicAp(int layoutResId) {
        super(R.layout.item_search_topic_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTopicRankingResult.DataBean item) {
        helper.setText(R.id.tv_num,item.getNumber()+"");
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_popularity,item.getActive_value()+"人气");
        helper.addOnClickListener(R.id.rl);
    }
}
