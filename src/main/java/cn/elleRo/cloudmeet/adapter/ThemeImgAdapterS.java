/*
 * Binds theme image items to a list row whose image view loads the item's image and reports taps
 * as child clicks.
 */
package cn.elleRo.cloudmeet.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.cloudmeet.result.GetThemeImgResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ThemeImgAdapterS extends BaseQuickAdapter<GetThemeImgResult.DataBean, BaseViewHolder> {

    /**
     * The type argument is not used; every row uses the same layout.
     */
    public ThemeImgAdapterS(int type) {
        super(R.layout.themes_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetThemeImgResult.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_theme);
        DrawableUtil.toRidius(0, item.getImg(), imageView, R.drawable.one_icon);
        helper.addOnClickListener(R.id.iv_theme);
    }
}
