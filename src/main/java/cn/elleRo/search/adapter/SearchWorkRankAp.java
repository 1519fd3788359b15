/*
 * Binds each ranking category to a row with a "#name" header above a three-column grid of that
 * category's works. Each binding creates a fresh SearchRanWorkChildAp to serve the grid. Tapping
 * the header opens AllSearchActivity with the category name as the keyword.
 */
package cn.elleRo.search.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.search.activity.AllSearchActivity;
import cn.elleRo.search.result.SearchRankingResult;
import cn.elleRo.utils.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchWorkRankAp extends BaseQuickAdapter<SearchRankingResult.DataBean.CateBean, BaseViewHolder> {
    private SearchRanWorkChildAp searchRanWorkChildAp;

    public SearchWorkRankAp(int layoutResId) {
        super(R.layout.item_search_rank_work);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchRankingResult.DataBean.CateBean item) {
        helper.setText(R.id.tv_cate_name,"#"+item.getName());
        searchRanWorkChildAp = new SearchRanWorkChildAp(0);
        RecyclerView ryShWork = helper.getView(R.id.ry_sh_work);
        List<SearchRankingResult.DataBean.CateBean.CateDataBean> data = item.getData();
        // Rows are recycled, so the same grid can be bound many times. Adding the spacing
        // decoration only when none is present stops the gaps from growing with each rebind.
        if (ryShWork.getItemDecorationCount() == 0) {
            // The span count of 3 given here must match the GridLayoutManager span set below, or
            // the spacing is worked out for the wrong number of columns.
            ryShWork.addItemDecoration(new GridSpacingItemDecoration(3, 15, true));
        }
        ryShWork.setLayoutManager(new GridLayoutManager(SampleApplicationLike.mInstance,3));
        ryShWork.setAdapter(searchRanWorkChildAp);
        searchRanWorkChildAp.setNewData(data);
        helper.getView(R.id.tv_cate_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SampleApplicationLike.mInstance, AllSearchActivity.class);
                intent.putExtra("keyWord",item.getName());
                // The flag is required because the activity is started from the application
                // instance, not from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SampleApplicationLike.mInstance.startActivity(intent);
            }
        });
    }
}
