/*
 * Lists theme images as tiles with square corners (radius 0), with one_icon handed to the loader.
 * Each tile is exposed as a child-click target, so the adapter's owner handles the chosen theme
 * through the base adapter's child-click listener.
 */
package cn.elleRo.cloudmeet.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.cloudmeet.result.GetThemeImgResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ThemeImgAdapter extends BaseQuickAdapter<GetThemeImgResult.DataBean, BaseViewHolder> {

    public ThemeImgAdapter(int type) {
        super(R.layout.theme_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetThemeImgResult.DataBean item) {
        ImageView iv_theme = helper.getView(R.id.iv_theme);
        DrawableUtil.toRidius(0, item.getImg(), iv_theme, R.drawable.one_icon);
        helper.addOnClickListener(R.id.iv_theme);

    }
}
