/*
 * Binds each meeting theme to a cover image and title, showing a delete control only on themes the
 * current user owns. Taps on the whole row and on the delete control both arrive through the
 * adapter's child-click callback, so the host tells them apart by view id.
 */
package cn.elleRo.cloudmeet.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.cloudmeet.result.UploadMeetResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GetMeetThemeAdapter extends BaseQuickAdapter<UploadMeetResult.DataBean, BaseViewHolder> {


    public GetMeetThemeAdapter(int layoutResId) {
        super(R.layout.item_get_theme);
    }


    @Override
    protected void convert(BaseViewHolder helper, UploadMeetResult.DataBean item) {
        ImageView iv1 = helper.getView(R.id.iv_cover);

        DrawableUtil.toRidius(0,item.getImg(),iv1,R.drawable.one_icon);
        helper.setText(R.id.theme_title, item.getName());

        // Both branches set visibility because rows are recycled; without the GONE branch a delete
        // control could stay on a theme the user does not own.
        if(item.isIs_myself()){
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_delete).setVisibility(View.GONE);
        }


        helper.addOnClickListener(R.id.ll_all);
        helper.addOnClickListener(R.id.tv_delete);

    }
}
