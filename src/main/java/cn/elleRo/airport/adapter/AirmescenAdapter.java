/*
 * Binds message-center entries to rows showing sender name, time, title, avatar and a content
 * image. Entries whose j_type is "j_cmatch_list" or "j_bmatch_list" also show R.id.text_img,
 * filled from getImg(), and use quit_bg as the image fallback. Other types use one_icon.
 */
package cn.elleRo.airport.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.airport.result.AirMesCenterResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AirmescenAdapter extends BaseQuickAdapter<AirMesCenterResult.DataBean, BaseViewHolder> {


    public AirmescenAdapter(int layoutResId) {
        super(R.layout.air_mescenter_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AirMesCenterResult.DataBean item) {

        helper.setText(R.id.tv_mescen_name, item.getUser_name());
        helper.setText(R.id.tv_mescen_time, item.getCreate_time());
        helper.setText(R.id.tv_mescen_content, item.getTitle());
        ImageView imgcon = helper.getView(R.id.image_con);
        ImageView imgh = helper.getView(R.id.image_head);
        // The text is hidden first so that a recycled row from a match entry does not keep it
        // visible for other entry types.
        helper.getView(R.id.text_img).setVisibility(View.GONE);
        DrawableUtil.toRidius(600, item.getHead_img(), imgh, R.drawable.one_icon);
        // getJ_type() must not be null, since equals is called on it.
        if (item.getJ_type().equals("j_cmatch_list")) {
            DrawableUtil.toRidius(10, item.getImg(), imgcon, R.drawable.quit_bg);
            helper.getView(R.id.text_img).setVisibility(View.VISIBLE);

            helper.setText(R.id.text_img, item.getImg());
        } else if (item.getJ_type().equals("j_bmatch_list")) {
            DrawableUtil.toRidius(10, item.getImg(), imgcon, R.drawable.quit_bg);
            helper.getView(R.id.text_img).setVisibility(View.VISIBLE);
            helper.setText(R.id.text_img, item.getImg());
        } else
            DrawableUtil.toRidius(10, item.getImg(), imgcon, R.drawable.one_icon);


    }

}
