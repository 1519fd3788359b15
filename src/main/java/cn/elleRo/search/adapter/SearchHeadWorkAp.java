/*
 * Shows a ranked work as its number and rounded cover image in item_child_search_work_rank. Taps
 * on the cover go to the adapter's child-click listener rather than being handled here, whereas
 * SearchRanWorkChildAp opens the work itself.
 */
package cn.elleRo.search.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.search.result.SearchRankingResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchHeadWorkAp extends BaseQuickAdapter<SearchRankingResult.DataBean.TotalBean, BaseViewHolder> {
    public SearchHeadWorkAp(int layoutResId) {
        super(R.layout.item_child_search_work_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchRankingResult.DataBean.TotalBean item) {
        helper.setText(R.id.tv_num, item.getNumber());
        ImageView imageView = helper.getView(R.id.work_img);
        DrawableUtil.toRidius(25, item.getCover_img(), imageView, R.drawable.one_icon);
        helper.addOnClickListener(R.id.work_img);
    }
}
