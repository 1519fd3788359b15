/*
 * Shows one work from a ranking category as its number and rounded cover in
 * item_child_search_work_rank. Tapping the cover opens WorkDetailActivity directly, with the
 * work's id under "j_id" and "evalu" set to "1", so no adapter-level listener is involved.
 */
package cn.elleRo.search.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.WorkDetailActivity;
import cn.elleRo.search.result.SearchRankingResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchRanWorkChildAp extends BaseQuickAdapter<SearchRankingResult.DataBean.CateBean.CateDataBean, BaseViewHolder> {
    public SearchRanWorkChildAp(int layoutResId) {
        super(R.layout.item_child_search_work_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchRankingResult.DataBean.CateBean.CateDataBean item) {
        helper.setText(R.id.tv_num, item.getNumber());
        ImageView imageView = helper.getView(R.id.work_img);
        DrawableUtil.toRidius(25, item.getCover_img(), imageView, R.drawable.one_icon);
        // The listener is set on every bind, so a recycled cover opens the work it shows now
        // rather than the one it showed before.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SampleApplicationLike.mInstance, WorkDetailActivity.class);
                intent.putExtra("j_id", item.getWorks_id());
                intent.putExtra("evalu","1");
                // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called on a
                // Context that is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SampleApplicationLike.mInstance.startActivity(intent);
            }
        });
    }
}
