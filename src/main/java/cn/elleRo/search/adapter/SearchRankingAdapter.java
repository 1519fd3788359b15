/*
 * Binds each ranking category to a row with a "# name" header above a nested vertical list of that
 * category's entries. Each binding creates its own SearchRankChildAp and hands it the search type
 * held by this adapter. Tapping a header opens AllSearchActivity, using the category name as the
 * search keyword.
 */
package cn.elleRo.search.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.search.activity.AllSearchActivity;
import cn.elleRo.search.result.SearchRankingResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchRankingAdapter extends BaseQuickAdapter<SearchRankingResult.DataBean.CateBean, BaseViewHolder> {
    Intent intent;
    private SearchRankChildAp searchRankChildAp;
    private int searchType;

    /**
     * This value is read only inside convert, so rows that are already bound keep the earlier type
     * until they are bound again.
     */
    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }
    public SearchRankingAdapter(int layoutResId) {
        super(R.layout.item_search_ranking);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchRankingResult.DataBean.CateBean item) {
        helper.setText(R.id.tv_cate_name,"# "+item.getName());
        searchRankChildAp = new SearchRankChildAp(0);
        RecyclerView ry_cate = helper.getView(R.id.ry_cate);
        ry_cate.setHasFixedSize(true);
        // Turning off nested scrolling lets the outer list handle scroll gestures instead of the
        // inner one.
        ry_cate.setNestedScrollingEnabled(false);
        ry_cate.setLayoutManager(new LinearLayoutManager(SampleApplicationLike.mInstance));
        searchRankChildAp.setChildType(searchType);
        ry_cate.setAdapter(searchRankChildAp);
        List<SearchRankingResult.DataBean.CateBean.CateDataBean> data = item.getData();
        searchRankChildAp.setNewData(data);
        helper.getView(R.id.tv_cate_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SampleApplicationLike.mInstance, AllSearchActivity.class);
                intent.putExtra("keyWord",item.getName());
                // A new task flag is required because the activity is started from the application
                // instance, not from an Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SampleApplicationLike.mInstance.startActivity(intent);
            }
        });
    }
}
