package cn.elleRo.airport.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.airport.result.MatchResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The picture grid of a special (column) card that has no cover: one cell per match, showing the
 * match's works image, or its head when it has none. Taps are left to the card.
 */
public class ColumnCoverAdapter extends BaseQuickAdapter<MatchResult.DataBean, BaseViewHolder> {

    public ColumnCoverAdapter(int layoutResId) {
        super(R.layout.item_column_cover);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchResult.DataBean item) {
        ImageView img = helper.getView(R.id.column_cover_img);
        String url = TextUtils.isEmpty(item.getWorks_img()) ? item.getHead_img() : item.getWorks_img();
        DrawableUtil.toRidius(10, url, img, R.drawable.one_icon);
    }
}
