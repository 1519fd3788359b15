/*
 * Shows ranking entries as rows with creation time, name and number as text, and the ranking image
 * loaded through DrawableUtil.toRidius with 30 and one_icon as its extra arguments. No child click
 * targets are registered, so any tap handling rests with item-level listeners.
 */
package cn.elleRo.my.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.my.result.MyRankingResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LyThreeAdapter extends BaseQuickAdapter<MyRankingResult.DataBean.Ranking, BaseViewHolder> {
    public LyThreeAdapter(int layoutResId) {
        super(R.layout.item_ly_three);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRankingResult.DataBean.Ranking item) {
        helper.setText(R.id.tv_time_rank,item.getCreate_time());
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_num,item.getNumber());
        ImageView imageView = helper.getView(R.id.iv_img);
        DrawableUtil.toRidius(30,item.getRanking_img(),imageView,R.drawable.one_icon);
    }
}
